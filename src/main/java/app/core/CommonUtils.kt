/*
 * Stand-alone helpers: a binary search over start keys, rebuilding an a0_2 set around a new h_2
 * entry, an error listing required fields never seen, and a priority label.
 */
package app.core

import cf.a0_2
import cf.h_2
import cf.i_2
import Hf.e_2
import Id.s_2
import Id.z_2
import if_.B_2
import Jf.f_2
import ne.g_2
import S.c_2

// Binary search for the index of the entry whose start key covers [key].
fun findIndexByKey(key: Int, list: c_2): Int {
    var lo = 0
    var hi = list.d - 1
    // Stops when lo meets hi; an empty list gives hi = -1, so the loop is skipped and 0 is
    // returned.
    while (lo < hi) {
        val mid = b6.z_2.a(hi, lo, 2, lo)
        val midKey = (list.b[mid] as J.h_2).a
        if (midKey == key) return mid
        if (key < midKey) hi = mid - 1 else {
            lo = mid + 1
            // If the key lies below the next start key, mid covers it; e.g. start keys 0, 10, 20
            // with key 15 and mid 1 return 1.
            if (key < (list.b[lo] as J.h_2).a) return mid
        }
    }
    return lo
}

fun isSameValue(a: Int, b: Int): Boolean = a == b

// Drops the current h_2 entry and adds one built from [entries], unless an entry of that type is already present.
fun replaceEntries(attributes: a0_2, entries: g_2): a0_2 {
    var result = attributes
    // Returns the same instance when the current h_2 content is already [entries].
    if (i_2.a(attributes) === entries) return attributes
    val key = i_2.a[0]
    val keyEntry = i_2.b.getValue(attributes, key) as h_2?
    if (keyEntry != null) {
        val filtered = if (attributes.isEmpty()) attributes else {
            val filteredB = attributes.b.filterTo(ArrayList()) { it != keyEntry }
            // A new set is built only when the filter actually removed something.
            if (filteredB.size != attributes.b.a()) a0_2.a_2.a(filteredB) else attributes
        }
        if (filtered != null) result = filtered
    }
    if (entries.iterator().hasNext() || !entries.isEmpty()) {
        val entry = h_2(entries)
        val companion = a0_2.c
        val index = companion.b(companion.a, entry.b().u()!!, B_2(companion))
        // An entry already at that index is kept and the new one is dropped.
        if (result.b.get(index) == null) {
            result = if (result.isEmpty()) a0_2(s_2.j(entry)) else {
                a0_2.a_2.a(z_2.a0(z_2.n0(result) as Collection<*>, entry))
            }
        }
    }
    return result
}

fun throwMissingFields(seen: Int, required: Int, descriptor: f_2): Nothing {
    val notSeenIndices = ArrayList<Any?>()
    // Keeps the bits that are required but not seen: seen 0b101 and required 0b111 give 0b010, so
    // index 1 is reported.
    var bitMask = (seen.inv()) and required
    var index = 0
    while (index in 0 until 32) {
        if (bitMask and 1 != 0) notSeenIndices.add(descriptor.j(index))
        // The unsigned shift keeps the sign bit from refilling the mask.
        bitMask = bitMask ushr 1
        ++index
    }
    val className = descriptor.m()
    val message = if (notSeenIndices.size == 1) "Field '${notSeenIndices[0]}' is required for type with serial name '$className', but it was missing"
        else "Fields $notSeenIndices are required for type with serial name '$className', but they were missing"
    throw e_2(notSeenIndices, message, null)
}

fun fromIterable(entries: g_2): a0_2 =
    if (entries.isEmpty()) a0_2.d else a0_2.a_2.a(s_2.j(h_2(entries)))

fun priorityLabel(i: Int): String = when {
    i == 0 -> "None"
    i == 1 -> "Low"
    i == 2 -> "Medium"
    i == 3 -> "High"
    else -> "Unknown"
}
