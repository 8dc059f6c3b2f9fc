/*
 * Maps one notification onto the six placeholders of an insert into monitored_app_notification, in
 * the column order of createQuery. Both insert and replaceNotifications use this adapter.
 */
package app.data.repository;

import androidx.room.EntityInsertAdapter;
import app.model.MonitoredAppNotificationItem;
import androidx.sqlite.SQLiteStatement;

public final class MonitoredAppNotificationInsertionAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        MonitoredAppNotificationItem entityObj = (MonitoredAppNotificationItem) entity;

        Long id = entityObj.notificationId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        // A null text field is stored as SQL NULL rather than as an empty string.
        String appId = entityObj.appId;
        if (appId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, appId);
        }
        String title = entityObj.title;
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, title);
        }
        String subtext = entityObj.subtext;
        if (subtext == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, subtext);
        }
        String content = entityObj.content;
        if (content == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, content);
        }
        statement.bindLong(6, entityObj.date);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE removes any stored row that conflicts on a unique or primary key and then
        // inserts. Such a conflict never fails the write, and the stored row's values are replaced
        // as a whole, not merged.
        return "INSERT OR REPLACE INTO `monitored_app_notification` (`id`,`app_id`,`title`,`subtext`,`content`,`date`) VALUES (?,?,?,?,?,?)";
    }

    public MonitoredAppNotificationInsertionAdapter() {
    }
}
