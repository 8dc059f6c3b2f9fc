/*
 * Exposes the monitored apps and their kept notifications as LiveData wrapped in Deferreds.
 * Inserts and deletions run on the IO dispatcher in viewModelScope. Screens await a Deferred once
 * and then observe the LiveData it holds; the writes return a Job and are cancelled with the scope
 * when the view model is cleared.
 */
package app.warm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.cache.MonitoredAppRepository
import app.model.MonitoredApp
import app.model.MonitoredAppNotificationItem
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The apps watched besides the primary messenger: their list, and adding or removing one.
 */
class MonitoredAppNotificationViewModel(val monitoredAppRepository: MonitoredAppRepository) : ViewModel() {

    /** Started on the first read, like the other view models' lists. */
    val appsLiveData: Deferred<LiveData<List<MonitoredApp>>> by lazy {
        // by lazy creates a single Deferred per view model. CoroutineStart.LAZY keeps
        // observeAppStatuses from running until the first await or start.
        viewModelScope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            monitoredAppRepository.observeAppStatuses()
        }
    }

    /** The kept notifications of the monitored apps, started on the first read. */
    val notifications: Deferred<LiveData<List<MonitoredAppNotificationItem>>> by lazy {
        viewModelScope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            monitoredAppRepository.observeNotifications()
        }
    }

    /** Removes the chosen notifications. */
    fun deleteChats(items: List<MonitoredAppNotificationItem>) = viewModelScope.launch(Dispatchers.IO) {
        monitoredAppRepository.deleteNotifications(items)
    }

    /**
     * Each write is fire-and-forget; a caller that must read after it can join the returned Job.
     */
    fun addMonitoredApp(app: MonitoredApp) = viewModelScope.launch(Dispatchers.IO) {
        monitoredAppRepository.insertMonitoredApp(app)
    }

    /** Removes the app and its kept notifications. */
    fun removeMonitoredApp(appId: String) = viewModelScope.launch(Dispatchers.IO) {
        monitoredAppRepository.deleteMonitoredApp(appId)
    }
}
