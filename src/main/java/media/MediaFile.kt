/*
 * Lets screens handle any media source by its kind and backing file.
 */
package media

import java.io.File

/**
 * A media file shown by the preview and list screens: its kind and where it lies.
 */
interface MediaFile {
    fun kind(): MediaKind

    fun file(): File
}
