// Stand-in for the premium/ads/billing SDK that the app calls (not served; not rebuilt here).
// It answers "unpaid": no purchase is ever made through it; only a test's own call to
// preferences.setActivePurchase may change that. It shows no ads and sells nothing.
package com.telriro.premiumhelper

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class PremiumHelper private constructor(val application: Application, val configuration: Configuration) {

    /** The activities that the SDK's splash hands on to. */
    class Configuration(val mainActivityClass: String, val introActivityClass: String)

    /** The SDK's own preferences. */
    class Preferences(context: Context) {
        private val store: SharedPreferences = context.getSharedPreferences("premium_helper_stand_in", Context.MODE_PRIVATE)
        private var activePurchase = false

        fun hasActivePurchase(): Boolean = activePurchase

        /** For tests only: the stand-in has no billing that could set it. */
        fun setActivePurchase(active: Boolean) {
            activePurchase = active
        }

        fun put(key: String, value: Boolean) = store.edit().putBoolean(key, value).apply()

        fun getBoolean(key: String, default: Boolean): Boolean = store.getBoolean(key, default)
    }

    val preferences = Preferences(application)

    /** Readies the ad shown after a screen closes: unpaid users see none here. */
    fun prepareInterstitial() {}

    /** Shows the ad due after a screen closed: none here. */
    fun showInterstitial() {}

    companion object {
        private var instance: PremiumHelper? = null

        fun initialize(application: Application, configuration: Configuration) {
            instance = PremiumHelper(application, configuration)
        }

        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper.initialize() was not called")
    }
}
