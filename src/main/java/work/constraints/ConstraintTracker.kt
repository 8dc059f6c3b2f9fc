/*
 * Base for trackers that hold one constraint state and publish changes to a set of listeners.
 * Subclasses supply the initial state and start or stop tracking. Assigning value under lock
 * stores it and queues a notification on the task executor with a snapshot of the current
 * listeners.
 */
package work.constraints

import Kg.x_2
import android.content.Context

abstract class ConstraintTracker<T>(
    context: Context,

    val taskExecutor: l4.c_2
) {
    val appContext: Context = context.applicationContext
    val lock = Any()

    val listeners = mutableSetOf<e4.a_2<T>>()

    var _value: T? = null
    var value: T?
        get() = _value
        set(value) {
                synchronized(lock) {
                    // Listeners are notified on the serial executor only when the state changes
                    if (_value == null || _value != value) {
                        _value = value
                        val listenersList = listeners.toList()
                        taskExecutor.d.execute(x_2(2, listenersList, this))
                    }
                }
            }


    abstract fun getInitialState(): T

    abstract fun startTracking()

    abstract fun stopTracking()

}
