package app.cleaner.listeners

import android.view.View
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Opens this app's settings page, shows a hint and switches the view's
 * click action to the read-storage check.
 */
class CleanerStartListener(
    val fragment: CleanerFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(OpenAppSettingsClickListener.appDetailsIntent(fragment.requireContext().packageName))
        AppUtils.showToast(fragment.getString(R.string.ads_free_guide))
        // Swaps this listener out, so the next click runs the read-storage check instead of
        // opening the settings screen again.
        v.setOnClickListener(
            DialogActionListener(fragment, 0)
        )
    }
}
