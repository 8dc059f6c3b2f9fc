/*
 * Runs a one-off action when one given activity is destroyed. It listens to every activity's
 * lifecycle on the application and ignores all but that one.
 */
package activitycallbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered on the application by a closing screen: when [activity] (named [name]) is destroyed,
 * it unregisters itself and runs [action].
 */
class ActivityLifecycleWatcher(
    val activity: Activity,
    val name: String?,
    val action: Runnable
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        // This compares identity, so other activities and other instances of the same class are
        // ignored.
        if (activity !== this.activity) return
        // Unregistering before the action runs means this watcher fires at most once.
        activity.application.unregisterActivityLifecycleCallbacks(this)
        action.run()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
