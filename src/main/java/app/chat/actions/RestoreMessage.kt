/*
 * The reverse of HideMessage: it clears the message's deleted flag and suspends until the view
 * model's job completes, while the row stays stored.
 */
package app.chat.actions

import app.model.WAChatMessage
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Restores a deleted message: it is flagged not deleted again.
 */
class RestoreMessage(private val activity: ChatActivity, private val message: WAChatMessage) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.setDeleted(message, false).join()
    }
}
