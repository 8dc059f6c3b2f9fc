package app.data.cache

import android.os.Build
import app.data.repository.MediaItemDao
import app.data.repository.RestrictedMediaDao
import app.model.MediaCategory
import app.model.MessageDirection
import app.model.WAMediaItem
import com.talredor.iquitos.warm.WarmInitProvider
import files.FileOps
import media.MediaExport
import java.io.File
import java.io.IOException

class MediaRepositoryImpl(
    private val waMediaDao: MediaItemDao,
    private val restrictedMediaDao: RestrictedMediaDao,
    private val savedMediaDirectory: File
): MediaRepository {
    /**
     * Every full-list read runs the expiry sweep first, so the returned list comes after that
     * pass.
     */
    override suspend fun getAllMedia() = run {
        deleteExpiredMedia()
        waMediaDao.getAll()
    }

    override suspend fun deleteAllMedia() {
        // The list is read before deleteAll so the file paths are still known. If value is null
        // (nothing loaded yet), the rows are still removed but no files are deleted.
        val mediaList = waMediaDao.getAll().value
        waMediaDao.deleteAll()
        mediaList?.forEach { mediaItem ->
            mediaItem.resolveFile().delete()
        }
    }

    override suspend fun insertMedia(waMediaItem: WAMediaItem) = waMediaDao.insertMediaItem(waMediaItem)

    override suspend fun deleteMedia(waMediaItem: WAMediaItem) {
        // The row goes first, then the file. File.delete returns false instead of throwing when
        // the file is missing, and that result is ignored.
        waMediaDao.delete(waMediaItem)
        waMediaItem.resolveFile().delete()
    }

    override suspend fun saveMedia(filenameDroppedPart: String, type: MediaCategory, direction: MessageDirection) {
        waMediaDao.updateMediaItem(filenameDroppedPart, type, direction)
    }

    /**
     * True only when at least one row was affected by the update.
     */
    override suspend fun hasMedia(filenameDroppedPart: String, type: MediaCategory, direction: MessageDirection) =
        waMediaDao.updateMediaItemReturningCount(filenameDroppedPart, type, direction) > 0

    override fun observeRestrictedMedia() = restrictedMediaDao.getRestrictedMedia()

    override suspend fun restrictMedia(mediaItems: ArrayList<WAMediaItem>) {
        restrictedMediaDao.insertRestrictedMedia(mediaItems)
    }

    override suspend fun clearRestrictedMedia() {
        restrictedMediaDao.deleteAllRestrictedMedia()
    }

    override suspend fun exportMedia(waMediaItem: WAMediaItem): Boolean {
        return try {
            // On API 30 (R) and above, media is exported through MediaExport with the app context.
            // Older versions copy the file into savedMediaDirectory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaExport.exportMedia(WarmInitProvider.app!!, waMediaItem)
            } else {
                FileOps.copyToDirectory(waMediaItem.resolveFile(), savedMediaDirectory)
            }
            true
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    override suspend fun deleteExpiredMedia() {
        // Media older than two hours is removed together with its files
        val deletedTime = System.currentTimeMillis() - 7200000L
        waMediaDao.getMediaItemsByOwnerId(deletedTime).also {
            waMediaDao.insertMediaItems(it)
            it.forEach { mediaItem ->
                val mediaFile = mediaItem.resolveFile()
                mediaFile.delete()
            }
        }
    }
}
