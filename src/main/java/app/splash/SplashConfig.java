/*
 * Mutable holder for one splash label string, which starts as null.
 */
package app.splash;

public final class SplashConfig {
    public String label;
}
