package app.recovered

import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the medias, then starts the scan on the main thread.
 */
suspend fun RecoveredMediasFragment.checkUri() {
    loadMedias()
    // As above, the scan waits for loadMedias to complete before it starts on Main.
    withContext(Dispatchers.Main) {
        startScan()
    }
}
