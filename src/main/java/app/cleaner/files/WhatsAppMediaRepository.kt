/*
 * Serves the media directory to callers in three ways: a shared summary LiveData, flat listings of
 * one category folder sorted oldest first, and deletion of chosen files. collectFiles builds the
 * folder from the category label and the chat direction, then hands it to listSortedFiles.
 */
package app.cleaner.files

import android.net.Uri
import android.provider.DocumentsContract
import app.cleaner.data.FileCategories
import app.cleaner.data.MediaFileScanner
import com.talredor.iquitos.cleaner.CleanerInitProvider
import java.io.File

class WhatsAppMediaRepository(
    private val whatsappMediaDirectory: File
) : FileScanner {
    /**
     * Created on the first getSummaryLiveData call, so every caller gets the same CleanerLiveData.
     */
    val liveData = lazy { CleanerLiveData(whatsappMediaDirectory = whatsappMediaDirectory,) }





    /**
     * Lists the media files of a directory sorted by last modification
     */
    fun listSortedFiles(file: File): List<FileDetail> {
        // Scans with recursive = false, unlike the recursive summary scan in CleanerLiveData.
        val listMediaFiles = MediaFileScanner.listMediaFiles(
            CleanerInitProvider.appContext!!,
            file = file,
            recursive = false
        )
        return listMediaFiles.sortedWith(LastModifiedComparator())
    }

    override fun collectFiles(
        mediaType: MediaType,
        direction: ChatDirection
    ): List<FileDetail> {
        // SENT reads the Sent subfolder of the category folder, while RECEIVED and PRIVATE both
        // read the category folder itself.
        return when(direction){
            ChatDirection.SENT -> {
               listSortedFiles(
                   File(
                       whatsappMediaDirectory,
                       "${FileCategories.whatsappLabeledCategories.get(mediaType)}/Sent"
                   )
               )
            }
            else -> {
                listSortedFiles(
                    File(
                        whatsappMediaDirectory,
                        "${FileCategories.whatsappLabeledCategories.get(mediaType) ?: ""}"
                    )
                )
            }

        }
    }

    override fun getSummaryLiveData(): CleanerLiveData {
        return liveData.value
    }

    /**
     * Deletes the given files and returns the ones that were deleted
     */
    override fun deleteFiles(files: List<FileDetail>):ArrayList<FileDetail>{
        // Throws NullPointerException if CleanerInitProvider.appContext is null.
        val context = CleanerInitProvider.appContext!!
        // Works on copies, so the returned items are new objects and the caller's list is left as
        // is; the filter keeps only items whose deletion returned true.
        var deletedFiles = files.map {
            it.copy()
        }.filter {
            // CleanerInitProvider.isAndroid11OrLater selects deletion through documentUri.
            // Otherwise filePath is deleted directly.
            if (CleanerInitProvider.isAndroid11OrLater) {
                try {
                    // delete through the document provider
                    DocumentsContract.deleteDocument(
                        context.contentResolver,
                        Uri.parse(it.documentUri)
                    )
                } catch (e: Exception) {
                    // A failed provider deletion is logged and counted as not deleted.
                    e.printStackTrace()
                    false
                }
            } else {
                // A path that no longer exists counts as not deleted, so with three files of which
                // one is missing, at most two come back.
                val file = File(it.filePath)
                if (file.exists())
                    file.delete() else false
            }

        }

        return ArrayList(
            deletedFiles
        )

    }






}
