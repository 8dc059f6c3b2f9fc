package app.status

import android.view.View

/**
 * Opens this app's settings page to grant the refused storage permission; the next click checks
 * it again.
 */
class OpenSettingsClickListener(
    val fragment: StatusTabsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        this.fragment.startActivity(StoragePermissions.appDetailsIntent(this.fragment))
        v.setOnClickListener(AutostartPromptListener(this.fragment))
    }
}
