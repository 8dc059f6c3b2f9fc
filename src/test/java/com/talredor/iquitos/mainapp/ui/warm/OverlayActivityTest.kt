package com.talredor.iquitos.mainapp.ui.warm

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import app.cleaner.ui.FileOpener.VendorSettingType
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.warm.activities.OverlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The settings guide that is shown over a system settings screen. */
@RunWith(RobolectricTestRunner::class)
class OverlayActivityTest {

    /** The intent as the autostart prompt builds it, after a trip through a Parcel (as to another process). */
    private fun open(type: Int?): OverlayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OverlayActivity::class.java)
        if (type != null) intent.putExtra(VendorSettingType.EXTRA_NAME, type)
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val received = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        return Robolectric.buildActivity(OverlayActivity::class.java, received).setup().get()
    }

    private fun OverlayActivity.text() = findViewById<TextView>(R.id.overlay_text).text.toString()

    @Test
    fun protectedAppGuideShowsItsTextAndSwitches() {
        val overlay = open(VendorSettingType.HUAWEI_PROTECTED_APP.value)
        assertEquals(VendorSettingType.HUAWEI_PROTECTED_APP.value, overlay.mode)
        assertEquals(overlay.getString(R.string.overlay_protected_app_text), overlay.text())
        assertNotNull(overlay.primarySwitch)
        assertNotNull(overlay.secondarySwitch)
        assertNull(overlay.textSwitcher)
    }

    @Test
    fun eachTypeGetsItsLayout() {
        assertEquals(open(VendorSettingType.OPPO_AUTOSTART.value).getString(R.string.overlay_autostart_text),
            open(VendorSettingType.OPPO_AUTOSTART.value).text())
        val xiaomi = open(VendorSettingType.XIAOMI_BATTERYSAVER.value)
        assertNull(xiaomi.primarySwitch)
        assertEquals(xiaomi.getString(R.string.overlay_battery_switcher_text),
            ((xiaomi.findViewById<TextSwitcher>(R.id.overlay_text_switcher)).currentView as TextView).text.toString())
        val common = open(VendorSettingType.COMMON_DEVICE_BATTERY_SAVER.value)
        assertEquals(common.getString(R.string.overlay_battery_saver_text, common.getString(R.string.app_name)), common.text())
        assertNull(common.secondarySwitch)
        // OPPO's battery saver guide ends with the switches off: they start on
        val oppo = open(VendorSettingType.OPPO_BATTERYSAVER.value)
        assertTrue(oppo.primarySwitch!!.isChecked)
        assertNotNull(oppo.secondarySwitch)
        // no type: the notification access guide
        val none = open(null)
        assertEquals(-1, none.mode)
        assertEquals(none.getString(R.string.overlay_notification_access_text), none.text())
    }

    @Test
    fun guideSlidesInItsStepOnce() {
        val switcher = open(VendorSettingType.XIAOMI_BATTERYSAVER.value).findViewById<TextSwitcher>(R.id.overlay_text_switcher)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, switcher.displayedChild)
        assertEquals(switcher.context.getString(R.string.overlay_battery_saver_plain_text), (switcher.currentView as TextView).text.toString())
    }

    @Test
    fun buttonClosesTheGuide() {
        val overlay = open(VendorSettingType.COMMON_DEVICE_ATUTO_START.value)
        overlay.findViewById<View>(R.id.overlay_button).performClick()
        assertTrue(overlay.isFinishing)
    }
}
