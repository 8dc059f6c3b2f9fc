package app.scheduling

import a4.x_2
import androidx.appcompat.app.f_2

class WrappedRunnable(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        // Kind 0 means a token timeout; any other kind is treated as a wrapped task.
        when (this.kind) {
            // Timeout of a tracked token: hand it back to the callback with reason 3.
            0 -> {
                val scheduler = this.owner as TokenScheduler
                val token = this.payload as x_2
                scheduler.callback.a(token, 3)
            }
            // Runs the wrapped task, then lets the owner move on to the next one.
            else -> {
                val origRunnable = this.payload as Runnable
                val finisher = this.owner as f_2.c_2
                try {
                    origRunnable.run()
                } finally {
                    finisher.a()
                }
            }
        }
    }
}
