/*
 * Declares operations on monitored apps and their stored notifications. The inherited delete takes
 * a notification item, not an app; apps are removed by id through deleteApp.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import app.model.MonitoredApp;
import app.model.MonitoredAppNotificationItem;

import java.util.List;

public interface MonitoredAppDao extends EntityDao<MonitoredAppNotificationItem> {
    long insert(MonitoredAppNotificationItem item);

    void replaceNotifications(List<MonitoredAppNotificationItem> list);

    void insertApp(MonitoredApp monitoredApp);

    LiveData<List<MonitoredApp>> getApps();

    LiveData<List<MonitoredAppNotificationItem>> getAll();

    void deleteNotificationsByAppId(String appId);

    void deleteApp(String appId);
}
