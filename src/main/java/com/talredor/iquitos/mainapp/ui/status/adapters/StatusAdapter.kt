/*
 * Shows statuses in a grid through ListAdapter, which diffs each submitted list against the old
 * one on a background thread and updates only the changed cells. Each bind stores the item in the
 * cell's binding, toggles the video badge, loads the thumbnail with Glide and sets a click
 * listener for that item.
 */
package com.talredor.iquitos.mainapp.ui.status.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaItem
import app.ui2.ListItemSavedStatusBinding
import com.bumptech.glide.Glide

/**
 * The thumbnail grid of the status fragments: one list_item_saved_status cell per status, the
 * video badge on videos; a tap goes to [listener].
 */
class StatusAdapter : ListAdapter<MediaItem, StatusAdapter.StatusViewHolder>(DIFF) {

    /**
     * While this is null, taps do nothing.
     */
    var listener: Listener? = null

    interface Listener {
        fun onStatusClick(statusModel: MediaItem)
    }

    class StatusViewHolder(val binding: ListItemSavedStatusBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder =
        StatusViewHolder(ListItemSavedStatusBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setData(item)
        // 1 is a video; Glide takes a frame of it as the thumbnail.
        holder.binding.iconView.isVisible = item.type == 1
        /**
         * Loading into the same ImageView drops the recycled cell's earlier request, so a late
         * image cannot land on the wrong status.
         */
        Glide.with(holder.binding.imageView).load(item.path).centerCrop().into(holder.binding.imageView)
        holder.binding.root.setOnClickListener { listener?.onStatusClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<MediaItem>() {
            // The path identifies a status. Equal paths with different contents are rebound in
            // place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem) = oldItem.path == newItem.path
            override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem) = oldItem == newItem
        }
    }
}
