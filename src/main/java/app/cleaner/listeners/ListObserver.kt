/*
 * Takes a LiveData list and fills one of two screens. Kind 0 ends the cleaner's shimmer, shows the
 * total size and item count, animates the count and hands the list to the details adapter. Other
 * kinds end the watcher's shimmer, show the empty-state views only for an empty list and hand the
 * list to the keyword adapter.
 */
package app.cleaner.listeners

import com.talredor.iquitos.mainapp.R
import app.cleaner.files.TrackedFile
import android.animation.ValueAnimator
import android.text.format.Formatter
import android.view.View
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import com.talredor.iquitos.mainapp.ui.warm.fragments.WhatsWatcherFragment
import app.model.WAWatcherKeyword
import app.ui.CoroutineFragment
import androidx.lifecycle.Observer

/**
 * Shows a loaded list on the cleaner screen (kind 0) or the keyword watcher screen.
 */
class ListObserver(
    val target: CoroutineFragment,
    val kind: Int) : Observer<Any?>
{

    override fun onChanged(value :Any?)
    {
        // A null value returns before any view changes, so the shimmer keeps running until a list
        // arrives.
        val list: List<TrackedFile> = value as List<TrackedFile>? ?: return
        when (kind) {
            0 -> {
                val fragment = target as CleanerFragment
                fragment.binding!!.loadingView.stopShimmer()
                fragment.binding!!.loadingView.visibility = View.GONE
                val binding = fragment.binding!!

                // Sums fileSize over every entry, e.g. 1,500 + 2,500 = 4,000 bytes, which
                // formatShortFileSize shows as a short kB value; an empty list gives 0.
                val bytes = list.sumOf { it.fileSize }

                binding.tvTotalSize.text = Formatter.formatShortFileSize(fragment.context, bytes)

                // This label is replaced by the counter's text once its frames run.
                binding.tvItemCount.text = fragment.getString(R.string.items_clean, list.sumOf { it.fileCount }.toString())
                try {
                    // The summed fileCount is narrowed with toInt and counted from 0 up over 1,200
                    // ms, e.g. 37 items show 0 to 37 followed by the cleaned suffix.
                    val counter = ValueAnimator.ofInt(0, list.sumOf { it.fileCount }.toInt()).apply {
                        this.duration = 1200
                        this.addUpdateListener(TextCountUpdater(binding.tvItemCount, fragment.getString(R.string.cleaned)))
                    }
                    counter.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The whole list is replaced and notifyDataSetChanged redraws every row.
                fragment.cleanerDetailsAdapter.items = list
                fragment.cleanerDetailsAdapter.notifyDataSetChanged()
                fragment.binding!!.resultLayout.visibility = View.VISIBLE
            }
            else -> {
                val fragment = target as WhatsWatcherFragment
                fragment.binding!!.shimmerLayout.stopShimmer()
                fragment.binding!!.shimmerLayout.visibility = View.GONE
                // The animation, headings and learn-how button are shown only when the list is
                // empty.
                fragment.binding!!.animationView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                fragment.binding!!.headingText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                fragment.binding!!.subHeadingText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                fragment.binding!!.learnHowButton.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                fragment.keywordWatcherAdapter.items = value as List<WAWatcherKeyword>
                fragment.keywordWatcherAdapter.notifyDataSetChanged()
            }
        }
    }

}
