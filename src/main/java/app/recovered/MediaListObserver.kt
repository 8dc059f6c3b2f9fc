/*
 * Reacts to each new value of the recovered-medias list by keeping only items whose files exist
 * and are non-empty, and stores them in the fragment's shownMedias. It then switches the layout
 * between the empty-state views and the timeline and rebuilds the timeline's section decoration.
 * Finally it hands the list to the adapter and releases the adapter's cached players before
 * redrawing.
 */
package app.recovered

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.util.forEach
import androidx.lifecycle.Observer
import app.model.WAMediaItem
import app.timeline.MediaSectionCallback
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment

/**
 * Observe for changes in the medias list, show and hide appropriate
 * views based on that.
 */
class MediaListObserver(private val fragment: RecoveredMediasFragment) : Observer<Any?> {
    override fun onChanged(allKnownMedias: Any?) {
        showMedias(allKnownMedias)
    }

    private fun showMedias(allKnownMedias: Any?) {
        // A null value returns here, before the refresh spinner is stopped, so the views and the
        // spinner stay as they were.
        val medias = allKnownMedias as List<WAMediaItem>? ?: return
        val binding = fragment.binding!!
        binding.swipeRefresh.isRefreshing = false
        //filter out the missing files
        fragment.shownMedias = medias
                .filter {
                    // Files are resolved and checked on every change, and a zero-length file
                    // counts as missing: of 5 items with one deleted and one empty, 3 are shown.
                    val file = it.resolveFile()
                    file.exists() && file.length() > 0
                }
                .toMutableList()
        // Empty covers both an empty list and a list whose items were all filtered out.
        if (fragment.shownMedias.isNullOrEmpty()) {
            binding.emptyImage.visibility = View.VISIBLE
            binding.emptyTitle.visibility = View.VISIBLE
            binding.emptyMessage.visibility = View.VISIBLE
            binding.emptyAction.visibility = View.VISIBLE
            binding.timeline.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
            // Both branches set the same background colour; with no context attached, the colour
            // is left unchanged.
            fragment.context?.let {
                binding.rootContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.chat_default_bg
                    )
                )
            }
        } else {
            binding.emptyImage.visibility = View.GONE
            binding.emptyTitle.visibility = View.GONE
            binding.emptyMessage.visibility = View.GONE
            binding.emptyAction.visibility = View.GONE
            binding.timeline.visibility = View.VISIBLE
            binding.actionButton.visibility = View.VISIBLE
            fragment.context?.let {
                binding.rootContainer.setBackgroundColor(
                        ContextCompat.getColor(
                                it,
                                R.color.chat_default_bg
                        )
                )
            }
            // remove the last item decoration in the list
            if (binding.timeline.itemDecorationCount > 0) {
                // Removing the last decoration before adding a new one keeps one section
                // decoration per change instead of stacking them. This relies on the section
                // decoration being the last one added.
                binding.timeline.removeItemDecorationAt(
                        binding.timeline.itemDecorationCount - 1
                )
            }
            val sectionDecoration =
                    MediaSectionCallback(fragment.shownMedias as List<WAMediaItem>, fragment)
            binding.timeline.addItemDecoration(sectionDecoration)
        }

        // This runs in both branches, so an empty result also clears the adapter's items.
        fragment.mediaAdapter.mediaItems = fragment.shownMedias!!
        //Clear media player
        fragment.mediaAdapter.players.apply {
            // Every cached player is released before the map is cleared, so none keep running
            // after their items are replaced.
            forEach { _, value -> value.release() }
            clear()
        }
        // A full redraw is used because the whole list may differ from the previous one.
        fragment.mediaAdapter.notifyDataSetChanged()
    }
}
