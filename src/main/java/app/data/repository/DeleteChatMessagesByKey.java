/*
 * A connection callback that runs a parameterised delete on chat_message. It binds name and text
 * as the two parameters, steps once and returns null. The statement is closed even if binding or
 * stepping throws.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Deletes every message of the chat with this name and text.
 */
public final class DeleteChatMessagesByKey implements Function1 {
    public final String name;
    public final String text;

    public DeleteChatMessagesByKey(String name, String text) {
        this.name = name;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        SQLiteStatement statement = connection.prepare("delete from chat_message where name = ? and text = ?");
        try {
            // Parameters are 1-based and follow the order of the placeholders.
            statement.bindText(1, this.name);
            statement.bindText(2, this.text);
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
