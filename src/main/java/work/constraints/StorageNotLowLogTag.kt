/*
 * Holds the prefixed log tag for storage-not-low tracking.
 */
package work.constraints

import androidx.work.Logger

object StorageNotLowLogTag {
    val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker")
}
