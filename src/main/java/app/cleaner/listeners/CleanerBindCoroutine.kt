package app.cleaner.listeners

import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Waits for the view model's file list and observes it on the cleaner screen.
 */
suspend fun bindCleanerUi(fragment: CleanerFragment)
{
    // Suspends until the deferred list is ready. The observer is bound to the view lifecycle, so
    // it stops when the view does.
    fragment.allFilesLiveData = fragment.cleanerViewModel.allFiles.value.await()
        fragment.allFilesLiveData.observe(fragment.viewLifecycleOwner, ListObserver(fragment, 0))
}
