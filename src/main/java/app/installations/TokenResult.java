package app.installations;

/**
 * Holds a token and two timestamps; subclasses implement the accessors.
 */
public abstract class TokenResult {
  public abstract String getToken();

  public abstract long getExpirationTimestamp();

  public abstract long getCreationTimestamp();
}
