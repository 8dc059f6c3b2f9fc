/*
 * Publishes a per-category summary of the media directory while it has active observers. onActive
 * makes a fresh job, starts the file observer and launches a scan on the IO dispatcher, and
 * onInactive cancels that job and stops the observer. Each scan summarises every immediate entry
 * of the directory and posts the list.
 */
package app.cleaner.files

import androidx.lifecycle.MutableLiveData
import app.cleaner.data.FileCategories
import app.cleaner.data.MediaFileScanner
import app.ui.AppUtils
import com.talredor.iquitos.cleaner.CleanerInitProvider
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CleanerLiveData(
    private val whatsappMediaDirectory: File
) : MutableLiveData<List<TrackedFile>>(), CoroutineScope {
    private val fileObserver: FileEventObserver

    init {
        fileObserver = FileEventObserver(this, whatsappMediaDirectory.absolutePath)
    }

    /**
     * Replaced on every onActive and must be set before loadAllFiles runs; a launch made after
     * onInactive has cancelled it does not run its block.
     */
    lateinit var job: CompletableJob

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    override fun onActive() {

        // coroutineContext reads job, so job is assigned before loadAllFiles hands this object to
        // launch.
        job = AppUtils.createJob()
        fileObserver.startWatching()
        loadAllFiles()
    }

    override fun onInactive() {
        job.cancel(null)
        fileObserver.stopWatching()
    }


    fun loadAllFiles() {
        launch {
            // listFiles returns null for a missing or unreadable directory, and the chain below
            // then posts an empty list.
            val files = whatsappMediaDirectory.listFiles()
            val folders = files?.map {
                // Throws NullPointerException when CleanerInitProvider.appContext is null.
                val listMediaFiles = MediaFileScanner.listMediaFiles(
                    CleanerInitProvider.appContext!!,
                    file = it, recursive = true
                )
                TrackedFile(
                    it.absolutePath
                ).apply {
                    // An entry whose name has no category becomes OTHER, and the filter below
                    // drops it.
                    mediaType = FileCategories.whatsappMediaCategories.get(it.name) ?: MediaType.OTHER
                    // Adds up every file found under the entry, so files of 100 and 250 bytes give
                    // fileSize 350 and fileCount 2.
                    fileSize = listMediaFiles.fold(0L) { acc, fileDetail ->
                        acc + fileDetail.fileSize
                    }
                    fileCount = listMediaFiles.size.toLong()
                }
            }?.filter { it.mediaType != MediaType.OTHER }
                ?.let { it.sortedWith(BySizeComparator()).toMutableList() }
                ?: arrayListOf<TrackedFile>()
            // postValue is used because this runs on an IO thread; the list is sorted by
            // fileCount, largest first.
            postValue(folders)
        }

    }


}
