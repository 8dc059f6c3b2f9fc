package app.cleaner.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.cleaner.ui.AutostartHelper
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import storage.SafUtils

/**
 * Listeners used across fragments.
 */
class ActionClickListener(
    val target: Any,
    val kind: Int ) : View.OnClickListener
{

    override fun onClick(v: View)
    {
        // Kind 0 needs a CleanerFragment. Any other kind needs target to be a Context.
        when (kind) {
            0 -> {
                val fragment = target as CleanerFragment
                // The result comes back to the fragment under request code 50101.
                try {
                    fragment.startActivityForResult(SafUtils.createAccessIntent(
                        fragment.requireContext()
                    ), 50101)
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showToast(fragment.getString(R.string.please_install_saf_handler))
                }
            }
            // Kind 1 is the intro's notification-access button (btnWarmSettings): the system's
            // notification-access list, where the listener service is switched on.
            1 -> (target as Context).startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            else ->  AutostartHelper.showBatteryDialog(target as Context)
        }
    }
}
