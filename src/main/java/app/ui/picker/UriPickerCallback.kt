package app.ui.picker

import app.cleaner.ui.AppSettings
import app.recovered.CheckUriContinuation
import app.storage.SafUtils
import app.ui.AppUtils
import app.ui.picker.t0_2
import app.ui.picker.v0_2
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment
import com.yandex.div.core.view2.divs.tabs.DivTabsAdapter
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import rf.f_2
import java.util.ArrayList

// Several unrelated callbacks share this class; the type of owner depends on which one is used.
class UriPickerCallback(
    val owner: Any,
) : T6.r_2.a_2, BaseDivTabbedCardUi.Input, h.b_2, k0.j_2 {
    /**
     * Each override casts owner to a different type, so only the interface matching this owner may
     * be called.
     */
    override fun c(d: Double): Double = k0.f_2.b(owner as k0.q_2, d)

    override fun getTabs(): List<*> = DivTabsAdapter.c(owner as ArrayList<*>)

    override fun invoke(p0: Any?) {
        val materialColors = p0 as v0_2.c_2
        materialColors.r((owner as t0_2).f)
    }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as h.a_2
        // -1 is Activity.RESULT_OK; a cancelled pick or one with no URI is ignored silently.
        if (activityResult.b == -1 && activityResult.c != null && activityResult.c.data != null) {
            val uri = activityResult.c.data!!
            val recoveredMediasFragment = this.owner as RecoveredMediasFragment
            if (SafUtils.isValidUri(recoveredMediasFragment.requireContext(), uri)) {
                AppSettings.setDocumentTreeLocation(uri.toString())
                recoveredMediasFragment.requireContext()
                    .contentResolver
                    .takePersistableUriPermission(uri, 3)
                // A folder is now chosen, so the button stays hidden until a URI is rejected.
                recoveredMediasFragment.setActionButtonVisible(false)
                f_2.c(recoveredMediasFragment, null, null, CheckUriContinuation(recoveredMediasFragment, null), 3)
            } else {
                AppUtils.showToast(recoveredMediasFragment.getString(R.string.unsupported_uri))
                recoveredMediasFragment.setActionButtonVisible(true)
            }
        }
    }
}
