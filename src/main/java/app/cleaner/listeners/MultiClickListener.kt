package app.cleaner.listeners

import android.view.View
import androidx.fragment.app.Fragment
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
                fragment.startActivity(OpenAppSettingsClickListener.appDetailsIntent(fragment.requireContext().packageName))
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
            // Kind 1 closes the app selection dialog.
            1 -> (host as androidx.fragment.app.DialogFragment).dismiss()
            // Kind 2 (recovered media folder access) lands with its screen.
        }
    }
}
