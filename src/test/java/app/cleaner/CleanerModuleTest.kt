/*
 * Checks the cleaner module's category summary and file scanner against files written under the
 * external storage media folder. setUp creates the cleaner's init provider and TreeProvider,
 * points the stored tree URI at Android/media and writes files whose sizes add up to the expected
 * totals. TreeProvider then answers the scanner's document queries straight from those files. The
 * Kodein container is lazy, so it resolves only after this setup has run.
 */
package app.cleaner

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import app.cleaner.data.FileCategories
import app.cleaner.files.ChatDirection
import app.cleaner.files.CleanerLiveData
import app.cleaner.files.FileScanner
import app.cleaner.files.MediaType
import app.cleaner.files.TrackedFile
import com.talredor.iquitos.cleaner.CleanerInitProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.CleanerSettings

/**
 * The cleaner module over a WhatsApp Media folder the test writes. Robolectric runs API 35, so the
 * scanner reads through the document tree; TreeProvider answers for external storage.
 */
@RunWith(RobolectricTestRunner::class)
class CleanerModuleTest {
    private val kodein = Kodein.lazy { import(CleanerInitProvider.cleanerModule) }

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(CleanerInitProvider::class.java)
            .create("com.talredor.iquitos.mainapp.cleanerinitprovider")
        Robolectric.buildContentProvider(TreeProvider::class.java).create("com.android.externalstorage.documents")
        // Clearing storageDir makes each test start without a directory left by an earlier one.
        FileCategories.storageDir = null
        // %3A and %2F are the URL-encoded ':' and '/', so the tree is primary:Android/media.
        CleanerSettings.cacheTreeUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia"
        val media = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media")
        mapOf(
            "WhatsApp Images/a.jpg" to 100, "WhatsApp Images/Sent/b.jpg" to 50, "WhatsApp Images/.nomedia" to 0,
            "WhatsApp Video/c.mp4" to 1000, "WhatsApp Video/d.mp4" to 10, "WhatsApp Video/e.mp4" to 1,
            "WhatsApp Voice Notes/x y/v.opus" to 5, "Stickers/s.webp" to 7
        ).forEach { (path, size) ->
            File(media, path).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(size))
        }
    }

    @Test
    fun summaryCountsAndSizesPerCategory() {
        val liveData = kodein.direct.instance<CleanerLiveData>("default")
        var summary: List<TrackedFile>? = null
        liveData.observeForever { summary = it }
        // Joining the job's child coroutines waits for the scan, and idling the main looper then
        // runs the pending main-thread work so the observer holds the summary.
        runBlocking { liveData.job.children.forEach { it.join() } }
        shadowOf(Looper.getMainLooper()).idle()
        // Sorted by file count; Sent files count, .nomedia and unknown folders (Stickers) do not.
        assertEquals(listOf(MediaType.VIDEO, MediaType.IMAGE, MediaType.VOICE), summary!!.map { it.mediaType })
        // Video holds c, d and e (3 files, 1000 + 10 + 1 = 1011 bytes). Images hold a.jpg plus
        // Sent/b.jpg (2 files, 150 bytes), with .nomedia excluded. Voice holds the one 5-byte
        // note.
        assertEquals(listOf(3L, 2L, 1L), summary!!.map { it.fileCount })
        assertEquals(listOf(1011L, 150L, 5L), summary!!.map { it.fileSize })
    }

    @Test
    fun scannerSplitsReceivedAndSent() {
        val scanner = kodein.direct.instance<FileScanner>()
        // The Sent subfolder decides the direction: b.jpg is listed only as SENT and a.jpg only as
        // RECEIVED.
        assertEquals(listOf("a.jpg" to 100L),
            scanner.collectFiles(MediaType.IMAGE, ChatDirection.RECEIVED).map { it.fileName to it.fileSize })
        assertEquals(listOf("b.jpg" to 50L),
            scanner.collectFiles(MediaType.IMAGE, ChatDirection.SENT).map { it.fileName to it.fileSize })
        // The voice note lies one folder deeper, in a folder whose name holds a space, and is
        // still collected.
        assertEquals(listOf("v.opus"), scanner.collectFiles(MediaType.VOICE, ChatDirection.RECEIVED).map { it.fileName })
    }
}

/** Stands in for the system's external storage documents provider: documents "primary:<path>". */
class TreeProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val root = Environment.getExternalStorageDirectory()
        val cursor = MatrixCursor(projection)
        // Lists only the direct children of the folder named by the document id after "primary:".
        // listFiles returns null for a missing folder, which gives an empty cursor.
        File(root, DocumentsContract.getDocumentId(uri).removePrefix("primary:")).listFiles()?.forEach {
            val mime = if (it.isDirectory) DocumentsContract.Document.MIME_TYPE_DIR else "application/" + it.extension
            // Values are placed by position, so the caller's projection must ask for id, name,
            // size, MIME type and last-modified in this order. Child ids are again "primary:" plus
            // the path relative to external storage.
            cursor.addRow(arrayOf("primary:" + it.relativeTo(root).path, it.name, it.length(), mime, it.lastModified()))
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
