package app.storage

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import util.SafUtils

/** Authority of the system's external storage documents, where the messenger's folders lie. */
private const val EXTERNAL_STORAGE_DOCUMENTS = "com.android.externalstorage.documents"

/** Whether [uri], a folder picker's result, is a folder tree of the external storage. */
fun SafUtils.isValidUri(context: Context, uri: Uri): Boolean =
    uri.authority == EXTERNAL_STORAGE_DOCUMENTS && DocumentsContract.isTreeUri(uri)
