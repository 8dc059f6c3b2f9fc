/*
 * Tests the status screens: the tabs fragment that waits on a storage permission or a picked
 * folder, the Available and Saved grids, and the status preview. StatusHostActivity hands hosted
 * fragments a view model factory built over its static store, so every test sets
 * StatusHostActivity.store before host() builds the activity. tempStore gives fresh primary,
 * secondary and saved folders, while appStore returns the application's own repository for the
 * preview tests. status() writes files whose content is their name and whose modification time
 * orders the lists. FakeMediaProvider registers under the MediaStore authority to capture the
 * ContentValues of a save.
 */
package app.status

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui2.LottieShimmerBinding
import com.talredor.iquitos.core_ui.CoreUiInitProvider
import com.talredor.iquitos.mainapp.ui.status.fragments.AvailableStatusFragment
import com.talredor.iquitos.mainapp.ui.status.fragments.SavedStatusFragment
import com.talredor.iquitos.mainapp.ui.status.preview.StatusPreviewActivity
import com.talredor.iquitos.mainapp.ui.status.viewmodels.StatusSaverViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import status.saver.StatusRepository
import status.saver.StatusStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files

/** Hosts one status fragment with a Kodein of its own, as MainFragment's activity would. */
class StatusHostActivity : AppCompatActivity(), KodeinAware {
    override val kodein = Kodein.lazy {
        // Kodein.lazy builds the binding on first use, so the store read here is whichever one was
        // set before a fragment asked for its factory; a null store makes store!! throw.
        bind<StatusSaverViewModelFactory>() with instance(StatusSaverViewModelFactory(store!!))
    }

    companion object {
        /**
         * Static and shared by every StatusHostActivity, so a test's store stays set until the
         * next test replaces it.
         */
        var store: StatusStore? = null
    }
}

/**
 * MediaStore's "media" authority: it records the insert; the test supplies the written stream, or
 * the entry's file is opened at its relative path under the external storage.
 */
