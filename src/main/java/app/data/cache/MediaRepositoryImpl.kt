package app.data.cache

import android.os.Build
import app.data.repository.MediaItemDao
import app.data.repository.RestrictedMediaDao
import app.model.MediaCategory
import app.model.MessageDirection
import app.model.RestrictedMedia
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
    override suspend fun getAllMedias() = run {
        prepareCache()
        waMediaDao.getAll()
    }

    override suspend fun deleteAll() {
        // The list is read before deleteAll so the file paths are still known.
        val mediaList = waMediaDao.getMediaItems()
        waMediaDao.deleteAll()
        mediaList?.forEach { mediaItem ->
            mediaItem.resolveFile().delete()
        }
    }

    override suspend fun insert(waMediaItem: WAMediaItem) = waMediaDao.insertMediaItem(waMediaItem)

    override suspend fun deleteMedia(waMediaItem: WAMediaItem) {
        // The row goes first, then the file. File.delete returns false instead of throwing when
        // the file is missing, and that result is ignored.
        waMediaDao.delete(waMediaItem)
        waMediaItem.resolveFile().delete()
    }

    override suspend fun removeFromCache(fullName: String, type: MediaCategory, direction: MessageDirection) {
        waMediaDao.updateMediaItem(fullName, type, direction)
    }

    /**
     * True when at least one row has that name, type and source.
     */
    override suspend fun isMediaDeleted(fullName: String, type: MediaCategory, direction: MessageDirection) =
        waMediaDao.countMediaItems(fullName, type, direction) > 0

    override fun loadRestrictedMediasLiveData() = restrictedMediaDao.getRestrictedMedia()

    override suspend fun restrictMedia(mediaItems: ArrayList<WAMediaItem>) {
        restrictedMediaDao.insertRestrictedMedia(ArrayList(mediaItems.map { RestrictedMedia(null, it.fullName) }))
    }

    override suspend fun clearRestrictedMedia() {
        restrictedMediaDao.deleteAllRestrictedMedia()
    }

    override suspend fun saveMedia(waMediaItem: WAMediaItem): Boolean {
        return try {
            // On API 30 (R) and above, media is exported through MediaExport with the app context.
            // Older versions copy the file into savedMediaDirectory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaExport.Exporter.exportToDownloads(WarmInitProvider.app!!, waMediaItem)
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

    override suspend fun prepareCache() {
        // Copies older than two hours that were never recovered are removed together with their files
        val createdBefore = System.currentTimeMillis() - 7200000L
        waMediaDao.getExpiredMediaItems(createdBefore).also {
            it.forEach { mediaItem ->
                waMediaDao.delete(mediaItem)
                mediaItem.resolveFile().delete()
            }
        }
    }
}
