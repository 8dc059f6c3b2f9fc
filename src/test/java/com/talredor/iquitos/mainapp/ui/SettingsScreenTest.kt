package com.talredor.iquitos.mainapp.ui

import android.content.Intent
import androidx.preference.Preference
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun listsItsPreferencesAndEachClickDoesItsJob() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings) as SettingsActivity.SettingsFragment
        fun pref(key: Int): Preference = fragment.findPreference(activity.getString(key))!!
        val app = shadowOf(activity)

        assertEquals("2.1.2", pref(R.string.pref_app_version_key).summary)
        assertTrue(fragment.onPreferenceClick(pref(R.string.pref_app_version_key)))
        assertNull(app.nextStartedActivity)

        fragment.onPreferenceClick(pref(R.string.pref_oss_info_key))
        assertEquals(OssLicensesMenuActivity::class.java.name, app.nextStartedActivity.component!!.className)

        fragment.onPreferenceClick(pref(R.string.action_contact_support))
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)

        fragment.onPreferenceClick(pref(R.string.action_share))
        val share = app.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + activity.packageName))

        // Unpaid SDK: offer and subscriptions open no purchase flow, only say they are not available.
        fragment.onPreferenceClick(pref(R.string.pref_special_offer_key))
        fragment.onPreferenceClick(pref(R.string.pref_manage_subscriptions))
        assertEquals(2, ShadowToast.shownToastCount())
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun recreatedScreenKeepsOneSettingsList() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is SettingsActivity.SettingsFragment })
    }

    @Test
    fun upLeavesTheScreen() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
