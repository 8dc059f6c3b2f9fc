/*
 * Lists the files under a media folder as flat FileDetail lists. On Android 11 or later, it turns
 * the File path into a Storage Access Framework document URI under the stored tree and queries
 * children through the ContentResolver. Earlier versions walk java.io.File directly. Both paths
 * skip .nomedia entries and descend into subfolders, skipping any folder named Sent unless
 * recursive is true. The recursive flag therefore only decides whether Sent folders are included.
 */
package app.cleaner.data

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.cleaner.files.FileDetail
import app.cleaner.util.SafUtils
import com.talredor.iquitos.cleaner.CleanerInitProvider
import java.io.File
import utils.CleanerSettings

object MediaFileScanner {

    fun listMediaFiles(context: Context, file: File, recursive: Boolean): ArrayList<FileDetail> {
        if (CleanerInitProvider.isAndroid11OrLater) {
            var rootUri: Uri? = null
            // The folder the cleaner stored is the tree root (the status saver persists a folder
            // too, so the last persisted permission may be another one). With none, the URI stays
            // null and the result is empty.
            val treeUri = CleanerSettings.cacheTreeUri
            if (treeUri.isNotEmpty()) {
                rootUri = Uri.parse(treeUri)
            }
            var documentIdUri: Uri? = null
            if (rootUri != null) {
                val folderNames = ArrayList<String>()
                var mediaPath = file.path
                if (mediaPath.endsWith(File.separator)) {
                    // Drops a trailing separator so split does not produce an empty final part.
                    mediaPath = mediaPath.substring(0, mediaPath.length - 1)
                }
                // path parts below "Media", deepest first
                val parts = mediaPath.split(File.separator)
                // For example, ".../WhatsApp/Media/WhatsApp Images/Sent" gives folderNames
                // ["Sent", "WhatsApp Images"]. If no part equals "Media", every part is collected,
                // including the empty first part of an absolute path.
                for (i in parts.indices.reversed()) {
                    if (parts[i] == "Media") {
                        break
                    }
                    folderNames.add(parts[i])
                }
                val idBuilder = StringBuilder()
                idBuilder.append(rootUri)
                // %3A and %2F are the percent-encoded ':' and '/' of a document ID.
                idBuilder.append("/document/primary%3A")
                idBuilder.append(SafUtils.encodedRootPath())
                // folderNames holds the deepest name first, so reversed iteration restores top-down order.
                for (i in folderNames.indices.reversed()) {
                    idBuilder.append("%2F")
                    // Only spaces are escaped, so the example path ends in
                    // "%2FWhatsApp%20Images%2FSent"; other characters are appended unchanged.
                    idBuilder.append(folderNames[i].replace(" ", "%20"))
                }
                documentIdUri = Uri.parse(idBuilder.toString())
            }

            return listDocumentFiles(context, documentIdUri, recursive)

        } else {
            val fileList = ArrayList<FileDetail>()
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (f in files) {
                        if ((f.isFile && !f.name.endsWith(".nomedia"))) {
                            val fileDetail = FileDetail()
                            fileDetail.filePath = f.path
                            fileDetail.fileSize = if (f.isFile) {
                                f.length()
                            } else {
                                0L
                            }
                            fileDetail.lastModified = f.lastModified()
                            fileDetail.fileName = f.name
                            fileDetail.extension = f.extension
                            fileList.add(fileDetail)

                        } else if (f.isDirectory &&  (recursive || f.name != "Sent")) {
                            // recursive is passed down unchanged, as in the document-tree branch.
                            fileList.addAll(listMediaFiles(context, f, recursive))
                            continue
                        }
                    }
                }
            }
            // Empty when the file is not a directory or listing it fails.
            return fileList
        }
    }

    fun listDocumentFiles(context: Context, rootUri: Uri?, recursive: Boolean): ArrayList<FileDetail> {
        if (rootUri == null) return ArrayList()
        val contentResolver: ContentResolver = context.contentResolver
        val rootDocumentId = DocumentsContract.getDocumentId(rootUri)
        // Queries the children of the document the URI points to, not the tree root.
        val baseUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, rootDocumentId)
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED
        )
        val fileList = ArrayList<FileDetail>()
        try {
            // A null cursor throws here and is caught below, yielding an empty list. An exception
            // partway through keeps the entries collected so far.
            contentResolver.query(baseUri, projection, null, null, null)!!.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column indexes follow the projection order.
                    val docId = cursor.getString(0)
                    val name = cursor.getString(1)
                    val size = cursor.getLong(2)
                    val mimeType = cursor.getString(3)
                    val dateModified = cursor.getLong(4)
                    // Matches the exact name, whereas the File branch checks for the .nomedia
                    // suffix.
                    if (name != ".nomedia") {
                        val docUri = DocumentsContract.buildDocumentUriUsingTree(rootUri, docId)
                        if (mimeType == DocumentsContract.Document.MIME_TYPE_DIR) {
                            if (recursive || name != "Sent") {
                                // recursive is passed down unchanged.
                                fileList.addAll(listDocumentFiles(context, docUri, recursive))
                            }
                        } else {
                            val fileDetail = FileDetail()
                            // Document entries carry a documentUri instead of a filePath.
                            fileDetail.documentUri = docUri.toString()
                            fileDetail.fileSize = size
                            fileDetail.fileName = name
                            fileDetail.lastModified = dateModified
                            // Extension comes from the MIME subtype, not the name: "image/jpeg"
                            // gives "jpeg". Without exactly one slash it stays unset.
                            val ext = mimeType.split("/")
                            if (ext.size == 2) {
                                fileDetail.extension = ext[1]
                            }
                            fileList.add(fileDetail)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileList
    }
}
