/*
 * Holds the constraint-tracking log tag, prefixed through WorkManager's Logger.
 */
package work.constraints2

import androidx.work.Logger

object ConstraintTrackingTags {
  val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
