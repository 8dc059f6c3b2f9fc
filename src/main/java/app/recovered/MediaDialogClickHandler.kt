/*
 * Dialog click callback that ignores which button was pressed and launches a coroutine on the
 * fragment that calls showGetSafPermission.
 */
package app.recovered

import android.content.DialogInterface
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import kotlinx.coroutines.launch

class MediaDialogClickHandler(private val fragment: RecoveredMediasFragment) :
    (DialogInterface, Int) -> Unit {
    override operator fun invoke(dialog: DialogInterface, which: Int) {
        fragment.launch {
            fragment.showGetSafPermission()
        }
    }
}
