package app.status

import android.view.View
import androidx.lifecycle.Observer
import app.media.MediaItem
import com.talredor.iquitos.mainapp.ui.status.fragments.AvailableStatusFragment

class AvailableStatusObserver(
    val fragment: AvailableStatusFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null list is ignored, leaving the shimmer running.
        val statuses = value as List<*>?
        if (statuses != null) {
            this.fragment.binding!!.shimmer.stopShimmer()
            this.fragment.binding!!.shimmer.visibility = View.GONE
            for (visibilityView in listOf(
                this.fragment.binding!!.animation,
                this.fragment.binding!!.title,
            )) {
                // Animation and title show only for an empty list.
                visibilityView.visibility =
                    if (statuses.isEmpty()) View.VISIBLE else View.GONE
            }
            // The adapter compares the new list with the shown one and updates what changed.
            @Suppress("UNCHECKED_CAST")
            this.fragment.adapter.submitList(statuses as List<MediaItem>)
        }
    }
}
