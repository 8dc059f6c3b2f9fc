package com.talredor.iquitos.mainapp.ui.warm

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.cache.ChatRepository
import app.data.cache.WarmCleaner
import com.talredor.iquitos.mainapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A plain activity that hosts one fragment (the Watcher tab's own host comes with the recovered tabs). */
class FragmentHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** The app's warm store over a fresh database, and waiting for what the store and the screens do off the main thread. */
object WarmFixture {
    val context: Context get() = RuntimeEnvironment.getApplication()

    val watcher: WarmCleaner get() = (context as KodeinAware).kodein.direct.instance()
    val chats: ChatRepository get() = (context as KodeinAware).kodein.direct.instance()

    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun setUp() {
        context.deleteDatabase("database.db")
        // The store enables multi-instance invalidation: let Robolectric bind Room's service.
        com.talredor.iquitos.mainapp.AppStart.bindStoreInvalidationService()
    }

    fun tearDown() {
        com.talredor.iquitos.mainapp.AppStart.closeStore()
    }

    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper (frames included) until [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The latest value of [liveData] that [accept]s. */
    fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
        val observer = Observer<T> {}
        observeForever(observer)
        try {
            var result: T? = null
            waitUntil("a value of the store") { value?.let { if (accept(it)) { result = it; true } else false } ?: false }
            return result!!
        } finally {
            removeObserver(observer)
        }
    }
}