class FakeMediaProvider : ContentProvider() {
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The last inserted values are kept in the companion for openFile and the tests; the
        // returned URI never changes, which lets a test register an output stream for it in
        // advance.
        inserted = values
        return Uri.parse("content://media/external/file/1")
    }
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // openFile needs a prior insert: it creates the RELATIVE_PATH folders under external
        // storage and opens DISPLAY_NAME there, in the mode given by the parsed mode string.
        val folder = File(Environment.getExternalStorageDirectory(), inserted!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        folder.mkdirs()
        return ParcelFileDescriptor.open(File(folder, inserted!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)), ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        var inserted: ContentValues? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class StatusScreensTest {

    /**
     * Captured at construction, before any test changes SDK_INT, so tearDown can restore it.
     */
    private val sdk = Build.VERSION.SDK_INT

    @Before
    fun setUp() {
        // Robolectric runs no init provider; App.onCreate does not set this one.
        CoreUiInitProvider.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }

    /**
     * Writes the file name as its content and sets the modification time, which decides the
     * newest-first order of the grids and the preview.
     */
    private fun status(dir: File, name: String, time: Long) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeText(name); setLastModified(time) }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // After 300 polls with 10 ms sleeps, one last check of done is asserted, so a late success
        // still passes.
        assertTrue("timed out", done())
    }

    private fun <T : Fragment> host(activityClass: Class<out AppCompatActivity>, fragment: T): Pair<AppCompatActivity, T> {
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        // android.R.id.content is the activity's own content frame, so the host needs no layout.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun appStore() =
        (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<StatusStore>() as StatusRepository

    private fun tempStore(): StatusRepository {
        // Each call creates a new temp directory, so tests using tempStore never see each other's
        // files.
        val base = Files.createTempDirectory("statuses").toFile()
        return StatusRepository(File(base, "primary"), File(base, "secondary"), File(base, "saved"))
    }

    @Test
    fun belowApi30TheTabsShowOnceWritingIsAllowed() {
        // At SDK 29 with the write permission already granted, the tabs show at once and the
        // button stays hidden.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        StatusHostActivity.store = tempStore()
        val (_, tabs) = host(StatusHostActivity::class.java, StatusTabsFragment())
        val binding = tabs.binding!!
        assertEquals(View.GONE, binding.button.visibility)
        assertEquals(listOf("Available", "Saved"), (0 until binding.tabs.tabCount).map { binding.tabs.getTabAt(it)!!.text.toString() })
        // The pager's first page is the Available grid.
        assertTrue((binding.pager.adapter as adapters.ViewPagerAdapter).getItem(0) is AvailableStatusFragment)
    }

    @Test
    fun refusedWritingOffersTheSettingsPage() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        StatusHostActivity.store = tempStore()
        val (activity, tabs) = host(StatusHostActivity::class.java, StatusTabsFragment())
        // Refused for good: no rationale is due, so the button leads to the app's settings page.
        tabs.onRequestPermissionsResult(
            StoragePermissions.REQUEST_WRITE_STORAGE,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(-1)
        )
        // After the refusal the button shows, the pager has no adapter, and a click opens the app
        // details settings.
        assertEquals(View.VISIBLE, tabs.binding!!.button.visibility)
        assertEquals(null, tabs.binding!!.pager.adapter)
        tabs.binding!!.button.performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun fromApi33WithoutAFolderTheButtonPicksOneAndAFolderWithoutStatusesIsRefused() {
        // SDK_INT is not overridden here, so the tabs ask for a folder instead of a permission.
        StatusHostActivity.store = tempStore()
        val (activity, tabs) = host(StatusHostActivity::class.java, StatusTabsFragment())
        val button = tabs.binding!!.button
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Choose the WhatsApp Media folder", button.text.toString())
        button.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // The picked tree is the primary storage's Download folder, which holds no statuses, so it
        // is refused with a toast and the button stays.
        val picked = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("This folder holds no statuses. Choose WhatsApp's Media folder", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(null, tabs.binding!!.pager.adapter)
    }

    @Test
    fun availableGridListsBothFoldersAndStopsTheShimmer() {
        val store = tempStore()
        // Both source folders are listed newest first, b.mp4 at 2_000_000 before a.jpg at
        // 1_000_000; notes.txt is newer still but is not listed, so only two items are awaited.
        status(store.primaryDirectory, "a.jpg", 1_000_000L)
        status(store.secondaryDirectory, "b.mp4", 2_000_000L)
        status(store.secondaryDirectory, "notes.txt", 3_000_000L)
        StatusHostActivity.store = store
        val (_, grid) = host(StatusHostActivity::class.java, AvailableStatusFragment())
        waitFor { grid.adapter.itemCount == 2 }
        assertEquals(listOf("b.mp4", "a.jpg"), grid.adapter.currentList.map { it.name })
        val binding: LottieShimmerBinding = grid.binding!!
        // Once loading ends the shimmer is hidden and stopped, and the empty title stays hidden
        // because items exist.
        assertEquals(View.GONE, binding.shimmer.visibility)
        assertFalse(binding.shimmer.isShimmerStarted)
        assertEquals(View.GONE, binding.title.visibility)
    }

    @Test
    fun savedGridListsTheSavedFolderAndATapOpensThePreviewOfASavedStatus() {
        val store = tempStore()
        // The Saved grid reads only the saved folder, so a.jpg in the primary folder is not
        // counted.
        status(store.savedStatusDirectory, "s.jpg", 1_000_000L)
        status(store.primaryDirectory, "a.jpg", 2_000_000L)
        StatusHostActivity.store = store
        val (activity, grid) = host(StatusHostActivity::class.java, SavedStatusFragment())
        waitFor { grid.adapter.itemCount == 1 }
        val list = grid.binding!!.list
        // Laying the list out at 480 by 800 creates the view holder at position 0 so its item can
        // be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(StatusPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals("s.jpg", preview.getStringExtra("EXTRA_STATUS_NAME"))
        // Type 1 marks a saved status and 0 an available one, matching the preview() calls below.
        assertEquals(1, preview.getIntExtra("EXTRA_STATUS_TYPE", -1))
    }

    @Test
    fun anEmptyFolderShowsTheEmptyState() {
        StatusHostActivity.store = tempStore()
        val (_, grid) = host(StatusHostActivity::class.java, SavedStatusFragment())
        // The shimmer going away marks the end of the load; with an empty folder the title shows
        // and nothing is listed.
        waitFor { grid.binding!!.shimmer.visibility == View.GONE }
        assertEquals(View.VISIBLE, grid.binding!!.title.visibility)
        assertEquals(0, grid.adapter.itemCount)
    }

    private fun preview(type: Int, name: String): StatusPreviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StatusPreviewActivity::class.java)
            .putExtra("EXTRA_STATUS_NAME", name).putExtra("EXTRA_STATUS_TYPE", type)
        // The preview finds its status by the name and type extras.
        return Robolectric.buildActivity(StatusPreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun previewOfASavedStatusOpensAtTheTappedOneAndDeleteRemovesIt() {
        // Robolectric keeps Downloads outside the storage root; on a device it lies inside, where
        // the app's FileProvider reaches it.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        // The saved folder of the application's own store is used, since the preview opened below
        // resolves files through it.
        val saved = appStore().savedStatusDirectory
        status(saved, "a.jpg", 1_000_000L)
        val tapped = status(saved, "b.jpg", 2_000_000L)
        status(saved, "c.mp4", 3_000_000L)
        val activity = preview(1, "b.jpg")
        waitFor { activity.mediaFiles.size == 3 }
        // c.mp4, b.jpg and a.jpg at 3_000_000, 2_000_000 and 1_000_000 sort newest first, so the
        // tapped b.jpg is page 1.
        assertEquals(1, activity.binding.mediaViewPager.currentItem)
        assertTrue(activity.binding.download.isShown)
        // A saved status shows the download control and hides share.
        assertFalse(activity.binding.share.isShown)

        activity.binding.delete.performClick()
        // Delete removes the shown file, and the remaining two keep their newest-first order.
        waitFor { activity.mediaFiles.size == 2 }
        assertFalse(tapped.exists())
        assertEquals(listOf("c.mp4", "a.jpg"), activity.mediaFiles.map { it.name })
    }

    @Test
    fun savingAnAvailableStatusCopiesItIntoDownloadsSavedStatuses() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val written = ByteArrayOutputStream()
        // The stream is registered for the fixed URI FakeMediaProvider returns from insert, so the
        // copied bytes land in written.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/file/1"), written)
        // From API 30 on, WhatsApp Business's folder is still listed as files (WhatsApp's own is read
        // through the stored folder).
        val store = appStore()
        status(store.secondaryDirectory, "s.jpg", 1_000_000L)
        // Robolectric's file observer fails on a missing folder.
        store.primaryDirectory.mkdirs()
        // Type 0 opens the status as available; for it the share control is shown, and a tap on it
        // saves the file.
        val activity = preview(0, "s.jpg")
        waitFor { activity.mediaFiles.size == 1 }
        assertTrue(activity.binding.share.isShown)
        activity.binding.share.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast())
        // status() wrote the name as the content, so the copied bytes read back as s.jpg.
        assertEquals("s.jpg", written.toString())
        // The copy was filed under Download/Saved_Statuses through MediaStore's relative path
        // column.
        assertEquals("Download/Saved_Statuses", FakeMediaProvider.inserted!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }
}
