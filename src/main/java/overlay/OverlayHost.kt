/*
 * Contract between a settings-guide screen and RepeatRunnable, which drives the screen's switches
 * or text on its handler.
 */
package overlay

import android.os.Handler
import android.widget.Switch
import android.widget.TextSwitcher

/**
 * A settings-guide screen whose switches or text the repeating guide animation drives.
 */
interface OverlayHost {
    /** The guide's VendorSettingType value. */
    val mode: Int
    val textSwitcher: TextSwitcher?
    val primarySwitch: Switch?
    val secondarySwitch: Switch?
    val handler: Handler

    /** Puts the switches back to their start and schedules the next step. */
    fun refresh()

    fun setSwitchState(switch: Switch?, isChecked: Boolean)

    /**
     * Checked before each step and before each refresh, so a closing screen ends the loop.
     */
    fun isFinishing(): Boolean
}
