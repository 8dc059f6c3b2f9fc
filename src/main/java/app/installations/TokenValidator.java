package app.installations;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {

  public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

  public static final long HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(/* duration= */ 1);

  public static TokenValidator sharedInstance;

  public final F3.j_2 timeSource;

  public TokenValidator(F3.j_2 clock) {
    this.timeSource = clock;
  }

  /** Returns true when the token is missing or expires within the next hour. */
  public final boolean needsRefresh(H8.a_2 persistedInstallation) {
    if (TextUtils.isEmpty(persistedInstallation.d)) {
      return true;
    }
    // Gets the current time in seconds.
    long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    // Both fields are added as seconds to give the expiry time.
    long tokenExpirationTimestampSeconds =
        persistedInstallation.f + persistedInstallation.g;
    // Example: expiry 10,000 s and now 6,500 s gives 10,000 < 10,100, so a refresh is needed.
    return tokenExpirationTimestampSeconds < nowSeconds + HOUR_IN_SECONDS;
  }
}
