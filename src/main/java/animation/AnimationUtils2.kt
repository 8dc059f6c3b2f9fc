package animation

/**
 * Appends [element] to the builder, using [transform] when given.
 */
fun StringBuilder.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
    if (transform != null) {
        append(transform.invoke(element))
    } else if (element == null || element is CharSequence) {
        // A null element goes through the CharSequence overload, which appends "null".
        append(element as CharSequence?)
    } else if (element is Char) {
        append(element)
    } else {
        append(element.toString())
    }
}

/**
 * Returns a new vector holding the same values as [vector].
 */
fun copyVector(vector: AnimVector): AnimVector {
    // The loop runs over the copy's size, so the source must hold at least that many values.
    val copy = vector.newVector()
    val size = copy.size()
    for (i in 0 until size) {
        copy.put(vector.get(i), i)
    }
    return copy
}

fun intsEqual(first: Int, second: Int): Boolean {
    return first == second
}
