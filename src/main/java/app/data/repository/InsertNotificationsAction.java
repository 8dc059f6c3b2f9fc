package app.data.repository;

import app.sqlite.SqlConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Passes the whole list in one handleMultiple call on the connection it receives. It returns null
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
        SqlConnection connection = (SqlConnection) obj;

        // Runs the given notifications through the deletion adapter.
        this.dao.notificationDeletionAdapter.handleMultiple(connection, this.notifications);
        return null;
    }
}
