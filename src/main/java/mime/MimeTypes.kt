/*
 * Keys are lowercase extensions without the dot, e.g. "opus" maps to audio/ogg.
 */
package mime

/**
 * MIME types of the messenger's media that the platform's map may not know; they win over it.
 */
object MimeTypes {
    val extensionMap: Map<String, String> = mapOf(
        "opus" to "audio/ogg",
        "webp" to "image/webp"
    )
}
