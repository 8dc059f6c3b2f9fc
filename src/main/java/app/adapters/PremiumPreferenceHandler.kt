/*
 * Each override casts the shared target to the type its callback needs and forwards the arguments
 * unchanged; the two a overloads differ only by parameter list. A click on an Activity context
 * calls i on the result of a(), and any other context still reports the click handled.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import androidx.preference.Preference
import com.applovin.impl.h5_2
import com.applovin.impl.s4_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import yads.co0
import yads.do0
import yads.zn0

class PremiumPreferenceHandler(val target: Any?) : do0, s4_2.b_2, t.a_2, Preference.OnPreferenceClickListener {
    override fun a(co: co0) {
        (target as zn0).b(co)
    }

    override fun a(p0: Boolean, p1: Any?, p2: Any?) {
        s4_2.b(target as s4_2.a_2, p0, p1, p2)
    }

    override fun apply(obj: Any?): Any? {
        return AppLovinNativeAdImpl.b(target as AppLovinNativeAdImpl, obj as h5_2)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        val activity = context as? Activity
        if (activity != null) {
            com.telriro.premiumhelper.d_2.a_2.a().i(activity)
        }
        return true
    }
}
