/*
 * Runs when the user confirms deleting one media item. Inside the activity's coroutine scope it
 * deletes the item on the IO dispatcher, waits for that to finish, then shows a toast on the main
 * thread. The dialog and the button pressed are not used.
 */
package activities

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.WAMediaItem
import app.ui.AppUtils

class RecoveredMediaDeleteConfirmListener(
    val activity: RecoveredMediaPreviewActivity,
    val mediaItem: WAMediaItem) : Function2<DialogInterface, Int, Unit> {

    override fun invoke(dialog: DialogInterface, which: Int) {
        activity.launch {
            val viewModel = activity.mediasViewModel
            viewModel
                .viewModelScope.async(Dispatchers.IO) {
                    viewModel.deleteMedia(mediaItem)
                }.await()
            withContext(Dispatchers.Main) {
                AppUtils.showToast(activity.getString(R.string.medias_deleted))
            }
        }
    }
}
