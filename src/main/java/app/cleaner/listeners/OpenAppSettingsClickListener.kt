package app.cleaner.listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Opens this app's page in the system settings, where a refused permission can be granted.
 */
class OpenAppSettingsClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(appDetailsIntent(fragment.requireContext().packageName))
    }

    companion object {
        fun appDetailsIntent(packageName: String): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    }
}
