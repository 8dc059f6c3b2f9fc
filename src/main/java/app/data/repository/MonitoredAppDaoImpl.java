package app.data.repository;

import app.actions.ActionRunnable;
import app.flow.QueryFlow;
import app.model.MonitoredApp;
import app.model.MonitoredAppNotificationItem;
import app.queries.CacheConfig;
import app.queries.NotificationsQuery;
import app.room.DbUtil;
import app.tasks.EntityInsertTask;

import com.talredor.iquitos.warm.data.db.WarmDatabase_Impl;

import java.util.List;

/**
 * DAO over monitored_app and monitored_app_notification. The adapters are created once and reached
 * by action objects through these public fields.
 */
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
        DbUtil.performBlocking(this.database, false, true, new InsertNotificationsAction(this, list));
    }

    @Override // app.data.repository.EntityDao
    public final long insert(MonitoredAppNotificationItem monitoredAppNotificationItem) {
        MonitoredAppNotificationItem entity = (MonitoredAppNotificationItem) monitoredAppNotificationItem;

        // Unboxed to long, so a null result from the task throws NullPointerException.
        return (Long) DbUtil.performBlocking(this.database, false, true, new EntityInsertTask(1, this, entity));
    }

    @Override // app.data.repository.MonitoredAppDao
    public final void insertApp(MonitoredApp monitoredApp) {
        DbUtil.performBlocking(this.database, false, true, new ActionLambda(0, this, monitoredApp));
    }

    @Override // app.data.repository.MonitoredAppDao
    public final QueryFlow getApps() {
        // Watches monitored_app only, so notification changes do not re-run this flow.
        return this.database.getInvalidationTracker().createFlow(new String[]{"monitored_app"}, new CacheConfig(2));
    }

    @Override // app.data.repository.MonitoredAppDao
    public final QueryFlow getAll() {
        // Watches only the notification table, so adding or removing an app alone does not
        // re-emit.
        return this.database.getInvalidationTracker().createFlow(new String[]{"monitored_app_notification"}, new NotificationsQuery(1));
    }

    @Override // app.data.repository.MonitoredAppDao
    public final void deleteNotificationsByAppId(String appId) {
        // Removes notifications only. The app row itself is untouched.
        DbUtil.performBlocking(this.database, false, true, new DeleteNotificationsByAppId(appId));
    }

    @Override // app.data.repository.MonitoredAppDao
    public final void deleteApp(String appId) {
        DbUtil.performBlocking(this.database, false, true, new ActionRunnable(appId, 4));
    }
}
