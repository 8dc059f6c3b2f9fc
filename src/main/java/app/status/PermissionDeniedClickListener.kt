package app.status

import android.view.View
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R

/**
 * The read permission was refused for good (kind 0, the status tabs, is the only kind used): opens
 * this app's settings page with the hint to grant it there; the next click checks it again.
 */
class PermissionDeniedClickListener(
    val fragment: StatusTabsFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        this.fragment.startActivity(StoragePermissions.appDetailsIntent(this.fragment))
        AppUtils.showToast(this.fragment.getString(R.string.autostart_prompt))
        v.setOnClickListener(RationaleClickListener(this.fragment, this.kind))
    }
}
