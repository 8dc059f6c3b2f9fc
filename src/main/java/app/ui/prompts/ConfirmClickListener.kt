/*
 * Confirm action for AppSelectionFragment that reports the chosen item and enabled flag to the
 * fragment's listener, then dismisses the dialog.
 */
package app.ui.prompts

import android.content.DialogInterface
import com.talredor.iquitos.mainapp.ui.dialogs.AppSelectionFragment
import monitoredapps.chats.AppSelectorItem

class ConfirmClickListener(val dialog: AppSelectionFragment,
                           val option: AppSelectorItem,
                           val enabled: Boolean) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        // With no listener set, the dialog is still dismissed.
        dialog.listener?.onAppSelectionChanged(option, enabled)
        dialogInterface.dismiss()
    }
}
