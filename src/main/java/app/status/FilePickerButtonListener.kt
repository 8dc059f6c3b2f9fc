/*
 * On click, builds a picker intent from SafUtils with the fragment's context and starts it for a
 * result. If no activity can handle that intent, a no_file_picker_found toast is shown instead of
 * the click crashing.
 */
package app.status

import android.view.View
import android.content.ActivityNotFoundException
import app.ui.AppUtils
import com.talredor.iquitos.mainapp.R
import util.SafUtils

class FilePickerButtonListener(
    val fragment: StatusTabsFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val intent = SafUtils.createPickerIntent(this.fragment.requireContext())
        // The result returns to the fragment tagged with StatusTabsFragment.REQUEST_CODE_FOLDER_ACCESS.
        try {
            this.fragment.startActivityForResult(intent, StatusTabsFragment.REQUEST_CODE_FOLDER_ACCESS)
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(this.fragment.getString(R.string.no_file_picker_found))
        }
    }
}
