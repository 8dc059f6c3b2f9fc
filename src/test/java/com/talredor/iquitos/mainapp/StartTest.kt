/*
 * Checks where SplashActivity sends the user: launchSplash creates it, asserts that it finished,
 * and returns the class it started. A first start is expected to lead to the intro. Once the intro
 * flag, the enabled notification listener and a persisted folder grant are in place, it leads to
 * the main screen, which is then reached again through the launcher chain and checked. The last
 * test expects the init provider to reject the library's default authority but to attach when
 * installed from the manifest.
 */
package com.talredor.iquitos.mainapp

import android.content.ComponentName
import android.provider.Settings
import app.cleaner.ui.AppSettings
import com.talredor.iquitos.mainapp.ui.SplashActivity
import com.telriro.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launchSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        // The result is null when the splash started nothing.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstStartGoesToTheIntro() {
        assertEquals("com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity", launchSplash())
        // A default of true makes the assertion prove that the key is stored as false, not merely
        // absent.
        assertFalse(PremiumHelper.getInstance().preferences.getBoolean("intro_complete", true))
    }

    @Test
    fun completedIntroGoesToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.firstStart = false
        // API 35: storage access is the persisted grant of the stored folder; here none is stored and none
        // granted, which compare equal only when both are empty, so a grant is needed.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, "com.talredor.iquitos.warm.services.WarmNotificationListenerService").flattenToString())
        val tree = android.net.Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")
        AppSettings.documentTreeLocation = tree.toString()
        // The grant is taken for the same tree that is stored in documentTreeLocation, so the
        // stored folder and the granted folder match.
        app.contentResolver.takePersistableUriPermission(tree, 3)
        assertEquals("com.talredor.iquitos.mainapp.ui.MainActivity", launchSplash())
        // Started as Android would, from the launcher on: the main screen opens on its tabs.
        AppStart.bindStoreInvalidationService()
        // The store is closed in finally even when an assertion fails, so later tests don't
        // inherit an open database.
        try {
            val main = AppStart.launch().last() as com.talredor.iquitos.mainapp.ui.MainActivity
            assertFalse(main.isFinishing)
            // The header of the navigation drawer shows the app version.
            assertEquals("2.1.2", main.binding.navigationView.getHeaderView(0)
                .findViewById<android.widget.TextView>(R.id.tvAppVersion).text.toString())
            assertTrue(main.supportFragmentManager.findFragmentByTag(com.talredor.iquitos.mainapp.ui.MainFragment.TAG)
                is com.talredor.iquitos.mainapp.ui.MainFragment)
        } finally {
            AppStart.closeStore()
        }
    }

    @Test
    fun initProvidersRefuseTheLibraryDefaultAuthority() {
        val info = android.content.pm.ProviderInfo().apply {
            authority = "com.talredor.iquitos.core_ui.coreuiinitprovider"
        }
        try {
            // attachInfo with a bare ProviderInfo carrying only this authority is expected to
            // throw IllegalStateException.
            com.talredor.iquitos.core_ui.CoreUiInitProvider().attachInfo(RuntimeEnvironment.getApplication(), info)
            fail("the library default authority was accepted")
        } catch (expected: IllegalStateException) {
        }
        AppStart.installProviders()
        // The provider attached from the manifest is accepted and sets appContext.
        assertNotNull(com.talredor.iquitos.core_ui.CoreUiInitProvider.appContext)
    }
}
