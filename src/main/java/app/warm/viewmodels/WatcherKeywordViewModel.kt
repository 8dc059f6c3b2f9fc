/*
 * Gives screens keyword and chat data from a WarmCleaner repository. The two read properties come
 * from lazyDeferred on viewModelScope with the IO dispatcher. The write methods are suspend calls
 * passed straight to the repository without withContext, so any thread switch is left to the
 * caller or the repository.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.cache.WarmCleaner
import app.model.WAWatcherKeyword
import app.util.lazyDeferred
import kotlinx.coroutines.Dispatchers

class WatcherKeywordViewModel(val watcherKeywordRepository: WarmCleaner) : ViewModel() {

    val getAllKeywords by lazyDeferred(viewModelScope, Dispatchers.IO) {
        watcherKeywordRepository.getAllKeywords()
    }

    val getAllChats by lazyDeferred(viewModelScope, Dispatchers.IO) {
        watcherKeywordRepository.getAllChats()
    }

    /** The new keyword's row id, or -1 when that keyword is already stored. */
    suspend fun addKeyword(keyword: WAWatcherKeyword): Long =
        watcherKeywordRepository.insertWatcher(keyword)

    suspend fun setKeywordMonitoring(keyword: WAWatcherKeyword, isMonitoring: Boolean) =
        watcherKeywordRepository.updateWatcher(keyword, isMonitoring)

    suspend fun deleteKeyword(keyword: WAWatcherKeyword) =
        watcherKeywordRepository.deleteKeyword(keyword)
}
