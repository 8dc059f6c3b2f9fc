/*
 * Exercises the chat, media, monitored-app and keyword repositories that the warm Kodein
 * registration provides over the real database file. Each test deletes database.db first and the
 * store is closed afterwards, so every test opens a fresh store. Store calls run on Dispatchers.IO
 * through io. LiveData results are read with await, whose predicate form waits until the data
 * reaches the expected state. The migration test writes a version-1 file by hand before any
 * repository opens it.
 */
package app.data

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.cache.ChatRepository
import app.data.cache.MediaRepository
import app.data.cache.MonitoredAppRepository
import app.data.cache.WarmCleaner
import app.model.MediaCategory
import app.model.MessageDirection
import app.model.MonitoredApp
import app.model.MonitoredAppNotificationItem
import app.model.WAChatMessage
import app.model.WAMediaItem
import app.model.WAWatcherKeyword
import app.monitordb.WarmSchema
import com.talredor.iquitos.warm.WarmInitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.talredor.iquitos.mainapp.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The warm store through the "warm" Kodein module: repositories over the real DAOs and database.
 */
@RunWith(RobolectricTestRunner::class)
class WarmStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val kodein = Kodein {
        // Only a Context is bound here, and everything else comes from the imported registration.
        bind<Context>() with instance(context)
        import(WarmInitProvider.warmRegistration)
    }

    @Before
    fun setUp() {
        // Removing the file also lets versionOneDatabaseIsMigratedToThree create its own old
        // database before the store opens.
        context.deleteDatabase("database.db")
        // The store enables multi-instance invalidation (the listener runs in its own process):
        // let Robolectric bind Room's invalidation service.
        com.talredor.iquitos.mainapp.AppStart.bindStoreInvalidationService()
    }

    @After
    fun tearDown() {
        com.talredor.iquitos.mainapp.AppStart.closeStore()
    }

    /** Runs a store call off the main thread, as Room requires. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun messagesAreGroupedPerChatAndStoredOnce() {
        val chats: ChatRepository = kodein.direct.instance()
        io {
            chats.insertChat(WAChatMessage(null, "hi", 1L, false, "Ann", false))
            chats.insertChat(WAChatMessage(null, "how are you", 2L, false, "Ann", false))
            chats.insertChat(WAChatMessage(null, "yo", 3L, false, "Bob", true))
            // the same message seen again in a later notification
            chats.insertChat(WAChatMessage(null, "hi", 1L, false, "Ann", false))
        }
        val groups = chats.getAllChats().await()
        // There is one group per name, Ann before Bob, and the repeated "hi" at date 1 is stored
        // once, which leaves Ann two messages.
        assertEquals(listOf("Ann", "Bob"), groups.map { it.chatName })
        assertEquals(listOf("hi", "how are you"), groups[0].messageList.map { it.text })
        assertTrue(groups[1].messageList.single().isGroupMessage)
    }

    @Test
    fun deleteChatFlagsOnlyTheNewestMatchAndSetDeletedClearsIt() {
        val chats: ChatRepository = kodein.direct.instance()
        io {
            chats.insertChat(WAChatMessage(null, "ok", 1L, false, "Ann", false))
            chats.insertChat(WAChatMessage(null, "ok", 5L, false, "Ann", false))
            // Both of Ann's messages read "ok", and deleteChat flags only the one with the later
            // date, 5.
            chats.deleteChat("Ann", "ok")
        }
        val flagged = chats.getAllMessages().await().filter { it.isDeleted }
        assertEquals(listOf(5L), flagged.map { it.date })
        io { chats.setDeleted(flagged.single(), false) }
        // This waits until the cleared flag is visible; both messages remain, neither flagged.
        assertTrue(chats.getAllMessages().await { list -> list.none { it.isDeleted } }.size == 2)
    }

    @Test
    fun expiredCopiesGoUnlessRecovered() {
        val media: MediaRepository = kodein.direct.instance()
        // Three hours before now, which the assertions show is old enough for a.jpg to expire
        // while the fresh c.mp4 stays.
        val old = System.currentTimeMillis() - 3 * 3600_000L
        io {
            media.insert(WAMediaItem(null, "a.jpg", MediaCategory.IMAGE, old, false, MessageDirection.RECEIVED))
            media.insert(WAMediaItem(null, "b.jpg", MediaCategory.IMAGE, old, false, MessageDirection.RECEIVED))
            media.insert(WAMediaItem(null, "c.mp4", MediaCategory.VIDEO, System.currentTimeMillis(), false, MessageDirection.SENT))
            // b.jpg was deleted in the messenger: its copy is kept as recovered
            media.removeFromCache("b.jpg", MediaCategory.IMAGE, MessageDirection.RECEIVED)
        }
        // The deleted mark is kept per direction: b.jpg counts as deleted only as a received item.
        assertTrue(io { media.isMediaDeleted("b.jpg", MediaCategory.IMAGE, MessageDirection.RECEIVED) })
        assertFalse(io { media.isMediaDeleted("b.jpg", MediaCategory.IMAGE, MessageDirection.SENT) })
        // Waits for exactly two rows: a.jpg has expired, b.jpg survives as recovered and c.mp4 is
        // new.
        val left = io { media.getAllMedias() }.await { list -> list.size == 2 }
        assertEquals(setOf("b.jpg", "c.mp4"), left.map { it.fullName }.toSet())
        assertTrue(left.first { it.fullName == "b.jpg" }.isRecovered)
        assertEquals(MessageDirection.SENT, left.first { it.fullName == "c.mp4" }.source)
    }

    @Test
    fun restrictedMediaStoresTheNames() {
        val media: MediaRepository = kodein.direct.instance()
        val item = WAMediaItem(null, "x.jpg", MediaCategory.IMAGE, 1L, false, MessageDirection.RECEIVED)
        io { media.restrictMedia(arrayListOf(item)) }
        // The restricted list is read back through LiveData, waiting until the inserted name
        // appears.
        assertEquals(listOf("x.jpg"), media.loadRestrictedMediasLiveData().await { it.isNotEmpty() }.map { it.fullName })
        io { media.clearRestrictedMedia() }
        assertTrue(media.loadRestrictedMediasLiveData().await().isEmpty())
    }

    @Test
    fun monitoredAppKeepsNotificationsUntilRemoved() {
        val apps: MonitoredAppRepository = kodein.direct.instance()
        io {
            apps.insertMonitoredApp(MonitoredApp("org.telegram", "Telegram"))
            apps.insertMonitoredApp(MonitoredApp("com.viber", "Viber"))
            apps.insertNotifications(listOf(
                MonitoredAppNotificationItem(null, "org.telegram", "Ann", "", "hello", 1L),
                MonitoredAppNotificationItem(null, "com.viber", "Bob", "", "hey", 2L)
            ))
        }
        assertEquals(2, apps.observeNotifications().await().size)
        // Removing an app drops its status row and its notifications, and Bob's notification
        // belongs to the other app.
        io { apps.deleteMonitoredApp("org.telegram") }
        assertEquals(listOf("com.viber"), apps.observeAppStatuses().await { it.size == 1 }.map { it.appId })
        assertEquals(listOf("Bob"), apps.observeNotifications().await { it.size == 1 }.map { it.title })
    }

    @Test
    fun keywordChatsHoldTheMessagesContainingTheKeyword() {
        val chats: ChatRepository = kodein.direct.instance()
        val watcher: WarmCleaner = kodein.direct.instance()
        io {
            watcher.insertWatcher(WAWatcherKeyword(null, "party", true))
            // The same keyword inserted a second time, unmonitored, does not replace the first, so
            // the single keyword chat still reports monitoring.
            watcher.insertWatcher(WAWatcherKeyword(null, "party", false))
            chats.insertChat(WAChatMessage(null, "Party tonight?", 1L, false, "Ann", false))
            chats.insertChat(WAChatMessage(null, "no", 2L, false, "Ann", false))
        }
        val keywordChats = watcher.getAllChats().await()
        assertTrue(keywordChats.single().watcher.isMonitoring)
        // Matching ignores case: "Party tonight?" is included for "party", while "no" is not.
        assertEquals(listOf("Party tonight?"), keywordChats.single().messages.map { it.text })
    }

    @Test
    fun versionOneDatabaseIsMigratedToThree() {
        val file = context.getDatabasePath("database.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            (WarmSchema.chatMessage + WarmSchema.mediaItems + WarmSchema.watcherKeyword).forEach { db.execSQL(it) }
            db.execSQL("INSERT INTO chat_message (text, date, is_deleted, name, is_group_message) VALUES ('old', 7, 1, 'Ann', 0)")
            // Setting the version to 1 makes Room run the migrations up to 3 on first open,
            // keeping the row whose is_deleted is 1.
            db.version = 1
        }
        val chats: ChatRepository = kodein.direct.instance()
        // single() also proves that the migration kept exactly one message.
        val old = chats.getAllMessages().await().single()
        assertEquals("old", old.text)
        assertTrue(old.isDeleted)
        val apps: MonitoredAppRepository = kodein.direct.instance()
        io { apps.insertMonitoredApp(MonitoredApp("org.telegram", "Telegram")) }
        assertEquals(1, apps.observeAppStatuses().await { it.isNotEmpty() }.size)
        val media: MediaRepository = kodein.direct.instance()
        io { media.restrictMedia(arrayListOf(WAMediaItem(null, "x.jpg", MediaCategory.IMAGE, 1L, false, MessageDirection.RECEIVED))) }
        assertEquals(1, media.loadRestrictedMediasLiveData().await { it.isNotEmpty() }.size)
    }
}
