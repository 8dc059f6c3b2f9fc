/*
 * A suspend block that deletes one media item through the view model's media repository; the scope
 * argument goes unused.
 */
package app.warm.viewmodels

import app.model.WAMediaItem
import kotlinx.coroutines.CoroutineScope

class DeleteMediaAsyncContinuation(
    private val viewModel: RecoveredMediasViewModel,
    private val media: WAMediaItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mediaRepository.deleteMedia(media)
    }
}
