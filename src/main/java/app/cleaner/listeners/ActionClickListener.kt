package app.cleaner.listeners

import android.content.Context
import android.view.View
import app.cleaner.ui.AutostartHelper
import app.storage.SafUtils
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Listeners used across fragments.
 */
class ActionClickListener(
    val target: Any,
    val kind: Int ) : View.OnClickListener
{

    override fun onClick(v: View)
    {
        // Kind 0 needs a CleanerFragment. Any other kind needs target to be a Context.
        when (kind) {
            0 -> {
                val fragment = target as CleanerFragment
                // The result comes back to the fragment under request code 50101.
                fragment.startActivityForResult(SafUtils.createAccessIntent(
                    fragment.requireContext()
                ), 50101)
            }
            else ->  AutostartHelper.showBatteryDialog(target as Context)
        }
    }
}
