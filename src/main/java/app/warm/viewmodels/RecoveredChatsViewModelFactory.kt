/*
 * Builds a RecoveredChatsViewModel around the one repository it holds, whatever class is
 * requested, and casts the result to the requested type.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.cache.ChatRepository

@Suppress("UNCHECKED_CAST")
class RecoveredChatsViewModelFactory(private val waChatRepository: ChatRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecoveredChatsViewModel(waChatRepository) as T
    }
}
