/*
 * Click listener for the preview's previous and next buttons.
 */
package listeners

import android.view.View
import app.media.preview.MediaPreviewActivity

/**
 * Moves the preview pager one page: mode 1 to the previous page, any other mode to the next one.
 * Nothing happens at either end of the list.
 */
class PreviewNavigationListener(private val activity: MediaPreviewActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val pager = activity.viewPager ?: return
        val target = if (mode == 1) pager.currentItem - 1 else pager.currentItem + 1
        // Example: on page 0, mode 1 targets -1, which is outside the indices, so the tap is
        // ignored. With 3 files, next on page 2 targets 3 and is ignored too.
        if (target in activity.mediaFiles.indices) {
            pager.setCurrentItem(target, true)
        }
    }
}
