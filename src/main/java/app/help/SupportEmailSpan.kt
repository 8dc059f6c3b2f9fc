package app.help

import android.text.style.ClickableSpan
import android.view.View
import app.analytics.SupportConfigKeys
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import com.telriro.premiumhelper.PremiumHelper

/** The "here." link of the last FAQ answer: writes to support through the SDK's support mailer. */
class SupportEmailSpan(private val activity: HelpActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val supportMailer = PremiumHelper.getInstance().supportMailer
        val configuration = supportMailer.configuration
        supportMailer.sendEmail(
            activity,
            configuration.get(SupportConfigKeys.PH_SUPPORT_EMAIL),
            configuration.get(SupportConfigKeys.PH_SUPPORT_VIP_EMAIL)
        )
    }
}
