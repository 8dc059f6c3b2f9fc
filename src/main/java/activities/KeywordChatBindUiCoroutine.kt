/*
 * Waits for the view model's deferred chat list and observes it with the activity as lifecycle
 * owner, so the messages observer redraws on each change.
 */
package activities

import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import app.model.WAChatMessage

class KeywordChatBindUiCoroutine(val activity: KeywordChatActivity) {

    suspend operator fun invoke() {
        val allKnownMessages = activity.watcherViewModel.getAllChats.await()
        allKnownMessages.observe(activity, KeywordChatMessagesObserver(activity))
    }

    // Newest messages first
    class MessageDateComparator : Comparator<WAChatMessage> {

        override fun compare(left: WAChatMessage, right: WAChatMessage): Int {
            // Arguments are swapped to sort descending: dates 5 and 9 give compareValues(9, 5) >
            // 0, so the date 9 message comes first.
            return compareValues(right.date, left.date)
        }
    }
}
