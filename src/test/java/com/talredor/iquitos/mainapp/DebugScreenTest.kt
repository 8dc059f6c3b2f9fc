/*
 * Robolectric tests of DebugActivity's insert form. start fills the chat count, the message count
 * and a fixed timestamp, and the test then clicks insert and lets waitUntil poll the main looper.
 * Results are read from the count label and from the ChatRepository in the app's Kodein container.
 * setUp attaches providers and binds the store's invalidation service, and tearDown closes the
 * store so the next test starts with none open.
 */
package com.talredor.iquitos.mainapp

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.data.cache.ChatRepository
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

@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // CoreUiInitProvider holds the context of the "Finished" toast.
        AppStart.installProviders()
        // The store enables multi-instance invalidation: let Robolectric bind Room's service.
        AppStart.bindStoreInvalidationService()
    }

    @After
    fun tearDown() {
        AppStart.closeStore()
    }

    /** Runs the main looper until [done] holds (inserts run on background threads). */
    private fun waitUntil(done: () -> Boolean) {
        // 500 rounds of 10 ms give about five seconds. The loop gives up silently and leaves the
        // caller's assertions to fail.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun start(chats: String, messages: String): DebugActivity {
        val activity = Robolectric.buildActivity(DebugActivity::class.java, Intent(app, DebugActivity::class.java)).setup().get()
        activity.findViewById<EditText>(R.id.et_chat_count).setText(chats)
        activity.findViewById<EditText>(R.id.et_message_count).setText(messages)
        // Every start uses the same timestamp, so only the two counts vary between tests.
        activity.findViewById<EditText>(R.id.et_timestamp).setText("1000")
        return activity
    }

    @Test
    fun insertsChatsTimesMessagesAndShowsTheCount() {
        val activity = start("3", "4")
        val insert = activity.findViewById<Button>(R.id.btn_insert)
        insert.performClick()
        // The button counts as done once it is enabled again after the click.
        waitUntil { insert.isEnabled }
        assertTrue(insert.isEnabled)
        // 3 chats with 4 messages each give the 12 shown.
        assertEquals("12", activity.findViewById<TextView>(R.id.tv_count).text.toString())
        val stored = (app as KodeinAware).kodein.direct.instance<ChatRepository>().getAllChats()
        // getAllChats is observed so the LiveData becomes active and loads; the observer is
        // removed once three chats have arrived.
        val observer = androidx.lifecycle.Observer<Any> {}
        stored.observeForever(observer)
        waitUntil { stored.value?.size == 3 }
        stored.removeObserver(observer)
        assertEquals(3, stored.value!!.size)
        // Each of the three chats holds exactly four messages, rather than twelve spread unevenly.
        assertEquals(listOf(4, 4, 4), stored.value!!.map { it.messageList.size })
    }

    @Test
    fun aMissingNumberInsertsNothing() {
        val activity = start("", "4")
        val insert = activity.findViewById<Button>(R.id.btn_insert)
        insert.performClick()
        // There is no waiting here: with the chat count empty, the click is expected to leave the
        // button enabled and the count at 0 at once.
        assertTrue(insert.isEnabled)
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_count).text.toString())
    }
}
