/*
 * Binds WAMediaItem records to RecyclerView rows, choosing among image, video, audio and document
 * rows by each item's category value. getItemViewType returns that value, onCreateViewHolder
 * inflates the matching holder for it, and onBindViewHolder switches on the same value to fill in
 * the name, time, cover or player and to attach click, share and delete listeners. Audio rows get
 * one ExoPlayer per adapter position, built on first bind and kept in players, so a later rebind
 * of that position reuses the same player and pauseOthers can reach every player built so far.
 * Share and delete listeners receive whatever fragment is set at bind time.
 */
package app.chat.adapters

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.MediaCategory
import app.model.WAMediaItem
import app.ui.ImageLoader
import app.util.FileSizeFormatter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.ui.PlayerView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Locale

// ------------------------------------------------
//
//      RECOVERED MEDIA ITEMS ADAPTER
//
//-------------------------------------------------

class RecoveredMediasAdapter constructor(val context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read directly by getItemCount and onBindViewHolder; assigning a new list triggers no refresh
     * here.
     */
    var mediaItems: List<WAMediaItem> = emptyList()
    /**
     * Nullable; each bind passes its current value to the share and delete listeners.
     */
    var fragment : RecoveredMediasFragment? = null
    /**
     * Keyed by adapter position, not by item, and filled only by the audio branch of
     * onBindViewHolder.
     */
    val players = SparseArray<ExoPlayer>()


    /**
     * Clears playWhenReady on every cached player except current, comparing by reference; if
     * current is not in the cache, all cached players are paused.
     */
    fun pauseOthers(current: Player) {
        for (i in 0 until players.size()) {
            val player = players.valueAt(i)
            if (player != current) {
                player.playWhenReady = false
            }
        }
    }

    override fun getItemCount(): Int {
        return mediaItems.size
    }

    /**
     * The category value doubles as the RecyclerView view type, so items of one category share a
     * recycled holder pool.
     */
    override fun getItemViewType(position: Int): Int {
        return mediaItems[position].type.value
    }

    /**
     * Image, wallpaper, sticker and profile photo share the image layout; document, other and any
     * unmatched value fall back to the document layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MediaCategory.IMAGE.value, MediaCategory.WALLPAPER.value, MediaCategory.STICKER.value, MediaCategory.PROFILE_PHOTO.value -> {
                ImageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.recycler_recovered_image_item_row,
                        parent,
                        false
                    )
                )
            }
            // GIF reuses the video layout; the bind step then swaps which indicator is visible.
            MediaCategory.VIDEO.value, MediaCategory.GIF.value -> {
                VideoViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.recycler_recovered_video_item_row,
                        parent,
                        false
                    )
                )
            }
            // Audio and voice get the player layout.
            MediaCategory.AUDIO.value, MediaCategory.VOICE.value -> {
                AudioViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.recycler_recovered_audio_item_row,
                        parent,
                        false
                    )
                )
            }
            MediaCategory.DOCUMENT.value, MediaCategory.OTHER.value, MediaCategory.AUDIO.value, MediaCategory.VOICE.value -> DocumentViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.recycler_recovered_document_item_row,
                    parent,
                    false
                )
            )
            else -> {
                DocumentViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.recycler_recovered_document_item_row,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Switches on holder.itemViewType rather than on mediaItems[position], so the branch always
     * matches the holder class created for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            MediaCategory.IMAGE.value, MediaCategory.WALLPAPER.value, MediaCategory.STICKER.value, MediaCategory.PROFILE_PHOTO.value -> {
                holder as ImageViewHolder
                val item = mediaItems[position]
                // Copied into a local so both listeners of this row capture the same reference,
                // even if the field changes later.
                val fragment = fragment
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tvMediaItemName).text = item.fullName
                    // Shows only the time of day, e.g. 14:05 becomes "2:05 PM" in an English
                    // locale; the date is not shown.
                    findViewById<TextView>(R.id.tvMediaItemTime).text =
                        SimpleDateFormat("h:mm a", Locale.getDefault()).format(item.createdAt)
                    // Loads the cover from the resolved local file path rather than from a URI.
                    ImageLoader.load(context, item.resolveFile().path, findViewById<ImageView>(R.id.ivMediaItemCover))

                    // The cover tap gets the adapter itself, while share and delete get the
                    // fragment.
                    findViewById<ImageView>(R.id.ivMediaItemCover).setOnClickListener(ImageClickListener(this@RecoveredMediasAdapter, item))

                    findViewById<CircleImageView>(R.id.btShareItem).setOnClickListener(ImageShareListener(fragment, item))
                    findViewById<CircleImageView>(R.id.btDelItem).setOnClickListener(ImageDeleteListener(fragment, item))
                }
            }
            MediaCategory.VIDEO.value, MediaCategory.GIF.value -> {
                holder as VideoViewHolder
                val item = mediaItems[position]
                val fragment = fragment
                holder.itemView.apply {
                    // Only the video and GIF values reach here; a video shows the play icon, a GIF
                    // shows the GIF badge, and the other icon is hidden, so a recycled row cannot
                    // keep the wrong one.
                    if (item.type.value == MediaCategory.VIDEO.value) {
                        findViewById<ImageView>(R.id.ivPlayerPlay).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivGifIndicator).visibility = View.GONE
                    } else if (item.type.value == MediaCategory.GIF.value) {
                        findViewById<ImageView>(R.id.ivPlayerPlay).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivGifIndicator).visibility = View.VISIBLE
                    }

                    // The cover is drawn from the media file itself; no separate thumbnail is
                    // passed.
                    ImageLoader.load(
                        context,
                        item.resolveFile().path,
                        findViewById<ImageView>(R.id.ivPlayerCover)
                    )
                    // The whole player wrapper is the tap target, not only the play icon.
                    findViewById<ConstraintLayout>(R.id.wrPlayer).setOnClickListener(
                        VideoClickListener(this@RecoveredMediasAdapter, item)
                    )

                    findViewById<TextView>(R.id.tvMediaItemName).text = item.fullName
                    findViewById<TextView>(R.id.tvMediaItemTime).text =
                        SimpleDateFormat("h:mm a", Locale.getDefault()).format(item.createdAt)

                    findViewById<CircleImageView>(R.id.btShareItem).setOnClickListener(
                        VideoShareListener(
                            fragment,
                            item
                        )
                    )
                    findViewById<CircleImageView>(R.id.btDelItem).setOnClickListener(
                        VideoDeleteListener(fragment, item)
                    )
                }
            }
            MediaCategory.AUDIO.value, MediaCategory.VOICE.value -> {
                holder as AudioViewHolder
                val item = mediaItems[position]
                val fragment = fragment
                holder.itemView.apply {
                    // A returning position finds its cached player, so scrolling back keeps its
                    // prepared source and playback position.
                    var player: ExoPlayer? = players[position]
                    if (player == null) {
                        val adapterContext = this@RecoveredMediasAdapter.context
                        // Without a context no player is built, and the PlayerView below gets
                        // null.
                        if (adapterContext != null) {
                            // Build a player for this position, load the file, keep it paused and cache it
                            val newPlayer = ExoPlayer.Builder(adapterContext).build()
                            player = newPlayer
                            val dataSourceFactory = DefaultDataSource.Factory(adapterContext)
                            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(Uri.fromFile(item.resolveFile())))
                            newPlayer.setMediaSource(mediaSource)
                            // Preparing starts loading the file right away, before the user
                            // presses play.
                            newPlayer.prepare()
                            // Keeps loading from starting playback on its own.
                            newPlayer.playWhenReady = false
                            // Cached before the listener is added; later binds of this position
                            // skip this whole block, so the listener is attached only once.
                            players.put(position, newPlayer)
                            // The listener gets both the adapter and this player, which lets it
                            // call pauseOthers with the player that changed.
                            newPlayer.addListener(AudioPlayingListener(this@RecoveredMediasAdapter, newPlayer))
                        }
                    }
                    // Reassigned on every bind because a recycled row may still show the previous
                    // position's player.
                    findViewById<PlayerView>(R.id.svPlayer).player = player

                    findViewById<TextView>(R.id.tvMediaItemName).text = item.fullName
                    findViewById<TextView>(R.id.tvMediaItemTime).text =
                        SimpleDateFormat("h:mm a", Locale.getDefault()).format(item.createdAt)

                    findViewById<CircleImageView>(R.id.btShareItem).setOnClickListener(
                        AudioShareListener(fragment, item)
                    )
                    findViewById<CircleImageView>(R.id.btDelItem).setOnClickListener(
                        AudioDeleteListener(fragment, item)
                    )
                }
            }
            MediaCategory.AUDIO.value, MediaCategory.VOICE.value, MediaCategory.OTHER.value, MediaCategory.DOCUMENT.value -> {
                holder as DocumentViewHolder
                val item = mediaItems[position]
                val fragment = fragment

                holder.itemView.apply {
                    // A missing path or a directory is counted as 0 bytes, so it shows as "0 B"
                    // instead of a directory's length.
                    findViewById<TextView>(R.id.tvFilesizeOfItem).text =
                        Formatter.formatShortFileSize(
                            context,
                            item.resolveFile().let { if (it.isFile) it.length() else 0L }
                        )
                    findViewById<TextView>(R.id.tvMediaItemName).text = item.fullName
                    // A second size label, formatted from the path by FileSizeFormatter rather
                    // than by Android's Formatter.
                    findViewById<TextView>(R.id.tvDocumentSize).text =
                        FileSizeFormatter.formatFromPath(item.resolveFile().path)
                    findViewById<TextView>(R.id.tvMediaItemTime).text =
                        SimpleDateFormat("h:mm a", Locale.getDefault()).format(item.createdAt)

                    // The row handler needs the holder so that non-audio items can be opened with
                    // the row view's context.
                    findViewById<ConstraintLayout>(R.id.wrDocumentItem).setOnClickListener(
                        MediaItemClickListener(
                            item,
                            this@RecoveredMediasAdapter,
                            holder
                        )
                    )
                    findViewById<CircleImageView>(R.id.btShareItem).setOnClickListener(
                        DocumentShareListener(fragment, item)
                    )
                    findViewById<CircleImageView>(R.id.btDelItem).setOnClickListener(
                        DocumentDeleteListener(fragment, item)
                    )
                }
            }
        }
    }

    /**
     * Bodiless holders that only mark which layout a row uses; every bind looks up its views by id
     * each time.
     */
    inner class VideoViewHolder(item: View) : RecyclerView.ViewHolder(item)
    inner class ImageViewHolder(item: View) : RecyclerView.ViewHolder(item)
    inner class DocumentViewHolder(item: View) : RecyclerView.ViewHolder(item)
    inner class AudioViewHolder(item: View) : RecyclerView.ViewHolder(item)
}
