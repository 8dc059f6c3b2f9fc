/*
 * Shows the keyword card's popup anchored to its icon. The monitor item's title is chosen from the
 * keyword's current state each time, so it reads stop while monitoring and start otherwise.
 * WatcherMenuItemClickListener handles the chosen item for the same position.
 */
package app.chat.adapters

import android.view.View
import android.widget.PopupMenu
import com.talredor.iquitos.mainapp.R

/**
 * A keyword card's icon: the popup to start or stop monitoring the keyword, or delete it.
 */
class WatcherImageClickListener(
    val adapter: WatcherKeywordAdapter,
    val holder: WatcherKeywordAdapter.WatcherKeywordViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val popup = PopupMenu(adapter.activity, holder.binding.image)
        popup.menuInflater.inflate(R.menu.menu_watcher_keyword, popup.menu)
        popup.menu.findItem(R.id.monitor).setTitle(
            if (adapter.items[position].isMonitoring) R.string.stop_monitoring else R.string.start_monitoring
        )
        popup.setOnMenuItemClickListener(WatcherMenuItemClickListener(adapter, position))
        popup.show()
    }
}
