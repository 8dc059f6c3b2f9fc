package app.data.cache

import androidx.lifecycle.A_2
import androidx.lifecycle.Observer
import app.data.repository.ChatMessageDao
import app.model.WAChatMessage
import chats.ChatGroup

class ChatRepositoryImpl(private val WAChatDao: ChatMessageDao): ChatRepository {
    override fun observeAllChats() = allChatsLiveData
    override fun observeChatGroups() = chatLiveData

    override suspend fun insertChat(chatMessage: WAChatMessage) {
        // A message with an id is inserted whole. Without one, only its name and text are passed.
        if (chatMessage.messageId != null) {
            WAChatDao.insertChatMessage(chatMessage)
        } else {
            WAChatDao.insertChatMessageByKey(chatMessage.name, chatMessage.text)
        }
    }

    override suspend fun insertChatGroups(chatGroups: List<ChatGroup>) {
        // All groups are flattened into a single batch insert.
        WAChatDao.insertChatMessages(chatGroups.map { it.chatMessages }.flatten())
    }

    override suspend fun updateChat(chatMessage: WAChatMessage, deleted: Boolean) {
        val id = chatMessage.messageId
        // Without an id, the message is matched by its name and text instead.
        if (id != null) {
            WAChatDao.updateDeletedById(id, deleted)
        } else {
            chatMessage.apply {
                WAChatDao.updateDeletedByNameAndText(
                    name, text, deleted
                )
            }
        }
    }

    /**
     * Sets the deleted flag to true for the name and text rather than calling a delete.
     */
    override suspend fun deleteChat(name: String, text: String) {
        WAChatDao.updateDeletedByNameAndText(name, text, true)
    }

    override suspend fun saveChat(chatMessage: WAChatMessage) = WAChatDao.addChatMessage(chatMessage)

    private val allChatsLiveData by lazy {
        WAChatDao.getAll()
    }

    // Chats grouped by name, refreshed whenever the chat list changes
    private val chatLiveData by lazy {
        // lazy registers the observer only once. observeForever has no lifecycle owner, so
        // regrouping runs on every allChatsLiveData emission.
        A_2<List<ChatGroup>>().also { chatGroups ->
            allChatsLiveData.observeForever(Observer<List<WAChatMessage>?>(ChatGrouper(chatGroups)))
        }
    }
}
