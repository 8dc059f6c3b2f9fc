/*
 * On each media list update, finds the item matching the activity's mediaId and passes the list to
 * updateMedia with that index and true. When mediaId is null or has no match, it passes null and
 * false instead.
 */
package activities

import androidx.lifecycle.Observer
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import app.model.WAMediaItem

class RecoveredMediaListObserver(val activity: RecoveredMediaPreviewActivity) : Observer<List<WAMediaItem>> {
    override fun onChanged(waMediaItems: List<WAMediaItem>) {
        val index = activity.mediaId?.let { mediaId ->
            waMediaItems.indexOfFirst { it.mediaId == mediaId }
        } ?: -1
        // For example, a mediaId matching the third item gives index 2.
        if (index != -1) {
            activity.updateMedia(waMediaItems, index, true)
        } else {
            activity.updateMedia(waMediaItems, null, false)
        }
    }
}
