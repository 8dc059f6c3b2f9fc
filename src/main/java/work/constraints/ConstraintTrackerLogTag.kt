/*
 * Holds the prefixed log tag for general constraint tracking.
 */
package work.constraints

import androidx.work.Logger

object ConstraintTrackerLogTag {

    val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
}
