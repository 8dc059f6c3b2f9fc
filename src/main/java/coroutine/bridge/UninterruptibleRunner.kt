/*
 * Runs a suspending block to completion on the calling thread and keeps waiting through thread
 * interrupts. The block starts undispatched on runBlocking's own event loop and reports its
 * outcome through a CompletableDeferred. A retry loop waits on that deferred until it completes,
 * then returns the value or rethrows the block's failure.
 */
package coroutine.bridge

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object UninterruptibleRunner {

    @JvmStatic
    fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
        // Clear the interrupt flag before blocking
        Thread.interrupted()

        return runBlocking {
            val eventLoop = coroutineContext[ContinuationInterceptor]!!
            val result = CompletableDeferred<T>()

            // Start the block right away on the current dispatcher
            GlobalScope.launch(eventLoop, CoroutineStart.UNDISPATCHED) {
                // runCatching turns every outcome, including cancellation, into a completion of
                // result.
                runCatching { block() }.fold(
                    onSuccess = { result.complete(it) },
                    onFailure = { result.completeExceptionally(it) }
                )
            }

            while (!result.isCompleted) {
                try {
                    // The nested runBlocking keeps driving the shared event loop while waiting; an
                    // interrupt during its wait lands in the catch and the loop retries.
                    return@runBlocking runBlocking(eventLoop) { result.await() }
                } catch (e: InterruptedException) {
                    // Interrupted while waiting: keep waiting until the block completes
                }
            }

            // Reached when the block finished during its undispatched start, or finished while an
            // interrupt was handled; getCompleted rethrows a stored failure.
            result.getCompleted()
        }
    }
}
