/*
 * Guards the cleaner's delete button. When files are selected, it shows a dialog whose message is
 * pluralised by the selection count. The dialog's confirm button hands off to DialogConfirmAction.
 */
package app.cleaner.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

/**
 * Asks before deleting the selected files; the positive button runs DialogConfirmAction. Nothing
 * happens while nothing is selected.
 */
class DeleteClickListener(private val fragment: CleanerFilesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.selectedFiles.isEmpty()) return
        val action = DialogConfirmAction(fragment)
        // The count is passed twice: once to pick the plural form and once to fill the number into
        // the text. For example, 1 picks the one form and shows 1.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.delete_files_title)
            .setMessage(fragment.resources.getQuantityString(
                R.plurals.delete_files_message, fragment.selectedFiles.size, fragment.selectedFiles.size))
            .setPositiveButton(R.string.delete_files_confirm) { dialog, which -> action(dialog, which) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
