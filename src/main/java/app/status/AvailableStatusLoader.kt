/*
 * Takes the result of Q on the view model's allStatuses value and stores it on the fragment as a
 * LiveData. It then observes that LiveData with an AvailableStatusObserver.
 */
package app.status

import androidx.lifecycle.LiveData
import com.talredor.iquitos.mainapp.ui.status.fragments.AvailableStatusFragment
import rf.L_2

class AvailableStatusLoader(
    val fragment: AvailableStatusFragment,
) {
    suspend fun load() {
        val viewModel = this.fragment.statussaverViewModel
        val value = viewModel.allStatuses.value as L_2
        val source = value.Q()
        this.fragment.allStatusesLiveData = source as LiveData<List<*>>
        val liveData = this.fragment.allStatusesLiveData
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        liveData.observe(
            this.fragment.viewLifecycleOwner,
            AvailableStatusObserver(this.fragment),
        )
    }
}
