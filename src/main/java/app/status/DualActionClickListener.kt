package app.status

import android.view.View
import app.cleaner.ui.AutostartHelper
import app.ui.AppUtils
import com.applovin.impl.r_2
import com.talredor.iquitos.mainapp.R

class DualActionClickListener(
    val listener: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val receiver = this.listener
        // Kind 0 needs a StatusTabsFragment, any other kind an r_2; a mismatch throws.
        when (this.kind) {
            0 -> {
                val detailsIntent = AutostartHelper.getAppDetailsIntent()
                (receiver as StatusTabsFragment).startActivity(detailsIntent)
                AppUtils.showToast(receiver.getString(R.string.autostart_prompt))
                // Replaces this listener, so later clicks on this view go to
                // AutostartPromptListener.
                v.setOnClickListener(AutostartPromptListener(receiver))
            }
            else -> r_2.a(receiver as r_2, v)
        }
    }
}
