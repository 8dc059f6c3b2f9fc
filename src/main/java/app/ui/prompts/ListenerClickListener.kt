/*
 * Adapts ConfirmClickListener to a dialog button listener; a null dialog throws
 * NullPointerException.
 */
package app.ui.prompts

import android.content.DialogInterface

class ListenerClickListener(val listener: ConfirmClickListener)
    : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        listener.invoke(dialogInterface!!, which)
    }
}
