/*
 * Drives WarmNotificationListenerService directly. Each test wraps a NotificationCompat post in a
 * StatusBarNotification, passes it to onNotificationPosted, then polls ChatRepository or
 * MonitoredAppRepository until the expected rows appear. setUp must run first: it wipes
 * database.db, seeds two monitored packages, and waits until the service's monitoredApps holds
 * both. MessagingStyle posts from com.whatsapp become chat messages. Other monitored packages are
 * kept as plain notification records, and unmonitored ones leave no trace. tearDown destroys the
 * service and then closes the store.
 */
package com.talredor.iquitos.warm.services

import android.app.Application
import android.app.Notification
import android.content.Context
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.cache.ChatRepository
import app.data.cache.MonitoredAppRepository
import app.model.MonitoredApp
import app.model.WAChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.talredor.iquitos.mainapp.await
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
import org.robolectric.android.controller.ServiceController
import java.util.Locale

/**
 * The notification listener built by Robolectric, fed with posted notifications; what it keeps is read
 * back through the app's repositories.
 */
@RunWith(RobolectricTestRunner::class)
class WarmListenerTest {
    /**
     * The Robolectric application must implement KodeinAware, or this cast fails as soon as the
     * test class is instantiated.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val kodein = (context as KodeinAware).kodein
    private lateinit var controller: ServiceController<WarmNotificationListenerService>
    private lateinit var service: WarmNotificationListenerService

    @Before
    fun setUp() {
        // Each test starts from an empty database, so rows left by an earlier test can't satisfy a
        // wait predicate.
        context.deleteDatabase("database.db")
        com.talredor.iquitos.mainapp.AppStart.bindStoreInvalidationService()
        val apps: MonitoredAppRepository = kodein.direct.instance()
        // The inserts block on the IO dispatcher, so both rows exist before the service is
        // created.
        runBlocking(Dispatchers.IO) {
            apps.insertMonitoredApp(MonitoredApp("com.whatsapp", "WhatsApp"))
            apps.insertMonitoredApp(MonitoredApp("org.telegram.messenger", "Telegram"))
        }
        controller = Robolectric.buildService(WarmNotificationListenerService::class.java).create()
        service = controller.get()
        // the monitored apps reach the service through its observer
        repeat(200) {
            // setUp returns as soon as both packages are seen. The 200 rounds of idling plus 10 ms
            // sleeps give the observer about two seconds.
            if (service.monitoredApps.size == 2) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("monitored apps not observed")
    }

    @After
    fun tearDown() {
        controller.destroy()
        com.talredor.iquitos.mainapp.AppStart.closeStore()
    }

    private fun post(packageName: String, notification: Notification) {
        // Every post uses id 1, this process's uid and user, and post time 5000 ms. That post time
        // is what a stored notification record carries as its date.
        service.onNotificationPosted(
            StatusBarNotification(
                packageName, packageName, 1, null, Process.myUid(), 0, 0,
                notification, Process.myUserHandle(), 5000L
            )
        )
    }

    /** A messenger post of a private chat with Ann, holding [texts] (text to time). */
    private fun chat(vararg texts: Pair<String, Long>): Notification {
        // Ann sends every message and is also the content title, and the tests expect her name on
        // each stored message with no group flag.
        val ann = Person.Builder().setName("Ann").build()
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName("Me").build())
        texts.forEach { (text, time) -> style.addMessage(text, time, ann) }
        return NotificationCompat.Builder(context, "chats")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Ann")
            .setContentText(texts.last().first)
            .setStyle(style)
            .build()
    }

    /**
     * The predicate states the stored list the test waits for. For example, after one post holding
     * two messages, the test waits for size == 2.
     */
    private fun messages(accept: (List<WAChatMessage>) -> Boolean): List<WAChatMessage> =
        kodein.direct.instance<ChatRepository>().getAllMessages().await(accept)

    @Test
    fun messengerMessagesAreStored() {
        post("com.whatsapp", chat("hi" to 1000L, "are you there?" to 2000L))
        val stored = messages { it.size == 2 }
        // The rows are sorted by date, so the assertion doesn't depend on the order the repository
        // returns them in.
        assertEquals(listOf("hi", "are you there?"), stored.sortedBy { it.date }.map { it.text })
        assertTrue(stored.all { it.name == "Ann" && !it.isGroupMessage && !it.isDeleted })
    }

    @Test
    fun deletionNoticeFlagsTheMessageItReplaces() {
        post("com.whatsapp", chat("hi" to 1000L, "secret" to 2000L))
        messages { it.size == 2 }
        // The repost keeps "hi" at 1000 and puts the deletion notice at 2000, where "secret" was.
        // The test expects that row flagged and no third row, so neither the notice nor the
        // repeated "hi" is stored again.
        post("com.whatsapp", chat("hi" to 1000L, "This message was deleted" to 2000L))
        val stored = messages { list -> list.any { it.isDeleted } }
        assertEquals(listOf("secret"), stored.filter { it.isDeleted }.map { it.text })
        assertEquals(2, stored.size)
        // On a Hungarian device the notice is the Hungarian sentence.
        val locale = Locale.getDefault()
        // The default locale is swapped here and restored in finally, so a failing assertion can't
        // leave later tests in Hungarian.
        Locale.setDefault(Locale("hu"))
        try {
            post("com.whatsapp", chat("titok" to 3000L))
            messages { it.size == 3 }
            post("com.whatsapp", chat("Ez az üzenet törlésre került" to 3000L))
            val deleted = messages { list -> list.count { it.isDeleted } == 2 }.filter { it.isDeleted }
            assertEquals(listOf("secret", "titok"), deleted.map { it.text }.sorted())
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun summaryPostIsSkippedAndGroupMessagesGoUnderTheGroup() {
        // This post has no MessagingStyle and carries the app's name as its title. The single()
        // call below proves it adds no row.
        post("com.whatsapp", NotificationCompat.Builder(context, "chats")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("WhatsApp")
            .setContentText("5 messages from 2 chats")
            .build())
        val group = NotificationCompat.MessagingStyle(Person.Builder().setName("Me").build())
            .setConversationTitle("Family")
            .setGroupConversation(true)
            .addMessage("dinner at 8", 3000L, Person.Builder().setName("Bob").build())
        post("com.whatsapp", NotificationCompat.Builder(context, "chats")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Family")
            .setContentText("Bob: dinner at 8")
            .setStyle(group)
            .build())
        val stored = messages { it.isNotEmpty() }.single()
        // A group message is stored under the conversation title, not under the sender Bob.
        assertEquals("Family", stored.name)
        assertEquals("dinner at 8", stored.text)
        assertTrue(stored.isGroupMessage)
    }

    @Test
    fun otherMonitoredAppsNotificationIsStored() {
        post("org.telegram.messenger", NotificationCompat.Builder(context, "x")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Bob")
            .setContentText("hey")
            .setSubText("work")
            .build())
        // not monitored: left alone
        post("com.example.other", NotificationCompat.Builder(context, "x")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Eve")
            .setContentText("psst")
            .build())
        // Plain notifications from a monitored package other than com.whatsapp go to this separate
        // list instead of chat messages.
        val stored = kodein.direct.instance<MonitoredAppRepository>().observeNotifications().await { it.isNotEmpty() }
        val item = stored.single()
        assertEquals("org.telegram.messenger", item.appId)
        // The date is the 5000 ms post time set in post, since this notification has no message
        // times.
        assertEquals(listOf("Bob", "work", "hey", 5000L), listOf(item.title, item.subtext, item.content, item.date))
        // A predicate of true returns the first list seen, and that list must already be empty.
        assertTrue(messages { true }.isEmpty())
    }
}
