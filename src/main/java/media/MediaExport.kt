/*
 * Holds the last observed media file with its category and time, which ContentObservedAction
 * reads, and exports media items into shared Downloads. exportToDownloads inserts a MediaStore
 * entry under Download/Saved_Media/<category folder> with a broad MIME type, then copies the
 * item's file bytes into it; a failed copy deletes the entry and rethrows.
 */
package media

import android.content.ContentValues
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import app.media.MediaConstants
import app.model.MediaCategory
import app.model.WAMediaItem
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.warm.WarmInitProvider
import java.io.File
import java.io.FileInputStream

object MediaExport {

    var lastFile: File? = null
    var lastType: MediaCategory? = null
    /**
     * Compared against System.currentTimeMillis, so it must be stored on that same millisecond
     * scale.
     */
    var lastTimestamp: Long = 0

    object Exporter{

        fun exportToDownloads(context: App, mediaItem: WAMediaItem) {
            val appContext =  WarmInitProvider.app!!

            val collection = MediaStore.Files.getContentUri("external")

           val path = Environment.DIRECTORY_DOWNLOADS +
                   File.separator + "Saved_Media"+
                    File.separator + MediaConstants.mediaFolderNames[mediaItem.type]
            val mime = when (mediaItem.type.mediaType) {
                    MediaKind.IMAGE , MediaKind.GIF -> "image/*"
                    MediaKind.VIDEO -> "video/*"
                    MediaKind.AUDIO -> "audio/*"
                    MediaKind.DOCUMENT -> "text/*"
                    else -> "application/*"

            }

            val details = ContentValues().apply {
                put(MediaStore.MediaColumns.TITLE, mediaItem.fullName)
                put(MediaStore.MediaColumns.DISPLAY_NAME, mediaItem.resolveFile().name)
                put(MediaStore.MediaColumns.MIME_TYPE, mime)
                put(MediaStore.MediaColumns.RELATIVE_PATH, path)
            }
            val cr = appContext.contentResolver
            // insert returns null when the provider refuses the entry, which fails here with a
            // NullPointerException before any file is opened.
            val destUri = cr.insert(collection, details)!!
            val fd = context.contentResolver.openFileDescriptor(destUri,  "w")
            val fos = ParcelFileDescriptor.AutoCloseOutputStream(fd)
            // use closes both streams, and the output closes the descriptor. A failed read or copy
            // closes the output, removes the entry and is rethrown to the caller.
            try {
                FileInputStream(mediaItem.resolveFile()).use { input ->
                    fos.use { out->
                        input.copyTo(out)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fos.close()
                cr.delete(destUri, null, null)
                throw e
            }

        }

    }


}
