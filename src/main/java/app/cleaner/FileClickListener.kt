/*
 * Hands the file to FileOpener. An empty documentUri falls back to filePath: "" gives the path,
 * while a non-empty URI takes precedence.
 */
package app.cleaner

import android.view.View
import app.cleaner.files.FileDetail
import app.cleaner.ui.FileOpener

/** Opens the tapped row's file in another app: its document URI when it has one, else its path. */
class FileClickListener(private val adapter: FilesAdapter, private val item: FileDetail) : View.OnClickListener {
    override fun onClick(v: View) {
        FileOpener.openFile(adapter.context, item.documentUri.ifEmpty { item.filePath })
    }
}
