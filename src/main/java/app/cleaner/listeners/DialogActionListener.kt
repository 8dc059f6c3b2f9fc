package app.cleaner.listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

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
            // Cleaner kind 0 runs the read-storage check.
            0 -> ensureReadStorage(host as CleanerFragment)
            // Kinds 1 (intro) and 2 (watcher dialog) land with their screens.
        }
    }
}
