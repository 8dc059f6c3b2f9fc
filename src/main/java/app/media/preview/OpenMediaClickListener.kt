/*
 * Opens the file at one adapter position in another app through an ACTION_VIEW intent. The mode
 * value picks the source: MEDIA_PREVIEW_MODE reads mediaFiles from a MediaPreviewAdapter, and any
 * other value reads documents from a DocumentPreviewAdapter. Both branches then build the same
 * intent and show a toast when no app can view the file.
 */
package app.media.preview

import app.ui.AppUtils
import documents.DocumentPreviewAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import java.io.File

class OpenMediaClickListener(
	private val adapter: RecyclerView.Adapter<*>,
	private val position: Int,
	private val mode: Int,
) : View.OnClickListener {

	override fun onClick(view: View) {

		when (mode) {
			MEDIA_PREVIEW_MODE -> {
				// In this mode the adapter must be a MediaPreviewAdapter, or the cast throws
				// ClassCastException.
				val mediaPreviewAdapter = adapter as MediaPreviewAdapter
				val context: Context = mediaPreviewAdapter.context
				try {
					val path = mediaPreviewAdapter.mediaFiles[position].file.absolutePath
					val authority = context.applicationContext.packageName + ".core_ui_provider"
					val intent = Intent(Intent.ACTION_VIEW)
					// A path that already parses as a document URI is passed through unchanged,
					// while a plain file path is wrapped as a content URI under the
					// .core_ui_provider authority.
					val uri = if (DocumentsContract.isDocumentUri(context, Uri.parse(path))) {
						Uri.parse(path)
					} else {
						FileProvider.getUriForFile(context, authority, File(path))
					}
					intent.data = uri
					// NEW_TASK allows starting from a non-Activity context, and the read grant
					// lets the viewer open the content URI.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
					context.startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					AppUtils.showToast(context.getString(R.string.cloud_link_error_no_application))
				}
			}

			else -> {
				val documentAdapter = adapter as DocumentPreviewAdapter
				val context: Context = documentAdapter.context
				try {
					val path = documentAdapter.documents[position].path
					val authority = context.applicationContext.packageName + ".core_ui_provider"
					val intent = Intent(Intent.ACTION_VIEW)
					val uri = if (DocumentsContract.isDocumentUri(context, Uri.parse(path))) {
						Uri.parse(path)
					} else {
						FileProvider.getUriForFile(context, authority, File(path))
					}
					intent.data = uri
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
					context.startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					e.printStackTrace()
					AppUtils.showToast(context.getString(R.string.cloud_link_error_no_application))
				}
			}
		}
	}

	companion object {
		private const val MEDIA_PREVIEW_MODE = 0
	}
}
