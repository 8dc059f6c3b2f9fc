/*
 * Binds a monitored app's id and name into an insert into monitored_app.
 */
package app.data.repository;

import androidx.room.EntityInsertAdapter;
import app.model.MonitoredApp;
import androidx.sqlite.SQLiteStatement;

public final class MonitoredAppInsertionAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        MonitoredApp entityObj = (MonitoredApp) entity;

        String id = entityObj.appId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, id);
        }
        String name = entityObj.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, name);
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a new row that conflicts with a stored one on a unique or primary key
        // makes SQLite delete the stored row and insert this one. The newer name therefore wins.
        return "INSERT OR REPLACE INTO `monitored_app` (`app_id`,`name`) VALUES (?,?)";
    }

    public MonitoredAppInsertionAdapter() {
    }
}
