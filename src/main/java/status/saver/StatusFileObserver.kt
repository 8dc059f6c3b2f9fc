/*
 * Watches a status folder and reloads the shared StatusLiveData on each watched change. Events
 * arrive only after startWatching is called.
 */
package status.saver

import android.os.FileObserver

/**
 * Reloads [liveData] whenever a file in the watched folder is written, removed or moved. Opening
 * or reading the folder is not watched, so the reload's own listing does not trigger another.
 */
@Suppress("DEPRECATION")
class StatusFileObserver(
    val liveData: StatusLiveData,
    path: String
) : FileObserver(path, CLOSE_WRITE or DELETE or MOVED_FROM or MOVED_TO) {

    override fun onEvent(event: Int, path: String?) {
        // The event and path are ignored, so every change triggers a full reload.
        liveData.loadStatuses()
    }
}
