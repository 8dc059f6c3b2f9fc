/*
 * Loads the fragment's files for its media type and direction on the IO dispatcher, then gives the
 * list to the adapter and replaces the shimmer placeholder with either the list or the empty view.
 */
package app.cleaner.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class BindUiCoroutine(private val fragment: CleanerFilesFragment) {

    suspend fun run() {
        val cleanerViewModel = fragment.cleanerViewModel
        val mediaType = fragment.mediaType
        val direction = fragment.direction
        // Loads the files on the IO dispatcher within the view model's scope
        val list = ArrayList(
            cleanerViewModel.viewModelScope.async(Dispatchers.IO) {
                cleanerViewModel.getFiles(mediaType, direction)
            }.await()
        )
        // The list is copied into a new ArrayList, so the fragment owns a mutable list that later
        // sorting and removal can change. The adapter then shares that same instance.
        fragment.items = list
        fragment.cleanerInnerDetailsAdapter.items = fragment.items
        fragment.cleanerInnerDetailsAdapter.notifyDataSetChanged()
        with(fragment.binding!!) {
            listOf(emptyView, emptyText).forEach {
                it.visibility = if (fragment.items.isEmpty()) View.VISIBLE else View.GONE
            }
            loadingView.stopShimmer()
            loadingView.visibility = View.GONE
        }
    }


}
