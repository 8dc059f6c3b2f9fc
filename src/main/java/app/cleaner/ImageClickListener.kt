/*
 * The uri is fixed when the listener is built, and each tap passes it unchanged to FileOpener.
 */
package app.cleaner

import android.view.View
import app.cleaner.ui.FileOpener

/** Opens the tapped thumbnail's file (document URI or path) in another app. */
class ImageClickListener(private val adapter: FilesAdapter, private val uri: String) : View.OnClickListener {
    override fun onClick(v: View) {
        FileOpener.openFile(adapter.context, uri)
    }
}
