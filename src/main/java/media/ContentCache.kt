/*
 * Copies a media file from the user-granted document tree into app-private storage under
 * filesDir/Media/<category folder>, so it can later be read as a plain File. ensureCached stops
 * early when the name ends in .nomedia, the category has no folder name, a copy with content
 * already exists, or the stored tree location is blank, is not a tree or lacks permission.
 * Otherwise it walks the tree from the category folder through an optional Sent or Private folder
 * down to the file, opens it through the content resolver and writes it to the destination.
 */
package media

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.media.MediaConstants
import app.model.MediaCategory
import app.model.MessageDirection
import app.serverui.Reflection
import util.SafUtils
import androidx.documentfile.provider.DocumentFile
import androidx.preference.PreferenceManager
import java.io.File
import java.io.FileInputStream

object ContentCache {

    fun ensureCached(
        context: Context,
        fileName: String,
        type: MediaCategory,
        source: MessageDirection
    ): Boolean {
        if (fileName.endsWith(".nomedia", true)) {
            return false
        }

        val folderName = MediaConstants.mediaFolderNames[type] ?: return false
        val mediaDir = File(File(context.filesDir, "Media"), folderName)
        if (mediaDir.exists().not()) mediaDir.mkdirs()

        val dest = File(mediaDir, fileName)
        // A non-empty copy counts as cached; a zero-length file is overwritten below.
        if (dest.exists() && dest.length() > 0L) return true

        val locationName = PreferenceManager
            .getDefaultSharedPreferences(context)
            ?.getString("document_tree_location", "") ?: ""

        if (locationName.isEmpty()) return false

        val rootUri = Uri.parse(locationName)

        if (
            SafUtils.isTreeLocation(context, locationName).not() ||
            SafUtils.hasPermission(context, rootUri).not()
        ) return false

        val treeLocation = PreferenceManager
            .getDefaultSharedPreferences(context)
            ?.getString("document_tree_location", "") ?: ""

        // find the same file inside the granted document tree
        val resolvedUri = run {
            // Reverse lookup: the first map key whose value is this category names the folder in
            // the tree, and no such key means nothing can be resolved.
            val key = MediaConstants.whatsAppFolderNames.entries.firstOrNull { it.value == type }?.key ?: return@run null

            val src = Uri.parse(treeLocation)
            val root = DocumentFile.fromTreeUri(
                context,
                DocumentsContract.buildDocumentUriUsingTree(
                    src,
                    DocumentsContract.getTreeDocumentId(src)
                )
            ) ?: return@run null

            var from = root.findFile(key) ?: return@run null
            val intermediate = when (source) {
                MessageDirection.SENT -> "Sent"
                MessageDirection.PRIVATE -> "Private"
                else -> null
            }
            // RECEIVED and any other direction read straight from the category folder; SENT looks
            // in <key>/Sent and PRIVATE looks in <key>/Private.
            if (intermediate != null) from = from.findFile(intermediate) ?: return@run null

            // Voice notes sit one folder further down (a folder per week), where StorageObserver
            // saw them.
            val foundFile = from.findFile(fileName)
                ?: from.listFiles().filter { it.isDirectory }.firstNotNullOfOrNull { it.findFile(fileName) }
            // A directory that happens to carry the file's name is rejected.
            if (foundFile == null || !foundFile.isFile) return@run null

            // If no tree-scoped URI can be built, the URI from foundFile.uri is used as it is.
            try {
                DocumentsContract.buildDocumentUriUsingTree(
                    Uri.parse(treeLocation),
                    DocumentsContract.getDocumentId(foundFile.uri)
                )
            } catch (ignored: Exception) {

                foundFile.uri
            }
        }

        val resolvedPath = resolvedUri.toString()

        if (resolvedUri == null || resolvedPath.isEmpty()) return false
            return try {
            context.contentResolver
                .openFileDescriptor(
                    /* uri = */ resolvedUri,
                    /* mode = */ "r"
                )
                ?.use { pfd ->
                    FileInputStream(pfd.fileDescriptor).use { input ->
                        dest.outputStream().use { output ->
                            Reflection.copy(input, output)
                        }
                    }
                }
                // True only if the copy left bytes in dest; a null descriptor skips the copy, so
                // the answer then depends on whatever dest already holds.
                dest.exists() && dest.length() > 0L
        } catch (e: Exception) {
                // Any failure while opening or copying is reported as not cached instead of being
                // thrown.
                false
        }
    }
}
