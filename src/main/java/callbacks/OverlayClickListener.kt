/*
 * Click handler whose action is picked by kind.
 */
package callbacks

import android.app.Activity
import android.view.View

/**
 * The settings guide's button; [kind] 0 closes the guide.
 */
class OverlayClickListener(val activity: Activity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Other kinds ignore the click.
        if (kind == 0) activity.finish()
    }
}
