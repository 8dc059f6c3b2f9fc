package app.installations;

import com.google.auto.value.AutoValue;

/**
 * Holds a token and two timestamps; AutoValue generates the implementing class.
 */
@AutoValue
public abstract class TokenResult {
  public abstract String getToken();

  public abstract long getExpirationTimestamp();

  public abstract long getCreationTimestamp();
}
