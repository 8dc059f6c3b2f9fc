package app.cleaner.files

import Ld.g_2
import androidx.lifecycle.z_2
import app.cleaner.data.FileCategories
import app.cleaner.data.MediaFileScanner
import app.ui.AppUtils
import com.talredor.iquitos.cleaner.CleanerInitProvider
import java.io.File
import rf.E_2
import rf.f_2
import rf.q0_2
import zf.b_2

class CleanerLiveData(
    private val whatsappMediaDirectory: File
) : z_2<List<TrackedFile>>(), E_2 {
    private val listener: FileEventObserver

    init {
        ArrayList<TrackedFile>()
        listener = FileEventObserver(this, whatsappMediaDirectory.absolutePath)
    }

    lateinit var job: q0_2

    override val coroutineContext: g_2
        get() = job.d(b_2.d)

    override fun g() {

        // coroutineContext reads job, so job is assigned before loadAllFiles hands this object to
        // f_2.c.
        job = AppUtils.createJob()
        listener.startWatching()
        loadAllFiles()
    }

    override fun h() {
        job.f(null)
        listener.stopWatching()
    }


    fun loadAllFiles() {
        f_2.c(this, null, null) {
            // listFiles returns null when the directory is missing or unreadable, and the result
            // then falls back to an empty list.
            val files = whatsappMediaDirectory.listFiles()
            val treeSet = files?.map {
                // Throws NullPointerException when CleanerInitProvider.b is null.
                val listMediaFiles = MediaFileScanner.listMediaFiles(
                    CleanerInitProvider.b!!,
                    docDir = it, isRoot = true
                )
                TrackedFile(
                    it.absolutePath
                ).apply {
                    // Folders with no entry in whatsappMediaCategories become OTHER and are
                    // filtered out below.
                    owner = FileCategories.whatsappMediaCategories.get(it.name) ?: MediaType.OTHER
                    // Total bytes of the folder's media files; an empty folder sums to 0.
                    fileSize = listMediaFiles.fold(0L) { acc, fileDetail ->
                        acc + fileDetail.fileSize
                    }
                    // Holds the file count, not a time. BySizeComparator sorts on this field, so a
                    // folder with 10 files comes before one with 3.
                    lastModified = listMediaFiles.size.toLong()
                }
            }?.filter { it.owner != MediaType.OTHER }
                ?.let { Id.z_2.p0(Id.z_2.i0(BySizeComparator(), it)) }
                ?: arrayListOf<TrackedFile>()
            j(treeSet)
        }

    }


}
