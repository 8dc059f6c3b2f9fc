/*
 * Drives app start-up in Robolectric tests. installProviders creates each content provider listed
 * in the package info, and launch follows the chain of started activities from the launcher
 * intent. texts gathers the visible text from a view tree. bindStoreInvalidationService and
 * closeStore both work on the static WarmDatabase.INSTANCE, so a test binds Room's invalidation
 * service before opening screens that use the store and closes the store afterwards. The LiveData
 * await extension polls the main looper until an accepted value arrives.
 */
package com.talredor.iquitos.mainapp

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.MultiInstanceInvalidationService
import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric as Android would: Robolectric has made App; the manifest's init
 * providers are attached, then the launcher activity is started and each activity that it starts in
 * turn, as long as it is in the build.
 */
object AppStart {

    /** The store enables multi-instance invalidation (the listener runs in its own process): let Robolectric bind Room's service. */
    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun bindStoreInvalidationService() {
        val app = RuntimeEnvironment.getApplication()
        // Screens left open by an earlier test may reopen the store after it closed; their bind then
        // reaches this test with no service to hand over. Drop that store and that bind first.
        closeStore()
        // Idling may run a pending onServiceConnected from an earlier bind, which then throws
        // NullPointerException. Only such failures are swallowed, and idling is repeated until the
        // queue drains. Any other NullPointerException is rethrown.
        while (true) try {
            shadowOf(Looper.getMainLooper()).idle()
            break
        } catch (e: NullPointerException) {
            if (e.stackTrace.none { it.methodName == "onServiceConnected" }) throw e
        }
        // The binder comes from a freshly created service, so each bindService for this component
        // in the current test is answered with it.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
    }

    /** The database stays open in a static between tests: close it. */
    fun closeStore() {
        // Closing alone would leave the closed instance in the static, so the field is also
        // cleared and no later test reaches the closed database through it.
        WarmDatabase.INSTANCE?.close()
        WarmDatabase.INSTANCE = null
    }

    /**
     * Reads the providers declared for this package and creates each one through Robolectric with
     * its own ProviderInfo, so each is attached with the authority the manifest gives it. When the
     * package declares no providers the list is null and nothing runs.
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<android.content.ContentProvider>).create(info)
        }
    }

    /** The activities started from the launcher on, the last one resumed; an intent whose class isn't built ends the list. */
    fun launch(maxSteps: Int = 5): List<Any> {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val reached = mutableListOf<Any>()
        // maxSteps bounds the walk, so activities that keep starting one another cannot loop
        // forever. With the default of 5, at most five entries are returned.
        while (intent != null && reached.size < maxSteps) {
            val cls = try {
                Class.forName(intent.component!!.className)
            } catch (e: ClassNotFoundException) {
                // The unresolved intent itself is recorded so the caller can report which class it
                // named.
                reached += intent
                break
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
            reached += activity
            // The next step is whatever this activity started during setup; null ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        return reached
    }

    /**
     * Walks the tree depth-first in child order and keeps the non-blank text of TextViews that are
     * shown and have some visible area; buttons and edit fields count as well, being TextViews.
     * Other leaf views give nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown && view.getGlobalVisibleRect(android.graphics.Rect()) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Observes the LiveData until it holds a value that [accept]s, running the main looper meanwhile. */
fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
    // An observer keeps the LiveData active so it produces values. This no-op observer is removed
    // in finally whether or not a value is found.
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        // 200 rounds of idling plus a 10 ms sleep give background work about two seconds. The
        // return inside the lambda leaves await directly with the accepted value.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (accept(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no accepted value; last: $value")
    } finally {
        removeObserver(observer)
    }
}
