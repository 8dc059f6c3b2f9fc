package app.data.repository;

import app.flow.QueryFlow;
import app.model.MonitoredApp;
import app.model.MonitoredAppNotificationItem;

import java.util.List;

/**
 * Covers two tables: monitored_app rows and monitored_app_notification rows, which carry an
 * app_id.
 */
public interface MonitoredAppDao extends EntityDao<MonitoredAppNotificationItem> {
    void replaceNotifications(List<MonitoredAppNotificationItem> list);

    void insertApp(MonitoredApp monitoredApp);

    QueryFlow getApps();

    QueryFlow getAll();

    void deleteNotificationsByAppId(String appId);

    void deleteApp(String appId);
}
