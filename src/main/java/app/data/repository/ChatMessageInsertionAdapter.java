/*
 * Maps one chat message onto the six placeholders of an insert into chat_message, in the column
 * order of createQuery.
 */
package app.data.repository;

import androidx.room.EntityInsertAdapter;
import app.model.WAChatMessage;
import androidx.sqlite.SQLiteStatement;

public final class ChatMessageInsertionAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        WAChatMessage entityObj = (WAChatMessage) entity;

        Long id = entityObj.messageId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        String text = entityObj.text;
        if (text == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, text);
        }
        statement.bindLong(3, entityObj.date);
        // Booleans are stored as integers, with true as 1 and false as 0. is_group_message below
        // uses the same encoding.
        statement.bindLong(4, entityObj.isDeleted ? 1 : 0);
        String name = entityObj.name;
        if (name == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, name);
        }
        statement.bindLong(6, entityObj.isGroupMessage ? 1 : 0);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips a row that breaks a unique or primary key constraint instead of failing,
        // so a conflicting row keeps its stored values.
        return "INSERT OR IGNORE INTO `chat_message` (`id`,`text`,`date`,`is_deleted`,`name`,`is_group_message`) VALUES (?,?,?,?,?,?)";
    }

    public ChatMessageInsertionAdapter() {
    }
}
