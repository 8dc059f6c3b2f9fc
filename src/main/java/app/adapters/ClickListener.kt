package app.adapters

import android.view.View
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import kotlinx.coroutines.launch

/**
 * type selects the action, and target is cast to match it: type 1 saves the status shown in
 * StatusPreviewActivity (the other type belonged to an ad SDK and is not part of this app).
 */
class ClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            else -> {
                val activity = target as StatusPreviewActivity
                // Does nothing when the pager's current position has no media file.
                val item = activity.getMediaFile(activity.binding.mediaViewPager.currentItem) ?: return
                activity.launch { activity.saveMediaItem(activity, item) }
            }
        }
    }
}
