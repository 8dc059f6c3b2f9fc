package app.status

import android.view.View
import androidx.lifecycle.Observer
import com.talredor.iquitos.mainapp.ui.status.fragments.SavedStatusFragment

class SavedStatusObserver(
    val fragment: SavedStatusFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null list is ignored, leaving the shimmer running.
        val statuses = value as List<*>?
        if (statuses != null) {
            this.fragment.binding!!.shimmer.d()
            this.fragment.binding!!.shimmer.visibility = View.GONE
            for (visibilityView in listOf(
                this.fragment.binding!!.animation,
                this.fragment.binding!!.title,
            )) {
                // 0 is View.VISIBLE: animation and title show only for an empty list.
                visibilityView.visibility =
                    if (statuses.isEmpty()) 0 else View.GONE
            }
            this.fragment.adapter.statuses = statuses
            // The whole list is replaced, so a full refresh is needed.
            this.fragment.adapter.notifyDataSetChanged()
        }
    }
}
