package app.status

import android.Manifest
import android.view.View
import permissions.dispatcher.PermissionUtils

object StoragePermissions {
  /**
   * These codes are matched in StatusTabsFragment.onRequestPermissionsResult and must stay
   * distinct.
   */
  const val REQUEST_WRITE_STORAGE = 5
  const val REQUEST_READ_STORAGE = 6

  val writeStoragePermissions: Array<String> =
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
  val readStoragePermissions: Array<String> =
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

  /**
   * When the read permissions are held, no prompt is shown. Otherwise the answer arrives
   * under REQUEST_READ_STORAGE.
   */
  fun requestReadStorage(statusTabsFragment: StatusTabsFragment) {
    if (PermissionUtils.hasSelfPermissions(statusTabsFragment.requireActivity(), *readStoragePermissions)) {
      statusTabsFragment.binding!!.button.visibility = View.GONE

      statusTabsFragment.checkStatusFolderAccess()
    } else {
      statusTabsFragment.requestPermissions(
        readStoragePermissions,
        REQUEST_READ_STORAGE
      )
    }
  }

  /**
   * When the write permissions are held, the tabs are shown directly. Otherwise the answer
   * arrives under REQUEST_WRITE_STORAGE.
   */
  fun requestWriteStorage(statusTabsFragment: StatusTabsFragment) {
    if (PermissionUtils.hasSelfPermissions(statusTabsFragment.requireActivity(), *writeStoragePermissions)) {
      statusTabsFragment.binding!!.button.visibility = View.GONE

      statusTabsFragment.setupTabs()
    } else {
      statusTabsFragment.requestPermissions(
        writeStoragePermissions,
        REQUEST_WRITE_STORAGE
      )
    }
  }
}
