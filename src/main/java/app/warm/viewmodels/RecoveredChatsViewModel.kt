/*
 * Exposes chat data from a ChatRepository and runs its writes on the IO dispatcher within
 * viewModelScope. The two read properties come from lazyDeferred on that scope. setDeleted chooses
 * the flag-setting or flag-clearing block from its Boolean. deleteMessages removes the given
 * messages one at a time.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.cache.ChatRepository
import app.model.WAChatMessage
import app.util.lazyDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecoveredChatsViewModel(val waChatRepository: ChatRepository) : ViewModel() {

    val getAllChats by lazyDeferred(viewModelScope, Dispatchers.IO) {
        waChatRepository.getAllChats()
    }

    val getAllMessages by lazyDeferred(viewModelScope, Dispatchers.IO) {
        waChatRepository.getAllMessages()
    }

    /** Flags a message deleted (hide) or not deleted (restore); the lists follow through the store. */
    fun setDeleted(chat: WAChatMessage, deleted: Boolean): Job = viewModelScope.launch(
        Dispatchers.IO,
        block = if (deleted) MarkChatDeletedContinuation(this, chat) else MarkChatNotDeletedContinuation(this, chat)
    )

    /** Removes the messages from the store. */
    fun deleteMessages(messages: List<WAChatMessage>): Job = viewModelScope.launch(Dispatchers.IO) {
        // Messages are deleted in list order, and an exception from one call stops the rest of the
        // loop.
        messages.forEach { waChatRepository.deleteMessage(it) }
    }

}
