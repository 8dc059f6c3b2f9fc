/*
 * Lets one untyped target serve four callback interfaces: each override casts target, and its
 * argument where one is typed, to what that callback needs and forwards the call. A target of the
 * wrong type fails with ClassCastException only when that callback runs.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import androidx.preference.Preference
import com.applovin.impl.h5_2
import com.applovin.impl.s4_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import yads.ce2
import yads.me2
import yads.mf1
import yads.zn0

class AdPreferenceHandler(val target: Any?) : mf1, s4_2.b_2, t.a_2, Preference.OnPreferenceClickListener {
    override fun a(p0: Boolean, p1: Any?, p2: Any?) {
        s4_2.c(target as Runnable, p0, p1, p2)
    }

    override fun apply(obj: Any?): Any? {
        return AppLovinNativeAdImpl.f(target as AppLovinNativeAdImpl, obj as h5_2)
    }


    override fun invoke(obj: Any?) {
        zn0.g(target as ce2, obj as me2)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        // A Context that is not an Activity is skipped, but true is still returned, so the click
        // counts as handled.
        val activity = context as? Activity
        if (activity != null) {
            com.telriro.premiumhelper.d_2.a_2.a().j(activity)
        }
        return true
    }
}
