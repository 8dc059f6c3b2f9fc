/*
 * Runs the StorageObserver from the app's Kodein graph against real files under Robolectric's
 * external storage. It reaches them through FolderTreeProvider, registered under the authority
 * test.documents. setUp grants notification permission, creates the watched folders, registers the
 * provider and stores the tree URI under document_tree_location, and only then obtains and starts
 * the observer. Tests write or delete files in mediaRoot, then poll through waitFor and
 * storedMedia for the copy under filesDir/Media, the MediaRepository rows and any posted
 * notification. The last test makes the copy through MediaExport and the notification listener
 * instead.
 */
package warm.keyword

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.DocumentsContract.Document
import androidx.preference.PreferenceManager
import androidx.lifecycle.Observer
import app.data.cache.MediaRepository
import app.model.MediaCategory
import app.model.MessageDirection
import app.model.WAMediaItem
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.warm.services.WarmNotificationListenerService
import media.MediaExport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The storage observer the warm module provides, over a messenger media folder that the app reaches as a
 * granted document tree (API 30+): a new file is copied and recorded, its deletion reported.
 */
@RunWith(RobolectricTestRunner::class)
class StorageObserverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val kodein = (context as KodeinAware).kodein
    /**
     * This is the scoped com.whatsapp media folder that the tree grant covers. Its parent is the
     * provider's base, so document ids start with "Media".
     */
    private val mediaRoot = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media")
    private lateinit var observer: StorageObserver

    /** Serves the messenger's folder as a document tree, as the system's storage provider does. */
    class FolderTreeProvider : ContentProvider() {
        /**
         * Set right after the provider is created. Every document id is a path relative to it.
         */
        lateinit var base: File
        override fun onCreate() = true
        /**
         * getDocumentId reads the id from document, tree-document and children URIs alike, and the
         * id is then taken as a path under base.
         */
        private fun file(uri: Uri) = File(base, DocumentsContract.getDocumentId(uri))
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                val id = DocumentsContract.getDocumentId(uri)
                // A children URI lists the folder's entries, each id being the parent id plus
                // "/name". Any other URI describes only that one document. A missing folder makes
                // list() return null, and the !! then throws.
                val ids = if (uri.lastPathSegment == "children") file(uri).list()!!.map { "$id/$it" } else listOf(id)
                ids.forEach { docId ->
                    val f = File(base, docId)
                    addRow(projection!!.map {
                        when (it) {
                            Document.COLUMN_DOCUMENT_ID -> docId
                            Document.COLUMN_DISPLAY_NAME -> f.name
                            // Every file is reported as image/jpeg whatever its extension, while
                            // folders get the directory MIME type so callers can tell them apart.
                            Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "image/jpeg"
                            else -> null
                        }
                    })
                }
            }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        /**
         * Writing isn't supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        context.deleteDatabase("database.db")
        com.talredor.iquitos.mainapp.AppStart.bindStoreInvalidationService()
        // POST_NOTIFICATIONS is a runtime permission from API 33 on, and the deletion tests need
        // their notification posted.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Both subfolders must exist before watching starts, because the tests write into them
        // without creating them.
        File(mediaRoot, "WhatsApp Images/Sent").mkdirs()
        File(mediaRoot, "WhatsApp Voice Notes/202650").mkdirs()
        // the user granted the Media folder
        Robolectric.buildContentProvider(FolderTreeProvider::class.java).create("test.documents").get().base = mediaRoot.parentFile!!
        // The tree's root document id is "Media", matching mediaRoot's name under the provider's
        // base.
        val tree = DocumentsContract.buildTreeDocumentUri("test.documents", "Media")
        context.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // commit() writes synchronously, so the observer obtained next can already find the tree
        // location.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("document_tree_location", tree.toString()).commit()
        observer = kodein.direct.instance()
        observer.startWatching()
    }

    @After
    fun tearDown() {
        observer.stopWatching()
        com.talredor.iquitos.mainapp.AppStart.closeStore()
    }

    /**
     * Tries up to 300 times, idling the main looper and sleeping 10 ms between tries (about three
     * seconds), and returns the first non-null value. Returning null means keep waiting, which is
     * why callers wrap their checks in takeIf.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun storedMedia(accept: (List<WAMediaItem>) -> Boolean): List<WAMediaItem> {
        // The repository call blocks on the IO dispatcher. The LiveData it returns is then
        // observed so that it delivers values.
        val live = runBlocking(Dispatchers.IO) { kodein.direct.instance<MediaRepository>().getAllMedias() }
        val observer = Observer<List<WAMediaItem>> {}
        live.observeForever(observer)
        // The observer is removed in finally, even if waitFor times out.
        try {
            return waitFor { live.value?.takeIf(accept) }
        } finally {
            live.removeObserver(observer)
        }
    }

    @Test
    fun newMediaIsCopiedAndItsDeletionReported() {
        val original = File(mediaRoot, "WhatsApp Images/IMG-1.jpg")
        original.writeBytes(byteArrayOf(1, 2, 3))
        val copy = File(context.filesDir, "Media/Images/IMG-1.jpg")
        // Waiting for length 3 rather than mere existence makes sure the whole content has been
        // copied.
        waitFor { copy.takeIf { it.length() == 3L } }
        val item = storedMedia { it.isNotEmpty() }.single()
        // A file directly in the images folder counts as received and starts out not recovered.
        assertEquals(listOf("IMG-1.jpg", MediaCategory.IMAGE, MessageDirection.RECEIVED, false),
            listOf(item.fullName, item.type, item.source, item.isRecovered))

        // Deleting the original is what should flag the row as recovered and post a notification.
        original.delete()
        val notificationManager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val notification = waitFor { notificationManager.allNotifications.firstOrNull() }
        assertEquals(App.DELETED_MEDIA_CHANNEL, notification.channelId)
        // The notification opens MainActivity with EXTRA_START_FRAGMENT set to 2. Here 0 is only
        // getIntExtra's fallback for a missing extra.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.talredor.iquitos.mainapp.ui.MainActivity", opened.component!!.className)
        assertEquals(2, opened.getIntExtra("EXTRA_START_FRAGMENT", 0))
        // the copy is kept, flagged as recovered
        assertTrue(copy.exists())
        // single() also proves the deletion updated the existing row instead of adding a second
        // one.
        assertTrue(storedMedia { list -> list.any { it.isRecovered } }.single().isRecovered)
    }

    @Test
    fun voiceNoteInAWeekFolderIsCopiedThenListedAndNotifiedOnceDeleted() {
        // The voice note sits one folder deeper, inside a week-numbered subfolder, yet its copy
        // goes straight into Media/Voice Notes.
        val original = File(mediaRoot, "WhatsApp Voice Notes/202650/PTT-20261216-WA0001.opus")
        original.writeBytes(byteArrayOf(1, 2))
        waitFor { File(context.filesDir, "Media/Voice Notes/${original.name}").takeIf { it.length() == 2L } }
        storedMedia { it.isNotEmpty() }
        original.delete()
        val notificationManager = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor { notificationManager.allNotifications.firstOrNull() }
        // The Medias tab lists it.
        val tab = Robolectric.buildActivity(app.recovered.RecoveredMediasTest.HostActivity::class.java).setup()
        try {
            val fragment = tab.get().supportFragmentManager.fragments.single() as RecoveredMediasFragment
            // The adapter must list exactly the deleted voice note and nothing else.
            waitFor { fragment.mediaAdapter.mediaItems.map { it.fullName }.takeIf { it == listOf(original.name) } }
        } finally {
            // The activity is torn down in finally so it doesn't outlive the test, even when
            // waitFor fails.
            tab.pause().stop().destroy()
        }
    }

    @Test
    fun deletionIsNotNotifiedWhenNoCopyWasKept() {
        val original = File(mediaRoot, "WhatsApp Images/IMG-4.jpg").apply { writeBytes(byteArrayOf(1)) }
        val copy = File(context.filesDir, "Media/Images/IMG-4.jpg")
        waitFor { copy.takeIf { it.length() == 1L } }
        storedMedia { it.isNotEmpty() }
        // The copy is deleted first, so there is no kept file by the time the original disappears.
        copy.delete()
        original.delete()
        // The row is flagged, but with no copy there is nothing to tell of.
        storedMedia { list -> list.any { it.isRecovered } }
        // There is no event to wait for here, so a fixed 100 ms sleep and a looper idle give a
        // late notification time to appear before the test asserts none did.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun mediaInTheSentSubfolderIsSeenAsSent() {
        File(mediaRoot, "WhatsApp Images/Sent/IMG-2.jpg").writeBytes(byteArrayOf(7))
        // The copy goes to Media/Images without the Sent level, and the row's direction comes from
        // the Sent subfolder.
        waitFor { File(context.filesDir, "Media/Images/IMG-2.jpg").takeIf { it.length() == 1L } }
        assertEquals(MessageDirection.SENT, storedMedia { it.isNotEmpty() }.single().source)
    }

    @Test
    fun mediaStoreChangeSeenByTheListenerRetriesTheCopyOfTheFileJustSeen() {
        // The file watch is stopped, so the only way the copy can appear is through the change
        // notification below.
        observer.stopWatching()
        val original = File(mediaRoot, "WhatsApp Images/IMG-3.jpg").apply { writeBytes(byteArrayOf(4, 5)) }
        val service = Robolectric.buildService(WarmNotificationListenerService::class.java).create()
        try {
            // These are set before the MediaStore change, so whatever handles the change finds
            // this file. A current timestamp makes it count as just seen.
            MediaExport.lastFile = original
            MediaExport.lastType = MediaCategory.IMAGE
            MediaExport.lastTimestamp = System.currentTimeMillis()
            // A change on the external images collection, which the created listener service is
            // meant to notice.
            context.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
            waitFor { File(context.filesDir, "Media/Images/IMG-3.jpg").takeIf { it.length() == 2L } }
        } finally {
            service.destroy()
        }
    }
}
