/*
 * Starts the SAF folder-access intent for result from the cleaner screen, so the chosen folder
 * returns to the fragment under REQUEST_CODE_FOLDER_ACCESS.
 */
package app.cleaner.listeners

import android.view.View
import storage.SafUtils
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import app.status.StatusTabsFragment.Companion.REQUEST_CODE_FOLDER_ACCESS

class ActivityResultClickListener(
    val fragment: CleanerFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivityForResult(
            SafUtils.createAccessIntent(fragment.requireContext()),
            REQUEST_CODE_FOLDER_ACCESS
        )
    }
}
