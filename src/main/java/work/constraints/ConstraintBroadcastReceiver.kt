/*
 * Forwards each received broadcast intent straight to the given tracker, which decides what the
 * intent means.
 */
package work.constraints

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ConstraintBroadcastReceiver(
    val listener: BroadcastConstraintTracker<Any>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        listener.onBroadcastReceive(intent)
    }
}
