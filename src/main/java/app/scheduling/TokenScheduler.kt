/*
 * Keeps one pending WrappedRunnable per token in an insertion-ordered map guarded by lock.
 * schedule hands each new runnable to runnableScheduler with the 90-minute value, which is
 * 5,400,000 ms. cancel passes a runnable on only if the token still had one.
 */
package app.scheduling

import a4.L_2
import a4.x_2
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TokenScheduler(
    val runnableScheduler: Ob.b_2,
    val callback: L_2,
) {
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90L)
    val lock = Any()
    val pendingTasks: LinkedHashMap<x_2, Runnable> = LinkedHashMap()

    fun schedule(token: x_2) {
        val wrappedRunnable = WrappedRunnable(0, this, token)
        synchronized(this.lock) {
            // A second schedule for the same token replaces the entry, so cancel then reaches only
            // the newer runnable.
            this.pendingTasks.put(token, wrappedRunnable)
        }
        this.runnableScheduler.b(wrappedRunnable, this.timeoutMillis)
    }

    fun cancel(token: x_2) {
        val removedRunnable = synchronized(this.lock) {
            this.pendingTasks.remove(token)
        }
        if (removedRunnable != null) {
            this.runnableScheduler.a(removedRunnable)
        }
    }
}
