/*
 * Dispatches a click by kind to one of three fragments. Kind 0 opens the app-details screen from
 * AutostartHelper and rebinds the button. Kind 1 closes the app-selection dialog. Any other kind
 * opens a SAF folder picker from the recovered-media screen.
 */
package app.cleaner.listeners

import android.view.View
import android.content.ActivityNotFoundException
import androidx.fragment.app.Fragment
import app.cleaner.ui.AutostartHelper
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import com.talredor.iquitos.mainapp.ui.dialogs.AppSelectionFragment
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import util.SafUtils

class MultiClickListener(
    val host: Fragment,
    val kind: Int) : View.OnClickListener
{

    override fun onClick(v: View)
    {
        when (kind) {
            0 -> {
                val fragment = host as CleanerFragment
                fragment.startActivity(AutostartHelper.appDetailsIntent)
                AppUtils.showToast(
                    fragment.getString(
                        R.string.ads_free_guide
                    )
                )
                // After the first tap the same view runs the write-storage check through
                // WhatsAppShareListener kind 0, so a second tap asks for or uses storage access.
                v.setOnClickListener(
                    WhatsAppShareListener(
                        fragment, 0
                    )
                )
            }
            1 -> (host as AppSelectionFragment).dismiss()
            else -> {
                val fragment = host as RecoveredMediasFragment
                try {
                    // If no activity can handle the picker intent, launch throws
                    // ActivityNotFoundException and a toast is shown instead.
                    fragment.folderPickerLauncher.launch(SafUtils.createPickerIntent(fragment.requireContext()))
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showToast(
                        fragment.getString(R.string.no_saf_app)
                    )
                }
            }
        }
    }
}
