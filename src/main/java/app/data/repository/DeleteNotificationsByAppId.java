/*
 * Deletes every stored notification belonging to one app id, on the connection it is given.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DeleteNotificationsByAppId implements Function1 {
    public final String appId;

    public DeleteNotificationsByAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        SQLiteStatement statement = connection.prepare("DELETE from monitored_app_notification where app_id = ?");
        try {
            String appId = this.appId;
            // For a null app id the statement binds NULL. Since app_id = NULL is never true,
            // nothing is removed.
            if (appId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, appId);
            }
            // One step removes all matching rows, and the finally block then closes the statement.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
