/*
 * Wraps the view model's media repository deleteAll call as a suspend block that takes a coroutine
 * scope.
 */
package app.warm.viewmodels

import kotlinx.coroutines.CoroutineScope

class DeleteAllMediaContinuation(
    private val viewModel: RecoveredMediasViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mediaRepository.deleteAll()
    }
}
