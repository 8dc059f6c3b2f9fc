/*
 * Shows the settings screen: a layout with a banner, a toolbar and a container that receives
 * SettingsFragment. The fragment is added only on first creation, because after recreation it
 * comes back from saved state. Back and Up both go through a callback that disables itself and
 * then dispatches back again, so the default handling finishes the activity. SettingsFragment
 * collects every non-group preference from the tree, becomes their click listener, and routes each
 * click by key to the licences screen or to PremiumHelper actions.
 */
package com.talredor.iquitos.mainapp.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.appbar.MaterialToolbar
import com.talredor.iquitos.mainapp.R
import com.telriro.ads.banner.PhShimmerBannerAdView
import com.telriro.premiumhelper.PremiumHelper
import app.ui.ActivityHelper
import app.ui.CoroutineActivity
import app.analytics.SupportConfigKeys
import app.ui2.ResultHolder
import androidx.viewbinding.ViewBindings
import java.util.LinkedList

class SettingsActivity : CoroutineActivity() {

    private lateinit var binding: ResultHolder

    /**
     * Starts enabled. On back it disables itself before re-dispatching, so the second dispatch
     * skips it and reaches the default handler instead of calling it again.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        view.requireChild<PhShimmerBannerAdView>(R.id.banner)
        val layout = view as ConstraintLayout
        val container = view.requireChild<FrameLayout>(R.id.settings)
        val toolbar = view.requireChild<MaterialToolbar>(R.id.toolbar)
        binding = ResultHolder(layout, container, toolbar)
        setContentView(layout)
        ActivityHelper.configureWindow(this)

        // Passing the activity as owner ties the callback to its lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.settings, SettingsFragment())
                .commit()
        }

        setSupportActionBar(binding.second as MaterialToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Up takes the same path as back. The event still goes to super, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressedCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.premium_helper_preferences, rootKey)

            // A breadth-first walk using the LinkedList as a queue. Groups are expanded and only
            // leaves are collected. For example, a screen holding category A (with x and y)
            // followed by leaf z yields the order z, x, y.
            val preferenceList = arrayListOf<Preference>()
            val preferences = LinkedList<Preference>()
            preferences.add(preferenceScreen)
            while (!preferences.isEmpty()) {
                val preference = preferences.poll()
                // PreferenceCategory is itself a PreferenceGroup, so every container is expanded
                // here and never gets a click listener.
                if (preference is PreferenceCategory || preference is PreferenceGroup) {
                    if (preference is PreferenceGroup) {
                        for (i in 0 until preference.preferenceCount) {
                            preferences.add(preference.getPreference(i))
                        }
                    }
                } else {
                    preferenceList.add(preference)
                }
            }
            // Each leaf sends its clicks to onPreferenceClick. The version entry gets a fixed
            // summary string.
            preferenceList.forEach { preference ->
                preference.onPreferenceClickListener = this
                if (preference.key == getString(R.string.pref_app_version_key)) {
                    preference.summary = "2.1.2"
                }
            }
        }

        /**
         * Keys are compared against resource strings in order. A null key matches no branch, and
         * every click is reported as handled.
         */
        override fun onPreferenceClick(preference: Preference): Boolean {
            val ossInfoKey = getString(R.string.pref_oss_info_key)
            when (preference.key) {
                ossInfoKey -> {
                    startActivity(
                        Intent(
                            activity,
                            OssLicensesMenuActivity::class.java
                        )
                    )
                }
                getString(R.string.pref_special_offer_key) -> {
                    // requireActivity throws when the fragment is detached, so each PremiumHelper
                    // branch checks isAdded first.
                    if (isAdded) {
                        PremiumHelper.getInstance().showSpecialOffer(requireActivity() as AppCompatActivity)
                    }
                }
                getString(R.string.pref_manage_subscriptions) -> {
                    if (isAdded) {
                        PremiumHelper.getInstance().manageSubscriptions(requireActivity())
                    }
                }
                getString(R.string.action_contact_support) -> {
                    if (isAdded) {
                        val hostActivity = requireActivity()
                        val supportMailer = PremiumHelper.getInstance().supportMailer
                        val configuration = supportMailer.configuration
                        // Both addresses come from the support mailer's own configuration, and the
                        // VIP address is passed as the second one.
                        val supportEmail: String = configuration.get(SupportConfigKeys.PH_SUPPORT_EMAIL)
                        supportMailer.sendEmail(
                            hostActivity,
                            supportEmail,
                            configuration.get(SupportConfigKeys.PH_SUPPORT_VIP_EMAIL)
                        )
                    }
                }
                getString(R.string.action_share) -> {
                    if (isAdded) {
                        PremiumHelper.getInstance().shareHelper.shareMyApp(requireContext())
                    }
                }
            }
            return true
        }
    }
}

// Looks up a child view, throwing when the layout lacks it
private inline fun <reified T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))
