package app.data.repository;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Passes the whole list in one insert call on the connection it receives. It returns null
 * because there is no result.
 */
public final class InsertNotificationsAction implements Function1 {
    public final List notifications;
    public final MonitoredAppDaoImpl dao;


    public InsertNotificationsAction(MonitoredAppDaoImpl monitoredAppDaoImpl, List list) {
        this.dao = monitoredAppDaoImpl;
        this.notifications = list;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        // OR REPLACE: a notification with a stored id overwrites that row.
        this.dao.notificationInsertionAdapter.insert(connection, this.notifications);
        return null;
    }
}
