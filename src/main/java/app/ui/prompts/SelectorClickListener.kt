/*
 * Click handler with two modes. Type 0 opens AppSelectionFragment over the selector dialog, seeded
 * with the ids of its selected apps. Any other type shows a restart-needed alert. Both modes do
 * nothing when the fragment has no context.
 */
package app.ui.prompts

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.dialogs.AppSelectionFragment
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog

class SelectorClickListener(val fragment: Fragment, val type: Int)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 expects a MonitoredAppsSelectorDialog, any other value any fragment with a
        // context (its settings screen is not in the tree); a mismatched fragment fails the cast.
        when (type){
            0 -> {
                val selectorDialog = fragment as MonitoredAppsSelectorDialog
                if (selectorDialog.context == null) return
                // Only the app ids are passed on, in the order of selectedApps.
                val apps = selectorDialog.selectedApps.map { it.appId }
                val appSelectionDialog = AppSelectionFragment(
                    apps, selectorDialog
                )
                // Shown with the child fragment manager, so it belongs to the selector dialog
                // rather than the activity.
                appSelectionDialog.show(selectorDialog.childFragmentManager, "a")
            }
            else -> {
                val ctx = fragment.context
                if (ctx != null) {
                    val builder = AlertDialog.Builder(ctx).apply {
                        var restartMsg = ctx.getString(R.string.restart_nesscessary)
                        setTitle(restartMsg)
                        setMessage(ctx.getString(R.string.ask_for_restart))
                        setCancelable(true)
                        // The lambda is empty, so OK only closes the alert; no restart is
                        // triggered here.
                        setPositiveButton(ctx.getString(R.string.ok_string)) {
                                _, _ ->

                        }
                    }
                    builder.show()
                }
            }
        }
    }
}
