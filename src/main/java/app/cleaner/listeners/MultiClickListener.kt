package app.cleaner.listeners

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.cleaner.ui.AutostartHelper
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Click actions for the cleaner, app selection and recovered media screens, chosen by kind. The
 * host must be the fragment type that kind expects, or the cast throws.
 */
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
                // The view's next click runs the write-storage check, so this branch runs at most
                // once per view.
                v.setOnClickListener(
                    WhatsAppShareListener(
                        fragment, 0
                    )
                )
            }
            // AppSelectionFragment's close button (a DialogFragment).
            1 -> (host as DialogFragment).dismiss()
            // Any other kind: RecoveredMediasFragment's folder access, which is not in this tree
            // yet: (host as RecoveredMediasFragment).manageStorageLauncher
            //     .launch(SafUtils.createAccessIntent(...)), toast no_saf_app when nothing handles it.
        }
    }
}
