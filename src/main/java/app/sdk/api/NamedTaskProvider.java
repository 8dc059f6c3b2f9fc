/*
 * Contract marked KeepForSdk that gives a name, a reset and an asynchronous name fetch returning a
 * Task.
 */
package app.sdk.api;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface NamedTaskProvider {
    @KeepForSdk
    String getName();

    @KeepForSdk
    void reset();

    @KeepForSdk
    Task<String> fetchName();
}
