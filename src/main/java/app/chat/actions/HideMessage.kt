/*
 * A coroutine body that sets one message's deleted flag through the view model and suspends until
 * the update job has finished.
 */
package app.chat.actions

import app.model.WAChatMessage
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Hides a message: it is flagged deleted, like the messages the messenger deleted.
 */
class HideMessage(private val activity: ChatActivity, private val message: WAChatMessage) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.setDeleted(message, true).join()
    }
}
