// Stand-in for the premium/ads/billing SDK that the app calls (not served; not rebuilt here).
// It answers "unpaid": no purchase is ever made through it; only a test's own call to
// preferences.setActivePurchase may change that. It shows no ads and sells nothing.
package com.telriro.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.analytics.SupportConfigKeys

class PremiumHelper private constructor(val application: Application, val configuration: Configuration) {

    /** The activities that the SDK's splash hands on to, and the support addresses of its mailer. */
    class Configuration(
        val mainActivityClass: Class<out Activity>,
        val introActivityClass: Class<out Activity>,
        val supportEmail: String = "support@example.com",
        val supportVipEmail: String = supportEmail
    ) {
        /** A value by its SupportConfigKeys key. */
        fun get(key: String): String = when (key) {
            SupportConfigKeys.PH_SUPPORT_EMAIL -> supportEmail
            SupportConfigKeys.PH_SUPPORT_VIP_EMAIL -> supportVipEmail
            else -> throw IllegalArgumentException(key)
        }
    }

    /** Writes to support: opens the user's mail app on a message to the address (VIP only for payers). */
    class SupportMailer(val configuration: Configuration, private val preferences: Preferences) {
        fun sendEmail(activity: Activity, email: String, vipEmail: String) {
            val to = if (preferences.hasActivePurchase()) vipEmail else email
            activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
                    .putExtra(Intent.EXTRA_SUBJECT, activity.applicationInfo.loadLabel(activity.packageManager).toString())
            )
        }
    }

    /** Shares the app's store link through the system share sheet. */
    class ShareHelper {
        fun shareMyApp(context: Context) {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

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

    /** The SDK's rate/interstitial prompt after a user's success; the stand-in shows nothing. */
    fun showHappyMoment(activity: Activity, delayMillis: Int) {
    }

    val supportMailer = SupportMailer(configuration, preferences)

    val shareHelper = ShareHelper()

    /** Sells nothing: the offer screen is not available in this build. */
    fun showSpecialOffer(activity: AppCompatActivity) = notAvailable(activity)

    /** No subscription can exist in this build, so there is none to manage. */
    fun manageSubscriptions(activity: Activity) = notAvailable(activity)

    private fun notAvailable(context: Context) =
        Toast.makeText(context, "Not available in this version", Toast.LENGTH_SHORT).show()

    /** Readies the ad shown after a screen closes: unpaid users see none here. */
    fun prepareInterstitial() {}

    /** Shows the ad due after a screen closed: none here. */
    fun showInterstitial() {}

    /** Called before the app sends the user to another app; the stand-in shows no app-start ad to skip. */
    fun ignoreNextAppStart() {}

    companion object {
        private var instance: PremiumHelper? = null

        fun initialize(application: Application, configuration: Configuration) {
            instance = PremiumHelper(application, configuration)
        }

        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper.initialize() was not called")
    }
}
