package app.media.preview

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.picker.MediaPlayerHolder
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.ortiz.touchview.TouchImageView
import com.talredor.iquitos.mainapp.R
import media.MediaFile
import media.MediaKind

/**
 * The pages of the preview pager: a zoomable picture for images and GIFs, a player for videos and
 * audio, and the name with an "open" button for any other file.
 */
class MediaPreviewAdapter(activity: Activity, var mediaFiles: List<MediaFile>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = activity

    /** The player of each page that shows one, by position. */
    @JvmField
    val holders = SparseArray<MediaPlayerHolder>()

    /** Pauses the players when the user moves to another page. */
    val pageCallback = PageSelectedListener(this)

    override fun getItemCount() = mediaFiles.size

    override fun getItemViewType(position: Int) = when (mediaFiles[position].kind()) {
        MediaKind.IMAGE, MediaKind.GIF -> TYPE_IMAGE
        MediaKind.VIDEO, MediaKind.AUDIO -> TYPE_PLAYER
        else -> TYPE_DOCUMENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_IMAGE -> R.layout.item_media_preview_image
            TYPE_PLAYER -> R.layout.item_media_preview_player
            else -> R.layout.item_media_preview_document
        }
        return PageHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = mediaFiles[position].file()
        when (holder.itemViewType) {
            TYPE_IMAGE -> {
                val image = holder.itemView.findViewById<TouchImageView>(R.id.preview_image)
                Glide.with(context).load(file).into(image)
                image.setOnTouchListener(TouchParentInterceptListener(image))
            }
            TYPE_PLAYER -> {
                holders[position]?.release()
                val player = ExoPlayer.Builder(context).build()
                player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
                player.prepare()
                player.playWhenReady = false
                holders.put(position, MediaPlayerHolder(player))
                holder.itemView.findViewById<PlayerView>(R.id.preview_player).player = player
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.preview_document_name).text = file.name
                holder.itemView.findViewById<View>(R.id.preview_document_open)
                    .setOnClickListener(OpenPreviewItemClickListener(this, position))
            }
        }
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_PLAYER = 1
        private const val TYPE_DOCUMENT = 2
    }
}
