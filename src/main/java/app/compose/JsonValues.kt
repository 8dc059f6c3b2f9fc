/*
 * Holds a value cache and a helper that unwraps a map entry to its "value" field.
 */
package app.compose

import Q.S_2

object JsonValues {

    val valueCache = S_2 { mutableMapOf<String, Any?>() }

    /**
     * gets a key from nested map safely
     */
    fun getValueOrNested(key: String, nestedMap: Map<String, Any?>) =
        nestedMap[key].let {
            // For example, {"a": {"value": 3}} gives 3, {"a": {"x": 1}} gives the inner map, and
            // {"a": 5} or a missing key gives null.
            if (it is Map<*, *>)
                if (it.containsKey("value")) it["value"] else it
            else
                null
        }
}
