/*
 * Works like the list rows, but for thumbnails. The file's flag changes only on a real change, and
 * only then is the fragment's updateSelection called with that file.
 */
package app.cleaner

import android.widget.CompoundButton
import app.cleaner.files.FileDetail

/** A thumbnail's checkbox: selects or unselects its file and reports it to the fragment. */
class ImageCheckedListener(
    private val adapter: FilesAdapter,
    private val holder: FilesAdapter.ImageHolder,
    private val file: FileDetail
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (file.isSelected == isChecked) return
        file.isSelected = isChecked
        adapter.fragment?.updateSelection(file)
    }
}
