/*
 * Adapts a Kotlin lambda to a dialog button listener; a null dialog throws NullPointerException.
 */
package app.ui.prompts

import android.content.DialogInterface

class FunctionClickListener(val action: (DialogInterface, Int) -> Unit)
    : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        action.invoke(dialogInterface!!, which)
    }
}
