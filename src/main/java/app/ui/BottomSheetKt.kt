/*
 * Shows a bottom sheet at once, only if it is not yet added and the manager is neither destroyed
 * nor state-saved.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.showIfNotAdded(fragmentManager: FragmentManager, tag: String?) {
    if (!isAdded && !fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
        showNow(fragmentManager, tag)
    }
}
