package app.status

import android.view.View

/**
 * The read permission was refused but may be asked for again (kind 0, the status tabs, is the only
 * kind used): asks again, then checks the status folder.
 */
class RationaleClickListener(
    val fragment: StatusTabsFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        StoragePermissions.requestReadStorage(this.fragment)
    }
}
