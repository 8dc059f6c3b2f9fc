package app.cleaner.files

/**
 * value holds fixed codes 0 to 2. Only SENT selects the Sent subfolder.
 */
enum class ChatDirection(val value: Int) {
    /**
     * Files received from others
     */
    RECEIVED(0),

    /**
     * Files sent by you
     */
    SENT(1),

    /**
     * Private chat files
     */
    PRIVATE(2);

    companion object
}
