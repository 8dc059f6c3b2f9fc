/*
 * Lists the six kinds a media file can have.
 */
package media

/**
 * Broad kind of a media file, as screens and exports tell media apart (see MediaCategory.mediaType).
 */
enum class MediaKind {
    IMAGE,
    VIDEO,
    GIF,
    AUDIO,
    DOCUMENT,
    OTHER
}
