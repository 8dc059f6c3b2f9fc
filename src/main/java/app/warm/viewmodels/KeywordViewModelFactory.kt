/*
 * Hands the view-model provider a WatcherKeywordViewModel built on the given WarmCleaner, whatever
 * class is asked for.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.cache.WarmCleaner

/**
 * The cast to T cannot be checked at run time, since T is erased.
 */
@Suppress("UNCHECKED_CAST")
class KeywordViewModelFactory(private val watcherKeywordRepository: WarmCleaner) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Always builds WatcherKeywordViewModel, like the other warm factories.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WatcherKeywordViewModel(watcherKeywordRepository) as T
    }
}
