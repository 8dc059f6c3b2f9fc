/*
 * Runs one of five callbacks chosen by kind, each casting target to the object it acts on. Kind 0
 * pushes text into a MutableState, 1 shuts down a Recomposer after its effect job ends, 2 finishes
 * or cancels an EngineRequest, and 3 passes a failure to a channel. Any other kind looks up a
 * regex match group by index. A kind paired with the wrong target type fails with
 * ClassCastException.
 */
package app.callbacks

import runtime.MutableState
import runtime.Recomposer
import runtime.RecomposerCompletion
import jobs.EngineRequest
import logging.Log
import app.ui.toCancellationException
import ranges.createRange
import regex.MatchGroup
import regex.RegexMatches

public class TaskCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val substitution = value as androidx.compose.foundation.text.modifiers.b_2.a_2
                // Show the substituted text while the substitution is active, else the original.
                val result = if (substitution.c) substitution.b else substitution.a
                (target as MutableState<Any?>).setValue(result)
                return Unit
            }

            1 -> {
                val recomposer = target as Recomposer
                val throwable = value as Throwable
                val cancellationException =
                    toCancellationException("Recomposer effect job completed", throwable)
                // The job check and every state change below happen under stateLock, so they form
                // one step.
                synchronized(recomposer.stateLock) {
                    val job = recomposer.job
                    if (job != null) {
                        // While a job still exists, the state only goes to ShuttingDown; further
                        // handling waits for RecomposerCompletion, registered after the cancel,
                        // which gets the original throwable rather than the wrapped one.
                        recomposer.state.setValue(Recomposer.State.ShuttingDown)
                        job.cancel(cancellationException)
                        recomposer.runner = null
                        job.invokeOnCompletion(RecomposerCompletion(recomposer, throwable))
                    } else {
                        // With no job there is nothing to wait for, so the wrapped cause is
                        // recorded and the state moves straight to ShutDown.
                        recomposer.closeCause = cancellationException
                        recomposer.state.setValue(Recomposer.State.ShutDown)
                    }
                }
                return Unit
            }

            2 -> {
                // A null throwable means the engine job completed normally, so the request is
                // finished; a non-null one cancels it, wrapped with the failure.
                val throwable = value as Throwable?
                if (throwable != null) {
                    Log.logger.trace(
                        "Cancelling request because engine Job failed with error: $throwable"
                    )
                    (target as EngineRequest).cancel(
                        toCancellationException("Engine failed", throwable)
                    )
                } else {
                    Log.logger.trace(
                        "Cancelling request because engine Job completed"
                    )
                    (target as EngineRequest).finish()
                }
                return Unit
            }

            3 -> {
                // Normal completion is ignored; a failure is passed to a() only while d() returns
                // false.
                val throwable = value as Throwable?
                if (throwable == null) {
                    return Unit
                }
                val asyncReadChannel = target as io.ktor.utils.io.a_2
                if (!asyncReadChannel.d()) {
                    asyncReadChannel.a(throwable)
                }
                return Unit
            }

            else -> {
                // Every kind other than 0 to 3 lands here, with value as the group index; for
                // example, start 3 and end 5 give a range built from 3 and 5 plus that group's
                // text.
                val index = value as Int
                val matches = (target as RegexMatches.Groups).outer
                val matcher = matches.matcher
                val range =
                    createRange(
                        matcher.start(index),
                        matcher.end(index)
                    )
                // A negative start means the group did not take part in the match.
                if (range.first < 0) {
                    return null
                }
                val text = matches.matcher.group(index)
                return MatchGroup(text, range)
            }
        }
    }
}
