package app.model

/**
 * Equality compares every field, including the nullable id and both flags.
 */
data class WAChatMessage(
    val id: Long?,
    val text: String,
    val date: Long,
    val isDeleted: Boolean,
    val name: String,
    val isGroupMessage: Boolean
)
