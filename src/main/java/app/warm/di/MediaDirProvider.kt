package app.warm.di

import android.content.Context
import android.os.Build
import android.os.Environment
import app.data.cache.MediaRepository
import warm.keyword.StorageObserverImpl
import org.kodein.di.DKodein
import org.kodein.di.generic.instance
import java.io.File

/**
 * Chooses which of two WhatsApp media locations to observe, by which one holds the most recently
 * modified entries.
 */
class MediaDirProvider : (DKodein) -> StorageObserverImpl {
    override operator fun invoke(kodein: DKodein): StorageObserverImpl {
        val cloudWhatsAppDir = File(
            Environment.getExternalStorageDirectory(),
            "/WhatsApp/Media"
        )
        val accessibleWhatsAppDir = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp/WhatsApp/Media"
        )
        // Stays on the legacy path only when its entries are strictly newer than the scoped
        // path's.
        var observedDir = cloudWhatsAppDir
        // Newest timestamp among the folder and its direct children. A missing folder gives
        // lastModified 0 and listFiles null, scanned as empty.
        var cloudNewest: Long = cloudWhatsAppDir.lastModified()
        for (listFile in cloudWhatsAppDir.listFiles() ?: arrayOf()) {
            if (listFile.lastModified() > cloudNewest) {
                cloudNewest = listFile.lastModified()
            }
        }
        var accessibleNewest: Long = accessibleWhatsAppDir.lastModified()
        for (listFile1 in accessibleWhatsAppDir.listFiles() ?: arrayOf()) {
            if (listFile1.lastModified() > accessibleNewest) {
                accessibleNewest = listFile1.lastModified()
            }
        }
        // Pick the directory with the newest entries; on a tie, the scoped path from API 30 on
        if (cloudNewest <= accessibleNewest) {
            if (accessibleNewest <= cloudNewest) {
                // A tie includes both folders missing (0 equals 0).
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    observedDir = cloudWhatsAppDir
                } else {
                    observedDir = accessibleWhatsAppDir
                }
            } else {
                observedDir = accessibleWhatsAppDir
            }
        }
        val context: Context = kodein.instance()
        val filesDir = context.applicationContext.filesDir
        // App-private folder under filesDir, passed to the observer alongside the chosen source.
        val cloudMediaStore = File(filesDir, "Media/")
        val repository: MediaRepository = kodein.instance()
        return StorageObserverImpl(observedDir, cloudMediaStore, repository)
    }
}
