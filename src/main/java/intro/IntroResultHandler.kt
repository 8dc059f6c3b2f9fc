package intro

import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity

// kind 0 handles the notification permission result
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
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val granted = (result as Boolean?)
                if (granted != null) {
                    if (granted) {
                        val activity = target as AppIntroActivity
                        activity.notificationPermissionRequester.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                        val viewModel = payload as PermissionViewModel
                        viewModel.grantedLiveData.setValue(null)
                    }
                }
                return Unit
            }
            // Other kinds were another class merged into this one (a Room batch delete); none is used.
            else -> return null
        }
    }
}
