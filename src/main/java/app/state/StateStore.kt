package app.state

import uf.J_2
import java.util.LinkedHashMap

class StateStore(initialState: Map<String, Any?>) {
    /**
     * Copies initialState, so later changes to the caller's map are not seen here.
     */
    val state: LinkedHashMap<String, Any?> = LinkedHashMap(initialState)
    val observers: LinkedHashMap<String, Any?> = LinkedHashMap()
    val liveData: LinkedHashMap<String, Any?> = LinkedHashMap()
    val stateFlows: LinkedHashMap<String, Any?> = LinkedHashMap()
    val stateProvider: StateStoreProvider = StateStoreProvider(this)

    // Stores the value and pushes it to any holders registered for the same key.
    fun <T> setState(key: String, value: T) {
        // The map is written even when no holder exists, so later-registered holders can still
        // read it.
        state[key] = value
        (liveData[key] as J_2<T>?)?.let { it.value = value }
        (stateFlows[key] as J_2<T>?)?.let { it.value = value }
    }
}
