/*
 * Binds a chat message's id into the delete-by-id statement that the chat DAO's delete runs.
 */
package app.data.repository;

import androidx.room.EntityDeleteOrUpdateAdapter;
import app.model.WAChatMessage;
import androidx.sqlite.SQLiteStatement;

public final class ChatMessageDeletionAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        WAChatMessage entityObj = (WAChatMessage) entity;

        Long id = entityObj.messageId;
        // A null id binds NULL, and id = NULL is never true in SQL, so no row is deleted.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `chat_message` WHERE `id` = ?";
    }
}
