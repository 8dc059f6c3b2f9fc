/*
 * Watches a media folder tree, keeps a copy of each newly created media file, records it in the
 * repository, and posts a notification when the original of a kept file is deleted. On Android R
 * and later the copy goes through ContentCache with a background retry; earlier versions copy the
 * file into a category subfolder of destinationDir. A restricted-media list suppresses removal
 * handling for matching names. A LiveData observer registered in startWatching and removed in
 * stopWatching keeps that list current. Handlers run as coroutines on the job set up in init and
 * replaced in startWatching.
 */
package warm.keyword

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.data.cache.MediaRepository
import app.media.MediaConstants
import app.model.MediaCategory
import app.model.MessageDirection
import app.model.RestrictedMedia
import app.model.WAMediaItem
import app.ui.AppUtils
import app.warm.di.WarmDi
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.warm.WarmInitProvider
import files.FileOps
import analytics.Analytics
import logging.Logger
import media.ContentCache
import media.MediaExport
import java.io.File
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StorageObserverImpl(
    file: File,
    private val destinationDir: File,
    private val mediaRepository: MediaRepository
) : StorageObserver(file.absolutePath) {

    init {
        Logger.d("WA_STORAGE_OBSERVER", "FileObserver Started")
        // Set here so launch works even before startWatching, which then replaces this job.
        job = AppUtils.createJob()
    }

    /**
     * Contains the currently restricted items
     */
    internal var restrictedMedias = listOf<RestrictedMedia>()

    /**
     * The same instance is used to register and unregister, so removeObserver in both start and
     * stop finds it. Each emission replaces restrictedMedias wholesale.
     */
    private val restrictedMediasObserver =
        RestrictedMediasObserver(this)

    override suspend fun onDirectoryAdded() {
        // Not Implemented
    }

    override suspend fun onDirectoryRemoved() {
        // Not Implemented
    }

    /**
     * file.extension is the text after the last dot, compared case-sensitively, so x.jpg passes
     * for IMAGE only if the list holds exactly jpg. DOCUMENT and OTHER always pass.
     */
    private fun isMediaAllowed(file: File, mediaCategory: MediaCategory): Boolean {
        return when (mediaCategory) {
            MediaCategory.WALLPAPER,
            MediaCategory.GIF,
            MediaCategory.AUDIO,
            MediaCategory.PROFILE_PHOTO,
            MediaCategory.IMAGE,
            MediaCategory.VIDEO,
            MediaCategory.STICKER,
            MediaCategory.VOICE -> {
                // Categories without a known extension list are allowed
                MediaConstants.mediaExtensions[mediaCategory]?.contains(file.extension) ?: true
            }

            MediaCategory.DOCUMENT -> true
            MediaCategory.OTHER -> true
        }
    }

    override suspend fun onFileAdded(
        file: File,
        mediaCategory: MediaCategory,
        direction: MessageDirection
    ) {
        // A failed copy throws before the insert, so nothing is recorded. A category with no
        // folder name makes File(parent, null) throw NullPointerException, which is also
        // swallowed.
        try {
            if (isMediaAllowed(file, mediaCategory)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Without an application context nothing is copied, yet the item is still
                    // inserted below.
                    val ctx = WarmInitProvider.app
                    if (ctx != null) {
                        // Remember the last seen file and when it was seen
                        MediaExport.lastFile = file
                        MediaExport.lastType = mediaCategory
                        MediaExport.lastTimestamp = System.currentTimeMillis()
                        // Retry in the background if the first copy attempt fails
                        if (!ContentCache.ensureCached(ctx, file.name, mediaCategory, direction)) {
                            // Runs on the IO context of job, so stopWatching cancels a retry that
                            // is still pending.
                            launch {
                                retrySafCopy(ctx, file.name, mediaCategory, direction)
                            }
                        }
                    }
                } else {
                    FileOps.copyToDirectory(
                        file,
                        File(destinationDir, MediaConstants.mediaFolderNames[mediaCategory])
                    )
                }
                // mediaId null and isRecovered false mark a newly seen item; createdAt is the time
                // of insertion.
                mediaRepository.insert(
                    WAMediaItem(
                        mediaId = null,
                        fullName = file.name,
                        type = mediaCategory,
                        createdAt = System.currentTimeMillis(),
                        isRecovered = false,
                        source = direction
                    )
                )
            }
        } catch (e: IOException) {
            // ignored
        } catch (e: NullPointerException) {
            // ignored
        }
    }

    override suspend fun onFileRemoved(
        file: File,
        mediaCategory: MediaCategory,
        direction: MessageDirection
    ) {
        // Restricted names skip all removal handling, including the cache update.
        if (restrictedMedias.any { it.fullName == file.name }) {
            return
        }

        mediaRepository.prepareCache()
        mediaRepository.removeFromCache(
            file.name, mediaCategory, direction
        )

        // Don't bother checking media that are not supported
        if (mediaCategory == MediaCategory.OTHER) {
            return
        }

        val isItemDeleted = mediaRepository.isMediaDeleted(
            file.name, mediaCategory, direction
        )

        // As in the Medias tab, only a kept copy that exists and is not empty counts as recovered.
        val copy = WAMediaItem(null, file.name, mediaCategory, 0L, true, direction).resolveFile()
        // A copy of length 0 counts as missing, so an empty kept file triggers no notification.
        if (isItemDeleted && copy.exists() && copy.length() > 0) {
            val application = WarmInitProvider.app
                ?: return
            // The notification permission exists from API 33 on; before that posting needs no grant.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    application, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val notificationManagerCompat = NotificationManagerCompat.from(application)
                // A random id gives each deletion its own notification instead of replacing the
                // previous one.
                val notificationId = Random.nextInt()
                val notification = NotificationCompat.Builder(
                    application, "DELETED_MEDIA_CHANNEL"
                )
                    .setSmallIcon(WarmDi.icon)
                    .setContentTitle(application.getString(R.string.deleted_message_title))
                    .setContentText(application.getString(R.string.deleted_message_description))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .apply {
                        // The tap action is attached only when warmConfig is set; otherwise
                        // tapping the notification opens nothing.
                        WarmInitProvider.warmConfig?.let {
                            val destination = Intent(application, com.talredor.iquitos.mainapp.ui.MainActivity::class.java)
                                .apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    putExtra("EXTRA_START_FRAGMENT", 2)
                                    putExtra("notification", true)
                                    putExtra("show_relaunch", true)
                                }
                            // Request code 0 and equal intents make every notification share one
                            // PendingIntent, and without FLAG_UPDATE_CURRENT an existing one is
                            // reused as it is, so the extras must stay the same across
                            // notifications.
                            val pendingIntent = PendingIntent.getActivity(
                                App.instance,
                                0,
                                destination,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                            setContentIntent(pendingIntent)
                        }
                    }
                    .setAutoCancel(true)
                notificationManagerCompat.notify(notificationId, notification.build())
            }
        }
    }

    /**
     * Held so the observer can be detached from the same LiveData it was attached to; it stays
     * null until the load in startWatching finishes.
     */
    private var mediaLiveData: LiveData<List<RestrictedMedia>>? = null

    override suspend fun onRootDeleted() {
        // Not Implemented
    }

    override fun startWatching() {
        super.startWatching()
        try {
            // Detaches a registration left from an earlier start, so repeated starts do not stack
            // observers. Errors are printed and logged, but they do not stop the start.
            mediaLiveData?.removeObserver(restrictedMediasObserver)
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.log(Unit)
        }
        // The load runs on the IO context of job, then observeForever is called on Main, because
        // LiveData only accepts registration on the main thread.
        launch {
            mediaLiveData = mediaRepository.loadRestrictedMediasLiveData()
            withContext(Dispatchers.Main) {
                mediaLiveData?.observeForever(restrictedMediasObserver)
            }
        }
    }

    override fun stopWatching() {
        // super.stopWatching cancels job, which also cancels a load still pending from
        // startWatching, so that load never registers.
        super.stopWatching()
        try {
            mediaLiveData?.removeObserver(restrictedMediasObserver)
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.log(Unit)
        }

    }
}
