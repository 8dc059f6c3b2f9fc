/*
 * Drives the recovered area end to end under Robolectric. Each test stores messages through the
 * real ChatRepository over a freshly deleted database, hosts a screen, and then polls the main
 * looper until the screen's asynchronous loading shows the expected state. HostActivity supplies a
 * themed, empty container, and host() adds fragments into it by that container's id.
 * setListenerEnabled sets both the secure setting and the running process list, which together
 * decide whether the tabs host shows its alert footer. The chat screen tests reach message actions
 * by long-pressing rows and clicking items of the resulting AlertDialog.
 */
package app.recovered

import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.cache.ChatRepository
import app.help.HelpBottomSheet
import app.model.WAChatMessage
import chats.ChatGroup
import com.google.android.material.tabs.TabLayout
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredChatsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A plain host for the recovered screens until MainFragment hosts them. */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the AppCompat widgets inflated by hosted fragments
        // resolve their attributes from this theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The id given to this bare container is the same constant host() adds fragments into, so
        // the two must stay equal.
        setContentView(android.widget.FrameLayout(this).apply { id = 0x7f0affff.toInt() })
    }
}

/**
 * The recovered area as the user reaches it: the tabs host, the Chats tab and the chat screen,
 * over messages stored by the real repository.
 */
@RunWith(RobolectricTestRunner::class)
class RecoveredChatsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Resolved lazily from the application's Kodein, so the lookup happens inside a test after
     * Robolectric has created the application; the cast requires the test application to be App.
     */
    private val chats: ChatRepository by lazy { (context as App).kodein.direct.instance<ChatRepository>() }

    @Before
    fun setUp() {
        // Deleting the database file before each test means every test starts with no stored
        // messages, so counts such as exactly two chats hold.
        context.deleteDatabase("database.db")
        com.talredor.iquitos.mainapp.AppStart.bindStoreInvalidationService()
    }

    @After
    fun tearDown() {
        com.talredor.iquitos.mainapp.AppStart.closeStore()
    }

    /**
     * Runs all inserts on the IO dispatcher and blocks the test thread until every message is
     * stored, so a screen opened afterwards can load them.
     */
    private fun store(vararg messages: WAChatMessage) = runBlocking(Dispatchers.IO) {
        messages.forEach { chats.insertChat(it) }
    }

    /** Runs the main looper until [check] gives a non-null, non-false value. */
    private fun <T> until(check: () -> T?): T {
        // With 300 rounds of a 10 ms sleep the wait gives up after roughly three seconds of
        // sleeping plus idling time; the value found is returned so callers can assert on it, as
        // the chat screen test does with the list of two messages.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = check()
            // Both checks are needed because callers pass Boolean lambdas as well as nullable
            // ones: a Boolean check returns on true, a nullable one on any non-null value.
            if (v != null && v != false) return v
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun host(fragment: Fragment): HostActivity {
        // setup() carries the activity through create, start and resume; commitNow then adds the
        // fragment synchronously so requireView() works at once, and the idle runs whatever the
        // fragment posted.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(0x7f0affff.toInt(), fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun setListenerEnabled(enabled: Boolean) {
        // When enabled, the flattened component name of the listener service is written to the
        // secure setting that lists enabled notification listeners; when disabled, the setting is
        // cleared.
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            if (enabled) ComponentName(context, "com.talredor.iquitos.warm.services.WarmNotificationListenerService").flattenToString() else "")
        // The listener runs in its own process.
        org.robolectric.Shadows.shadowOf(context.getSystemService(android.app.ActivityManager::class.java)).setProcesses(
            if (enabled) listOf(android.app.ActivityManager.RunningAppProcessInfo().apply { processName = context.packageName + ":notiflistener" })
            else emptyList())
    }

    @Test
    fun tabsOpenAtTheChatsTabWithTheAlertWhileTheListenerIsOff() {
        setListenerEnabled(false)
        val tabs = RecoveredTabsFragment().apply { arguments = Bundle().apply { putInt("ARG_START_FRAGMENT", 1) } }
        val activity = host(tabs)
        val root = tabs.requireView()
        assertEquals("Chats", root.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.text)
        val footer = root.findViewById<android.widget.LinearLayout>(R.id.footer)
        // With the listener off, the footer holds exactly one alert view, and its title says the
        // listener is not running.
        assertEquals(1, footer.childCount)
        assertTrue(footer.getChildAt(0).findViewById<TextView>(R.id.title).text.contains("not running"))

        // The footer opens the help sheet; once the listener runs, the next resume hides both.
        footer.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The help sheet lives in the tabs fragment's child fragment manager under
        // HelpBottomSheet.TAG, so finding it there shows that the footer click opened it.
        val sheet = tabs.childFragmentManager.findFragmentByTag(HelpBottomSheet.TAG)!!
        assertTrue(sheet.isAdded)
        setListenerEnabled(true)
        // Calling onPause and onResume directly triggers the resume-time check without rebuilding
        // the activity; afterwards the footer is empty and the sheet is no longer added.
        tabs.onPause(); tabs.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, footer.childCount)
        assertFalse(sheet.isAdded)
        activity.finish()
    }

    @Test
    fun chatsAreGroupedNewestFirstAndMarkedWhenHoldingDeletedMessages() {
        // The fourth argument is the deleted flag. The chat with messages at 2_000 and 9_000 has
        // its newest at 9_000, which beats 5_000 for the other chat, so it is listed first; it
        // alone holds a deleted message, so only its row shows the image marker.
        store(
            WAChatMessage(null, "hi", 1_000L, false, "Ann", false),
            WAChatMessage(null, "see you", 5_000L, false, "Ann", false),
            WAChatMessage(null, "gone", 2_000L, true, "Team", true),
            WAChatMessage(null, "latest", 9_000L, false, "Team", true),
        )
        val fragment = RecoveredChatsFragment()
        host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.chatList)
        // Both counts are awaited, because the adapter may already hold two chats before the
        // RecyclerView has laid out rows for them.
        until { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val first = list.getChildAt(0)
        val second = list.getChildAt(1)
        assertEquals("Team", first.findViewById<TextView>(R.id.priceView).text.toString())
        assertEquals("latest", first.findViewById<TextView>(R.id.subtitleView).text.toString())
        // The title view holds the first letter of the chat name, subtitleView the text of the
        // newest message, and priceView the full name.
        assertEquals("T", first.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.image).visibility)
        assertEquals("Ann", second.findViewById<TextView>(R.id.priceView).text.toString())
        assertEquals(View.GONE, second.findViewById<View>(R.id.image).visibility)

        // A tap opens the chat screen of that chat.
        first.performClick()
        // The tap starts ChatActivity with the chat name under the "WAChat Name" extra, the same
        // key openChat uses.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        assertEquals("Team", started.getStringExtra("WAChat Name"))
    }

    private fun openChat(name: String): ChatActivity {
        val intent = Intent(context, ChatActivity::class.java).putExtra("WAChat Name", name)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // Waiting for a non-empty list means the screen has finished its first load from the store
        // before a test reads or acts on it.
        until { activity.messageAdapter.messages.isNotEmpty() }
        return activity
    }

    /** Long-presses message [index] and picks action [which] of its dialog. */
    private fun act(activity: ChatActivity, index: Int, which: Int): List<String> {
        val list = activity.binding.recyclerView
        // The list is laid out first because RecyclerView only creates child views on layout, and
        // the long-press needs the row at index.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(index).performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's items are captured before the click so callers can check which actions were
        // offered: Copy, Hide, Delete for a normal message, and Copy, Restore, Delete for a
        // deleted one.
        val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        // The position picks the action: 0 copies, 1 hides or restores, and 2 deletes.
        dialog.listView.performItemClick(null, which, which.toLong())
        shadowOf(Looper.getMainLooper()).idle()
        return items
    }

    @Test
    fun chatScreenMarksDeletedMessagesAndItsActionsGoThroughTheStore() {
        store(
            WAChatMessage(null, "first", 1_000L, false, "Ann", false),
            WAChatMessage(null, "removed", 2_000L, true, "Ann", false),
            WAChatMessage(null, "other chat", 3_000L, false, "Bob", false),
        )
        val activity = openChat("Ann")
        // Only the chat named in the intent is loaded, oldest first; the other chat's message at
        // 3_000 is left out.
        assertEquals(listOf("first", "removed"), activity.messageAdapter.messages.map { it.text })
        val list = activity.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertFalse(list.getChildAt(0).findViewById<TextView>(R.id.subtitleView).text.contains("deleted"))
        assertTrue(list.getChildAt(1).findViewById<TextView>(R.id.subtitleView).text.contains("deleted"))

        // The chip shows the deleted messages only.
        activity.binding.chip.isChecked = true
        // With the chip checked, the adapter holds only messages flagged deleted; unchecking it
        // brings both back.
        assertEquals(listOf("removed"), activity.messageAdapter.messages.map { it.text })
        activity.binding.chip.isChecked = false

        // Copy
        assertEquals(listOf("Copy", "Hide", "Delete"), act(activity, 0, 0))
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copy places the message text as the first item of the primary clip.
        assertEquals("first", clip.getItemAt(0).text.toString())
        // Restore the deleted one
        assertEquals(listOf("Copy", "Restore", "Delete"), act(activity, 1, 1))
        // Restore clears the deleted flag in the store; the adapter updates asynchronously, hence
        // the wait.
        until { activity.messageAdapter.messages.none { it.isDeleted } }
        // Hide the first one
        act(activity, 0, 1)
        // Hiding sets the deleted flag rather than removing the message, so the wait looks for the
        // flag to turn true; a missing message gives null and keeps waiting.
        until { activity.messageAdapter.messages.firstOrNull { it.text == "first" }?.isDeleted }
        // Delete the second one for good
        act(activity, 1, 2)
        // Delete removes the row for good, so one message stays on screen, and across all chats
        // only the first message and the other chat's message remain.
        until { activity.messageAdapter.messages.size == 1 }
        // A LiveData only delivers a value while it has an active observer, so an empty observer
        // is attached before waiting on value.
        val all = chats.getAllMessages().also { it.observeForever { } }
        assertEquals(listOf("first", "other chat"), until { all.value?.takeIf { it.size == 2 } }.map { it.text }.sorted())
    }

    @Test
    fun newestFirstOrdersChatsByTheirNewestMessage() {
        fun chat(name: String, vararg dates: Long) =
            ChatGroup(name, dates.map { WAChatMessage(null, "t", it, false, name, false) })
        // Each chat is ranked by its newest message: c's newest is 9, a's is 5 and b's is 3, so
        // the order is c, a, b, even though c also holds the oldest message at 2.
        val ordered = RecoveredChatsFragment.newestFirst(listOf(chat("a", 5, 1), chat("b", 3), chat("c", 2, 9)))
        assertEquals(listOf("c", "a", "b"), ordered.map { it.chatName })
    }
}
