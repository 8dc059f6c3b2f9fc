/*
 * Writes each event's toString to the debug log under the tag Analytics.
 */
package analytics

import android.util.Log

/** Records an event of the app; here it goes to the log. */
object Analytics {
    fun log(event: Any) {
        Log.d("Analytics", event.toString())
    }
}
