/*
 * Single-method contract for producing a user-agent string; DefaultUserAgentProvider implements
 * it.
 */
package app.version2;

public interface UserAgentProvider {

    String getUserAgent();

}
