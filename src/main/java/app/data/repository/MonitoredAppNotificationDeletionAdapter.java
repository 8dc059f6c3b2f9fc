/*
 * Binds a notification's id into a delete from monitored_app_notification, which the monitored app
 * DAO's delete runs.
 */
package app.data.repository;

import androidx.room.EntityDeleteOrUpdateAdapter;
import app.model.MonitoredAppNotificationItem;
import androidx.sqlite.SQLiteStatement;

public final class MonitoredAppNotificationDeletionAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        MonitoredAppNotificationItem entityObj = (MonitoredAppNotificationItem) entity;

        Long id = entityObj.notificationId;
        // A null id binds NULL, so the delete matches no row and nothing is removed.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `monitored_app_notification` WHERE `id` = ?";
    }
}
