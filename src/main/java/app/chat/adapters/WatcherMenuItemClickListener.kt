/*
 * Handles the popup menu for one watcher keyword row. Monitor flips the keyword's monitoring flag
 * and delete removes the keyword, each through the fragment's view model on an IO coroutine.
 * AppSettings.countKeyword is adjusted at once, without waiting for the coroutine. With no
 * fragment, neither entry touches data. Only those two menu ids return true.
 */
package app.chat.adapters

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.model.WAWatcherKeyword
import app.cleaner.ui.AppSettings
import com.talredor.iquitos.mainapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WatcherMenuItemClickListener(val adapter: WatcherKeywordAdapter, val position: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        var processed = false

        if (item.itemId == R.id.monitor) {
            val fragment = adapter.fragment
            if (fragment != null) {
                val keyword: WAWatcherKeyword = adapter.items[position]
                // The new flag is the opposite of the row's current one. For example, an
                // unmonitored keyword gives update = true, and countKeyword goes up by one.
                val update = !adapter.items[position].isMonitoring
                val viewModel = fragment.watcherViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.setKeywordMonitoring(
                        keyword,
                        update
                    )
                }
                // countKeyword counts the monitored keywords.
                if (update) AppSettings.countKeyword++ else AppSettings.countKeyword--
            }
            // The list still holds the state from before the toggle
            if (adapter.items[position].isMonitoring)
                // For example, a keyword that was monitoring and has just been stopped now offers
                // start monitoring as its next action.
                item.setTitle(adapter.activity?.getString(R.string.start_monitoring))
            else
                item.setTitle(adapter.activity?.getString(R.string.stop_monitoring))

            processed = true
        } else if (item.itemId == R.id.delete) {
            val fragment = adapter.fragment
            if (fragment != null) {
                val item = adapter.items[position]
                val viewModel = fragment.watcherViewModel
                // Only monitored keywords were counted, so only they decrement the counter on
                // delete.
                if (item.isMonitoring) AppSettings.countKeyword--
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.deleteKeyword(
                        item
                    )
                }
            }
            processed = true
        }

        return processed
    }
}
