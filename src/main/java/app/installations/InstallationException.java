/*
 * Exception raised by installation handling, with a Reason enum covering config, availability and
 * rate-limit causes.
 */
package app.installations;

import X7.f_2;

public final class InstallationException extends f_2 {
  public enum Reason {
    BAD_CONFIG,

    UNAVAILABLE,

    TOO_MANY_REQUESTS
  }

  public InstallationException(String message) {
    super(message);
  }

  public InstallationException() {}
}
