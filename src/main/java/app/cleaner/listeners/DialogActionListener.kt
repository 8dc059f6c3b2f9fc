/*
 * Dispatches a click by kind: 0 runs the read-storage check on the cleaner screen, 1 reports a
 * grant on the intro screen, and any other value shows an alert on the watcher screen.
 */
package app.cleaner.listeners

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import com.talredor.iquitos.mainapp.R
import app.ui.prompts.CancelClickListener
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import com.talredor.iquitos.mainapp.ui.intro.IntroFragment
import com.talredor.iquitos.mainapp.ui.warm.fragments.WhatsWatcherFragment

/**
 * Click actions for the cleaner, intro and watcher screens, chosen by [kind].
 */
class DialogActionListener(
    val host: Fragment,
    val kind: Int) : View.OnClickListener
{

    override fun onClick(v: View)
    {
        when (kind) {
            // Either hides the permission layout and checks storage access, or requests
            // READ_EXTERNAL_STORAGE with request code 1.
            0 -> ensureReadStorage(host as CleanerFragment)
            // Hands true to grantedLiveData; AppIntroActivity then asks for POST_NOTIFICATIONS.
            1 -> (host as IntroFragment).permissionViewModel.grantedLiveData
                .setValue(true)
            else -> {
                // A fragment detached from its activity has no context, so the click then does
                // nothing.
                val ctx = (host as WhatsWatcherFragment).context ?: return
                // setCancelable(true) lets the back key close the alert as well as the OK button.
                AlertDialog.Builder(ctx)
                    .setTitle(ctx.getString(R.string.alert))
                    .setMessage(ctx.getString(R.string.unauthorized_app_running_body))
                    .setCancelable(true)
                    .setPositiveButton(ctx.getString(R.string.ok), CancelClickListener())
                    .show()
            }
        }
    }
}
