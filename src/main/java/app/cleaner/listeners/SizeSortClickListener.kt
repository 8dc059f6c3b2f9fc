/*
 * Toggles the size order of the fragment's files on each tap, after resetting the date and name
 * sorts, and gives the reordered list to the adapter.
 */
package app.cleaner.listeners

import android.view.View
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import app.cleaner.ui.FileUtils

class SizeSortClickListener(private val fragment: CleanerFilesFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Resetting both other flags to true and unchecking their buttons means the next date or
        // name tap starts again from its first direction.
        if (!fragment.dateSortAscending || !fragment.nameSortAscending) {
            with(fragment) {
                dateSortAscending = true
                nameSortAscending = true
                binding!!.dateSortButton.isChecked = false
                binding!!.nameSortButton.isChecked = false
            }
        }
        // sizeSortAscending holds the size direction: smallest first, then alternating.
        if (fragment.sizeSortAscending) {
            fragment.sizeSortAscending = false
            fragment.items = ArrayList(fragment.items.sortedWith(FileUtils.getComparator("size", false)))
        } else {
            fragment.sizeSortAscending = true
            fragment.items = ArrayList(fragment.items.sortedWith(FileUtils.getComparator("size", true)))
        }
        // sortedWith returns a new list, so the adapter must get this reference before it is
        // notified.
        fragment.cleanerInnerDetailsAdapter.items = fragment.items
        fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
    }
}
