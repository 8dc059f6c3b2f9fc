/*
 * One tick of the looping settings-guide animation. host.refresh and this run hand control back
 * and forth on the host's handler.
 */
package tasks

import app.cleaner.ui.FileOpener.VendorSettingType
import com.talredor.iquitos.mainapp.R
import overlay.OverlayHost

/**
 * One step of the settings guide's animation, 500 ms after [OverlayHost.refresh]: the switches
 * move to the state the user should set (the second one reappears in it), or the text switcher
 * slides in the step to take; after a pause the host refreshes again, until it finishes.
 * [kind] 3 is the overlay guide.
 */
class RepeatRunnable(val host: OverlayHost, val kind: Int) : Runnable {

    override fun run() {
        if (host.isFinishing()) return
        // The battery-saver mode shows a text step instead of moving the switches.
        if (host.mode == VendorSettingType.XIAOMI_BATTERYSAVER.value) {
            val switcher = host.textSwitcher
            switcher?.setText(switcher.context.getString(R.string.overlay_battery_saver_plain_text))
        } else {
            host.setSwitchState(host.primarySwitch, true)
            host.setSwitchState(host.secondarySwitch, false)
        }
        // The finishing check is repeated after the 1.5 s pause, since the screen may close during
        // it.
        host.handler.postDelayed({ if (!host.isFinishing()) host.refresh() }, 1500L)
    }
}
