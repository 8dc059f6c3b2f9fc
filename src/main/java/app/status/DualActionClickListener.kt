package app.status

import android.view.View
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R

class DualActionClickListener(
    val listener: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val receiver = this.listener
        // Kind 0 needs a StatusTabsFragment; the other kind (an ad SDK's) is not part of this app.
        when (this.kind) {
            0 -> {
                val detailsIntent = StoragePermissions.appDetailsIntent(receiver as StatusTabsFragment)
                (receiver as StatusTabsFragment).startActivity(detailsIntent)
                AppUtils.showToast(receiver.getString(R.string.autostart_prompt))
                // Replaces this listener, so later clicks on this view go to
                // AutostartPromptListener.
                v.setOnClickListener(AutostartPromptListener(receiver))
            }
        }
    }
}
