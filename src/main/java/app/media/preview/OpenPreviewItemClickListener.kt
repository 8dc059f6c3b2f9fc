/*
 * Opens the media file at one MediaPreviewAdapter position in an external viewer through
 * ACTION_VIEW, and shows a toast when no installed app can handle it.
 */
package app.media.preview

import app.ui.AppUtils
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import com.talredor.iquitos.mainapp.R
import androidx.core.content.FileProvider
import java.io.File

class OpenPreviewItemClickListener(private val adapter: MediaPreviewAdapter, private val position: Int) :
	View.OnClickListener {

	override fun onClick(view: View) {
		val context: Context = adapter.context
		try {
			val path = adapter.mediaFiles[position].file().absolutePath
			// Plain file paths go through the FileProvider registered as packageName plus
			// ".provider", and paths that are already document URIs skip it.
			val authority: String = context.applicationContext.packageName + ".provider"
			val intent = Intent(Intent.ACTION_VIEW)
			val uri: Uri = if (DocumentsContract.isDocumentUri(context, Uri.parse(path))) {
				Uri.parse(path)
			} else {
				FileProvider.getUriForFile(context, authority, File(path))
			}
			intent.data = uri
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			// NEW_TASK is needed when the context is not an Activity, and the read grant lets the
			// receiving app open the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			context.startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			AppUtils.showToast(context.getString(R.string.cloud_link_error_no_application))
		}
	}
}
