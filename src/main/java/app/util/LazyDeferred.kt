/*
 * Lets a property be declared with by lazyDeferred. The first read creates a lazily started
 * Deferred, and its block runs only once that Deferred is awaited or started. If scope is
 * cancelled first, awaiting it throws.
 */
package app.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * A value computed once, on [dispatcher] in [scope], the first time the delegated property is
 * awaited; every later read gets the same Deferred.
 */
fun <T> lazyDeferred(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> T
): Lazy<Deferred<T>> = lazy {
    scope.async(dispatcher, start = CoroutineStart.LAZY) { block() }
}
