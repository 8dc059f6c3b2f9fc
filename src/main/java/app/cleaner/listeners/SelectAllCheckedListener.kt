package app.cleaner.listeners

import android.text.format.Formatter
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

class SelectAllCheckedListener(private val fragment: CleanerFilesFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val cleanerFilesFragment = fragment
        // Selection is rebuilt from scratch, so repeated checks never count a file or its bytes
        // twice.
        if (isChecked) {
            cleanerFilesFragment.selectedFiles.clear()
            cleanerFilesFragment.selectedBytes = 0L
            for (item in cleanerFilesFragment.items) {
                item.isSelected = true
                cleanerFilesFragment.selectedFiles.add(item)
                // selectedBytes ends as the sum of every item's fileSize, e.g. files of 300 and
                // 700 bytes give 1000.
                cleanerFilesFragment.selectedBytes =
                    cleanerFilesFragment.selectedBytes + item.fileSize
            }
            cleanerFilesFragment.binding!!.selectAllCheckBox.text =
                cleanerFilesFragment.getString(R.string.unselect_all)
        } else {
            cleanerFilesFragment.selectedFiles.clear()
            for (item in cleanerFilesFragment.items) {
                item.isSelected = false
            }
            cleanerFilesFragment.binding!!.selectAllCheckBox.text =
                cleanerFilesFragment.getString(R.string.select_all)
            cleanerFilesFragment.selectedBytes = 0L
        }
        // One notify redraws every row, since any item's isSelected may have changed.
        cleanerFilesFragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
        // With nothing selected, including checking on an empty list, the button falls back to the
        // grey label without a size.
        if (cleanerFilesFragment.selectedFiles.size > 0) {
            val string: String = cleanerFilesFragment.getString(
                R.string.deep_clean, Formatter.formatShortFileSize(
                    cleanerFilesFragment.context, cleanerFilesFragment.selectedBytes
                )
            )
            cleanerFilesFragment.binding!!.deepCleanButton.text = string
            // Colours are applied only while a context exists; the text is set regardless.
            cleanerFilesFragment.context?.let {
                cleanerFilesFragment.binding!!.deepCleanButton.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.white
                    )
                )
            }
            cleanerFilesFragment.context?.let {
                cleanerFilesFragment.binding!!.deepCleanButton.backgroundTintList = ContextCompat.getColorStateList(
                    it, R.color.redDark
                )
            }
        } else {
            cleanerFilesFragment.context?.let {
                cleanerFilesFragment.binding!!.deepCleanButton.backgroundTintList = ContextCompat.getColorStateList(
                    it, R.color.grey_dark
                )
            }
            cleanerFilesFragment.binding!!.deepCleanButton.text =
                cleanerFilesFragment.getString(R.string.deep_clean_files)
            cleanerFilesFragment.context?.let {
                cleanerFilesFragment.binding!!.deepCleanButton.setTextColor(
                    ContextCompat.getColor(
                        it, android.R.color.darker_gray
                    )
                )
            }
        }
    }
}
