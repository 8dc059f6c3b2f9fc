package app.cleaner.files

/**
 * value codes do not follow declaration order. VIDEO has ordinal 1 but value 2.
 */
enum class MediaType(val value: Int) {
    /**
     * Image files
     */
    IMAGE(0),


    /**
     * Video files
     */
    VIDEO(2),



    /**
     * Document files
     */
    DOCUMENT(1),

    /**
     * Voice files
     */
    VOICE(4),

    /**
     * Wallpaper files
     */
    WALLPAPER(5),


    /**
     * GIF files
     */
    GIF(6),

    /**
     * Audio files
     */
    AUDIO(3),

    OTHER(7),


    ;

    companion object
}
