package app.model

/**
 * Each constant keeps its fixed value even if the constants are reordered.
 */
enum class MessageDirection(val value: Int) {
    RECEIVED(0),
    SENT(1),
    PRIVATE(2);

    companion object
}
