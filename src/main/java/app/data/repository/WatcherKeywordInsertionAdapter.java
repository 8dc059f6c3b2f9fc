/*
 * Maps a watched keyword onto the three placeholders of an insert into watcher_keyword, in
 * createQuery's column order.
 */
package app.data.repository;

import androidx.room.EntityInsertAdapter;
import app.model.WAWatcherKeyword;
import androidx.sqlite.SQLiteStatement;

public final class WatcherKeywordInsertionAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        WAWatcherKeyword entityObj = (WAWatcherKeyword) entity;

        Long id = entityObj.watcherId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        String keyword = entityObj.keyword;
        if (keyword == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, keyword);
        }
        // is_monitoring is stored as 1 for true and 0 for false.
        statement.bindLong(3, entityObj.isMonitoring ? 1 : 0);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips, without error, a keyword that conflicts with a stored row on a unique
        // or primary key, and the stored row keeps its values.
        return "INSERT OR IGNORE INTO `watcher_keyword` (`id`,`key`,`is_monitoring`) VALUES (?,?,?)";
    }

    public WatcherKeywordInsertionAdapter() {
    }
}
