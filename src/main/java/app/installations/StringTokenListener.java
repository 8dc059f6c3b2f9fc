/*
 * Completes a String task with the installation's b value once the persisted state is
 * UNREGISTERED, REGISTERED or REGISTER_ERROR.
 */
package app.installations;

import H8.c_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StringTokenListener implements RegistrationListener {
  public final TaskCompletionSource<String> taskCompletionSource;

  public StringTokenListener(TaskCompletionSource<String> taskCompletionSource) {
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final boolean handleError(Exception exception) {
    // Errors are never consumed here: returning false leaves the task untouched.
    return false;
  }

  @Override
  public final boolean handleState(H8.a_2 persistedInstallation) {
    if (persistedInstallation.f() == c_2.a_2.UNREGISTERED
        || persistedInstallation.f() == c_2.a_2.REGISTERED
        || persistedInstallation.f() == c_2.a_2.REGISTER_ERROR) {

      // trySetResult ignores a second completion, so repeated state updates do not throw.
      taskCompletionSource.trySetResult(persistedInstallation.b);
      return true;
    }
    return false;
  }
}
