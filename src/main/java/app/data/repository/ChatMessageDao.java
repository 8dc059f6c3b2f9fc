/*
 * Declares the chat_message operations and builds a derived LiveData that groups stored messages
 * under each watched keyword. The static helper joins two sources, the keyword LiveData passed in
 * and the DAO's own getAll stream. It feeds both into one MediatorLiveData, so a change to either
 * one recomputes the whole grouping.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.model.WAChatMessage;
import app.model.WAWatcherKeyword;
import relation.KeywordMessages;

import java.util.ArrayList;

import java.util.List;

public interface ChatMessageDao extends EntityDao<WAChatMessage> {
    void insertChatMessages(List<WAChatMessage> list);

    long insertChatMessage(WAChatMessage waChatMessage);

    LiveData<List<WAChatMessage>> getAll();

    void deleteChatMessagesByKey(String name, String text);

    void updateDeletedById(Long id, boolean isDeleted);

    void updateDeletedByNameAndText(String name, String text, boolean isDeleted);

    /**
     * For every keyword, the stored messages whose text contains it (case ignored). Recomputed
     * when the messages or the keywords change.
     */
    static LiveData<List<KeywordMessages>> createKeywordMonitoredChatsLiveData(
            ChatMessageDao chatDao, LiveData<List<WAWatcherKeyword>> keywordsLiveData) {
        MediatorLiveData<List<KeywordMessages>> result = new MediatorLiveData<>();
        LiveData<List<WAChatMessage>> messagesLiveData = chatDao.getAll();
        // Rebuilds the whole list from the latest value of each source and keeps nothing between
        // runs, so each emission reflects only the current keywords and messages.
        Runnable update = () -> {
            List<WAWatcherKeyword> keywords = keywordsLiveData.getValue();
            List<WAChatMessage> messages = messagesLiveData.getValue();
            // No list is emitted until both sources have delivered a value, so observers see
            // nothing at all rather than an empty result.
            if (keywords == null || messages == null) return;
            List<KeywordMessages> list = new ArrayList<>();
            for (WAWatcherKeyword keyword : keywords) {
                // Both sides are lowercased, so the keyword "Hi" matches the message "say hi
                // there". A message that matches two keywords appears in both entries.
                String key = keyword.keyword.toLowerCase();
                List<WAChatMessage> matching = new ArrayList<>();
                for (WAChatMessage message : messages) {
                    if (message.text.toLowerCase().contains(key)) matching.add(message);
                }
                // A keyword with no matching message still gets an entry with an empty list, and
                // the entries follow the order of the keyword list.
                list.add(new KeywordMessages(keyword, matching));
            }
            result.setValue(list);
        };
        // MediatorLiveData observes its sources only while it has an active observer, so no
        // recomputation runs while nothing observes the result.
        result.addSource(keywordsLiveData, value -> update.run());
        result.addSource(messagesLiveData, value -> update.run());
        return result;
    }
}
