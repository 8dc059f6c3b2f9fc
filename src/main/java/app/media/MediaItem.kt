package app.media

/**
 * One status file: [path] is a file path, or a document URI when it was read through the stored
 * folder; [name] is the file name; [type] is 0 for an image and 1 for a video.
 */
data class MediaItem(
    val lastModified: Long,
    val path: String,
    val name: String,
    val type: Int
)
