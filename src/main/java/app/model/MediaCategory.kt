package app.model

import media.MediaKind

/**
 * Describes the type of media stored on the [WAMediaItem] model.
 */
enum class MediaCategory(val value: Int) {
    IMAGE(0),
    VIDEO(1),
    DOCUMENT(2),
    STICKER(3),
    VOICE(4),
    WALLPAPER(5),
    GIF(6),
    AUDIO(7),
    PROFILE_PHOTO(8),

    /**
     * Values skip 9, so value and ordinal differ here.
     */
    OTHER(10);

    /**
     * Lossy mapping: STICKER, WALLPAPER and PROFILE_PHOTO give IMAGE, and GIF gives VIDEO.
     */
    val mediaType: MediaKind
        get() = when (this) {
            IMAGE -> MediaKind.IMAGE
            VIDEO -> MediaKind.VIDEO
            DOCUMENT -> MediaKind.DOCUMENT
            STICKER -> MediaKind.IMAGE
            VOICE -> MediaKind.AUDIO
            WALLPAPER -> MediaKind.IMAGE
            GIF -> MediaKind.VIDEO
            AUDIO -> MediaKind.AUDIO
            PROFILE_PHOTO -> MediaKind.IMAGE
            OTHER -> MediaKind.OTHER
        }

    companion object
}
