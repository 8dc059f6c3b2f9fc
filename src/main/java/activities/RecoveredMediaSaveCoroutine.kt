/*
 * Saves one media item through the view model on the IO dispatcher and suspends until the result
 * arrives. A successful save is confirmed with a toast on the main thread.
 */
package activities

import androidx.lifecycle.viewModelScope
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.model.WAMediaItem
import app.ui.AppUtils

// Coroutine inside RecoveredMediaPreviewActivity.performSave()
class RecoveredMediaSaveCoroutine(
    val activity: RecoveredMediaPreviewActivity,
    val mediaItem: WAMediaItem) {

    suspend operator fun invoke() {
        val viewModel = activity.mediasViewModel
        val saved = viewModel
            .viewModelScope
            .async(Dispatchers.IO) {
                // The boolean from saveAsync becomes the deferred's value, so await yields it as
                // saved.
                viewModel.saveAsync(mediaItem)
            }.await()
        // When the save reports false, no message is shown.
        if (saved) {
            withContext(Dispatchers.Main) {
                AppUtils.showToast(activity.getString(R.string.medias_saved))
            }
        }
    }
}
