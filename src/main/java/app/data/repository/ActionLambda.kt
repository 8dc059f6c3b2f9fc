package app.data.repository

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.sqlite.SQLiteConnection
import app.model.MonitoredApp
import com.telriro.premiumhelper.PremiumHelper
import prompt.ControllerPromptListener
import prompt.HelperPromptListener
import prompt.PromptController
import theme.ThemeLookup

// Serves two unrelated actions, chosen by variant: 0 stores a monitored app,
// any other value shows a prompt for the given activity.
internal class ActionLambda(
    private val variant: Int,
    @JvmField
    val owner: Any?,
    @JvmField
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Input, owner and argument must have the types each branch casts to, or a ClassCastException
     * is thrown.
     */
    override fun invoke(input: Any?): Any? {
        when (variant) {
             0 -> {
                val _connection: SQLiteConnection = input as SQLiteConnection
                val adapter = (owner as MonitoredAppDaoImpl).appInsertionAdapter
                val app: MonitoredApp = argument as MonitoredApp
                // OR REPLACE overwrites a row with the same key. use closes the statement even if
                // bind or step throws.
                _connection.prepare("INSERT OR REPLACE INTO `monitored_app` (`app_id`,`name`) VALUES (?,?)").use { _stmt ->
                    adapter.bind(_stmt, app)
                    _stmt.step()
                }
                return null
            }
            else -> {
                val activity: AppCompatActivity = input as AppCompatActivity
                val hostActivity: Activity = owner as Activity
                val request: PromptController = argument as PromptController
                // The branch is chosen by ordinal, so reordering the prompt mode enum changes
                // which one runs. Ordinal 1 uses PremiumHelper's prompt, and 0 and 2 let the
                // controller show itself.
                when (PremiumHelper.getInstance().promptHelper.getPromptMode().ordinal) {
                    1 -> PremiumHelper.getInstance().promptHelper.showPrompt(activity,
                            ThemeLookup.resolve(hostActivity), HelperPromptListener(request, hostActivity))
                    2, 0 -> {
                        val event: ControllerPromptListener = ControllerPromptListener(request, activity)
                        request.show(hostActivity, event)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
