/*
 * Builds each pager page in code as a FrameLayout holding a full-size ImageView and a VideoView;
 * one of them is shown per item. onBindViewHolder records the holder in holders under its position
 * and onViewRecycled removes it, so holders lists the pages currently bound. Once
 * pageChangeCallback is registered with the pager, it walks that map to start the selected page's
 * video and pause the others. A video is only prepared on bind; it starts when its page is
 * selected or tapped.
 */
package com.talredor.iquitos.mainapp.ui.status.preview

import android.net.Uri
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.media.MediaItem
import com.bumptech.glide.Glide
import java.io.File

/**
 * The pages of StatusPreviewActivity: an image, or a video that plays while its page is the
 * selected one (a tap pauses or resumes it). [holders] are the bound pages by position.
 */
class MediaPreviewAdapter(
    val activity: StatusPreviewActivity,
    var mediaFiles: List<MediaItem>,
) : RecyclerView.Adapter<MediaPreviewAdapter.PreviewHolder>() {

    val holders = SparseArray<PreviewHolder>()

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            for (i in 0 until holders.size()) {
                // Example: with pages 2, 3 and 4 bound and page 3 selected, page 3's video starts
                // and pages 2 and 4 pause. Image pages ignore both calls.
                if (holders.keyAt(i) == position) holders.valueAt(i).play() else holders.valueAt(i).pause()
            }
        }
    }

    class PreviewHolder(val root: FrameLayout, val image: ImageView, val video: VideoView) :
        RecyclerView.ViewHolder(root) {

        fun play() {
            if (video.isVisible) video.start()
        }

        fun pause() {
            if (video.isVisible && video.isPlaying) video.pause()
        }

        /** Stops the video and frees its player. */
        fun release() {
            video.stopPlayback()
        }
    }

    override fun getItemCount(): Int = mediaFiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val root = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(match, match) }
        val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        val video = VideoView(parent.context)
        root.addView(image, FrameLayout.LayoutParams(match, match))
        root.addView(video, FrameLayout.LayoutParams(match, match, android.view.Gravity.CENTER))
        return PreviewHolder(root, image, video)
    }

    override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
        val item = mediaFiles[position]
        holders.put(position, holder)
        // type 1 is a video; its path is a file path or, read through the stored folder, a URI.
        val isVideo = item.type == 1
        holder.image.isVisible = !isVideo
        holder.video.isVisible = isVideo
        if (isVideo) {
            // A path beginning with content: is parsed as a URI; any other path is treated as a
            // file, so /sdcard/a.mp4 becomes a file: URI.
            val uri = if (item.path.startsWith("content:")) Uri.parse(item.path) else Uri.fromFile(File(item.path))
            holder.video.setVideoURI(uri)
            // The tap listener is replaced on each bind, so it always toggles the current item's
            // video.
            holder.video.setOnClickListener { if (holder.video.isPlaying) holder.pause() else holder.play() }
        } else {
            Glide.with(holder.image).load(item.path).into(holder.image)
        }
    }

    override fun onViewRecycled(holder: PreviewHolder) {
        holder.release()
        val index = holders.indexOfValue(holder)
        // indexOfValue matches the holder by identity. A holder that is not in the map gives -1,
        // and nothing is removed.
        if (index >= 0) holders.removeAt(index)
    }
}
