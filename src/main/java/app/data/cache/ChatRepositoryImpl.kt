package app.data.cache

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.repository.ChatMessageDao
import app.model.WAChatMessage
import chats.ChatGroup

class ChatRepositoryImpl(private val WAChatDao: ChatMessageDao): ChatRepository {
    override fun getAllMessages() = allChatsLiveData
    override fun getAllChats() = chatLiveData

    override suspend fun insertChat(chatMessage: WAChatMessage) {
        // Inserted whole; a message already stored (same chat, text and date) is kept as it is.
        WAChatDao.insertChatMessage(chatMessage)
    }

    override suspend fun insertChatGroups(chatGroups: List<ChatGroup>) {
        // All groups are flattened into a single batch insert.
        WAChatDao.insertChatMessages(chatGroups.map { it.messageList }.flatten())
    }

    override suspend fun setDeleted(chatMessage: WAChatMessage, deleted: Boolean) {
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

    override suspend fun saveChat(chatMessage: WAChatMessage) = WAChatDao.insertChatMessage(chatMessage)

    override suspend fun deleteMessage(chatMessage: WAChatMessage) = WAChatDao.delete(chatMessage)

    private val allChatsLiveData by lazy {
        WAChatDao.getAll()
    }

    // Chats grouped by name, refreshed whenever the chat list changes
    private val chatLiveData by lazy {
        // lazy registers the observer only once. observeForever has no lifecycle owner, so
        // regrouping runs on every allChatsLiveData emission.
        MediatorLiveData<List<ChatGroup>>().also { chatGroups ->
            allChatsLiveData.observeForever(Observer<List<WAChatMessage>?>(ChatGrouper(chatGroups)))
        }
    }
}
