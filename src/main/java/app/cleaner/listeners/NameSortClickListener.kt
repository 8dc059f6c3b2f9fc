/*
 * Handles the name-sort control for two screens, chosen by filter. For the cleaner file list, it
 * resets the date and size sorts and toggles the name order through FileUtils comparators. For any
 * other filter value, it treats the fragment as the recovered-media screen and requests write
 * permission.
 */
package app.cleaner.listeners

import android.view.View
import app.ui.CoroutineFragment
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import app.cleaner.ui.FileUtils
import app.recovered.MediaPermissionRequester
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

class NameSortClickListener(private val filter: Int, private val fragment: CoroutineFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (filter) {
            CLEANER_FILES -> {
                fragment as CleanerFilesFragment
                // When either other sort is in its flipped state, both are put back to true and
                // their buttons unchecked, so only the name sort stays active.
                if (!fragment.dateSortAscending || !fragment.sizeSortAscending) {
                    with(fragment) {
                        dateSortAscending = true
                        sizeSortAscending = true
                        binding!!.dateSortButton.isChecked = false
                        binding!!.sizeSortButton.isChecked = false
                    }                }

                // nameSortAscending holds the name direction and flips on each tap, starting with A to Z.
                if (fragment.nameSortAscending) {
                    // The flag flips before sorting, so a true flag means this tap uses
                    // getComparator("name", false) and the next tap uses true.
                    fragment.nameSortAscending = false
                    fragment.items =
                        ArrayList(fragment.items.sortedWith(FileUtils.getComparator("name", false)))
                } else {
                    fragment.nameSortAscending = true
                    fragment.items =
                        ArrayList(fragment.items.sortedWith(FileUtils.getComparator("name", true)))
                }
                // sortedWith builds a new list, so the adapter must get the new reference before
                // notifyDataSetChanged.
                fragment.cleanerInnerDetailsAdapter.items = fragment.items
                fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
            }

            else -> {
                // The cast throws ClassCastException if a non-cleaner filter is paired with any
                // other fragment type.
                fragment as RecoveredMediasFragment
                MediaPermissionRequester.requestWritePermission(fragment)

            }
        }

    }

    companion object {
        const val CLEANER_FILES = 0
    }
}
