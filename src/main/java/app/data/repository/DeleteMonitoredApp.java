/*
 * A connection callback that deletes the monitored_app rows whose app_id matches. It steps the
 * prepared statement once and closes it in finally, so the statement is closed even when a step
 * fails.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Deletes the monitored_app row of one app; its notifications are left to
 * DeleteNotificationsByAppId.
 */
public final class DeleteMonitoredApp implements Function1 {
    public final String appId;

    public DeleteMonitoredApp(String appId) {
        this.appId = appId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        SQLiteStatement statement = connection.prepare("DELETE from monitored_app where app_id = ?");
        try {
            String appId = this.appId;
            // A null id binds SQL NULL, and because app_id = NULL is never true in SQL, that call
            // deletes nothing.
            if (appId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, appId);
            }
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
