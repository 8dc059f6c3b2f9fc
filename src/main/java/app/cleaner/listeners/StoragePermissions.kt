/*
 * Checks a storage permission and then either goes on or asks the fragment to request it. Read
 * access leads to checkStorageAccess, and write access leads to loading the file list. The codes
 * passed to requestPermissions are 1 for read and 0 for write.
 */
package app.cleaner.listeners

import android.Manifest
import android.view.View
import permissions.dispatcher.PermissionUtils
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import kotlinx.coroutines.launch

/**
 * Runtime storage permission requests and handling.
 */
val writePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
val readPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun ensureReadStorage(fragment: CleanerFragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *readPermissions)) {
        fragment.binding!!.permissionLayout.visibility = View.GONE
        fragment.checkStorageAccess()
    } else {
        fragment.requestPermissions(readPermissions, 1)
    }
}

fun ensureWriteStorage(fragment: CleanerFragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *writePermissions)) {
        fragment.binding!!.permissionLayout.visibility = View.GONE

        // bindCleanerUi suspends while awaiting the file list, so it runs in a coroutine started
        // on the fragment.
        fragment.launch {
            bindCleanerUi(fragment)
        }
    } else {
        fragment.requestPermissions(writePermissions, 0)
    }
}
