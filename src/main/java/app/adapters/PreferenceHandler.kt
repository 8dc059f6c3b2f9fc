/*
 * Two callbacks forward the cast target to static helpers. A preference click launches a_2.h on
 * the settings object's lifecycleScope and returns true without waiting for that coroutine, which
 * is cancelled if the lifecycle ends first.
 */
package app.adapters

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.telriro.premiumhelper.ui.settings.a_2
import kotlinx.coroutines.launch
import yads.ce2
import yads.cw1
import yads.dw1
import yads.im3
import yads.me2
import yads.mf1
import yads.tp2
import yads.zn0

class PreferenceHandler(val target: Any?) : tp2, mf1, Preference.OnPreferenceClickListener {
    override fun a(im: im3) {
        dw1.a(target as cw1, im)
    }

    override fun invoke(obj: Any?) {
        zn0.d(target as ce2, obj as me2)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val settings = target as a_2
        settings.lifecycleScope.launch { a_2.h(settings) }
        return true
    }
}
