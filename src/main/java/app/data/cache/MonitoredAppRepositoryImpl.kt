package app.data.cache

import app.data.repository.MonitoredAppDao
import app.model.MonitoredApp
import app.model.MonitoredAppNotificationItem
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MonitoredAppRepositoryImpl(private val monitoredAppDao: MonitoredAppDao): MonitoredAppRepository {
    override fun observeMonitoredApps() = monitoredAppDao.getAll()

    override suspend fun insertMonitoredApp(monitoredAppNotificationItem: MonitoredAppNotificationItem) =
        monitoredAppDao.insert(monitoredAppNotificationItem)

    override suspend fun insertMonitoredApps(monitoredAppNotificationItems: List<MonitoredAppNotificationItem>) {
        monitoredAppDao.replaceNotifications(monitoredAppNotificationItems)
    }

    override suspend fun deleteMonitoredApp(monitoredApp: MonitoredApp) {
        monitoredAppDao.insertApp(monitoredApp)
    }

    /**
     * Serializes updateAppStatus calls, so the two deletes for one id are never interleaved with
     * another call's deletes.
     */
    private val mutex = Mutex()

    override suspend fun updateAppStatus(id: String) {
        mutex.withLock {
            monitoredAppDao.deleteNotificationsByAppId(id)
            monitoredAppDao.deleteApp(id)
        }
    }

    /**
     * Created on the first observeAppStatuses call, and shared by every later caller.
     */
    private val appsLiveData by lazy {
        MonitoredAppDao.createWatchedAppsLiveData(monitoredAppDao)
    }

    override fun observeAppStatuses() = appsLiveData
}
