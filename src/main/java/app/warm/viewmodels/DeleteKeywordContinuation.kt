/*
 * A suspend block that deletes its one keyword through the view model's keyword repository and
 * ignores the scope it receives.
 */
package app.warm.viewmodels

import app.model.WAWatcherKeyword
import kotlinx.coroutines.CoroutineScope

class DeleteKeywordContinuation(
    private val viewModel: WatcherKeywordViewModel,
    private val keyword: WAWatcherKeyword
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.watcherKeywordRepository.deleteKeyword(keyword)
    }
}
