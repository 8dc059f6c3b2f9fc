package app.media

import android.os.FileObserver
import java.io.File

/**
 * A [FileObserver] over a whole folder tree: one observer per folder, each handing its events to
 * [onEvent] with the absolute path of the file; a folder created or moved in is watched as well.
 */
abstract class AbstractFileObserver(private val rootPath: String) : FileObserver(rootPath, ALL_EVENTS) {

    private val observers = mutableListOf<FileObserver>()

    override fun startWatching() {
        synchronized(observers) {
            stopObservers()
            watchTree(File(rootPath))
        }
    }

    override fun stopWatching() {
        synchronized(observers) {
            stopObservers()
        }
    }

    private fun stopObservers() {
        observers.forEach { it.stopWatching() }
        observers.clear()
    }

    private fun watchTree(root: File) {
        val folders = ArrayDeque<File>()
        folders.add(root)
        while (folders.isNotEmpty()) {
            val folder = folders.removeFirst()
            // A missing folder is not watched: nothing can be reported from it
            if (!folder.isDirectory) continue
            val observer = FolderObserver(folder.absolutePath)
            observers.add(observer)
            observer.startWatching()
            folder.listFiles()?.filter { it.isDirectory }?.forEach { folders.add(it) }
        }
    }

    private inner class FolderObserver(private val folder: String) : FileObserver(folder, ALL_EVENTS) {
        override fun onEvent(event: Int, path: String?) {
            val file = if (path == null) File(folder) else File(folder, path)
            val kind = event and ALL_EVENTS
            if ((kind == CREATE || kind == MOVED_TO) && file.isDirectory) {
                synchronized(observers) { watchTree(file) }
            }
            this@AbstractFileObserver.onEvent(event, file.absolutePath)
        }
    }
}
