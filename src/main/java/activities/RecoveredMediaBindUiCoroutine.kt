/*
 * Waits for the deferred list of recovered media, then observes it with the activity as lifecycle
 * owner so that each change refreshes the preview.
 */
package activities

import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity

// Coroutine inside RecoveredMediaPreviewActivity.bindUI()
class RecoveredMediaBindUiCoroutine(
  val activity: RecoveredMediaPreviewActivity) {

  suspend operator fun invoke() {
    val allKnownMedias = activity.mediasViewModel.getAllKnownRecoveredMedias.await()
    allKnownMedias.observe(activity, RecoveredMediaListObserver(activity))
  }
}
