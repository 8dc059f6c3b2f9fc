package intro

import app.data.repository.ChatMessageDaoImpl
import app.model.MessageKey
import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity
import java.util.ArrayList

// kind 0 handles the notification permission result; any other kind runs a batch write on the given connection
class IntroResultHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) :
    Function1<Any?, Any?> {
    /**
     * A null or false result does nothing, and kind 0 always returns Unit. Every cast throws
     * ClassCastException if the caller passed another type.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val granted = (o as Boolean?)
                if (granted != null) {
                    if (granted) {
                        val activity = target as AppIntroActivity
                        activity.notificationPermissionRequester.request()
                        val viewModel = payload as PermissionViewModel
                        viewModel.grantedLiveData.l(null)
                    }
                }
                return Unit
            }
            else -> {
                // This branch returns null rather than Unit. The connection, reminder and list are
                // all passed straight to handleMultiple.
                val reminder = o as MessageKey
                val chatDao = target as ChatMessageDaoImpl
                val messages = payload as ArrayList<*>
                chatDao.deleteAdapter.handleMultiple(reminder, messages)
                return null
            }
        }
    }
}
