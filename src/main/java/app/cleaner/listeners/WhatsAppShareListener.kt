package app.cleaner.listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment

/**
 * Runs the write-storage check for the cleaner, or opens a chat in WhatsApp or
 * WhatsApp Business with the entered number and message.
 */
class WhatsAppShareListener(
    val host: Fragment,
    val kind: Int) : View.OnClickListener
{

    override fun onClick(v: View)
    {
        when (kind) {
            0 -> ensureWriteStorage(host as CleanerFragment)
            // The direct-message kind (a number and a message sent to WhatsApp) lands with its
            // bottom sheet.
        }
    }
}
