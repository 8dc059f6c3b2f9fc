/*
 * A contract for the chat message store. Reads return LiveData for observers, and writes are
 * suspend functions to call from a coroutine.
 */
package app.data.cache

import androidx.lifecycle.LiveData
import app.model.WAChatMessage
import chats.ChatGroup

/**
 * The stored messages of the primary messenger, as one list and grouped per chat.
 */
interface ChatRepository {
    fun getAllMessages(): LiveData<List<WAChatMessage>>

    fun getAllChats(): LiveData<List<ChatGroup>>

    suspend fun insertChat(chatMessage: WAChatMessage)

    suspend fun insertChatGroups(chatGroups: List<ChatGroup>)

    /** Sets or clears the deleted flag of a stored message. */
    suspend fun setDeleted(chatMessage: WAChatMessage, deleted: Boolean)

    /**
     * Identifies the message by the pair of chat name and text rather than by an id.
     */
    suspend fun deleteChat(name: String, text: String)

    suspend fun saveChat(chatMessage: WAChatMessage): Long

    /** Removes a stored message (by its id). */
    suspend fun deleteMessage(chatMessage: WAChatMessage)
}
