package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

/**
 * A value computed once, on first use, by [block] running in [scope] on [context]; the property
 * delegated to it is the [Deferred] to await.
 */
fun <T> lazyDeferred(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): Lazy<Deferred<T>> = lazy {
    scope.async(context, start = CoroutineStart.LAZY, block = block)
}
