/*
 * The counterpart of the deleted-flag block: it calls the repository's setDeleted with false to
 * clear the flag on one message.
 */
package app.warm.viewmodels

import app.model.WAChatMessage
import kotlinx.coroutines.CoroutineScope

class MarkChatNotDeletedContinuation(
    private val viewModel: RecoveredChatsViewModel,
    private val chat: WAChatMessage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.waChatRepository.setDeleted(chat, false)
    }
}
