/*
 * Sets is_deleted on a single chat message chosen by its sender name and exact text.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class UpdateChatDeletedByNameAndText implements Function1 {
    public final boolean isDeleted;
    public final String name;
    public final String text;


    public UpdateChatDeletedByNameAndText(boolean isDeleted, String name, String text) {
        this.isDeleted = isDeleted;
        this.name = name;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        int deleted = this.isDeleted ? 1 : 0;
        // The subquery orders matches by date, newest first, and keeps as many rows as the fourth
        // parameter allows. With matches dated 10, 20 and 30 and a limit of 1, only the row dated
        // 30 changes. When several matches share the newest date, the query does not fix which one
        // is picked.
        SQLiteStatement statement = connection.prepare("update chat_message set is_deleted = ? where id in (select id from chat_message where name = ? and text = ? order by date desc limit ?)");

        try {
            statement.bindLong(1, deleted);
            String name = this.name;
            // A null name or text binds NULL. Since = NULL is never true, nothing is updated.
            if (name == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, name);
            }

            String text = this.text;
            if (text == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, text);
            }

            // Only the most recent matching message is updated.
            statement.bindLong(4, 1);
            statement.step();
            return null;

        } finally {
            statement.close();
        }
    }
}
