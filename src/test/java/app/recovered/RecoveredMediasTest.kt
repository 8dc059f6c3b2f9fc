/*
 * Exercises the recovered Medias tab and its preview screen over the real media repository and
 * database. record() inserts a row, marks it recovered if asked and writes a 64-byte file at the
 * item's resolved path, so each test controls which items have rows, recovered flags and files.
 * Screens are built through Robolectric controllers collected in started, and tearDown destroys
 * them before closing the store. Because loading happens on other threads, waitFor alternates
 * idling the main looper with short sleeps. Some tests lower Build.VERSION.SDK_INT through
 * reflection to reach the permission and plain-file save paths, and tearDown restores the value
 * captured at construction.
 */
package app.recovered

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.cleaner.ui.AppSettings
import app.data.cache.MediaRepository
import app.media.MediaConstants
import app.model.MediaCategory
import app.model.MessageDirection
import app.model.WAMediaItem
import app.status.FakeMediaProvider
import com.talredor.iquitos.mainapp.AppStart
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.talredor.iquitos.warm.data.db.WarmDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The Medias tab and the recovered media preview, over media recorded by the real repository. */
@RunWith(RobolectricTestRunner::class)
class RecoveredMediasTest {
    /** A plain activity hosting the tab, as RecoveredTabsFragment's pager does. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the tab's AppCompat views find an AppCompat theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = HOST })
            // Adding the fragment only when there is no saved state keeps a recreated activity
            // from stacking a second tab on top of the restored one.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(HOST, RecoveredMediasFragment()).commitNow()
            }
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, before any test changes SDK_INT, so tearDown can
     * put it back.
     */
    private val sdk = Build.VERSION.SDK_INT
    private lateinit var media: MediaRepository
    /**
     * Every controller the tests build is kept here so tearDown can pause, stop and destroy it.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    @Before
    fun setUp() {
        AppStart.installProviders()
        AppStart.bindStoreInvalidationService()
        media = (app as KodeinAware).kodein.direct.instance()
    }

    @After
    fun tearDown() {
        // Destroyed screens stop observing the store, so no query of theirs outlives the test.
        started.forEach { it.pause().stop().destroy() }
        // Idling after destruction lets work posted by the destroyed screens run before the store
        // is closed.
        shadowOf(Looper.getMainLooper()).idle()
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        AppStart.closeStore()
    }

    /** Records a media the way the file observer does (a copy, then marked recovered) and writes its file. */
    private fun record(name: String, type: MediaCategory, at: Long, recovered: Boolean = true, file: Boolean = true): WAMediaItem {
        // insert returns the new row id, and the returned item carries it so tests can compare
        // mediaIds with what the screens show.
        val id = io { media.insert(WAMediaItem(null, name, type, at, false, MessageDirection.RECEIVED)) }
        // Only items meant to be recovered go through removeFromCache; an item recorded with
        // recovered false, such as kept.jpg, is left out by the tab.
        if (recovered) io { media.removeFromCache(name, type, MessageDirection.RECEIVED) }
        val item = WAMediaItem(id, name, type, at, recovered, MessageDirection.RECEIVED)
        // The file holds the bytes 0 to 63, so a saved copy can be compared byte for byte; with
        // file false nothing is written and the tab omits the item, as gone.jpg shows.
        if (file) item.resolveFile().apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(64) { it.toByte() })
        return item
    }

    /**
     * Runs the suspend block on the IO dispatcher and blocks until it returns its value.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Reads the media table directly, without the repository, so deletions can be checked at the
     * row level.
     */
    private fun rows() = io { WarmDatabase.INSTANCE!!.mediaItemsDao().getMediaItems() }

    /** Runs the main looper until [done] holds (IO work and Room's LiveData run on other threads). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Up to 300 rounds with 10 ms sleeps, about three seconds of sleeping; what names the
        // condition in the failure message.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    private fun startTab(): Pair<HostActivity, RecoveredMediasFragment> {
        // setup() brings the activity to resumed, which commits the tab in onCreate; the fragment
        // is then found by the container id.
        val host = Robolectric.buildActivity(HostActivity::class.java).also { started += it }.setup().get()
        return host to host.supportFragmentManager.findFragmentById(HOST) as RecoveredMediasFragment
    }

    /**
     * Clicks the positive button of the most recent AlertDialog, which is how the delete prompts
     * and the folder prompt are accepted.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun tabListsRecoveredMediaNewestFirstAndTapOpensThePreviewThere() {
        val now = System.currentTimeMillis()
        val older = record("old.jpg", MediaCategory.IMAGE, now - 60_000)
        val newer = record("new.jpg", MediaCategory.IMAGE, now)
        val document = record("doc.pdf", MediaCategory.DOCUMENT, now - 120_000)
        record("kept.jpg", MediaCategory.IMAGE, now, recovered = false)
        record("gone.jpg", MediaCategory.IMAGE, now, file = false)
        val (host, tab) = startTab()
        // Of the five recorded items the tab shows three, because kept.jpg is not recovered and
        // gone.jpg has no file; they are ordered newest first: new.jpg at now, old.jpg at now -
        // 60_000, doc.pdf at now - 120_000.
        waitFor("the list") { tab.mediaAdapter.itemCount == 3 }
        val binding = tab.binding!!
        assertEquals(listOf(newer.mediaId, older.mediaId, document.mediaId), tab.mediaAdapter.mediaItems.map { it.mediaId })
        assertEquals(View.VISIBLE, binding.timeline.visibility)
        assertEquals(View.GONE, binding.emptyTitle.visibility)
        assertEquals(View.VISIBLE, binding.actionButton.visibility)

        // An exact 1080 by 4000 size lays the timeline out, so view holders exist at positions 1
        // and 2 for findViewHolderForAdapterPosition.
        binding.timeline.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        binding.timeline.layout(0, 0, 1080, 4000)
        // A document opens in another app.
        binding.timeline.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.wrDocumentItem).performClick()
        // A document is not previewed in the app: the click starts an ACTION_VIEW intent whose
        // data is a content URI from the app's file provider.
        val viewer = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("com.talredor.iquitos.mainapp.provider", viewer.data!!.authority)
        binding.timeline.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivMediaItemCover).performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(RecoveredMediaPreviewActivity::class.java.name, opened.component!!.className)
        // The preview is built from the very intent the tap started, so it carries the tapped item
        // and the pager opens on old.jpg.
        val preview = Robolectric.buildActivity(RecoveredMediaPreviewActivity::class.java, opened).also { started += it }.setup().get()
        val pager = preview.findViewById<ViewPager2>(R.id.view_pager)
        waitFor("the pages") { preview.mediaFiles.isNotEmpty() }
        assertEquals(older.mediaId, preview.getMediaAt(pager.currentItem)!!.mediaId)
    }

    @Test
    fun deleteAllRemovesRowsAndFilesAndShowsTheEmptyState() {
        val now = System.currentTimeMillis()
        val files = listOf(record("a.jpg", MediaCategory.IMAGE, now), record("b.pdf", MediaCategory.DOCUMENT, now - 1),
            record("v.opus", MediaCategory.VOICE, now - 2), record("m.mp4", MediaCategory.VIDEO, now - 3),
            record("c.jpg", MediaCategory.IMAGE, now, recovered = false)).map { it.resolveFile() }
        val (_, tab) = startTab()
        // c.jpg is not recovered, so four of the five items show; its file is still in files and
        // must be gone after the deletion too.
        waitFor("the list") { tab.mediaAdapter.itemCount == 4 }
        tab.binding!!.timeline.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        // The voice note's row holds a player.
        assertEquals(1, tab.mediaAdapter.players.size())
        // The action button asks for confirmation, and accepting it deletes the rows and files
        // checked below.
        tab.binding!!.actionButton.performClick()
        confirmLatestDialog()
        waitFor("the empty state") { tab.binding!!.emptyTitle.visibility == View.VISIBLE }
        // rows() reads the table directly, so this also covers the row of the unrecovered c.jpg.
        assertTrue(rows().isEmpty())
        files.forEach { assertFalse("$it is left", it.exists()) }
        assertEquals(0, tab.mediaAdapter.itemCount)
        assertEquals(View.GONE, tab.binding!!.timeline.visibility)
    }

    @Test
    fun emptyStateAsksForTheFolderAndKeepsTheGrant() {
        val (host, tab) = startTab()
        val binding = tab.binding!!
        // With nothing recorded the tab settles on the empty state; the wait also requires the
        // swipe refresh to have stopped, so the first load is over.
        waitFor("the empty state") { binding.emptyAction.visibility == View.VISIBLE && !binding.swipeRefresh.isRefreshing }
        assertEquals(app.getString(R.string.medias_empty_title), binding.emptyTitle.text.toString())
        assertEquals(app.getString(R.string.medias_folder_action), binding.emptyAction.text.toString())
        // The button's prompt leads to the system folder picker.
        val pick = { folder: Uri ->
            binding.emptyAction.performClick()
            confirmLatestDialog()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = shadowOf(host).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
            shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(folder))
        }
        // A folder outside the external storage is refused.
        pick(Uri.parse("content://other/tree/x"))
        assertFalse(app.contentResolver.persistedUriPermissions.any())
        assertEquals(View.VISIBLE, binding.emptyAction.visibility)
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia")
        pick(tree)
        // A tree under the external storage documents provider is accepted: its URI is stored in
        // AppSettings with read and write access persisted, after which the button turns into the
        // refresh action.
        assertEquals(tree.toString(), AppSettings.documentTreeLocation)
        assertTrue(app.contentResolver.persistedUriPermissions.any { it.uri == tree && it.isReadPermission && it.isWritePermission })
        waitFor("the refresh action") { binding.emptyAction.text.toString() == app.getString(R.string.medias_refresh_action) }
    }

    @Test
    fun storagePermissionIsAskedBelowApi33AndRefusedForGoodOpensTheSettings() {
        // At SDK 29 the tab needs READ_EXTERNAL_STORAGE, so without the grant the timeline stays
        // hidden even though a recovered item exists.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        record("a.jpg", MediaCategory.IMAGE, System.currentTimeMillis())
        val (host, tab) = startTab()
        val binding = tab.binding!!
        assertEquals(app.getString(R.string.medias_permission_title), binding.emptyTitle.text.toString())
        assertEquals(View.GONE, binding.timeline.visibility)

        binding.emptyAction.performClick()
        var request = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED; after the refusal the button offers the app's
        // settings instead of asking again.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        assertEquals(app.getString(R.string.medias_settings_action), binding.emptyAction.text.toString())
        binding.emptyAction.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host).nextStartedActivity.action)

        // Back from the settings with the permission given: the list shows.
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // After the grant, a click checks the permission again and loads the list instead of
        // reopening the settings.
        binding.emptyAction.performClick()
        waitFor("the list") { tab.mediaAdapter.itemCount == 1 && binding.timeline.visibility == View.VISIBLE }
    }

    private fun openPreview(item: WAMediaItem): RecoveredMediaPreviewActivity {
        // The preview locates its item by the EXTRA_MEDIA_ID extra, the row id returned by
        // record().
        val intent = Intent(app, RecoveredMediaPreviewActivity::class.java).putExtra("EXTRA_MEDIA_ID", item.mediaId)
        return Robolectric.buildActivity(RecoveredMediaPreviewActivity::class.java, intent).also { started += it }.setup().get()
    }

    @Test
    fun previewMovesWithPreviousAndNextWithinTheList() {
        val now = System.currentTimeMillis()
        // p0 is newest at now, p1 is at now - 1000 and p2 at now - 2000, so opening p1 places the
        // pager at index 1.
        val items = (0 until 3).map { record("p$it.jpg", MediaCategory.IMAGE, now - it * 1000L) }
        val preview = openPreview(items[1])
        val pager = preview.findViewById<ViewPager2>(R.id.view_pager)
        waitFor("the pages") { preview.mediaFiles.size == 3 }
        assertEquals(1, pager.currentItem)
        val next = preview.findViewById<View>(R.id.img_next)
        val previous = preview.findViewById<View>(R.id.img_previous)
        next.performClick()
        assertEquals(2, pager.currentItem)
        next.performClick()
        // A second next on the last page leaves the index at 2.
        assertEquals(2, pager.currentItem)
        // "next" only moves: nothing was exported
        assertFalse(File(MediaConstants.savedMediaDir, "p2.jpg").exists())
        previous.performClick(); previous.performClick(); previous.performClick()
        // Three clicks of previous from index 2 stop at 0 rather than going below.
        assertEquals(0, pager.currentItem)
        preview.findViewById<View>(R.id.img_close).performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun previewSavesACopyToThePublicFolderAndDeletesOne() {
        // At SDK 29 with WRITE_EXTERNAL_STORAGE granted, the save writes a plain file into
        // MediaConstants.savedMediaDir.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        shadowOf(app as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val now = System.currentTimeMillis()
        val first = record("s1.jpg", MediaCategory.IMAGE, now)
        val second = record("s2.mp4", MediaCategory.VIDEO, now - 1000)
        val preview = openPreview(first)
        // Only s1.jpg and s2.mp4 are recorded, so the preview holds two pages.
        waitFor("the pages") { preview.mediaFiles.size == 2 }

        preview.findViewById<View>(R.id.img_save).performClick()
        val saved = File(MediaConstants.savedMediaDir, "s1.jpg")
        waitFor("the saved toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.medias_saved) }
        // The copy equals the original byte for byte, the 64 bytes record() wrote.
        assertTrue(first.resolveFile().readBytes().contentEquals(saved.readBytes()))

        // Share hands the copy over through the app's FileProvider.
        preview.findViewById<View>(R.id.img_share).performClick()
        // The started activity is a chooser, and its EXTRA_INTENT holds the actual share intent.
        val shared = shadowOf(preview).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.talredor.iquitos.mainapp.provider", stream.authority)
        assertEquals("s1.jpg", stream.lastPathSegment)
        // The read grant flag lets the receiving app open the content URI.
        assertTrue(shared.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        preview.findViewById<View>(R.id.img_delete).performClick()
        confirmLatestDialog()
        // Deleting the shown item leaves one page; only s1's file and row go, and s2.mp4 stays.
        waitFor("the deletion") { preview.mediaFiles.size == 1 }
        assertFalse(first.resolveFile().exists())
        assertTrue(second.resolveFile().exists())
        assertEquals(listOf(second.mediaId), rows().map { it.mediaId })
        assertEquals(app.getString(R.string.medias_deleted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun previewSavesIntoDownloadsAtTheAppsOwnSdk() {
        // SDK_INT stays at its default here, so the save goes through MediaStore;
        // FakeMediaProvider takes the insert and opens the file under external storage at the
        // relative path and display name it was given.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val now = System.currentTimeMillis()
        val first = record("d1.jpg", MediaCategory.IMAGE, now)
        record("d2.jpg", MediaCategory.IMAGE, now - 1000)
        val preview = openPreview(first)
        waitFor("the pages") { preview.mediaFiles.size == 2 }

        preview.findViewById<View>(R.id.img_save).performClick()
        waitFor("the saved toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.medias_saved) }
        // That path and name place the copy at Download/Saved_Media/Images/d1.jpg beneath the
        // external storage directory.
        val saved = File(Environment.getExternalStorageDirectory(), "Download/Saved_Media/Images/d1.jpg")
        assertTrue(first.resolveFile().readBytes().contentEquals(saved.readBytes()))
        // The preview still answers after the save.
        preview.findViewById<View>(R.id.img_delete).performClick()
        confirmLatestDialog()
        waitFor("the deletion") { preview.mediaFiles.size == 1 }
    }

    companion object {
        /**
         * Container id shared by HostActivity's layout and startTab's lookup.
         */
        private const val HOST = 0x7f0affff
    }
}
