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
        // lazy adds the source only once. As a source it is observed only while the groups are
        // (addSource, unlike observeForever, may run off the main thread, as the view model does).
        MediatorLiveData<List<ChatGroup>>().also { chatGroups ->
            chatGroups.addSource(allChatsLiveData, Observer<List<WAChatMessage>?>(ChatGrouper(chatGroups)))
        }
    }
}
