package app.recovered

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the medias, then starts the scan on the main thread.
 */
suspend fun RecoveredMediasFragment.checkSafPermission() {
    loadMedias()
    // startScan begins only after loadMedias has returned.
    withContext(Dispatchers.Main) {
        startScan()
    }
}
