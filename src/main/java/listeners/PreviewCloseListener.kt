/*
 * Click listener that finishes the given activity, ending the preview.
 */
package listeners

import android.app.Activity
import android.view.View

/** Closes the preview screen. */
class PreviewCloseListener(private val activity: Activity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
