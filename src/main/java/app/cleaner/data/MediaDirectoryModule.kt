package app.cleaner.data

import android.os.Build
import android.os.Environment
import app.cleaner.files.CleanerLiveData
import app.cleaner.files.WhatsAppMediaRepository
import app.di.Container
import app.di.typeToken
import com.talredor.iquitos.cleaner.CleanerInitProvider
import org.kodein.di.TypeReference
import providers.SingletonBinding
import java.io.File

/**
 * Registers two singletons, both built from the detected media folder.
 */
class MediaDirectoryModule : Function1<Container.Builder, Unit> {

    override fun invoke(p1: Container.Builder) {
        val context = CleanerInitProvider.appContext
        // Detection runs once; a storageDir that is already set is reused.
        if (FileCategories.storageDir == null) {
            val mediaDir = File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media")
            val scopedMediaDir = File(
                Environment.getExternalStorageDirectory(),
                "/Android/media/com.whatsapp/WhatsApp/Media"
            )
            // Each folder's date is the newest of itself and its direct children. A missing folder
            // gives 0 and has no children.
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
                    // A tie counts only from API 30 on. For example, both folders missing give 0
                    // and 0, which picks this path on Android 11 and up and the legacy one below
                    // it.
                    scopedMediaDir
                } else {
                    mediaDir
                }
        }
        // Always set by the block above.
        val storageDir = FileCategories.storageDir!!
        val defaultBinder = p1.bindTagged("default")
        // Type 0 makes the handler build a CleanerLiveData for storageDir.
        val mediaActionHandler = MediaActionHandler(storageDir, 0)
        defaultBinder.from(
            SingletonBinding(
                p1.scope, p1.contextType,
                typeToken(object : TypeReference<CleanerLiveData>() {}.superType),
                null, mediaActionHandler
            )
        )
        val typeBinder = p1.bindType(typeToken(object : TypeReference<WhatsAppMediaRepository>() {}.superType), null)
        // Type 0 makes the handler build the repository for storageDir.
        val mediaFileActionHandler = MediaFileActionHandler(storageDir, 0)
        typeBinder.with(
            SingletonBinding(
                p1.scope, p1.contextType,
                typeToken(object : TypeReference<WhatsAppMediaRepository>() {}.superType),
                null, mediaFileActionHandler
            )
        )
    }
}
