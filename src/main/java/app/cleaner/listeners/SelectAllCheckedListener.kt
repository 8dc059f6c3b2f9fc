/*
 * Keeps the fragment's selection in step with the select-all box. Checking it marks every item,
 * rebuilds selectedFiles and adds up their sizes into selectedBytes. Unchecking it clears the set,
 * the total and every mark. After either case, it refreshes the list and styles the deep-clean
 * button: the formatted total on red when anything is selected, or the grey default text
 * otherwise.
 */
package app.cleaner.listeners

import android.text.format.Formatter
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

class SelectAllCheckedListener(private val fragment: CleanerFilesFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // Clearing first stops duplicates and double-counted bytes when some items were
            // already picked one at a time. For example, items of 1, 2 and 3 MB give a total of 6
            // MB.
            fragment.selectedFiles.clear()
            fragment.selectedBytes = 0L
            for (item in fragment.items) {
                item.isSelected = true
                fragment.selectedFiles.add(item)
                fragment.selectedBytes =
                    fragment.selectedBytes + item.fileSize
            }
            fragment.binding!!.selectAllCheckBox.text =
                fragment.getString(R.string.unselect_all)
        } else {
            fragment.selectedFiles.clear()
            for (item in fragment.items) {
                item.isSelected = false
            }
            fragment.binding!!.selectAllCheckBox.text =
                fragment.getString(R.string.select_all)
            fragment.selectedBytes = 0L
        }
        fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
        // If the box is checked while items is empty, selectedFiles stays empty, so the grey state
        // is shown even though the box is checked.
        if (fragment.selectedFiles.size > 0) {
            fragment.binding!!.deepCleanButton.text = fragment.getString(
                R.string.deep_clean, Formatter.formatShortFileSize(
                    fragment.context, fragment.selectedBytes
                )
            )
            fragment.context?.let {
                fragment.binding!!.deepCleanButton.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.white
                    )
                )
            }
            fragment.context?.let {
                fragment.binding!!.deepCleanButton.backgroundTintList = ContextCompat.getColorStateList(
                    it, R.color.redDark
                )
            }
        } else {
            fragment.context?.let {
                fragment.binding!!.deepCleanButton.backgroundTintList = ContextCompat.getColorStateList(
                    it, R.color.grey_dark
                )
            }
            fragment.binding!!.deepCleanButton.text =
                fragment.getString(R.string.deep_clean_files)
            fragment.context?.let {
                fragment.binding!!.deepCleanButton.setTextColor(
                    ContextCompat.getColor(
                        it, android.R.color.darker_gray
                    )
                )
            }
        }
    }
}
