/*
 * Stores the result of Q on the view model's allSavedStatuses value on the fragment as a LiveData.
 * It then observes that LiveData with a SavedStatusObserver.
 */
package app.status

import androidx.lifecycle.LiveData
import com.talredor.iquitos.mainapp.ui.status.fragments.SavedStatusFragment
import rf.L_2

class SavedStatusLoader(
    val fragment: SavedStatusFragment,
) {
    suspend fun load() {
        val viewModel = this.fragment.statussaverViewModel
        val value = viewModel.allSavedStatuses.value as L_2
        val source = value.Q()
        this.fragment.allSavedStatusesLiveData = source as LiveData<List<*>>
        val liveData = this.fragment.allSavedStatusesLiveData
        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed.
        liveData.observe(
            this.fragment.viewLifecycleOwner,
            SavedStatusObserver(this.fragment),
        )
    }
}
