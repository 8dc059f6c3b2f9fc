/*
 * Updates the file's selection and tells the fragment. The early return skips the report when the
 * box only repeats the item's current state, such as when a bound box is set to its stored value.
 */
package app.cleaner

import android.widget.CompoundButton
import app.cleaner.files.FileDetail

/** A row's checkbox: selects or unselects its file and reports it to the fragment. */
class FileCheckedListener(
    private val adapter: FilesAdapter,
    private val holder: FilesAdapter.FileHolder,
    private val item: FileDetail
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (item.isSelected == isChecked) return
        item.isSelected = isChecked
        adapter.fragment?.updateSelection(item)
    }
}
