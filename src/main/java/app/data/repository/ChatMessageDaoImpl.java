/*
 * Implements the chat message DAO over the Room database passed in, turning each call into a block
 * that DBUtil.performBlocking runs on a connection. Writes run read-write inside a transaction.
 * getAll instead returns LiveData from the invalidation tracker, which reruns its query after
 * chat_message changes. The two adapters have no fields, so one of each is built here and reused
 * by every call.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import app.model.WAChatMessage;
import androidx.room.util.DBUtil;

import com.talredor.iquitos.warm.data.db.WarmDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import warm.di.factories.ChatMessagesQuery;

/**
 * DAO for chat_message. Each write hands a single-use action object to DBUtil.performBlocking.
 */
public final class ChatMessageDaoImpl implements ChatMessageDao {

    public final WarmDatabase_Impl database;

    public final ChatMessageInsertionAdapter insertionAdapter;

    public final ChatMessageDeletionAdapter deletionAdapter;

    public ChatMessageDaoImpl(WarmDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new ChatMessageInsertionAdapter();
        this.deletionAdapter = new ChatMessageDeletionAdapter();
    }

    @Override // app.data.repository.ChatMessageDao
    public final void insertChatMessages(List<WAChatMessage> list) {
        // The whole list is written inside one transaction. Under OR IGNORE a conflicting message
        // is skipped and the rest are still inserted.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            this.insertionAdapter.insert(connection, list);
            return null;
        });
    }

    @Override // app.data.repository.ChatMessageDao
    public final long insertChatMessage(WAChatMessage waChatMessage) {
        // Yields the new row id, or -1 when OR IGNORE skipped the row.
        return (Long) DBUtil.performBlocking(this.database, false, true, new InsertChatMessageAction(this, waChatMessage));
    }

    @Override // app.data.repository.ChatMessageDao
    public final LiveData<List<WAChatMessage>> getAll() {
        // The false argument means the query runs outside a transaction. The LiveData reruns it
        // whenever a write touches chat_message.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"chat_message"}, false, new ChatMessagesQuery());
    }

    @Override // app.data.repository.ChatMessageDao
    public final void deleteChatMessagesByKey(String name, String text) {
        DBUtil.performBlocking(this.database, false, true, new DeleteChatMessagesByKey(name, text));
    }

    @Override // app.data.repository.EntityDao
    public final void delete(WAChatMessage message) {
        // Throws NullPointerException for a null message before any database work starts.
        message.getClass();
        DBUtil.performBlocking(this.database, false, true, new DeleteChatMessageAction(this, message));
    }

    @Override // app.data.repository.ChatMessageDao
    public final void updateDeletedById(Long id, boolean isDeleted) {
        DBUtil.performBlocking(this.database, false, true, new UpdateChatDeletedById(id, isDeleted));
    }

    @Override // app.data.repository.ChatMessageDao
    public final void updateDeletedByNameAndText(String name, String text, boolean isDeleted) {
        // The action takes isDeleted first, the reverse of this method's parameter order.
        DBUtil.performBlocking(this.database, false, true, new UpdateChatDeletedByNameAndText(isDeleted, name, text));
    }
}
