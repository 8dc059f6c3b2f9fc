/*
 * Completes a TokenResult task from installation callbacks. Any error fails the task. A REGISTERED
 * state whose token TokenValidator says needs no refresh completes the task with the token and the
 * f and g values.
 */
package app.installations;

import H8.c_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenListener implements RegistrationListener {

  public final TaskCompletionSource<TokenResult> taskCompletionSource;
  public final TokenValidator tokenValidator;

  public TokenListener(
      TokenValidator tokenValidator, TaskCompletionSource<TokenResult> taskCompletionSource) {
    this.tokenValidator = tokenValidator;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final boolean handleError(Exception exception) {
    // trySetException does nothing if the task has already completed.
    taskCompletionSource.trySetException(exception);
    return true;
  }

  @Override
  public final boolean handleState(H8.a_2 persistedInstallation) {
    // Other states, or a token that is empty or expires within the next hour, return false and
    // leave the task untouched.
    if (persistedInstallation.f() == c_2.a_2.REGISTERED
        && !tokenValidator.needsRefresh(persistedInstallation)) {

      String token = persistedInstallation.d;
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      AutoValue_TokenResult result =
          new AutoValue_TokenResult(
              token,
              persistedInstallation.f,
              persistedInstallation.g
          );
      // Unlike trySetResult, setResult throws if the task has already completed.
      taskCompletionSource.setResult(result);
      return true;
    }
    return false;
  }
}
