package app.installations;

/**
 * Each method reports whether this listener handled the event.
 */
public interface RegistrationListener {
  /** Returns true if the exception was handled, false otherwise. */
  boolean handleError(java.lang.Exception exception);

  /** Returns true if the state was handled, false otherwise. */
  boolean handleState(H8.a_2 persistedInstallation);
}
