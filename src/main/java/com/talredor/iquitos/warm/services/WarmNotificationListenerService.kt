/*
 * Receives every posted notification while the system keeps it bound, and keeps those from
 * monitored apps. The primary messenger's posts are turned into chat messages: summaries are
 * skipped, and deletion notices are matched against the previous post of the same chat through
 * lastMessages. Other apps' posts are stored as notification items. Monitored apps and keywords
 * arrive through LiveData observers added in onCreate. All store writes run in one coroutine scope
 * limited to a single IO thread, which is cancelled in onDestroy.
 */
package com.talredor.iquitos.warm.services

import android.app.Notification
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import app.data.cache.ChatRepository
import app.data.cache.MonitoredAppRepository
import app.data.cache.WarmCleaner
import app.media.MediaConstants
import app.model.MonitoredApp
import app.model.MonitoredAppNotificationItem
import app.model.WAChatMessage
import app.model.WAWatcherKeyword
import app.ui.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import media.ContentObservedAction
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import warm.keyword.MonitoredAppsObserver
import warm.keyword.StorageObserver
import warm.keyword.WatcherKeywordsObserver
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * The notification listener, bound by the system once the user grants notification access.
 * Keeps the messages of the primary messenger and the notifications of the other monitored apps,
 * and runs the observer of the messenger's media folders while it is alive.
 */
class WarmNotificationListenerService : NotificationListenerService(), KodeinAware, CoroutineScope {

    companion object {
        /** The messenger whose notifications are kept as chat messages. */
        const val PRIMARY_MESSENGER = "com.whatsapp"

        /** Whether the user has granted this app notification access. */
        fun isNotificationListenerEnabled(context: Context): Boolean =
            NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

        fun isEnabled(context: Context): Boolean = isNotificationListenerEnabled(context)
    }

    override val kodein by closestKodein()

    private val chatRepository: ChatRepository by instance()
    private val monitoredAppRepository: MonitoredAppRepository by instance()
    private val watcherRepository: WarmCleaner by instance()
    private val storageObserver: StorageObserver by instance()

    /** The apps whose notifications are kept (kept current by [MonitoredAppsObserver]). */
    var monitoredApps: List<MonitoredApp> = emptyList()

    /** The watched keywords (kept current by [WatcherKeywordsObserver]). */
    var watcherKeywords: List<WAWatcherKeyword> = emptyList()

    private val monitoredAppsObserver = MonitoredAppsObserver(this)
    private val watcherKeywordsObserver = WatcherKeywordsObserver(this)
    /**
     * Held so that onDestroy removes the observers from the same LiveData objects they were added
     * to.
     */
    private var appStatuses: LiveData<List<MonitoredApp>>? = null
    private var keywords: LiveData<List<WAWatcherKeyword>>? = null

    /** Per chat, the messages of its last notification: the one a deletion notice replaces is among them. */
    private val lastMessages = HashMap<String, List<WAChatMessage>>()

    /**
     * Parent of every coroutine launched here; cancelling it in onDestroy also cancels pending
     * writes.
     */
    private val job = AppUtils.createJob()

