/*
 * Renders the keyword chat screen from the keyword-to-messages list. On each non-null update it
 * hides the loading shimmer and picks the entry whose watcher keyword matches the activity's
 * keyword. It sorts that entry's messages newest first, stores them on the activity, toggles the
 * empty-state views and pushes the list to the adapter.
 */
package activities

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import relation.KeywordMessages

class KeywordChatMessagesObserver(
        private val activity: KeywordChatActivity)
    : Observer<List<KeywordMessages>?> {

    override fun onChanged(keywordMessages: List<KeywordMessages>?) {
        // A null update is ignored, leaving the shimmer and the previous list as they were.
        if (keywordMessages != null) {
            val shimmerLayout = activity.shimmerLayout
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            }
            val keywordName = activity.keywordName
            // Only the first matching entry is used; with no match the screen falls through to an
            // empty list.
            val currentKeywordMessages = keywordMessages.firstOrNull {
                it.watcher.keyword == keywordName
            }
            // Sorting makes a new list, so the entry's own message list is left unchanged.
            var messages = if (currentKeywordMessages != null) {
                currentKeywordMessages.messages.sortedWith(KeywordChatBindUiCoroutine.MessageDateComparator())
            } else {
                emptyList()
            }
            activity.messages = messages
            val noMessages = messages.isEmpty()
            // Both views show only when there are no messages.
            val visibility = if (noMessages) View.VISIBLE else View.GONE

            activity.findViewById<LottieAnimationView>(R.id.keyword_chat_empty_animation)?.visibility = visibility
            activity.findViewById<TextView>(R.id.keyword_chat_empty_text)?.visibility = visibility
            val keywordChatAdapter = activity.keywordChatAdapter
            keywordChatAdapter.items = messages
            // The whole list is replaced, so the adapter is told that everything changed rather
            // than given item-level updates.
            keywordChatAdapter.notifyDataSetChanged()
        }
    }
}
