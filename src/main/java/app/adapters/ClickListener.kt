package app.adapters

import android.view.View
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import kotlinx.coroutines.launch
import yads.t1_2

/**
 * type selects the action, and target is cast to match it. A mismatched pair fails with
 * ClassCastException on click.
 */
class ClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> t1_2.b(target as t1_2, view)
            else -> {
                val activity = target as StatusPreviewActivity
                // Does nothing when the pager's current position has no media file.
                val item = activity.getMediaFile(activity.binding.viewPager.currentItem) ?: return
                activity.launch { activity.saveMediaItem(activity, item) }
            }
        }
    }
}
