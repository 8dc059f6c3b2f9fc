/*
 * Builds the folder-picker intent and checks the stored status folder's grant. After the user
 * picks a folder, hasPersistableAccess tests that the tree holds .Statuses. Later, hasAccessToPath
 * or hasPermission confirm that a persisted read grant remains.
 */
package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile

/**
 * Storage Access Framework helpers of the status saver. The stored status folder is the WhatsApp
 * Media folder that holds ".Statuses" (status/saver/StatusLiveData reads it so). Other names of the
 * same helper in the tree: app.storage.SafUtils, storage.SafUtils, app.cleaner.util.SafUtils.
 */
object SafUtils {

    /**
     * The system folder picker, opening at WhatsApp's Media folder where the picker allows it.
     */
    fun createPickerIntent(context: Context): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            // The persistable flag lets the granted tree be kept across restarts through
            // takePersistableUriPermission.
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )
            // The initial-folder extra needs API 26. Its id points at the scoped Android/media
            // location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUri(
                        "com.android.externalstorage.documents",
                        "primary:Android/media/com.whatsapp/WhatsApp/Media"
                    )
                )
            }
        }

    /**
     * Whether [uri] is a folder tree holding a ".Statuses" folder. An empty or non-tree URI is not.
     */
    fun hasPersistableAccess(context: Context, uri: Uri): Boolean =
        try {
            // findFile lists the tree's children through the provider, and only a direct child
            // named .Statuses counts.
            DocumentFile.fromTreeUri(context, uri)?.findFile(".Statuses") != null
        } catch (e: IllegalArgumentException) {
            false
        }

    /**
     * Whether the app still holds a persisted read grant for the tree [uriString].
     */
    fun hasAccessToPath(context: Context, uriString: String?): Boolean =
        context.contentResolver.persistedUriPermissions.any {
            // Only read is required here, unlike the cleaner's check; a null uriString never
            // matches.
            it.uri.toString() == uriString && it.isReadPermission
        }

    /** Whether [location] is the URI of a document tree. */
    fun isTreeLocation(context: Context, location: String): Boolean =
        Uri.parse(location).pathSegments.let { it.size >= 2 && it[0] == "tree" }

    /** Whether the app holds a persisted read grant on [uri]. */
    fun hasPermission(context: Context, uri: Uri): Boolean = hasAccessToPath(context, uri.toString())
}
