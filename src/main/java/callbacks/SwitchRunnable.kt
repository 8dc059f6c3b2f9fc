/*
 * A Runnable that makes the given switch visible.
 */
package callbacks

import android.view.View
import android.widget.Switch

/**
 * Shows again a guide switch that was hidden while it was set; [kind] 0.
 */
class SwitchRunnable(val switch: Switch?, val kind: Int) : Runnable {

    override fun run() {
        // A null switch does nothing.
        switch?.visibility = View.VISIBLE
    }
}
