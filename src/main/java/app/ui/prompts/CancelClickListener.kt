package app.ui.prompts

import android.content.DialogInterface

/** Closes the dialog. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialogInterface?.dismiss()
    }
}
