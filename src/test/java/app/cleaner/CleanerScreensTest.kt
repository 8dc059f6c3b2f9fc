/*
 * Drives the cleaner overview fragment, the category activity and the files list over files
 * written in setUp, which DocumentsStandIn lists and deletes under the external storage documents
 * authority. Every test starts with no stored tree, and grantTree stores the Android/media tree
 * with its persisted permission, as a folder pick would. Scans finish off the main thread, so
 * waitUntil polls the views while draining the main looper. The store's invalidation service is
 * bound before each test and the store is closed after it.
 */
package app.cleaner

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.cleaner.data.FileCategories
import app.cleaner.files.MediaType
import com.google.android.material.tabs.TabLayout
import com.talredor.iquitos.cleaner.CleanerInitProvider
import com.talredor.iquitos.core_ui.CoreUiInitProvider
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.activities.CleanerActivity
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import utils.CleanerSettings

/**
 * The cleaner screens over a WhatsApp Media folder the test writes, read (API 35) through a
 * stand-in of the external storage documents provider that can also delete.
 */
@RunWith(RobolectricTestRunner::class)
class CleanerScreensTest {
    private val tree = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia"
    private val media = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media")

    @After
    fun tearDown() = com.talredor.iquitos.mainapp.AppStart.closeStore()

