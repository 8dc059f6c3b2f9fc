/*
 * Loads the chat screen's messages once and keeps them current. ChatLoadCoroutine waits for the
 * view model's message LiveData. On each emission it keeps only this chat's messages, sorts them
 * by date into activity.chatMessages and calls showChatMessages. showChatMessages applies the chip
 * filter and hands the result to the adapter.
 */
package activities

import android.view.View
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the stored messages and keeps the screen on the messages of its chat, oldest first.
 */
class ChatLoadCoroutine(private val activity: ChatActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messages = activity.viewModel.getAllMessages.await()
        // Observing with the activity as lifecycle owner ties the updates to that screen, so they
        // stop once it is destroyed.
        messages.observe(activity) { all ->
            activity.chatMessages = all.orEmpty().filter { it.name == activity.waChatName }.sortedBy { it.date }
            activity.showChatMessages()
        }
    }
}

/**
 * Shows the chat's messages, only the deleted ones while the chip is checked, and ends the
 * loading shimmer.
 */
fun ChatActivity.showChatMessages() {
    val shown = if (binding.chip.isChecked) chatMessages.filter { it.isDeleted } else chatMessages
    binding.shimmerLayout.stopShimmer()
    binding.shimmerLayout.visibility = View.GONE
    messageAdapter.messages = shown
    messageAdapter.notifyDataSetChanged()
    scrollToTextMessage(shown)
}
