/*
 * Inserts one chat message with the DAO's insertion adapter and returns the adapter's row id,
 * which insertChatMessage casts to Long.
 */
package app.data.repository;

import app.model.WAChatMessage;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class InsertChatMessageAction implements Function1 {
    public final ChatMessageDaoImpl dao;
    public final WAChatMessage message;

    public InsertChatMessageAction(ChatMessageDaoImpl chatMessageDaoImpl, WAChatMessage waChatMessage) {
        this.dao = chatMessageDaoImpl;
        this.message = waChatMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        // A skipped OR IGNORE insert gives -1.
        return this.dao.insertionAdapter.insertAndReturnId(connection, this.message);
    }
}
