/*
 * Click handler for the clear-chats button of the monitored-app chat screen.
 */
package monitoredapps.chats

import android.content.Context
import android.view.View
import app.cleaner.ui.AppSettings
import app.data.cache.MonitoredAppRepository
import app.ui.AppUtils
import app.ui.dialogs.PromptsDialog
import com.talredor.iquitos.mainapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/** Asks, then removes every kept notification of the app shown (the last chosen one). */
class ClearChatsClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) {
        PromptsDialog.create(context) {
            val repository = closestKodein(context).direct.instance<MonitoredAppRepository>()
            // The app id and toast text are read before the coroutine starts, so the delete
            // targets the app shown at that moment.
            val appId = AppSettings.lastSessionAppId
            val message = context.getString(R.string.chats_cleared)
            // The scope belongs to no lifecycle, so the deletion runs to its end even if the
            // screen closes. The toast is shown back on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                repository.deleteNotifications(appId)
                withContext(Dispatchers.Main) { AppUtils.showToast(message) }
            }
        }.show()
    }
}
