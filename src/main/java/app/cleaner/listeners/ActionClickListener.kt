package app.cleaner.listeners

import android.content.ActivityNotFoundException
import android.view.View
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import storage.SafUtils

/**
 * Listeners used across fragments.
 */
class ActionClickListener(
    val target: Any,
    val kind: Int ) : View.OnClickListener
{

    override fun onClick(v: View)
    {
        // Kind 0 needs a CleanerFragment. (The intro's kind, the battery dialog, lands with the
        // intro.)
        when (kind) {
            0 -> {
                val fragment = target as CleanerFragment
                // The result comes back to the fragment under request code 50101.
                try {
                    fragment.startActivityForResult(SafUtils.createAccessIntent(
                        fragment.requireContext()
                    ), 50101)
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showToast(fragment.getString(R.string.please_install_saf_handler))
                }
            }
        }
    }
}
