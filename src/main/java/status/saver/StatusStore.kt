/*
 * Implemented by StatusRepository, which CacheConfig binds as a singleton for the status screens.
 */
package status.saver

import androidx.lifecycle.MediatorLiveData
import app.media.MediaItem

/**
 * The status saver's data: the saved statuses, the statuses of both status folders merged, saving
 * a status and deleting a saved one.
 */
interface StatusStore {
    fun getStatusLiveData(): StatusLiveData
    fun getMergedStatuses(): MediatorLiveData<List<MediaItem>>
    fun saveStatus(data: MediaItem): Boolean
    fun deleteFile(path: String): Boolean
}