    @Before
    fun setUp() {
        com.talredor.iquitos.mainapp.AppStart.bindStoreInvalidationService()
        Robolectric.buildContentProvider(CoreUiInitProvider::class.java).create("com.talredor.iquitos.mainapp.coreuiinitprovider")
        Robolectric.buildContentProvider(DocumentsStandIn::class.java).create("com.android.externalstorage.documents")
        FileCategories.storageDir = null
        // An empty tree URI means no folder access, and the picker test depends on starting from
        // it.
        CleanerSettings.cacheTreeUri = ""
        // setLastModified gives c 3,000,000 ms, d 2,000,000, e 1,000,000 and a 0, so among the
        // videos c is newest and e oldest.
        listOf("WhatsApp Video/c.mp4" to 1000, "WhatsApp Video/d.mp4" to 10, "WhatsApp Video/e.mp4" to 1,
            "WhatsApp Images/a.jpg" to 100).forEachIndexed { i, (path, size) ->
            File(media, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)); setLastModified(1_000_000L * (3 - i)) }
        }
    }

    /**
     * Up to 250 checks 20 ms apart, about five seconds, each made after draining the main looper
     * so posted results reach the views. The test fails if the condition never holds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    private fun <F : Fragment> host(fragment: F): Pair<AppCompatActivity, F> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, and the idle afterwards runs the work it posts
        // while starting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun grantTree() {
        CleanerSettings.cacheTreeUri = tree
        // A persisted read and write grant goes with the stored URI, so the screens can both list
        // and delete through the tree.
        CleanerInitProvider.appContext.contentResolver.takePersistableUriPermission(
            Uri.parse(tree), Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    @Test
    fun overviewShowsShareInUseAndCategoriesByCount() {
        // 100 blocks, 25 free: 75 % in use
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25)
        grantTree()
        val (_, fragment) = host(CleanerFragment())
        waitUntil { fragment.cleanerDetailsAdapter.items.isNotEmpty() }
        // Once the list appears, the clock is moved on three seconds so delayed main-thread work
        // also runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // 75 is (100 - 25) / 100 blocks in use, as a percentage.
        assertEquals(75, fragment.binding!!.progress.progress)
        assertEquals(listOf(MediaType.VIDEO, MediaType.IMAGE), fragment.cleanerDetailsAdapter.items.map { it.mediaType })
        // Video comes first with three files and 1000 + 10 + 1 = 1011 bytes, then images with one
        // 100-byte file.
        assertEquals(listOf(1011L, 100L), fragment.cleanerDetailsAdapter.items.map { it.fileSize })
        assertFalse(fragment.binding!!.button.isShown)
    }

    @Test
    fun withoutFolderAccessTheButtonPicksTheFolder() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50)
        val (activity, fragment) = host(CleanerFragment())
        val button = fragment.binding!!.button
        // With an empty stored URI the button shows, and clicking it starts the system tree picker
        // for a result.
        assertTrue(button.isShown)
        button.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        // A tree that does not hold the media folder is refused; the media folder's parent is kept.
        fragment.onActivityResult(50101, Activity.RESULT_OK, Intent().setData(Uri.parse(
            "content://com.android.externalstorage.documents/tree/primary%3ADownload")))
        assertEquals("", CleanerSettings.cacheTreeUri)
        fragment.onActivityResult(50101, Activity.RESULT_OK, Intent().setData(Uri.parse(tree)))
        // Accepting the media tree stores it, hides the button and starts a scan that finds both
        // categories.
        assertEquals(tree, CleanerSettings.cacheTreeUri)
        assertFalse(button.isShown)
        waitUntil { fragment.cleanerDetailsAdapter.items.size == 2 }
    }

    @Test
    fun categoryActivityHasReceivedAndSentTabs() {
        grantTree()
        // "Video" picks the category, and the activity shows one tab and one pager page per
        // direction.
        val activity = Robolectric.buildActivity(CleanerActivity::class.java,
            Intent().putExtra("EXTRA_TYPE", "Video")).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Received", "Sent"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, activity.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
    }

    @Test
    fun filesSortToggleSelectAllAndDeleteTheSelection() {
        grantTree()
        val (_, fragment) = host(CleanerFilesFragment.newInstance("Video", "Received"))
        waitUntil { fragment.items.size == 3 }
        val binding = fragment.binding!!
        fun names() = fragment.items.map { it.fileName }
        // listed oldest first; date tap: oldest first, then newest first
        binding.chip.performClick()
        // The dates from setUp put e (1,000,000) before d and c (3,000,000) when sorting oldest
        // first.
        assertEquals(listOf("e.mp4", "d.mp4", "c.mp4"), names())
        binding.chip.performClick()
        assertEquals(listOf("c.mp4", "d.mp4", "e.mp4"), names())
        // size: smallest first on the first tap, like name (A to Z)
        binding.chip3.performClick()
        // Sizes e 1, d 10 and c 1000 bytes rank the files like the dates do, so only the direction
        // tells each tap apart.
        assertEquals(listOf("e.mp4", "d.mp4", "c.mp4"), names())
        binding.chip3.performClick()
        assertEquals(listOf("c.mp4", "d.mp4", "e.mp4"), names())
        // Sorting by name gives c, d, e on the first tap and the reverse on the second.
        binding.chip1.performClick()
        assertEquals(listOf("c.mp4", "d.mp4", "e.mp4"), names())
        binding.chip1.performClick()
        assertEquals(listOf("e.mp4", "d.mp4", "c.mp4"), names())

        // Checking chip2 selects every listed file, 1000 + 10 + 1 = 1011 bytes, and unchecking
        // clears the selection.
        binding.chip2.isChecked = true
        assertEquals(1011L, fragment.selectedBytes)
        binding.chip2.isChecked = false
        assertEquals(0, fragment.selectedFiles.size)
        // one file through its row's checkbox, then delete with confirmation
        val big = fragment.items.first { it.fileName == "c.mp4" }
        // The row listener is built directly around a holder on the fragment's root view and fired
        // for c.mp4 alone, which leaves 1000 selected bytes.
        ImageCheckedListener(fragment.cleanerInnerDetailsAdapter, fragment.cleanerInnerDetailsAdapter.ImageHolder(binding.root), big)
            .onCheckedChanged(binding.chip2, true)
        assertEquals(1000L, fragment.selectedBytes)
        binding.button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming deletes through the documents provider's call, and the list then reloads.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { fragment.items.size == 2 }
        assertFalse(File(media, "WhatsApp Video/c.mp4").exists())
        assertTrue(File(media, "WhatsApp Video/d.mp4").exists())
        // Only c.mp4 is gone, and the selection total is back to zero after the reload.
        assertEquals(0L, fragment.selectedBytes)
    }
}

/** The system's external storage documents, "primary:<path>": lists children and deletes. */
class DocumentsStandIn : ContentProvider() {
    private val root get() = Environment.getExternalStorageDirectory()
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val cursor = MatrixCursor(projection)
        File(root, DocumentsContract.getDocumentId(uri).removePrefix("primary:")).listFiles()?.forEach {
            // Every file is typed video/ plus its extension, a.jpg included, and directories get
            // the directory MIME type.
            val mime = if (it.isDirectory) DocumentsContract.Document.MIME_TYPE_DIR else "video/" + it.extension
            cursor.addRow(arrayOf("primary:" + it.relativeTo(root).path, it.name, it.length(), mime, it.lastModified()))
        }
        return cursor
    }

    /**
     * The method name is not checked: any call reads the document URI from EXTRA_URI, deletes the
     * file it names and returns no bundle.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val uri = extras!!.getParcelable(DocumentsContract.EXTRA_URI, Uri::class.java)!!
        File(root, DocumentsContract.getDocumentId(uri).removePrefix("primary:")).delete()
        return null
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
