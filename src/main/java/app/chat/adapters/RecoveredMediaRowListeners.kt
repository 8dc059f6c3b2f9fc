/*
 * Click listeners for rows of the recovered media list: opening a preview, sharing the kept copy
 * and deleting after confirmation. One class serves each job for every media kind, and the
 * typealiases keep per-kind names pointing at that class. Each listener does nothing when its
 * context or fragment is gone.
 */
package app.chat.adapters

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.model.WAMediaItem
import app.ui.AppUtils
import app.ui.FileShareUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import kotlinx.coroutines.launch

/** Opens the preview screen at the tapped media. Nothing happens while the adapter has no context. */
class PreviewOpenListener(private val adapter: RecoveredMediasAdapter, private val item: WAMediaItem) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val context = adapter.context ?: return
        context.startActivity(
            Intent(context, RecoveredMediaPreviewActivity::class.java).putExtra("EXTRA_MEDIA_ID", item.mediaId)
        )
    }
}

/**
 * Image and video rows open the preview the same way, so both names point at one class.
 */
typealias ImageClickListener = PreviewOpenListener
typealias VideoClickListener = PreviewOpenListener

/** Shares the kept copy of a media through the app's FileProvider. */
class MediaShareListener(private val fragment: RecoveredMediasFragment?, private val item: WAMediaItem) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = fragment ?: return
        // resolveFile supplies the file handed to the share intent, and the media's fullName is
        // passed alongside it.
        fragment.startActivity(
            FileShareUtils.createShareIntent(fragment.requireContext(), item.fullName, item.resolveFile())
        )
    }
}

typealias ImageShareListener = MediaShareListener
typealias VideoShareListener = MediaShareListener
typealias AudioShareListener = MediaShareListener
typealias DocumentShareListener = MediaShareListener

/** Asks for confirmation, then deletes the media, row and file. */
class MediaDeleteListener(private val fragment: RecoveredMediasFragment?, private val item: WAMediaItem) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = fragment ?: return
        // The Cancel button is given no listener, so it only closes the dialog.
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.medias_delete_confirm)
            .setPositiveButton(R.string.medias_delete) { _, _ ->
                fragment.launch {
                    fragment.mediasViewModel.deleteMedia(item)
                    // The toast comes only after deleteMedia returns, so an exception thrown there
                    // skips it.
                    AppUtils.showToast(fragment.getString(R.string.medias_deleted))
                }
            }
            .setNegativeButton(R.string.medias_cancel, null)
            .show()
    }
}

typealias ImageDeleteListener = MediaDeleteListener
typealias VideoDeleteListener = MediaDeleteListener
typealias AudioDeleteListener = MediaDeleteListener
typealias DocumentDeleteListener = MediaDeleteListener