    /** A change in the media store retries the copy of the file the storage observer saw just before. */
    private val mediaStoreObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        // Runs on the main thread, since its Handler uses the main looper; the work itself is
        // launched into the service's scope.
        override fun onChange(selfChange: Boolean) {
            launch { ContentObservedAction.perform() }
        }
    }

    // One store call at a time, in the order the notifications came.
    @OptIn(ExperimentalCoroutinesApi::class)
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO.limitedParallelism(1)

    override fun onCreate() {
        super.onCreate()
        // observeForever is needed because a service is not a LifecycleOwner. The observers must
        // be removed in onDestroy, or the LiveData keeps the service referenced.
        appStatuses = monitoredAppRepository.observeAppStatuses().also { it.observeForever(monitoredAppsObserver) }
        keywords = watcherRepository.getAllKeywords().also { it.observeForever(watcherKeywordsObserver) }
        storageObserver.startWatching()
        // true also reports changes under any descendant URI, so every media store change reaches
        // the observer.
        contentResolver.registerContentObserver(Uri.parse("content://" + MediaStore.AUTHORITY), true, mediaStoreObserver)
    }

    override fun onDestroy() {
        storageObserver.stopWatching()
        contentResolver.unregisterContentObserver(mediaStoreObserver)
        appStatuses?.removeObserver(monitoredAppsObserver)
        keywords?.removeObserver(watcherKeywordsObserver)
        // The job is cancelled last, after every source that launches work has been stopped.
        job.cancel()
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val packageName = sbn.packageName
        // Until the observer delivers the monitored list, that list is empty and every
        // notification is dropped.
        if (monitoredApps.none { it.appId == packageName }) return
        val extras = sbn.notification.extras
        // A notification missing either its title or its text is ignored.
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: return
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: return
        if (packageName == PRIMARY_MESSENGER) {
            onMessengerNotification(sbn.notification, title, text)
        } else {
            // A missing subtext is stored as an empty string.
            val subtext = extras.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString() ?: ""
            val item = MonitoredAppNotificationItem(null, packageName, title, subtext, text, sbn.postTime)
            launch { monitoredAppRepository.insertNotification(item) }
        }
    }

    private fun onMessengerNotification(notification: Notification, title: String, text: String) {
        if (isSummary(title, text)) return
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)
        // Falls back to the extras flag, which is false when absent, if no messaging style can be
        // read.
        val isGroup = style?.isGroupConversation
            ?: notification.extras.getBoolean(NotificationCompat.EXTRA_IS_GROUP_CONVERSATION)
        // A group's messages go under the group's name, the others under their sender's.
        val messages = if (style != null && style.messages.isNotEmpty()) {
            style.messages.mapNotNull { message ->
                val messageText = message.text?.toString() ?: return@mapNotNull null
                val name = if (isGroup) style.conversationTitle?.toString() ?: title
                else message.person?.name?.toString() ?: title
                WAChatMessage(null, messageText, message.timestamp, false, name, isGroup)
            }
        } else {
            // Without style messages, the whole notification becomes one message dated by its when
            // time.
            listOf(WAChatMessage(null, text, notification.`when`, false, title, isGroup))
        }
        // When the locale has no entry this is null, and no message counts as a deletion notice.
        val deletedText = MediaConstants.deletedMessageTexts.forLocale()
        val (notices, kept) = messages.partition { it.text == deletedText }
        // The deletion notice takes the place (chat and time) of the message that was deleted.
        val deleted = notices.mapNotNull { notice ->
            lastMessages[notice.name]?.firstOrNull { it.date == notice.date && it.text != deletedText }
        }
        // Each chat's entry becomes this post's messages, with each notice swapped back for the
        // original it replaced, so a later post can still find it. Example: the last post for Ann
        // held ("hi", 100); a notice dated 100 gives deleted = ("hi", 100), and Ann's entry keeps
        // ("hi", 100).
        messages.groupBy { it.name }.forEach { (name, chatMessages) ->
            lastMessages[name] = chatMessages.map { message ->
                deleted.firstOrNull { it.name == name && it.date == message.date } ?: message
            }
        }
        launch {
            // Within one post, the inserts run before the deletions.
            kept.forEach { chatRepository.insertChat(it) }
            // The originals go to deleteChat by chat name and text; the notices themselves are
            // never inserted.
            deleted.forEach { chatRepository.deleteChat(it.name, it.text) }
        }
    }

    /** The messenger's posts that only count messages ("5 new messages", or titled with its own name). */
    private fun isSummary(title: String, text: String): Boolean {
        if (title == MediaConstants.brandNames.forLocale()) return true
        // Matches digits, whitespace, then the locale's words; Regex.escape makes the words
        // literal. Example: with "new messages" as the entry, "5 new messages" matches and "new
        // messages" alone does not. Missing entries are dropped, and if both are missing only the
        // title check remains.
        return listOfNotNull(MediaConstants.messageWords.forLocale(), MediaConstants.newMessageTexts.forLocale())
            .any { words -> Regex("\\d+\\s+" + Regex.escape(words)).containsMatchIn(text) }
    }

    /** The entry for the device's language and country, else for its language. */
    private fun Map<String, String>.forLocale(): String? {
        // Locale.toString gives language and country, e.g. "en_US". Only when that key is absent
        // is "en" tried, and the result is null if neither is present.
        val locale = Locale.getDefault()
        return this[locale.toString()] ?: this[locale.language]
    }
}
