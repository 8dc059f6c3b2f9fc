/*
 * RecyclerView adapter for the monitored-app chat list. MonitoredAppRecoveredChatFragment owns the
 * selection: the adapter only reads selectedChats to colour rows, and forwards taps and long
 * presses to the fragment's toggleSelection by position.
 */
package monitoredapps.chats

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.MonitoredAppNotificationItem
import app.ui2.ListItemChatMonitoredAppBinding
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment

/**
 * One row per kept notification of the other app. A long press starts the fragment's selection
 * mode; while it is on, a tap adds or removes the row. Selected rows are painted grey.
 */
class MonitoredAppChatAdapter(val context: Context?) : RecyclerView.Adapter<MonitoredAppChatAdapter.ViewHolder>() {
    /**
     * Callers replace this list as a whole and then call notifyDataSetChanged themselves.
     */
    var items: List<MonitoredAppNotificationItem> = emptyList()
    var fragment: MonitoredAppRecoveredChatFragment? = null
    /**
     * Rows are matched by item equality through contains.
     */
    var selectedChats: List<MonitoredAppNotificationItem> = emptyList()

    class ViewHolder(val binding: ListItemChatMonitoredAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ListItemChatMonitoredAppBinding(LayoutInflater.from(parent.context).inflate(R.layout.list_item_chat_monitored_app, parent, false))
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setData(item)
        // Falls back to the row's own context when none was given.
        val c = context ?: holder.itemView.context
        holder.binding.layout.setBackgroundColor(
            ContextCompat.getColor(c, if (selectedChats.contains(item)) R.color.grey else R.color.white)
        )
        // bindingAdapterPosition is read at tap time, so it follows later moves. With no fragment
        // set, a tap does nothing.
        holder.binding.layout.setOnClickListener { fragment?.toggleSelection(holder.bindingAdapterPosition) }
        holder.binding.layout.setOnLongClickListener {
            val f = fragment ?: return@setOnLongClickListener false
            // Only the first long press opens the action mode. isActionMode is set true only if
            // the activity actually started one.
            if (f.actionMode == null) {
                f.actionMode = f.activity?.startActionMode(f.mActionModeCallback)
                f.isActionMode = f.actionMode != null
            }
            f.toggleSelection(holder.bindingAdapterPosition)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }
}
