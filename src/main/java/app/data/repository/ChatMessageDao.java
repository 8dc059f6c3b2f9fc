package app.data.repository;

import app.flow.QueryFlow;
import app.model.WAChatMessage;

import java.util.List;

/**
 * Messages are found by id or by the name and text pair. Deletion state is kept in the is_deleted
 * flag.
 */
public interface ChatMessageDao extends EntityDao<WAChatMessage> {
    void insertChatMessages(List<WAChatMessage> list);

    long insertChatMessage(WAChatMessage waChatMessage);

    QueryFlow getAll();

    void deleteChatMessagesByKey(String name, String text);

    void updateDeletedById(Long id, boolean isDeleted);

    void updateDeletedByNameAndText(String name, String text, boolean isDeleted);
}
