package com.talredor.iquitos.mainapp.ui.warm

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapters.WatcherKeywordAdapter
import app.cleaner.ui.AppSettings
import app.model.WAWatcherKeyword
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture.await
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture.io
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture.waitUntil
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture.watcher
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import com.talredor.iquitos.mainapp.ui.warm.fragments.WhatsWatcherFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The Watcher tab in a plain host activity, over the app's warm store. */
@RunWith(RobolectricTestRunner::class)
class WhatsWatcherFragmentTest {

    @Before
    fun setUp() = WarmFixture.setUp()

    @After
    fun tearDown() = WarmFixture.tearDown()

    private lateinit var fragment: WhatsWatcherFragment

    private fun startTab() {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        fragment = WhatsWatcherFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private val recycler get() = fragment.requireView().findViewById<RecyclerView>(R.id.watcher_recycler)

    /** The keywords on the cards that are laid out. */
    private fun shownKeywords(): List<String> = (0 until recycler.childCount).map {
        recycler.getChildAt(it).findViewById<TextView>(R.id.label).text.toString()
    }

    private fun stored() = watcher.getAllKeywords()

    /** Opens the popup of the card at [position] and picks [itemId]. */
    private fun pick(position: Int, itemId: Int): String {
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.icon).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = popup.menu.findItem(itemId)
        val title = item.title.toString()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        return title
    }

    @Test
    fun listShowsTheStoredKeywords() {
        io {
            watcher.insertWatcher(WAWatcherKeyword(null, "party", true))
            watcher.insertWatcher(WAWatcherKeyword(null, "money", false))
        }
        startTab()
        waitUntil("two cards") { shownKeywords().size == 2 }
        assertEquals(listOf("party", "money"), shownKeywords())
        assertFalse(fragment.binding!!.shimmerLayout.isShown)
        assertFalse(fragment.binding!!.animationView.isShown)
    }

    @Test
    fun emptyStoreShowsTheEmptyState() {
        startTab()
        waitUntil("the empty state") { fragment.binding!!.animationView.visibility == View.VISIBLE }
        assertEquals(0, recycler.adapter!!.itemCount)
    }

    @Test
    fun fabAddsAMonitoredKeywordOnce() {
        startTab()
        val before = AppSettings.countKeyword
        repeat(2) {
            fragment.binding!!.fab.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val input = generateSequence(listOf(dialog.window!!.decorView)) { views ->
                views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }
                    .ifEmpty { null }
            }.flatten().filterIsInstance<EditText>().first()
            input.setText("  party ")
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil("the card") { shownKeywords() == listOf("party") }
        }
        val keyword = stored().await().single()
        assertEquals("party", keyword.keyword)
        assertTrue(keyword.isMonitoring)
        // the second add of the same keyword is ignored and not counted
        waitUntil("the count") { AppSettings.countKeyword == before + 1 }
        assertEquals(before + 1, AppSettings.countKeyword)
    }

    @Test
    fun popupTogglesMonitoringAndDeletes() {
        io { watcher.insertWatcher(WAWatcherKeyword(null, "party", true)) }
        startTab()
        waitUntil("the card") { shownKeywords() == listOf("party") }

        assertEquals(fragment.getString(R.string.stop_monitoring), pick(0, R.id.monitor))
        assertFalse(stored().await { !it.single().isMonitoring }.single().isMonitoring)
        waitUntil("the list update") { !(recycler.adapter as WatcherKeywordAdapter).items.single().isMonitoring }
        assertEquals(fragment.getString(R.string.start_monitoring), pick(0, R.id.monitor))
        assertTrue(stored().await { it.single().isMonitoring }.single().isMonitoring)

        waitUntil("the list update") { (recycler.adapter as WatcherKeywordAdapter).items.single().isMonitoring }
        pick(0, R.id.delete)
        assertTrue(stored().await { it.isEmpty() }.isEmpty())
        waitUntil("no card") { shownKeywords().isEmpty() }
        assertTrue(fragment.binding!!.animationView.visibility == View.VISIBLE)
    }

    /** AppSettings.countKeyword counts the monitored keywords: a toggle moves it by one either way. */
    @Test
    fun counterFollowsMonitoring() {
        io {
            watcher.insertWatcher(WAWatcherKeyword(null, "party", true))
            watcher.insertWatcher(WAWatcherKeyword(null, "money", false))
        }
        startTab()
        waitUntil("two cards") { shownKeywords().size == 2 }
        val before = AppSettings.countKeyword
        pick(0, R.id.monitor)
        assertEquals(before - 1, AppSettings.countKeyword)
        waitUntil("the list update") { (recycler.adapter as WatcherKeywordAdapter).items.none { it.isMonitoring } }
        pick(0, R.id.monitor)
        assertEquals(before, AppSettings.countKeyword)
        waitUntil("the list update") { (recycler.adapter as WatcherKeywordAdapter).items[0].isMonitoring }
        // deleting a keyword that is not monitored leaves the count; a monitored one lowers it
        pick(1, R.id.delete)
        assertEquals(before, AppSettings.countKeyword)
        pick(0, R.id.delete)
        assertEquals(before - 1, AppSettings.countKeyword)
        stored().await { it.isEmpty() }
    }

    @Test
    fun cardOpensItsKeywordChat() {
        io { watcher.insertWatcher(WAWatcherKeyword(null, "party", false)) }
        startTab()
        waitUntil("the card") { shownKeywords() == listOf("party") }
        recycler.getChildAt(0).performClick()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(KeywordChatActivity::class.java.name, started.component!!.className)
        assertEquals("party", started.getStringExtra("Keyword Name"))
        assertFalse(started.getBooleanExtra("Monitoring Status", true))
    }
}
