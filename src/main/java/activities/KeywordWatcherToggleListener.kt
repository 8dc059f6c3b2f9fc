/*
 * Handles the monitoring switch on the keyword chat screen. It sets the status label to the
 * opposite action, moves the global monitored-keyword count up or down by one, and saves the new
 * monitoring state for the activity's keyword off the main thread.
 */
package activities

import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.cleaner.ui.AppSettings
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.KeywordChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.WAWatcherKeyword

class KeywordWatcherToggleListener(
    private val statusText: TextView?,
    private val activity: KeywordChatActivity)
    : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            statusText?.text = activity.getString(R.string.stop_monitoring)
        } else {
            statusText?.text = activity.getString(R.string.start_monitoring)
        }
        // countKeyword counts the monitored keywords.
        if (isChecked) AppSettings.countKeyword++ else AppSettings.countKeyword--
        val viewModel = activity.watcherViewModel
        val keywordName = activity.keywordName
        // Built with a null first field and the negated checked state, while setKeywordMonitoring
        // separately receives isChecked itself.
        val watcherKeyword = WAWatcherKeyword(null, keywordName, !isChecked)
        // Runs on the IO dispatcher in the view model's scope, so the save does not block the UI
        // thread and is not tied to this listener's lifetime.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.setKeywordMonitoring(watcherKeyword, isChecked)
        }
    }
}
