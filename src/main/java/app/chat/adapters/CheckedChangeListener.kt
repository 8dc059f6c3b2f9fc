/*
 * Each row's box writes its state into the item at its bound position, then notifies the fragment
 * if it implements OnItemCheckedListener. A position beyond the list ends quietly.
 */
package app.chat.adapters

import android.widget.CompoundButton

/** Keeps the row's item in step with its box and tells the fragment. */
class CheckedChangeListener(private val adapter: SelectableItemAdapter, private val position: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val item = adapter.items.getOrNull(position) ?: return
        item.isSelected = isChecked
        (adapter.fragment as? SelectableItemAdapter.OnItemCheckedListener)?.onItemChecked(item, position, isChecked)
    }
}
