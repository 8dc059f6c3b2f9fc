/*
 * Routes the preview's reads and writes to StatusStore. The store decides where files live; this
 * view model only picks the list and passes paths.
 */
package com.talredor.iquitos.mainapp.ui.status.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.media.MediaItem
import status.saver.StatusStore

/**
 * The data of StatusPreviewActivity: the list it pages through (type 0 the available statuses,
 * type 1 the saved ones), saving an available status and deleting a file.
 */
class StatusPreviewViewModel(val store: StatusStore) : ViewModel() {

    /**
     * Any type but 1 gives the merged list, so 0 and unknown values behave alike.
     */
    fun getStatuses(statusType: Int): LiveData<List<MediaItem>> =
        if (statusType == 1) store.getStatusLiveData() else store.getMergedStatuses()

    /** Copies the status into the saved folder (see StatusStore.saveStatus). */
    fun saveStatus(item: MediaItem): Boolean = store.saveStatus(item)

    /**
     * Deletes by the item's path and reports whether the store succeeded. StatusDeleteListener
     * calls it on the IO dispatcher.
     */
    fun deleteStatus(item: MediaItem): Boolean = store.deleteFile(item.path)
}

class StatusPreviewViewModelFactory(val store: StatusStore) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StatusPreviewViewModel(store) as T
}
