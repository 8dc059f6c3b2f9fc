/*
 * Fills the monitored-apps selector dialog and its adapter with each emitted app list, then
 * redraws the whole list.
 */
package app.ui.prompts

import androidx.lifecycle.Observer
import app.cleaner.ui.AppSettings
import app.model.MonitoredApp
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog

class AppsListObserver(val dialog: MonitoredAppsSelectorDialog)
    : Observer<List<MonitoredApp>> {
    override fun onChanged(value: List<MonitoredApp>) {
        dialog.selectedApps = value

        val adapter = dialog.selectAppsAdapter

        var savedPackage = AppSettings.lastSessionAppId

        adapter.apps = value
        // The saved session app id is applied again on every emission, so any other highlighted
        // selection is replaced when the list changes.
        adapter.selectedPackage = savedPackage
        adapter.notifyDataSetChanged()
    }
}
