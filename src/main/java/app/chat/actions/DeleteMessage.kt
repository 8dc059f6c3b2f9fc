/*
 * A coroutine body for the chat screen that removes one message through the view model and
 * suspends until that job completes.
 */
package app.chat.actions

import app.model.WAChatMessage
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a message from the store for good.
 */
class DeleteMessage(private val activity: ChatActivity, private val message: WAChatMessage) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.deleteMessages(listOf(message)).join()
    }
}
