package app.data.cache

import app.data.repository.MonitoredAppDao
import app.model.MonitoredApp
import app.model.MonitoredAppNotificationItem
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MonitoredAppRepositoryImpl(private val monitoredAppDao: MonitoredAppDao): MonitoredAppRepository {
    override fun observeNotifications() = monitoredAppDao.getAll()

    override suspend fun insertNotification(monitoredAppNotificationItem: MonitoredAppNotificationItem) =
        monitoredAppDao.insert(monitoredAppNotificationItem)

    override suspend fun insertNotifications(monitoredAppNotificationItems: List<MonitoredAppNotificationItem>) {
        monitoredAppDao.replaceNotifications(monitoredAppNotificationItems)
    }

    override suspend fun insertMonitoredApp(monitoredApp: MonitoredApp) {
        monitoredAppDao.insertApp(monitoredApp)
    }

    /**
     * Serializes deleteMonitoredApp calls, so the two deletes for one id are never interleaved with
     * another call's deletes.
     */
    private val mutex = Mutex()

    override suspend fun deleteMonitoredApp(id: String) {
        mutex.withLock {
            monitoredAppDao.deleteNotificationsByAppId(id)
            monitoredAppDao.deleteApp(id)
        }
    }

    /**
     * Created on the first observeAppStatuses call, and shared by every later caller.
     */
    private val appsLiveData by lazy {
        monitoredAppDao.getApps()
    }

    override fun observeAppStatuses() = appsLiveData

    override suspend fun deleteNotifications(items: List<MonitoredAppNotificationItem>) {
        items.forEach { monitoredAppDao.delete(it) }
    }

    override suspend fun deleteNotifications(appId: String) {
        monitoredAppDao.deleteNotificationsByAppId(appId)
    }
}
