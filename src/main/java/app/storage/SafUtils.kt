package app.storage

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

/** Checks on the document tree (storage access framework) that the user granted. */
object SafUtils {

    /** Whether [location] is the URI of a document tree. */
    fun isTreeLocation(context: Context, location: String): Boolean =
        location.isNotEmpty() && DocumentsContract.isTreeUri(Uri.parse(location))

    /** Whether the app holds a persisted read grant on [uri]. */
    fun hasPermission(context: Context, uri: Uri): Boolean =
        context.contentResolver.persistedUriPermissions.any { it.uri == uri && it.isReadPermission }
}
