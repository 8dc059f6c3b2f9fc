/*
 * Kind 0 hands the cleaner fragment to ensureWriteStorage. Any other kind reads the settings
 * screen's phone and message fields. For a non-blank phone it first shows PremiumHelper's happy
 * moment, then builds two ACTION_VIEW intents for the same send link, one for each WhatsApp
 * package, and offers them in one chooser. A toast reports a blank number or no app able to take
 * the chooser.
 */
package app.cleaner.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import com.telriro.premiumhelper.PremiumHelper
import java.net.URLEncoder
import settings.SettingsFragment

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
            else -> {
                val fragment = host as SettingsFragment
                val binding = fragment.binding!!
                val phoneRaw = binding.phoneInput.text.toString()
                // Only empty or whitespace text counts as blank; the number actually sent comes
                // from phoneNumber(), not from this raw text.
                if (phoneRaw.isBlank()) {
                    AppUtils.showToast(fragment.getString(R.string.no_number_message))
                    return
                }

                val activity = fragment.requireActivity() as AppCompatActivity
                Log.d("WhatsAppShareListener", "onHappyMoment: Activity=${activity.javaClass.simpleName}")
                // Runs before the chat intents are built, so it is shown even when no WhatsApp app
                // is installed.
                PremiumHelper.getInstance().showHappyMoment(activity, 500)

                val phone = fragment.phoneNumber()
                val message = fragment.binding!!.messageInput.text.toString()
                val pm = fragment.context?.packageManager ?: return
                try {
                    val waIntent = Intent(Intent.ACTION_VIEW).apply {
                        this.setPackage("com.whatsapp")
                        // The message is form-encoded in UTF-8, so spaces become + and & becomes
                        // %26, which keeps it inside the text parameter; the phone is inserted as
                        // returned.
                        this.data = Uri.parse("https://api.whatsapp.com/send?phone=$phone&text=${URLEncoder.encode(message, "UTF-8")}")
                    }

                    val waBizIntent = Intent(Intent.ACTION_VIEW).apply {
                        setPackage("com.whatsapp.w4b")
                        this.data = Uri.parse("https://api.whatsapp.com/send?phone=$phone&text=${URLEncoder.encode(message, "UTF-8")}")
                    }

                    // The chooser targets the consumer package, and EXTRA_INITIAL_INTENTS adds the
                    // business one, so both appear as choices; FLAG_ACTIVITY_NEW_TASK allows
                    // starting it from a non-activity context.
                    val chooser = Intent.createChooser(waIntent, fragment.getString(R.string.available_app))
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(waBizIntent))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // Only when the chooser resolves and the fragment still has a context does it
                    // start and return; every other path falls through to the no-application
                    // toast.
                    if (chooser.resolveActivity(pm) != null) {
                        fragment.context?.let {
                            it.startActivity(chooser)
                            return
                        }
                    }
                    AppUtils.showToast(fragment.getString(R.string.no_application))
                } catch (e: PackageManager.NameNotFoundException) {
                    AppUtils.showToast(fragment.getString(R.string.no_application))
                }
            }
        }
    }
}
