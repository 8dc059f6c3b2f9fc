/*
 * Routes a tap on a document row: an item whose type has the AUDIO media kind opens
 * RecoveredMediaPreviewActivity with its mediaId as EXTRA_MEDIA_ID, and any other item has its
 * resolved file path passed to FileOpener.
 */
package app.chat.adapters

import android.content.Intent
import android.view.View
import app.cleaner.ui.FileOpener
import media.MediaKind
import app.model.WAMediaItem
import com.talredor.iquitos.mainapp.ui.warm.activities.RecoveredMediaPreviewActivity

class MediaItemClickListener(
    private val item: WAMediaItem,
    private val adapter: RecoveredMediasAdapter,
    private val holder: RecoveredMediasAdapter.DocumentViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val type = item.type
        if (type.mediaType == MediaKind.AUDIO) {
            // The audio branch uses the adapter's nullable context and silently does nothing when
            // it is null, while the other branch uses the row view's context.
            adapter.context?.let { context ->
                val intent = Intent(
                    context,
                    RecoveredMediaPreviewActivity::class.java
                ).putExtra("EXTRA_MEDIA_ID", item.mediaId)
                context.startActivity(intent)
            }
        } else {
            FileOpener.openFile(
                holder.itemView.context,
                item.resolveFile().path
            )
        }
    }
}
