/*
 * Shares the status currently shown in the preview. The pager's current index picks the media
 * file, and its path becomes a File. That File goes with the status_share string into the share
 * intent, which is then started. When no file exists at that index, nothing happens.
 */
package app.adapters

import android.view.View
import app.ui.FileShareUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import java.io.File

/**
 * Kind 1 (the only kind the tree uses): shares the saved status shown in StatusPreviewActivity
 * through the app's FileProvider.
 */
class ToggleClickListener(val activity: StatusPreviewActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val item = activity.getMediaFile(activity.binding.mediaViewPager.currentItem) ?: return
        activity.startActivity(
            FileShareUtils.createShareIntent(activity, activity.getString(R.string.status_share), File(item.path))
        )
    }
}
