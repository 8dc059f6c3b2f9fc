/*
 * Applies a request's transformations to a decoded image result and returns a new result holding
 * the final bitmap. The input comes back unchanged when no transformations are set, or when the
 * source is not a bitmap and forcing is off. Otherwise it picks a starting bitmap and runs each
 * transformation in order, feeding each output into the next and checking for cancellation after
 * every step.
 */
package app.bitmap

import android.graphics.Bitmap
import app.bitmaps.VALID_BITMAP_CONFIGS
import app.bitmaps.toBitmap
import app.imageload.BitmapImage
import app.imageload.BitmapKeys
import app.imageload.DrawableConverter
import app.imageload.ImageRequest
import app.imageload.RequestOptions
import app.imageload.TransformKeys
import app.imageload.TransformationList
import app.imageload.getExtra
import app.imageload.getRequestExtra
import size.Precision
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

internal suspend fun applyTransformations(
    result: ImageEngine.ImageResult,
    options: RequestOptions,
    request: ImageRequest,
    interceptorChain: TransformationList
): ImageEngine.ImageResult {
    val transformations = options.getExtra(TransformKeys.TRANSFORMATIONS)
    if (transformations.isEmpty()) return result

    val source = result.source
    // Only bitmaps are transformed, unless converting other images is forced
    if (source !is BitmapImage && !options.getExtra(TransformKeys.FORCE)) return result

    // A bitmap source is used as is when its config (null counts as ARGB_8888) is in
    // VALID_BITMAP_CONFIGS; any other source is drawn into a new bitmap using the request's size,
    // scale and config.
    val startingBitmap = if (source is BitmapImage &&
        (source.bitmap.config ?: Bitmap.Config.ARGB_8888) in VALID_BITMAP_CONFIGS
    ) {
        source.bitmap
    } else {
        val drawable = DrawableConverter.toDrawable(
            value = source,
            resources = request.context.resources
        )
        val config = request.getRequestExtra(BitmapKeys.CONFIG)
        val allowInexactSize = request.precision == Precision.INEXACT

        drawable.toBitmap(config, request.size, request.scale, allowInexactSize)
    }

    var sourceBitmap = startingBitmap

    transformations.forEach { transformation ->
        sourceBitmap = transformation.createValue(sourceBitmap, request.size)
        coroutineContext.ensureActive()
    }

    // Data source, metadata and cache flag carry over from the input; only the image changes.
    val transformedResult = ImageEngine.ImageResult(
        dataSource = result.dataSource,
        source = BitmapImage(sourceBitmap),
        metadata = result.metadata,
        isCached = result.isCached
    )
    return transformedResult
}
