/*
 * Builds a MonitoredAppNotificationViewModel on the given repository for any requested class. App
 * binds it through a Kodein provider, so each lookup gets a new factory.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.cache.MonitoredAppRepository

@Suppress("UNCHECKED_CAST")
class MonitoredAppNotificationViewModelFactory(private val monitoredAppRepository: MonitoredAppRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MonitoredAppNotificationViewModel(monitoredAppRepository) as T
    }
}
