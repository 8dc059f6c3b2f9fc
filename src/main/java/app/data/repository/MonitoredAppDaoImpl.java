/*
 * Implements the monitored app DAO over the Room database passed in, covering the monitored_app
 * and monitored_app_notification tables. Each write runs as a block given to
 * DBUtil.performBlocking, read-write inside a transaction. getApps and getAll return LiveData that
 * reruns its query after its own table changes. Three adapters with no fields are built once here
 * and supply the SQL and binding for inserting apps, inserting notifications and deleting
 * notifications.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import app.model.MonitoredApp;
import app.model.MonitoredAppNotificationItem;
import androidx.room.util.DBUtil;

import com.talredor.iquitos.warm.data.db.WarmDatabase_Impl;

import java.util.List;

public final class MonitoredAppDaoImpl implements MonitoredAppDao {

    public final WarmDatabase_Impl database;

    public final MonitoredAppNotificationInsertionAdapter notificationInsertionAdapter;

    public final MonitoredAppInsertionAdapter appInsertionAdapter;

    public final MonitoredAppNotificationDeletionAdapter notificationDeletionAdapter;

    public MonitoredAppDaoImpl(WarmDatabase_Impl database) {
        this.database = database;
        this.notificationInsertionAdapter = new MonitoredAppNotificationInsertionAdapter();
        this.appInsertionAdapter = new MonitoredAppInsertionAdapter();
        this.notificationDeletionAdapter = new MonitoredAppNotificationDeletionAdapter();
    }

    @Override // app.data.repository.MonitoredAppDao
    public final void replaceNotifications(List<MonitoredAppNotificationItem> list) {
        // Stored notifications that are absent from the list stay in the table, because nothing is
        // cleared before the insert.
        DBUtil.performBlocking(this.database, false, true, new InsertNotificationsAction(this, list));
    }

    @Override // app.data.repository.MonitoredAppDao
    public final long insert(MonitoredAppNotificationItem item) {
        // The row id of the inserted or replaced row.
        return (Long) DBUtil.performBlocking(this.database, false, true, connection -> this.notificationInsertionAdapter.insertAndReturnId(connection, item));
    }

    @Override // app.data.repository.MonitoredAppDao
    public final void insertApp(MonitoredApp monitoredApp) {
        // Runs read-write inside a transaction, like the other writes here.
        DBUtil.performBlocking(this.database, false, true, new ActionLambda(0, this, monitoredApp));
    }

    @Override // app.data.repository.MonitoredAppDao
    public final LiveData<List<MonitoredApp>> getApps() {
        // Watches only monitored_app, so changes to notifications do not rerun this query.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"monitored_app"}, false, new MonitoredAppsQuery());
    }

    @Override // app.data.repository.MonitoredAppDao
    public final LiveData<List<MonitoredAppNotificationItem>> getAll() {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"monitored_app_notification"}, false, new NotificationsQuery());
    }

    @Override // app.data.repository.MonitoredAppDao
    public final void deleteNotificationsByAppId(String appId) {
        // This call does not touch the monitored_app row for that id.
        DBUtil.performBlocking(this.database, false, true, new DeleteNotificationsByAppId(appId));
    }

    @Override // app.data.repository.MonitoredAppDao
    public final void deleteApp(String appId) {
        DBUtil.performBlocking(this.database, false, true, new DeleteMonitoredApp(appId));
    }

    @Override // app.data.repository.EntityDao
    public final void delete(MonitoredAppNotificationItem item) {
        // The lambda returns the count from handle, which performBlocking passes back and this
        // method discards.
        DBUtil.performBlocking(this.database, false, true, connection -> this.notificationDeletionAdapter.handle(connection, item));
    }
}
