/*
 * Turns file-system events under a watched root into typed suspend callbacks, each launched as a
 * coroutine on the IO dispatcher. Null paths and directories are dropped, and a media category and
 * message direction are derived from the parent folder names. Every coroutine belongs to job, so
 * stopWatching cancels any handlers still pending.
 */
package warm.keyword

import android.os.FileObserver
import app.media.AbstractFileObserver
import app.media.MediaConstants
import app.model.MediaCategory
import app.model.MessageDirection
import app.ui.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext

abstract class StorageObserver(rootPath: String) : AbstractFileObserver(rootPath), CoroutineScope {

    abstract suspend fun onFileAdded(
        file: File,
        mediaCategory: MediaCategory,
        direction: MessageDirection
    )

    abstract suspend fun onDirectoryAdded()

    abstract suspend fun onRootDeleted()

    abstract suspend fun onDirectoryRemoved()

    abstract suspend fun onFileRemoved(
        file: File,
        mediaCategory: MediaCategory,
        direction: MessageDirection
    )

    /**
     * Must be assigned before the first launch, because coroutineContext reads it and access
     * before assignment throws.
     */
    lateinit var job: Job

    final override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    final override fun onEvent(event: Int, path: String?) {
        if (path == null) return
        val file = File(path)
        // This is read once, when the event arrives; for a DELETE the path no longer exists, so
        // File.isDirectory reports false.
        val isDirectory = file.isDirectory

        if (isDirectory) {
            return
        }

        launch {
            // Masking removes flag bits outside ALL_EVENTS; events not listed below do nothing.
            when (event and FileObserver.ALL_EVENTS) {

                FileObserver.DELETE -> {
                    if (isDirectory)
                        onDirectoryRemoved()
                    else
                        onFileRemoved(file, file.mediaCategory, getSourceType(file))
                }

                FileObserver.DELETE_SELF -> onRootDeleted()

                FileObserver.MOVED_TO, FileObserver.CREATE -> {
                    if (isDirectory)
                        onDirectoryAdded()
                    else
                        onFileAdded(file, file.mediaCategory, getSourceType(file))
                }

            }
        }
    }

    override fun startWatching() {
        super.startWatching()
        // A fresh Job on each start lets an observer be started again after stopWatching cancelled
        // the old one.
        job = AppUtils.createJob()
    }


    override fun stopWatching() {
        super.stopWatching()
        job.cancel()
    }

    companion object {
        fun StorageObserver.getSourceType(file: File): MessageDirection {
            // Only the immediate parent decides: a/Images/Sent/x.jpg gives SENT, and
            // a/Images/x.jpg gives RECEIVED.
            return when (file.parentFile.name) {
                "Sent" -> MessageDirection.SENT
                "Private" -> MessageDirection.PRIVATE
                else -> MessageDirection.RECEIVED
            }
        }

        val File.mediaCategory: MediaCategory
            get() {
                // Sent and Private subfolders are skipped, then the folder and its parent are
                // looked up in turn; for a/Images/Sent/x.jpg, Images is tried first, then a, and
                // the result is OTHER if neither matches.
                val parent = if (parentFile.name == "Sent" || parentFile.name == "Private") {
                    parentFile.parentFile
                } else {
                    parentFile
                }
                return MediaConstants
                    .whatsAppFolderNames[parent.name] ?:
                MediaConstants
                    .whatsAppFolderNames[parent.parentFile.name] ?:
                MediaCategory.OTHER
            }
    }
}
