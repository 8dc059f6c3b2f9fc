package app.cleaner.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.cleaner.ui.AutostartHelper
import app.cleaner.ui.FileOpener
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity
import storage.SafUtils
import app.status.StatusTabsFragment.Companion.REQUEST_CODE_FOLDER_ACCESS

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
                    ), REQUEST_CODE_FOLDER_ACCESS)
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showToast(fragment.getString(R.string.please_install_saf_handler))
                }
            }
            // Kind 1 is the notification-access button of the intro (btnWarmSettings) and of the
            // help sheet: the system's notification-access list, where the listener service is
            // switched on, with the overlay's guide started second so that it sits above the list.
            1 -> {
                val context = target as Context
                context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                context.startActivity(Intent(context, OverlayActivity::class.java)
                    .putExtra(FileOpener.VendorSettingType.EXTRA_NAME, FileOpener.VendorSettingType.NOTIFICATION_ACCESS.value))
            }
            else ->  AutostartHelper.showBatteryDialog(target as Context)
        }
    }
}
