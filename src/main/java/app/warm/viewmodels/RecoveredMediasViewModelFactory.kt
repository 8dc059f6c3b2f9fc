/*
 * Builds a RecoveredMediasViewModel around the one repository it holds, whatever class is
 * requested, and casts the result to the requested type.
 */
package app.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.cache.MediaRepository

@Suppress("UNCHECKED_CAST")
class RecoveredMediasViewModelFactory(private val mediaRepository: MediaRepository) : ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecoveredMediasViewModel(mediaRepository) as T
    }
}
