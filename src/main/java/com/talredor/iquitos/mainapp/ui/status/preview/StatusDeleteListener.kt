/*
 * On a tap, takes the pager's current item and deletes its file on the IO dispatcher inside the
 * activity's coroutine scope. On success, it gives the activity the list without that item.
 */
package com.talredor.iquitos.mainapp.ui.status.preview

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Deletes the shown status file (through the app's FileProvider, StatusStore.deleteFile) and takes
 * it out of the pager.
 */
class StatusDeleteListener(val activity: StatusPreviewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // If there is no item at the current page, the tap does nothing.
        val item = activity.getMediaFile(activity.binding.mediaViewPager.currentItem) ?: return
        activity.launch {
            val deleted = withContext(Dispatchers.IO) { activity.viewModel.deleteStatus(item) }
            if (deleted) {
                activity.updateMediaList(activity.mediaFiles - item, null, true)
            }
        }
    }
}
