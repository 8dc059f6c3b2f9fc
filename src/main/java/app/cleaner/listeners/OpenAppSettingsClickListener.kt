/*
 * Starts the intent from AutostartHelper.appDetailsIntent through the hosting fragment, so the
 * fragment must be attached when the click happens.
 */
package app.cleaner.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.cleaner.ui.AutostartHelper

/**
 * Opens this app's page in the system settings, where a refused permission can be granted.
 */
class OpenAppSettingsClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(AutostartHelper.appDetailsIntent)
    }
}
