/*
 * Serves recovered media from a MediaRepository and runs its writes on the IO dispatcher.
 * getAllKnownRecoveredMedias awaits the getAllMedias source and adds it to a new MediatorLiveData.
 * The observer on that source hands each emitted list to MediaListFilter, which sets the
 * mediator's value. Deletes and saves go through small suspend block classes that call the
 * repository.
 */
package app.warm.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.cache.MediaRepository
import app.model.WAMediaItem
import app.util.lazyDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecoveredMediasViewModel(val mediaRepository: MediaRepository) : ViewModel() {

    class MediaDateComparator : Comparator<WAMediaItem> {
        /**
         * The arguments are reversed, so a later createdAt sorts first: items dated 5 and 9 come
         * out as 9, then 5.
         */
        override fun compare(a: WAMediaItem, b: WAMediaItem) = compareValues(b.createdAt, a.createdAt)
    }

    val getAllKnownRecoveredMedias by lazyDeferred(viewModelScope, Dispatchers.IO) {
            MediatorLiveData<List<WAMediaItem>>().apply {
                val source = getAllMedias.await()
                addSource(source, MediaListObserver(MediaListFilter(this)))
            }

        }

    private class MediaListObserver(private val filter: MediaListFilter) : Observer<List<WAMediaItem>> {
        override fun onChanged(t: List<WAMediaItem>) = invoke(t)

        operator fun invoke(t: List<WAMediaItem>) = filter(t)
    }

    val getAllMedias by lazyDeferred(viewModelScope, Dispatchers.IO) {
        mediaRepository.getAllMedias()
    }

    /** Deletes every kept copy, rows and files. */
    fun deleteAll() = viewModelScope.launch(Dispatchers.IO, block = DeleteAllMediaContinuation(this))

    /**
     * Suspends the caller until the repository delete finishes on IO, whereas deleteAll returns a
     * Job at once.
     */
    suspend fun deleteMedia(media: WAMediaItem) = withContext(Dispatchers.IO, DeleteMediaAsyncContinuation(this, media))

    /** True when the copy was exported to the public folder. */
    suspend fun saveAsync(media: WAMediaItem) = withContext(Dispatchers.IO, SaveMediaAsyncContinuation(this, media)) as Boolean
}
