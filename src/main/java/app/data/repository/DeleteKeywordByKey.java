/*
 * Deletes every watcher_keyword row whose key column equals the given string, not just the first
 * such row.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DeleteKeywordByKey implements Function1 {
    public final String key;

    public DeleteKeywordByKey(String key) {
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        // The backticks make SQLite read key as a column name.
        SQLiteStatement statement = connection.prepare("delete from watcher_keyword where `key` = ?");
        try {
            String key = this.key;
            // A null key binds NULL, and key = NULL is never true, so nothing is deleted.
            if (key == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, key);
            }
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
