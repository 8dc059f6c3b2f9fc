/*
 * Checks StatusRepository and the Kodein module that StatusSaverInitProvider registers: which
 * status and saved folders get bound on each API level, how two status folders merge, and when
 * deleteFile refuses. setUp puts the Robolectric application into
 * StatusSaverInitProvider.appContext before any module is built. tearDown puts back
 * Build.VERSION.SDK_INT, which one test overwrites by reflection. Test folders are filled with
 * status(), and LiveData results are read with await(), which polls until a condition holds.
 */
package status.saver

import android.os.Build
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.media.MediaItem
import com.talredor.iquitos.status_saver.StatusSaverInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class StatusRepositoryTest {

    /**
     * Captured when the test instance is created, so tearDown can restore whatever SDK level a
     * test sets.
     */
    private val sdk = Build.VERSION.SDK_INT
    private lateinit var root: File

    @Before
    fun setUp() {
        StatusSaverInitProvider.appContext = RuntimeEnvironment.getApplication()
        // This is Robolectric's external storage root, and every expected folder path below is
        // built on it.
        root = Environment.getExternalStorageDirectory()
    }

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }

    /**
     * Kodein.lazy builds nothing until the first instance is requested, so a test can change
     * SDK_INT before the module picks its folders.
     */
    private fun module() = Kodein.lazy { import(StatusSaverInitProvider.statusSaverRegistration) }

    private fun status(dir: File, name: String, time: Long) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeText(name); setLastModified(time) }

    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        // The empty observer keeps the LiveData active, so values that are only computed while it
        // is observed still get produced.
        val observer = Observer<T> { }
        data.observeForever(observer)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first value that satisfies done and removes the observer. After 200
            // rounds, about two seconds, it gives up and returns the current value, which may be
            // null or unfinished.
            if (done(data.value)) return data.value.also { data.removeObserver(observer) }
            Thread.sleep(10)
        }
        data.removeObserver(observer)
        return data.value
    }

    @Test
    fun moduleBindsScopedFoldersFromApi30() {
        val kodein = module()
        // The cast exposes the folders the module chose.
        val store = kodein.direct.instance<StatusStore>() as StatusRepository
        assertEquals(File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"), store.primaryDirectory)
        assertEquals(
            File(root, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"),
            store.secondaryDirectory
        )
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Saved_Statuses")
        assertEquals(saved, store.savedStatusDirectory)
        assertEquals(saved, kodein.direct.instance<StatusLiveData>().statusDirectory)
        // Asking again yields the very same instance, so the binding hands out one
        // StatusRepository.
        assertSame(store, kodein.direct.instance<StatusStore>())
    }

    @Test
    fun belowApi30TheNewerFolderWinsAndATieKeepsTheLegacyOne() {
        // Forces API 29, where both the legacy and the scoped folder are candidates.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        status(File(root, "WhatsApp/Media/.Statuses"), "old.jpg", 1_000_000L)
        // The legacy file is older (1,000,000 ms) than the scoped one, so the scoped folder wins
        // for the primary. The secondary has no files in either place, which is a tie, so it keeps
        // the legacy path.
        status(File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"), "new.jpg", 2_000_000_000_000L)
        val store = module().direct.instance<StatusStore>() as StatusRepository
        assertEquals(File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"), store.primaryDirectory)
        assertEquals(File(root, "WhatsApp Business/Media/.Statuses"), store.secondaryDirectory)
        // Below API 30, saved statuses go straight under the storage root rather than Downloads.
        assertEquals(File(root, "Saved_Statuses"), store.savedStatusDirectory)
    }

    @Test
    fun mergedStatusesAreBothFoldersNewestFirstWithoutOtherFiles() {
        val base = Files.createTempDirectory("statuses").toFile()
        val primary = File(base, "primary")
        val secondary = File(base, "secondary")
        status(primary, "a.jpg", 1_000_000L)
        status(primary, "b.mp4", 3_000_000L)
        // notes.txt is the newest file of all, yet it must not appear in the merged list.
        status(primary, "notes.txt", 5_000_000L)
        status(secondary, "c.jpeg", 2_000_000L)
        status(secondary, "d.mp4", 4_000_000L)
        val store = StatusRepository(primary, secondary, File(base, "saved"))
        val merged = await(store.getMergedStatuses()) { it?.size == 4 }!!
        // Files are ordered newest first across both folders: d at 4,000,000, b at 3,000,000, c at
        // 2,000,000, a at 1,000,000.
        assertEquals(listOf("d.mp4", "b.mp4", "c.jpeg", "a.jpg"), merged.map(MediaItem::name))
        // Type 1 marks the .mp4 videos and type 0 the images.
        assertEquals(listOf(1, 1, 0, 0), merged.map(MediaItem::type))
        assertEquals(File(primary, "b.mp4").absolutePath, merged[1].path)
    }

    @Test
    fun fromApi30WhatsAppStatusesWithoutAStoredFolderGiveAnEmptyList() {
        val store = module().direct.instance<StatusStore>() as StatusRepository
        // The files are there, but from API 30 on they are read only through the stored folder.
        status(store.primaryDirectory, "a.jpg", 1_000_000L)
        status(store.secondaryDirectory, "b.jpg", 2_000_000L)
        assertEquals(emptyList<MediaItem>(), await(store.primaryStatuses.value) { it != null })
        // The merged list still holds b.jpg from the secondary folder, so only the primary folder
        // yields nothing here.
        assertEquals(listOf("b.jpg"), await(store.getMergedStatuses()) { it?.size == 1 }!!.map(MediaItem::name))
    }

    @Test
    fun deleteFileKeepsAFileNoFileProviderCovers() {
        val file = status(Files.createTempDirectory("saved").toFile(), "a.jpg", 1_000_000L)
        // One temporary file serves as all three folders. Since no FileProvider covers a temp
        // directory, deleteFile returns false and the file stays.
        assertFalse(StatusRepository(file, file, file).deleteFile(file.path))
        assertTrue(file.exists())
    }
}
