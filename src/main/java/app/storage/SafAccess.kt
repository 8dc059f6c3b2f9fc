package app.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract

/** Authority of the system's external storage documents, where the messenger's folders lie. */
private const val EXTERNAL_STORAGE_DOCUMENTS = "com.android.externalstorage.documents"

/** Whether [uri], a folder picker's result, is a folder tree of the external storage. */
fun SafUtils.isValidUri(context: Context, uri: Uri): Boolean =
    uri.authority == EXTERNAL_STORAGE_DOCUMENTS && DocumentsContract.isTreeUri(uri)

/** The system folder picker, asking for a lasting read and write grant on the chosen folder. */
fun SafUtils.createAccessIntent(context: Context): Intent =
    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addFlags(
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
    )
