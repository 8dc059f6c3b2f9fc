/*
 * A contract tying monitored apps to their notifications by app id. Both lists come as LiveData,
 * and inserts and deletes are suspend calls. Notifications can be removed for a given list of
 * items or for all of one app.
 */
package app.data.cache

import androidx.lifecycle.LiveData
import app.model.MonitoredApp
import app.model.MonitoredAppNotificationItem

/**
 * The apps besides the primary messenger whose notifications are kept, and those notifications.
 */
interface MonitoredAppRepository {
    fun observeNotifications(): LiveData<List<MonitoredAppNotificationItem>>

    /**
     * The single insert returns a Long, while the batch insert returns nothing.
     */
    suspend fun insertNotification(monitoredAppNotificationItem: MonitoredAppNotificationItem): Long

    suspend fun insertNotifications(monitoredAppNotificationItems: List<MonitoredAppNotificationItem>)

    suspend fun insertMonitoredApp(monitoredApp: MonitoredApp)

    /** Removes the app and its notifications. */
    suspend fun deleteMonitoredApp(id: String)

    fun observeAppStatuses(): LiveData<List<MonitoredApp>>

    /** Removes these kept notifications. */
    suspend fun deleteNotifications(items: List<MonitoredAppNotificationItem>)

    /** Removes every kept notification of the app; the app stays monitored. */
    suspend fun deleteNotifications(appId: String)
}
