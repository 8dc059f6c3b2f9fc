/*
 * Holds the prefixed log tag for battery charging tracking.
 */
package work.constraints

import androidx.work.Logger

object BatteryChargingLogTag {
    val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker")
}
