package com.talredor.iquitos.mainapp.ui.warm

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.ui.AppSettings
import app.model.WAChatMessage
import app.model.WAWatcherKeyword
import com.google.android.material.switchmaterial.SwitchMaterial
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture.await
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture.chats
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture.io
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture.waitUntil
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture.watcher
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The stored messages that contain one keyword, and its monitoring switch. */
@RunWith(RobolectricTestRunner::class)
class KeywordChatActivityTest {

    @Before
    fun setUp() = WarmFixture.setUp()

    @After
    fun tearDown() = WarmFixture.tearDown()

    private fun open(keyword: String, monitoring: Boolean): KeywordChatActivity {
        val intent = Intent(WarmFixture.context, KeywordChatActivity::class.java)
            .putExtra("Keyword Name", keyword)
            .putExtra("Monitoring Status", monitoring)
        return Robolectric.buildActivity(KeywordChatActivity::class.java, intent).setup().get()
    }

    private fun KeywordChatActivity.shown(): List<String> {
        val recycler = findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.subtitleView).text.toString() }
    }

    @Test
    fun listsTheMatchingMessagesNewestFirst() {
        io {
            watcher.insertWatcher(WAWatcherKeyword(null, "party", true))
            watcher.insertWatcher(WAWatcherKeyword(null, "money", true))
            chats.insertChat(WAChatMessage(null, "Party tonight?", 1L, false, "Ann", false))
            chats.insertChat(WAChatMessage(null, "no", 2L, false, "Ann", false))
            chats.insertChat(WAChatMessage(null, "the party is at 9", 5L, false, "Bob", true))
        }
        val activity = open("party", true)
        waitUntil("the messages") { activity.shown().size == 2 }
        assertEquals(listOf("the party is at 9", "Party tonight?"), activity.shown())
        val first = activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertEquals("party", first.findViewById<TextView>(R.id.titleView).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.footerView).text.startsWith("Bob"))
        assertEquals("party", activity.supportActionBar!!.title)
        assertFalse(activity.findViewById<View>(R.id.shimmerFrameLayout).isShown)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.keyword_chat_empty_text).visibility)
    }

    @Test
    fun noMatchingMessageShowsTheEmptyState() {
        io {
            watcher.insertWatcher(WAWatcherKeyword(null, "party", true))
            chats.insertChat(WAChatMessage(null, "no", 2L, false, "Ann", false))
        }
        val activity = open("party", true)
        waitUntil("the empty state") { activity.findViewById<View>(R.id.keyword_chat_empty_text).visibility == View.VISIBLE }
        assertEquals(0, activity.keywordChatAdapter.itemCount)
    }

    @Test
    fun switchTogglesMonitoring() {
        io { watcher.insertWatcher(WAWatcherKeyword(null, "party", true)) }
        val activity = open("party", true)
        val switch = activity.findViewById<SwitchMaterial>(R.id.switchButton)
        val indicator = activity.findViewById<TextView>(R.id.indicator)
        assertTrue(switch.isChecked)
        assertEquals(activity.getString(R.string.stop_monitoring), indicator.text.toString())
        val before = AppSettings.countKeyword

        switch.isChecked = false
        assertEquals(activity.getString(R.string.start_monitoring), indicator.text.toString())
        assertFalse(watcher.getAllKeywords().await { !it.single().isMonitoring }.single().isMonitoring)
        assertEquals(before - 1, AppSettings.countKeyword)

        switch.isChecked = true
        assertTrue(watcher.getAllKeywords().await { it.single().isMonitoring }.single().isMonitoring)
        assertEquals(before, AppSettings.countKeyword)
    }
}
