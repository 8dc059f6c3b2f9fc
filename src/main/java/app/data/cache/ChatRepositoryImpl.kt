package app.data.cache

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.data.repository.ChatMessageDao
import app.model.WAChatMessage
import chats.ChatGroup

class ChatRepositoryImpl(private val chatDao: ChatMessageDao): ChatRepository {
    override fun getAllMessages() = messagesLiveData
    override fun getAllChats() = chatGroupsLiveData

    override suspend fun insertChat(chatMessage: WAChatMessage) {
        // Inserted whole; a message already stored (same chat, text and date) is kept as it is.
        chatDao.insertChatMessage(chatMessage)
    }

    override suspend fun insertChatGroups(chatGroups: List<ChatGroup>) {
        // All groups are flattened into a single batch insert.
        chatDao.insertChatMessages(chatGroups.map { it.messageList }.flatten())
    }

    override suspend fun setDeleted(chatMessage: WAChatMessage, deleted: Boolean) {
        val id = chatMessage.messageId
        // Without an id, the message is matched by its name and text instead.
        if (id != null) {
            chatDao.updateDeletedById(id, deleted)
        } else {
            chatMessage.apply {
                chatDao.updateDeletedByNameAndText(
                    name, text, deleted
                )
            }
        }
    }

    /**
     * Sets the deleted flag to true for the name and text rather than calling a delete.
     */
    override suspend fun deleteChat(name: String, text: String) {
        chatDao.updateDeletedByNameAndText(name, text, true)
    }

    override suspend fun saveChat(chatMessage: WAChatMessage) = chatDao.insertChatMessage(chatMessage)

    override suspend fun deleteMessage(chatMessage: WAChatMessage) = chatDao.delete(chatMessage)

    private val messagesLiveData by lazy {
        chatDao.getAll()
    }

    // Chats grouped by name, refreshed whenever the chat list changes
    private val chatGroupsLiveData by lazy {
        // lazy adds the source only once. As a source it is observed only while the groups are
        // (addSource, unlike observeForever, may run off the main thread, as the view model does).
        MediatorLiveData<List<ChatGroup>>().also { chatGroups ->
            chatGroups.addSource(messagesLiveData, Observer<List<WAChatMessage>?>(ChatGrouper(chatGroups)))
        }
    }
}
