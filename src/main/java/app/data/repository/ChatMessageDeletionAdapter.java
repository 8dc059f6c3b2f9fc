package app.data.repository;

import app.deletion.DeletionAdapter;
import app.model.WAChatMessage;
import app.sqlite.SqlStatement;

/**
 * Deletes by messageId only. A null id deletes no row, because `id = NULL` never matches.
 */
public final class ChatMessageDeletionAdapter extends DeletionAdapter {
    @Override
    public final void bind(SqlStatement statement, Object entity) {
        WAChatMessage entityObj = (WAChatMessage) entity;

        Long id = entityObj.messageId;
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
