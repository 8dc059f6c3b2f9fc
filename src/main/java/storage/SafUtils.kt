/*
 * Checks and requests the cleaner's Storage Access Framework access to the messenger's Media
 * folder. Both the check and the picker derive that folder's document id from
 * FileCategories.storageDir, which must be set first or a NullPointerException follows. hasAccess
 * then confirms that a persisted grant remains.
 */
package storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import app.cleaner.data.FileCategories

/**
 * The cleaner's folder access through the system's external storage documents (API 30+).
 */
object SafUtils {
    private const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"

    /** Document id of the WhatsApp Media folder the cleaner module picked, e.g. "primary:WhatsApp/Media". */
    private fun mediaDocumentId(): String =
        "primary:" + FileCategories.storageDir!!.relativeTo(Environment.getExternalStorageDirectory()).path

    /**
     * True for a folder tree of the external storage that holds the WhatsApp Media folder: the scanner
     * reads that folder below the tree's root.
     */
    fun isValidTreeUri(context: Context, uri: Uri): Boolean {
        if (uri.authority != EXTERNAL_STORAGE_AUTHORITY || !DocumentsContract.isTreeUri(uri)) return false
        // A trailing slash is dropped so "primary:A/" compares equal to "primary:A".
        val treeId = DocumentsContract.getTreeDocumentId(uri).trimEnd('/')
        val mediaId = mediaDocumentId()
        // Example: with media id primary:A/Media, a tree primary:A passes through the prefix test,
        // while primary:AB fails because the slash is required. The whole primary volume,
        // "primary:", always passes.
        return mediaId == treeId || treeId == "primary:" || mediaId.startsWith("$treeId/")
    }

    /** True while the app holds a persisted read and write grant on that tree. */
    fun hasAccess(context: Context, uriString: String): Boolean =
        context.contentResolver.persistedUriPermissions.any {
            // Both read and write grants are required, so a read-only grant counts as no access.
            it.uri.toString() == uriString && it.isReadPermission && it.isWritePermission
        }

    /** The system folder picker, opened at the WhatsApp Media folder where the system allows it. */
    fun createAccessIntent(context: Context): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            // EXTRA_INITIAL_URI exists only from API 26; older pickers open at their default
            // place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE_AUTHORITY, mediaDocumentId())
                )
            }
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )
        }
}
