/*
 * Gives an activity a main-thread coroutine scope whose job is created in onCreate and cancelled
 * in onDestroy, ending every coroutine launched from it.
 */
package app.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import theme.mode.DarkModeHelper

abstract class CoroutineActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Unset until onCreate runs, so reading coroutineContext earlier throws.
     */
    lateinit var job: CompletableJob

    final override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark mode is turned off before super.onCreate runs.
        DarkModeHelper.disableDarkMode(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        job = AppUtils.createJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
