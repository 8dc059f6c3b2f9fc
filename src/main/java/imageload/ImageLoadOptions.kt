/*
 * Supplies the shared Glide request options for thumbnail loads.
 */
package imageload

import com.bumptech.glide.request.RequestOptions

/**
 * Glide options of the thumbnails: cropped to fill their cell.
 */
object ImageLoadOptions {
    fun defaults(): RequestOptions = RequestOptions.centerCropTransform()
}
