/*
 * Deletes one chat message by its id through the DAO's deletion adapter, on whatever connection
 * performBlocking supplies.
 */
package app.data.repository;

import app.model.WAChatMessage;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class DeleteChatMessageAction implements Function1 {
    public final WAChatMessage message;
    public final ChatMessageDaoImpl dao;


    public DeleteChatMessageAction(ChatMessageDaoImpl chatMessageDaoImpl, WAChatMessage waChatMessage) {
        this.dao = chatMessageDaoImpl;
        this.message = waChatMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        // The deleted-row count from handle is discarded, and the action always returns null.
        this.dao.deletionAdapter.handle(connection, this.message);
        return null;
    }
}
