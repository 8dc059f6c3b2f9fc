/*
 * Backs the cleaner screens with FileScanner and MediaRepository. Deleting follows a fixed
 * sequence: prepareDelete empties the restricted list, deleteFiles records the chosen files' names
 * there and then deletes them, and removeDeletedFiles reloads the summary if the screen is
 * watching. The summary is a LiveData that allFiles fetches once through a Deferred.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cleaner.files.ChatDirection
import app.cleaner.files.FileDetail
import app.cleaner.files.FileScanner
import app.cleaner.files.MediaType
import app.cleaner.files.TrackedFile
import app.data.cache.MediaRepository
import app.model.MediaCategory
import app.model.MessageDirection
import app.model.WAMediaItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The cleaner screens' data: the per-category summary, the files of one category and direction,
 * and the delete steps, all through the cleaner module's FileScanner.
 */
class CleanerViewModel(
    private val fileScanner: FileScanner,
    private val mediaRepository: MediaRepository
) : ViewModel() {

    /** The summary LiveData (one TrackedFile per media folder), fetched once per view model. */
    val allFiles: Lazy<Deferred<LiveData<List<TrackedFile>>>> = lazy {
        // async with the default start runs at once on viewModelScope's main dispatcher when
        // allFiles is first read. It is cancelled when the view model is cleared.
        viewModelScope.async { fileScanner.getSummaryLiveData() }
    }

    /** The files of a category, oldest first; blocking, so callers run it off the main thread. */
    fun getFiles(mediaType: MediaType, direction: ChatDirection): List<FileDetail> =
        fileScanner.collectFiles(mediaType, direction)

    /**
     * First of the three delete steps: the list of files that the media observer must not keep
     * as recovered is emptied.
     */
    suspend fun prepareDelete() {
        mediaRepository.clearRestrictedMedia()
    }

    /**
     * Deletes the files and returns those that were deleted (copies of the given ones). They are
     * restricted first, so the media observer doesn't keep a copy of what the user deleted here.
     */
    suspend fun deleteFiles(files: List<FileDetail>): List<FileDetail> {
        // The restriction is fully written before any file is deleted, since both calls run in
        // order inside this suspend function.
        mediaRepository.restrictMedia(ArrayList(files.map {
            // Only the name is kept in the restricted list.
            WAMediaItem(null, it.fileName, MediaCategory.OTHER, it.lastModified, false, MessageDirection.RECEIVED)
        }))
        return fileScanner.deleteFiles(files)
    }

    /** Reloads the per-category summary while the cleaner screen observes it. */
    fun removeDeletedFiles(files: List<FileDetail>) {
        val summary = fileScanner.getSummaryLiveData()
        // An empty list, for example when every deletion failed, skips the rescan, as does a
        // summary that nobody observes.
        if (files.isNotEmpty() && summary.hasActiveObservers()) {
            summary.loadAllFiles()
        }
    }
}
