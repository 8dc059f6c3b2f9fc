package app.model

/**
 * Equality compares id, key and isMonitoring, so toggling monitoring changes equality.
 */
data class WAWatcherKeyword(
    val id: Long?,

    val key: String,
    val isMonitoring: Boolean
)
