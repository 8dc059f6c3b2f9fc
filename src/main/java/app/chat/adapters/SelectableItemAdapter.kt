/*
 * Shows a checklist of apps, each row holding a label, an icon and a checkbox. The caller fills
 * items. Each bind copies the item at its position into the row and attaches fresh listeners that
 * carry the adapter and that position.
 */
package app.chat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.mainapp.R
import monitoredapps.chats.AppSelectorItem

class SelectableItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<AppSelectorItem>()
    var fragment : Fragment? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as SelectableItemViewHolder
        itemHolder.titleView.text = items[position].label
        itemHolder.iconView.setImageDrawable(items[position].icon)

        val checkBox = itemHolder.checkBox
        // The old listener is detached before isChecked is set. Otherwise, restoring a recycled
        // row's state would fire the previous row's listener as if the user had toggled it.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = items[position].isSelected

        // Tapping the row and toggling the box each get their own listener keyed by position.
        itemHolder.container.setOnClickListener(ItemClickListener(this, position))
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_selectable, parent, false)
        return SelectableItemViewHolder(view)
    }

    inner class SelectableItemViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder, so binds never repeat findViewById.
         */
        val container = itemView.findViewById<LinearLayout>(R.id.container)
        val titleView = itemView.findViewById<TextView>(R.id.title)
        val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
        val iconView = itemView.findViewById<ImageView>(R.id.avatar)
    }

    interface OnItemCheckedListener {
        fun onItemChecked(item: AppSelectorItem, position: Int, isChecked: Boolean)
    }

}
