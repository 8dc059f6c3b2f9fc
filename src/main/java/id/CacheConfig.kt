/*
 * Registers the status saver's storage in a Kodein container. Each time a builder runs this
 * module, the messenger's and business messenger's status folders are resolved by comparing their
 * legacy and scoped locations. The saved folder is chosen by API level. All three are captured in
 * two singletons: a StatusRepository served as StatusStore, and a StatusLiveData on the saved
 * folder. The chosen paths stay fixed for that container's life.
 */
package id

import android.os.Build
import android.os.Environment
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton
import status.saver.StatusLiveData
import status.saver.StatusRepository
import status.saver.StatusStore
import storage.SAVED_STATUSES_FOLDER
import java.io.File

/**
 * The body of the "status_saver" Kodein module (kind 1, the only kind the tree uses). The folders
 * are chosen once, when a container imports the module: the primary status folder is WhatsApp's,
 * the secondary one WhatsApp Business's, each where the app keeps it on this API level.
 */
class CacheConfig(val kind: Int) : (Kodein.Builder) -> Unit {

    override operator fun invoke(builder: Kodein.Builder) {
        val root = Environment.getExternalStorageDirectory()
        val primaryDirectory = statusDirectory(
            File(root, "/WhatsApp/Media/.Statuses"),
            File(root, "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
        )
        val secondaryDirectory = statusDirectory(
            File(root, "/WhatsApp Business/Media/.Statuses"),
            File(root, "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")
        )
        // From API 30 on, saved statuses go to Downloads through MediaStore (storage.saveStatusItem).
        val savedDirectory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                SAVED_STATUSES_FOLDER
            )
        } else {
            File(root, SAVED_STATUSES_FOLDER)
        }
        builder.bind<StatusStore>() with builder.singleton {
            StatusRepository(primaryDirectory, secondaryDirectory, savedDirectory)
        }
        // The bound type is inferred from the singleton, so StatusLiveData is served under its own
        // class.
        builder.bind() from builder.singleton { StatusLiveData(savedDirectory) }
    }

    /**
     * The folder whose newest entry (itself or a direct child) is newer; on a tie the scoped one
     * from API 30 on and the legacy one below it, as the cleaner picks its media folder.
     */
    private fun statusDirectory(legacy: File, scoped: File): File {
        val legacyDate = newestDate(legacy)
        val scopedDate = newestDate(scoped)
        // Example: legacy newest 5000 and scoped newest 7000 picks scoped. If neither folder
        // exists, both dates are 0, which is a tie, so scoped is used on API 30+ and legacy below.
        return if (legacyDate <= scopedDate &&
            (scopedDate > legacyDate || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        ) scoped else legacy
    }

    // A missing folder gives 0 and has no children.
    private fun newestDate(directory: File): Long {
        var date = directory.lastModified()
        // listFiles gives null for a missing or unreadable folder, and only direct children count,
        // not deeper files.
        for (child in directory.listFiles() ?: emptyArray()) {
            if (child.lastModified() > date) {
                date = child.lastModified()
            }
        }
        return date
    }
}
