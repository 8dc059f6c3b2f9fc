package app.model

/**
 * Equality covers id and fullName, so a null id never equals a set one.
 */
data class RestrictedMedia(
    val id: Long?,
    val fullName: String
)
