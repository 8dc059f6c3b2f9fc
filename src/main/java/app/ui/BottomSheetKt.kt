package app.ui

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.showIfNotAdded(dialogFragment: FragmentManager, tag: String?) {
    // showNow commits at once and throws after state is saved, so it is skipped in that case.
    if (!isAdded && !dialogFragment.isDestroyed && !dialogFragment.isStateSaved) {
        showNow(dialogFragment, tag)
    }
}
