/*
 * Creates the four constraint trackers once, each on the application context and sharing the given
 * task executor, so all their notifications go through that executor. The battery-not-low tracker
 * keeps its concrete type, and the others are exposed as ConstraintTracker.
 */
package work.constraints

import android.content.Context

class ConstraintTrackers(context: Context, taskExecutor: l4.c_2) {
    val batteryChargingTracker: ConstraintTracker<Boolean>

    val batteryNotLowTracker: BatteryNotLowTracker

    val networkStateTracker: ConstraintTracker<e4.c_2>

    val storageNotLowTracker: ConstraintTracker<Boolean>

    init {
        val appContext = context.applicationContext
        batteryChargingTracker = BatteryChargingTracker(appContext, taskExecutor)
        batteryNotLowTracker = BatteryNotLowTracker(context.applicationContext, taskExecutor)
        networkStateTracker = NetworkStateTracker(context.applicationContext, taskExecutor)
        storageNotLowTracker = StorageNotLowTracker(context.applicationContext, taskExecutor)
    }
}
