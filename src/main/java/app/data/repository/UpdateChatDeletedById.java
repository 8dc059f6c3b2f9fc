/*
 * Sets or clears the is_deleted flag of the chat message with a given id, leaving the row itself
 * in place.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class UpdateChatDeletedById implements Function1 {
    public final boolean isDeleted;
    public final Long id;

    public UpdateChatDeletedById(Long id, boolean isDeleted) {
        this.isDeleted = isDeleted;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        // true becomes 1 and false becomes 0, the same encoding that the chat insertion adapter
        // uses.
        int deleted = this.isDeleted ? 1 : 0;
        SQLiteStatement statement = connection.prepare("update chat_message set is_deleted = ? where id = ?");

        try {
            statement.bindLong(1, deleted);
            Long id = this.id;
            // A null id binds NULL, which matches no row, so nothing changes.
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, id);
            }
            statement.step();

            return null;

        } finally {
            statement.close();
        }
    }
}
