/*
 * Adapts a MessageActionListener to a dialog button listener; a null dialog throws
 * NullPointerException.
 */
package app.ui.prompts

import android.content.DialogInterface
import app.chat.adapters.MessageActionListener

class ActionClickListener(val action: MessageActionListener)
    : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        action.invoke(dialogInterface!!, which)
    }
}
