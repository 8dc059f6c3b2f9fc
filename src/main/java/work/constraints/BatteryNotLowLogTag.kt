/*
 * Holds the prefixed log tag for battery-not-low tracking.
 */
package work.constraints

import androidx.work.Logger

object BatteryNotLowLogTag {
    val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
}
