/*
 * Gives a fragment a main-thread coroutine scope tied to the fragment's own lifecycle, from
 * onCreate to onDestroy, not to its view.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class CoroutineFragment : Fragment(), CoroutineScope {

    lateinit var job: CompletableJob

    /**
     * Built anew on each read from the current job, so launching before onCreate fails on the
     * unset job.
     */
    final override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = AppUtils.createJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
