/*
 * Deletes the watcher_keyword row with a given id. Both deleteKeywordById and
 * delete(WAWatcherKeyword) run this action.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DeleteKeywordById implements Function1 {
    public final Long id;

    public DeleteKeywordById(Long id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        SQLiteStatement statement = connection.prepare("delete from watcher_keyword where id = ?");
        try {
            Long id = this.id;
            // A null id binds NULL, which matches no row, so nothing is deleted.
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, id);
            }
            // The finally block closes the statement whether or not step succeeds.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
