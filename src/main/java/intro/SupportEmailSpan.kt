/*
 * When the span's text is clicked, it sends a support email through PremiumHelper's supportMailer,
 * using the configured support email and VIP email values.
 */
package intro

import android.text.style.ClickableSpan
import android.view.View
import app.analytics.SupportConfigKeys
import com.talredor.iquitos.mainapp.ui.intro.IntroFragment
import com.telriro.premiumhelper.PremiumHelper

class SupportEmailSpan(private val fragment: IntroFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val activity = fragment.requireActivity()
        val emailHelper = PremiumHelper.getInstance().supportMailer
        val configStore = emailHelper.configuration
        // The cast throws if the stored value is null or not a String.
        val supportEmail = configStore.get(SupportConfigKeys.PH_SUPPORT_EMAIL) as String
        emailHelper.sendEmail(
            activity,
            supportEmail,
            configStore.get(SupportConfigKeys.PH_SUPPORT_VIP_EMAIL)
        )
    }
}
