package app.ui

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

object ImageLoader {
    /** Shows the picture (or a video's first frame) of the file at [path] in [view]. */
    fun load(context: Context?, path: String, view: ImageView) {
        Glide.with(context ?: view.context)
            .load(File(path))
            .centerCrop()
            .into(view)
    }
}
