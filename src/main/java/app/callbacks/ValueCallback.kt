/*
 * Stores a Snapshot into a holder (kind 0); any other kind returns target as a
 * ComponentSerializer.
 */
package app.callbacks

import app.compose.ComponentSerializer
import warm.di.factories.Snapshot

public class ValueCallback(val target: Any?, val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        if (kind != 0) {
            value as List<*>
            return target as ComponentSerializer<*>
        }
        val snapshot = value as Snapshot
        (target as ValueHolder?)?.state?.setValue(snapshot)
        return Unit
    }
}
