/*
 * Saves a status into Downloads through MediaStore. A new entry is inserted with name, type and
 * relative path, then the source bytes are streamed into it.
 */
package storage

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.media.MediaItem
import java.io.File

/**
 * Folder name of saved statuses: under the external storage root below API 30, under Downloads from
 * API 30 on.
 */
const val SAVED_STATUSES_FOLDER = "Saved_Statuses"

/**
 * Copies a status (its path is a document URI when read through the stored folder) into
 * Downloads/Saved_Statuses through MediaStore. A rejected entry or an unreadable source throws
 * NullPointerException; a failed copy throws IOException.
 */
fun saveStatusItem(context: Context, item: MediaItem) {
    val resolver = context.contentResolver
    val details = ContentValues().apply {
        put(MediaStore.MediaColumns.TITLE, item.name)
        put(MediaStore.MediaColumns.DISPLAY_NAME, item.name)
        // Type 1 is saved as video; every other type is saved as an image.
        put(MediaStore.MediaColumns.MIME_TYPE, if (item.type == 1) "video/*" else "image/*")
        put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DOWNLOADS + File.separator + SAVED_STATUSES_FOLDER
        )
    }
    val destUri = resolver.insert(MediaStore.Files.getContentUri("external"), details)!!
    // A status listed from a plain folder has a file path rather than a URI.
    val source = if (item.path.startsWith("/")) Uri.fromFile(File(item.path)) else Uri.parse(item.path)
    // use closes both streams even when the copy throws. The output opens only after the source
    // has opened.
    resolver.openInputStream(source)!!.use { input ->
        resolver.openOutputStream(destUri)!!.use { out ->
            input.copyTo(out)
        }
    }
}
