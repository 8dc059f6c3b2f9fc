/*
 * Holds the prefixed log tag for broadcast receiver constraint tracking.
 */
package work.constraints

import androidx.work.Logger

object BroadcastReceiverLogTag {
    val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
