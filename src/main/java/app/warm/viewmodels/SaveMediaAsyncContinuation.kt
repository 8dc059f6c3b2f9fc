/*
 * A suspend block that returns whatever the repository's saveMedia yields, typed as Any?;
 * saveAsync casts that result to Boolean.
 */
package app.warm.viewmodels

import app.model.WAMediaItem
import kotlinx.coroutines.CoroutineScope

class SaveMediaAsyncContinuation(
    private val viewModel: RecoveredMediasViewModel,
    private val media: WAMediaItem
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.mediaRepository.saveMedia(media)
}
