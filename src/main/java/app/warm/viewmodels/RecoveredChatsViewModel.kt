package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.cache.ChatRepository
import app.util.lazyDeferred
import kotlinx.coroutines.Dispatchers

class RecoveredChatsViewModel(val waChatRepository: ChatRepository) : ViewModel() {

    /**
     * Chats and messages are loaded by separate deferreds on Dispatchers.IO, tied to
     * viewModelScope.
     */
    val getAllChats by lazyDeferred(viewModelScope, Dispatchers.IO) {
        waChatRepository.getAllChats()
    }

    val getAllMessages by lazyDeferred(viewModelScope, Dispatchers.IO) {
        waChatRepository.getAllMessages()
    }

}
