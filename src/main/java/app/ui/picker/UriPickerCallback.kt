/*
 * Handles the folder picker result for RecoveredMediasFragment. A URI that SafUtils accepts is
 * saved as the document tree location and granted persistent read and write access. The action
 * button is then hidden and checkUri is launched. A rejected URI shows an unsupported_uri toast
 * and keeps the button visible.
 */
package app.ui.picker

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cleaner.ui.AppSettings
import app.recovered.checkUri
import app.storage.isValidUri
import util.SafUtils
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import kotlinx.coroutines.launch

/** The result of the folder picker that the recovered media screen opens. */
class UriPickerCallback(
    val owner: Any,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled pick or one with no URI is ignored silently.
        if (result.resultCode == Activity.RESULT_OK && result.data != null && result.data!!.data != null) {
            val uri = result.data!!.data!!
            // owner must be a RecoveredMediasFragment, or this cast throws ClassCastException.
            val recoveredMediasFragment = this.owner as RecoveredMediasFragment
            if (SafUtils.isValidUri(recoveredMediasFragment.requireContext(), uri)) {
                AppSettings.documentTreeLocation = uri.toString()
                // A persistable grant keeps access to this URI after the device restarts, not just
                // while the result is being handled.
                recoveredMediasFragment.requireContext()
                    .contentResolver
                    .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                recoveredMediasFragment.setActionButtonVisible(false)
                // checkUri runs in a coroutine that is not awaited, so this method returns before
                // the check ends.
                recoveredMediasFragment.launch { recoveredMediasFragment.checkUri() }
            } else {
                AppUtils.showToast(recoveredMediasFragment.getString(R.string.unsupported_uri))
                recoveredMediasFragment.setActionButtonVisible(true)
            }
        }
    }
}
