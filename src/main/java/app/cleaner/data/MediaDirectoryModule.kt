/*
 * On first use, finds which WhatsApp media folder, legacy or scoped-storage, holds the newest
 * change and caches it in FileCategories.storageDir. Later invocations reuse the cached folder
 * without touching the disk. That folder is then passed into the Kodein singleton factories
 * through the two handler classes, each created with type 0.
 */
package app.cleaner.data

import android.os.Build
import android.os.Environment
import app.cleaner.files.CleanerLiveData
import app.cleaner.files.FileScanner
import app.cleaner.files.WhatsAppMediaRepository
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic.instance
import java.io.File

/**
 * Registers two singletons, both built from the detected media folder, and gives the repository
 * to callers that ask for the FileScanner interface too.
 */
class MediaDirectoryModule : Function1<Kodein.Builder, Unit> {

    override fun invoke(builder: Kodein.Builder) {
        // The scan runs only while no folder is cached; once assigned, the choice persists across
        // invocations.
        if (FileCategories.storageDir == null) {
            val mediaDir = File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media")
            val scopedMediaDir = File(
                Environment.getExternalStorageDirectory(),
                "/Android/media/com.whatsapp/WhatsApp/Media"
            )
            // A folder's date is the newest of its own lastModified and its direct children's. A
            // missing folder reports 0 and listFiles returns null, which falls back to an empty
            // array, so its date stays 0.
            var defaultModifiedDate: Long = mediaDir.lastModified()
            for (child in mediaDir.listFiles() ?: emptyArray()) {
                if (child.lastModified() > defaultModifiedDate) {
                    defaultModifiedDate = child.lastModified()
                }
            }
            var scopedModifiedDate: Long = scopedMediaDir.lastModified()
            for (child in scopedMediaDir.listFiles() ?: emptyArray()) {
                if (child.lastModified() > scopedModifiedDate) {
                    scopedModifiedDate = child.lastModified()
                }
            }
            // prefer the scoped storage folder when it is newer, or on Android 11+ unless the legacy one is newer
            FileCategories.storageDir =
                if (defaultModifiedDate <= scopedModifiedDate &&
                    (scopedModifiedDate > defaultModifiedDate || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                ) {
                    // With legacy 100 and scoped 200, scoped wins. With equal dates, including
                    // both being 0, scoped wins only on API level R or later.
                    scopedMediaDir
                } else {
                    // Reached whenever the legacy date is newer, or the dates tie below API level
                    // R.
                    mediaDir
                }
        }
        // Cannot be null here, because the branch above assigns it whenever it was null.
        val storageDir = FileCategories.storageDir!!
        // Binds under the tag "default".
        val defaultBinder = builder.Bind("default", null)
        val mediaActionHandler = MediaActionHandler(storageDir, 0)
        defaultBinder.from(
            Singleton(
                builder.scope, builder.contextType,
                TT(object : TypeReference<CleanerLiveData>() {}),
                null, true, mediaActionHandler
            )
        )
        val typeBinder = builder.Bind(TT(object : TypeReference<WhatsAppMediaRepository>() {}), null, null)
        // Type 0 makes the handler construct a WhatsAppMediaRepository from storageDir when the
        // singleton is first requested.
        val mediaFileActionHandler = MediaFileActionHandler(storageDir, 0)
        typeBinder.with(
            Singleton(
                builder.scope, builder.contextType,
                TT(object : TypeReference<WhatsAppMediaRepository>() {}),
                null, true
            ) { mediaFileActionHandler(this) as WhatsAppMediaRepository }
        )
        // FileScanner is the same singleton repository.
        builder.Bind(TT(object : TypeReference<FileScanner>() {}), null, null).with(
            Provider(builder.contextType, TT(object : TypeReference<FileScanner>() {})) {
                // The provider runs on each request but resolves the repository singleton, so
                // every FileScanner lookup returns that same instance.
                instance<WhatsAppMediaRepository>()
            }
        )
    }
}
