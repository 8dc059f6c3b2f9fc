/*
 * Wraps a StatusStore's two LiveData lists for the status tabs. The factory builds each view model
 * around the one store it was given, so every view model it creates reads the same store.
 */
package com.talredor.iquitos.mainapp.ui.status.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.media.MediaItem
import status.saver.StatusStore

/**
 * The lists of the two status tabs: the available statuses (both status folders merged, newest
 * first) and the saved ones.
 */
class StatusSaverViewModel(val store: StatusStore) : ViewModel() {

    // The lists are never null once posted; the fragments' observers also take a null one.
    @Suppress("UNCHECKED_CAST")
    fun getAvailableStatuses(): LiveData<List<MediaItem>?> = store.getMergedStatuses() as LiveData<List<MediaItem>?>

    /**
     * The unchecked cast changes only the declared type: the same LiveData object is returned, and
     * nothing is copied or converted.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSavedStatuses(): LiveData<List<MediaItem>?> = store.getStatusLiveData() as LiveData<List<MediaItem>?>
}

/**
 * Kodein hands this to the status fragments (the "StatusDetailViewModelFactory" of the module's
 * creator in animation/JsonSetup.kt kind 3).
 */
class StatusSaverViewModelFactory(val store: StatusStore) : ViewModelProvider.Factory {
    /**
     * Builds a StatusSaverViewModel whatever modelClass is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StatusSaverViewModel(store) as T
}
