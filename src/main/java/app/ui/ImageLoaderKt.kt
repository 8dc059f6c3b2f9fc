/*
 * Builds cancellation exceptions that keep an original cause, and loads images into views through
 * Glide with a cross-fade.
 */
package app.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.concurrent.CancellationException

fun toCancellationException(message: String?, original: Throwable?): CancellationException {
    return CancellationException(message).apply {
        // Safe to call here because the message-only constructor leaves the cause unset, and
        // initCause may be called just once.
        initCause(original)
    }
}


fun loadImage(imagePath:String,view: ImageView){
    // Requests GIF decoding; loadDrawable below is the form for other image kinds.
    Glide.with(view.context)
        .asGif()
        .load(imagePath)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(view)
}

fun loadDrawable(imagePath:String,view: ImageView){
    Glide.with(view.context)
        .asDrawable()
        .load(imagePath)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(view)
}
