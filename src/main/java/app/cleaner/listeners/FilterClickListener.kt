/*
 * Handles the date-sort control for two screens, chosen by filter. For the cleaner file list, it
 * resets the name and size sorts and toggles the date order. For any other filter value, it treats
 * the fragment as the recovered-media screen and asks for read permission.
 */
package app.cleaner.listeners

import android.view.View
import app.ui.CoroutineFragment
import app.recovered.MediaPermissionRequester
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

class FilterClickListener(private val filter: Int, private val fragment: CoroutineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (filter) {
            CLEANER_FILES -> {
                fragment as CleanerFilesFragment
                // Resetting both other flags to true and unchecking their buttons means the next
                // name or size tap starts again from its first direction.
                if (!fragment.nameSortAscending || !fragment.sizeSortAscending ) {
                    with(fragment) {
                        nameSortAscending = true
                        sizeSortAscending = true
                        binding!!.nameSortButton.isChecked = false
                        binding!!.sizeSortButton.isChecked = false
                    }                }

                // dateSortAscending holds the date direction: true sorts oldest first, then each tap
                // flips it.
                if (fragment.dateSortAscending) {
                    // The flag flips before the sort, so it records the direction the following
                    // tap will use.
                    fragment.dateSortAscending = false
                    fragment.items =
                        ArrayList(fragment.items.sortedBy { v -> v.lastModified })
                } else {
                    fragment.dateSortAscending = true

                    fragment.items = ArrayList(fragment.items.sortedByDescending { v ->
                        v.lastModified
                    })
                }
                // sortedBy returns a new list, so the adapter must get the new reference before it
                // is notified.
                fragment.cleanerInnerDetailsAdapter.items =
                    fragment.items
                fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
            }

            else -> {
                // The cast throws ClassCastException if a filter other than CLEANER_FILES is
                // paired with a different fragment type.
                fragment as RecoveredMediasFragment
                MediaPermissionRequester.requestReadPermission(fragment)
            }
        }
    }

    companion object {
        const val CLEANER_FILES = 0
    }
}
