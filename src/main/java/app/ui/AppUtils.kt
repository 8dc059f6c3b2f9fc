@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.ui

import android.webkit.MimeTypeMap
import android.widget.Toast
import clock.Clock
import com.talredor.iquitos.core_ui.CoreUiInitProvider
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import mime.MimeTypes

object AppUtils: Clock {

    /** Creates a new [Job] without a parent. */
    fun createJob(): CompletableJob = Job()

    /**
     * Cancels the [Job] of this context, if there is one, with an optional cancellation [cause].
     */
    fun CoroutineContext.cancelJob(cause: CancellationException?=null) {
       get(Job)?.cancel(cause)
    }

    /**
     * Ensures that the [Job] of this context is [active][Job.isActive].
     *
     * If the job is no longer active, throws its [CancellationException].
     * This function does not do anything if there is no [Job] in the context.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun CoroutineContext.ensureActive() {
        val job = get(Job)
        if (job != null && !job.isActive) throw job.getCancellationException()
    }

    /**
     * Returns the [Job] of this context.
     *
     * If the context has no job in it, [IllegalStateException] is thrown.
     */
    val CoroutineContext.requireJob: Job
        get() = get(Job) ?: error("Current context doesn't contain Job in it: $this")

    /**
     * Example: "a/b/File.TAR.gz?x=1#top" yields "gz". Returns null for blank input or no
     * extension, and the app's MimeTypes table wins over the platform map.
     */
    fun String.getMimeType(): String? {
        if (isBlank()) return null
        var extension = substringBeforeLast('#')
        extension = extension.substringBeforeLast('?')
        // The last path segment is taken first, so a dot in a directory name is never read as the
        // extension.
        extension = extension.substringAfterLast('/').substringAfterLast('.', "")
        if (extension.isBlank()) return null
        extension = extension.lowercase(Locale.ROOT)
        return MimeTypes.extensionMap[extension] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * Unlike requireJob, a context without a Job counts as active here.
     */
    val CoroutineContext.isJobActive: Boolean get() = get(Job)?.isActive ?: true

    /**
     * One slot holds zero, one or many items: null becomes the item, and a single value becomes an
     * ArrayList of capacity 4. An ArrayList grows in place, so a lone item that is itself an
     * ArrayList is appended to, not wrapped.
     */
    fun Any?.addToList(item: Any?): Any? {
        val it = this
        return when {
            it == null -> item
            it is ArrayList<*> -> (it as ArrayList<Any?>).apply {
                add(item)
            }
            else -> ArrayList<Any?>(4).apply {
                add(it)
                add(item)
            }
        }
    }


    fun showToast(message: String) {
        Toast.makeText(CoreUiInitProvider.appContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Example: a CancellationException whose cause is a CancellationException caused by an
     * IOException returns the IOException. A chain of cancellations ending in null returns this.
     */
    fun Throwable.unwrapCancellation(): Throwable {
        // Iteratively search for a non-cancellation cause.
        var it: Throwable? = this
        while (true) {
            when (it) {
                is CancellationException -> {
                    val cause = it.cause
                    // A cancellation that is its own cause, keep the original.
                    if (cause == it) return this
                    it = cause
                }
                else -> {
                    // Found a non-CE error, or no cause at all.
                    return it ?: this
                }
            }
        }

    }

    /**
     * Wall-clock milliseconds, which can jump when the device clock changes.
     */
    override fun now(): Long {
        return System.currentTimeMillis()
    }
}
