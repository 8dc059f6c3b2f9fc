package app.status

import android.view.View

/**
 * The click after DualActionClickListener or OpenSettingsClickListener sent the user to the
 * settings: the storage permission is checked (and asked for) again.
 */
class AutostartPromptListener(
    val fragment: StatusTabsFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        StoragePermissions.requestWriteStorage(this.fragment)
    }
}
