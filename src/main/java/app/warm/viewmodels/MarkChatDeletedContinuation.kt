/*
 * A suspend block that flags one chat message as deleted by calling the repository's setDeleted
 * with true.
 */
package app.warm.viewmodels

import app.model.WAChatMessage
import kotlinx.coroutines.CoroutineScope

class MarkChatDeletedContinuation(private val viewModel: RecoveredChatsViewModel, private val chat: WAChatMessage) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.waChatRepository.setDeleted(chat, true)
    }
}
