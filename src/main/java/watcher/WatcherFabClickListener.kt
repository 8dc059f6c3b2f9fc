/*
 * Handles the add button by showing a dialog with one single-line text field. Confirming stores
 * the trimmed text as a monitored keyword through the fragment's watcher view model on the IO
 * dispatcher. AppSettings.countKeyword is raised only when that insert does not return -1. Cancel
 * and blank input change nothing.
 */
package watcher

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.cleaner.ui.AppSettings
import app.model.WAWatcherKeyword
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.WhatsWatcherFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Watcher tab's add button: asks for a keyword and stores it, monitored. A keyword that is
 * already stored is not added again and not counted again.
 */
class WatcherFabClickListener(val fragment: WhatsWatcherFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Without a context, as when the fragment is detached, the click is ignored.
        val context = fragment.context ?: return
        val input = EditText(context)
        input.setHint(R.string.watcher_add_keyword_hint)
        input.setSingleLine()
        AlertDialog.Builder(context)
            .setTitle(R.string.watcher_add_keyword)
            .setView(input)
            .setPositiveButton(R.string.watcher_add) { _, _ ->
                val key = input.text.toString().trim()
                // Input made only of spaces trims to empty and is dropped with no message, while "
                // a " is stored as "a".
                if (key.isNotEmpty()) {
                    val viewModel = fragment.watcherViewModel
                    // The insert and the counter update run in the view model's scope, so they go
                    // on after the dialog has closed.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // AppSettings.countKeyword counts the monitored keywords.
                        if (viewModel.addKeyword(WAWatcherKeyword(null, key, true)) != -1L) {
                            AppSettings.countKeyword++
                        }
                    }
                }
            }
            .setNegativeButton(R.string.watcher_cancel, null)
            .show()
    }
}
