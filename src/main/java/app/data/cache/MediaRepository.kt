/*
 * A contract for the kept media copies and the list of excluded media. The full listing is a
 * suspend call that returns LiveData. Per-file lookups key on fullName together with category and
 * direction, so the same name in another category or direction is a different copy.
 */
package app.data.cache

import androidx.lifecycle.LiveData
import app.model.MediaCategory
import app.model.MessageDirection
import app.model.RestrictedMedia
import app.model.WAMediaItem

/**
 * Copies of the messenger's media kept by the app, and the list of media not to keep.
 */
interface MediaRepository {
    suspend fun getAllMedias(): LiveData<List<WAMediaItem>>

    /**
     * Clears every kept copy at once, unlike deleteMedia, which removes a single item.
     */
    suspend fun deleteAll()

    suspend fun insert(waMediaItem: WAMediaItem): Long

    suspend fun deleteMedia(waMediaItem: WAMediaItem)

    /** Marks the kept copy of a file that left the messenger's folder as recovered. */
    suspend fun removeFromCache(fullName: String, type: MediaCategory, direction: MessageDirection)

    /** True when a copy of that deleted file is kept. */
    suspend fun isMediaDeleted(fullName: String, type: MediaCategory, direction: MessageDirection): Boolean

    fun loadRestrictedMediasLiveData(): LiveData<List<RestrictedMedia>>

    suspend fun restrictMedia(mediaItems: ArrayList<WAMediaItem>)

    suspend fun clearRestrictedMedia()

    /** Exports the copy to the public storage; false when that failed. */
    suspend fun saveMedia(waMediaItem: WAMediaItem): Boolean

    /** Removes the copies, rows and files, that expired without being recovered. */
    suspend fun prepareCache()
}
