/*
 * Coroutine body that waits for the view model's notifications LiveData. It then keeps the
 * fragment's list, adapter and empty state in step with that data for the view's lifetime.
 */
package monitoredapps.chats

import android.view.View
import app.cleaner.ui.AppSettings
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the kept notifications of the app chosen last (AppSettings.lastSessionAppId), newest
 * first: the shimmer stops, and the empty state shows when there are none.
 */
class BindUiCoroutine(private val fragment: MonitoredAppRecoveredChatFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // await suspends until the deferred LiveData is ready, and observing with
        // viewLifecycleOwner stops updates once the fragment's view is destroyed.
        val notifications = fragment.monitoredAppNotificationViewModel.notifications.await()
        notifications.observe(fragment.viewLifecycleOwner) { all ->
            val appId = AppSettings.lastSessionAppId
            // A null list counts as empty. The app id is read on every change, so a newly chosen
            // app applies from the next update.
            fragment.monitoredItems = all.orEmpty().filter { it.appId == appId }.sortedByDescending { it.date }
            val adapter = fragment.monitoredAppChatItemAdapter
            adapter.items = fragment.monitoredItems
            adapter.notifyDataSetChanged()
            // The items and adapter are updated even when the view is gone; only the view changes
            // are skipped.
            val binding = fragment.binding ?: return@observe
            binding.shimmerView.stopShimmer()
            binding.shimmerView.visibility = View.GONE
            val empty = fragment.monitoredItems.isEmpty()
            binding.chatList.visibility = if (empty) View.GONE else View.VISIBLE
            binding.clearChats.visibility = if (empty) View.GONE else View.VISIBLE
            val emptyState = if (empty) View.VISIBLE else View.GONE
            binding.animationView.visibility = emptyState
            binding.swipeRefreshTitleTextView.visibility = emptyState
            binding.swipeRefreshInfoTextView.visibility = emptyState
        }
    }
}
