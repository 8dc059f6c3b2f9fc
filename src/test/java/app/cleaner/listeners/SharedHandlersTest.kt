/*
 * Checks the shared click handlers through the intro slide and the Watcher tab that install them.
 * The tests assert the activities the handlers start, the dialogs they show, and the overlay
 * guide's mode and text. Branches for particular makers are reached by overwriting
 * Build.MANUFACTURER. tearDown restores that field from the value saved when the test instance was
 * created, and tears down the Watcher tab's fixture as well.
 */
package app.cleaner.listeners

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import app.cleaner.ui.FileOpener
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.intro.IntroFragment
import com.talredor.iquitos.mainapp.ui.warm.FragmentHostActivity
import com.talredor.iquitos.mainapp.ui.warm.WarmFixture
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity
import com.talredor.iquitos.mainapp.ui.warm.fragments.WhatsWatcherFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The shared handlers through the screens that set them: the intro's last slide and the Watcher tab. */
@RunWith(RobolectricTestRunner::class)
class SharedHandlersTest {
    /**
     * This is read when the test instance is created, before any test overwrites the static field.
     */
    private val manufacturer = Build.MANUFACTURER

    @After
    fun tearDown() {
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", manufacturer)
        WarmFixture.tearDown()
    }

    private fun startIntroSlide(): Pair<FragmentHostActivity, IntroFragment> {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val slide = IntroFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, slide).commitNow()
        // Draining the main looper lets the slide finish its posted start-up work before any
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        return host to slide
    }

    /** The overlay that [intent] starts, as the system would start it. */
    private fun guide(intent: android.content.Intent): OverlayActivity {
        // Fails unless the intent targets OverlayActivity, then starts that activity with the same
        // intent so its extras decide the mode and the text.
        assertEquals(OverlayActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(OverlayActivity::class.java, intent).setup().get()
    }

    private fun OverlayActivity.text() = findViewById<TextView>(R.id.overlay_text).text.toString()

    @Test
    fun introNotificationAccessButtonOpensTheNotificationAccessListAndItsGuideAboveIt() {
        val (host, slide) = startIntroSlide()
        // One click starts two activities: the notification listener settings and the overlay
        // guide over them.
        slide.binding.btnWarmSettings.performClick()
        // The shadow hands back the latest first: the guide, then the settings list.
        val overlay = guide(shadowOf(host).nextStartedActivity)
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(host).nextStartedActivity.action)
        assertEquals(FileOpener.VendorSettingType.NOTIFICATION_ACCESS.value, overlay.mode)
        assertEquals(overlay.getString(R.string.overlay_notification_access_text), overlay.text())
    }

    @Test
    fun introBatteryStepOpensTheSettingsThenTheMakersBatteryGuide() {
        // The manufacturer override selects the battery-saver guide mode checked below.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Oppo")
        val (host, slide) = startIntroSlide()
        slide.binding.batteryButton.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the prompt and draining the looper starts only the battery optimization
        // settings at first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(host).nextStartedActivity.action)
        // Null here shows that the guide did not start together with the settings screen.
        assertEquals(null, shadowOf(host).nextStartedActivity)
        // The guide follows 350 ms later, above the settings.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(350))
        val overlay = guide(shadowOf(host).nextStartedActivity)
        assertEquals(FileOpener.VendorSettingType.OPPO_BATTERYSAVER.value, overlay.mode)
        assertEquals(overlay.getString(R.string.overlay_battery_saver_plain_text), overlay.text())
    }

    @Test
    fun introAllowNotificationsButtonHandsTheGrantToTheActivity() {
        val (_, slide) = startIntroSlide()
        slide.binding.btnAllowNotifications.performClick()
        // The click is judged only by the permission view model, whose grantedLiveData must read
        // true right after it.
        assertEquals(true, slide.permissionViewModel.grantedLiveData.value)
    }

    @Test
    fun introAutostartButtonOpensTheVendorScreenAndTheOverlayAboveIt() {
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Xiaomi")
        val vendor = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        val (host, slide) = startIntroSlide()
        // Registering the vendor activity makes it resolvable, so the prompt is shown; the next
        // test leaves it unregistered.
        shadowOf(host.packageManager).addActivityIfNotPresent(vendor)

        slide.binding.autostartButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The overlay is started last, above the vendor screen (the shadow hands back the latest first).
        val overlay = shadowOf(host).nextStartedActivity
        assertEquals(vendor, shadowOf(host).nextStartedActivity.component)
        assertEquals(OverlayActivity::class.java.name, overlay.component!!.className)
        // The overlay carries its mode as an int extra under EXTRA_NAME, and -1 comes back only if
        // that extra is missing.
        assertEquals(
            FileOpener.VendorSettingType.COMMON_DEVICE_ATUTO_START.value,
            overlay.getIntExtra(FileOpener.VendorSettingType.EXTRA_NAME, -1)
        )
    }

    @Test
    fun autostartPromptClosesWithoutStartingWhenTheVendorScreenIsMissing() {
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Xiaomi")
        val (host, slide) = startIntroSlide()
        slide.binding.autostartButton.performClick()
        // No vendor screen resolves: the slide counts the step as done and shows no prompt.
        assertTrue(slide.autostartHandled)
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun watcherLearnHowButtonShowsItsDialog() {
        // WarmFixture.setUp runs before the tab is created, and tearDown pairs it with
        // WarmFixture.tearDown.
        WarmFixture.setUp()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val tab = WhatsWatcherFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The empty-state animation becoming visible shows that the tab has reached its empty
        // state.
        WarmFixture.waitUntil("the empty state") { tab.binding!!.animationView.visibility == android.view.View.VISIBLE }

        tab.binding!!.learnHowButton.performClick()
        // This dialog is the platform android.app.AlertDialog, so it is read through
        // ShadowAlertDialog and not by the appcompat cast used for the intro prompts.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(host.getString(R.string.alert), shadowOf(dialog).title)
        assertEquals(host.getString(R.string.unauthorized_app_running_body), shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button closes the dialog, so once the looper drains it is no longer
        // showing.
        assertTrue(!dialog.isShowing)
    }
}
