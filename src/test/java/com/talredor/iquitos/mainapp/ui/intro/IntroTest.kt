package com.talredor.iquitos.mainapp.ui.intro

import android.content.pm.ApplicationInfo
import org.junit.Before
import android.content.pm.PackageInfo
import android.os.Looper
import android.text.SpannableString
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.ui.AppSettings
import app.data.cache.MonitoredAppRepository
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.AppStart
import com.talredor.iquitos.mainapp.R
import org.junit.After
import intro.SupportEmailSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntroTest {

    @Before
    fun bindRoomService() {
        // The store uses multi-instance invalidation: let Robolectric bind Room's invalidation service.
        val app = RuntimeEnvironment.getApplication()
        AppStart.bindStoreInvalidationService()
    }

    @After
    fun closeStore() {
        AppStart.closeStore()
    }

    /** Runs the main looper (and waits for background work) until [done]. */
    private fun until(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun firstStartShowsTheIntroWithItsThreeSlides() {
        AppStart.installProviders()
        val intro = AppStart.launch().last() as AppIntroActivity
        assertEquals(3, intro.adapter.count)
        assertTrue(intro.adapter.slides[1] is IntroSelectAppsFragment)
    }

    @Test
    fun appSlideBlocksWithoutAnAppAndStoresTheCheckedOnes() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; name = "WhatsApp"; nonLocalizedLabel = "WhatsApp" }
        })
        // A label that is styled text, not a String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.telegram.messenger"
            applicationInfo = ApplicationInfo().apply { packageName = "org.telegram.messenger"; nonLocalizedLabel = SpannableString("Telegram") }
        })
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        intro.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, intro.position)
        assertEquals(android.view.View.VISIBLE, intro.backButton.visibility)

        // Nothing checked: the slide refuses and says why.
        intro.nextButton.performClick()
        assertEquals(1, intro.position)
        assertEquals(app.getString(R.string.intro_failed_message), ShadowToast.getTextOfLatestToast())

        val slide = intro.adapter.slides[1] as IntroSelectAppsFragment
        until { slide.appAdapter?.items?.any { it.packageName == "com.whatsapp" } == true }
        until { slide.appAdapter!!.items.any { it.packageName == "org.telegram.messenger" && it.label == "Telegram" } }
        val list = slide.binding!!.appListSelector.appListView
        list.measure(1000, 2000); list.layout(0, 0, 1000, 2000)
        val row = slide.appAdapter!!.items.indexOfFirst { it.packageName == "com.whatsapp" }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<CheckBox>(R.id.checkBox).performClick()

        val apps = (app as App).kodein.direct.instance<MonitoredAppRepository>().observeAppStatuses()
        val observer = Observer<Any?> {}
        apps.observeForever(observer)
        until { apps.value?.map { it.appId } == listOf("com.whatsapp") }
        apps.removeObserver(observer)
        intro.nextButton.performClick()
        assertEquals(2, intro.position)
    }

    @Test
    fun finishingClearsTheFirstStartAndOpensTheMainScreen() {
        AppSettings.firstStart = true
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        intro.onIntroFinished()
        assertFalse(AppSettings.firstStart)
        assertTrue(intro.isFinishing)
        assertEquals("com.talredor.iquitos.mainapp.ui.MainActivity", shadowOf(intro).nextStartedActivity.component!!.className)
    }

    @Test
    fun notificationsButtonAsksForThePermissionAndHidesOnceGranted() {
        val controller = Robolectric.buildActivity(AppIntroActivity::class.java).setup()
        val intro = controller.get()
        intro.goToSlide(2)
        shadowOf(Looper.getMainLooper()).idle()
        val slide = intro.adapter.slides[2].getFragment() as IntroFragment
        assertEquals(android.view.View.VISIBLE, slide.binding.btnAllowNotifications.visibility)
        slide.binding.btnAllowNotifications.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val permission = android.Manifest.permission.POST_NOTIFICATIONS
        assertEquals(listOf(permission), shadowOf(intro).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(intro.application).grantPermissions(permission)
        controller.pause().resume()
        assertEquals(android.view.View.GONE, slide.binding.btnAllowNotifications.visibility)
    }

    @Test
    fun termsLinkMailsSupport() {
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        intro.goToSlide(2)
        shadowOf(Looper.getMainLooper()).idle()
        val terms = (intro.adapter.slides[2].getFragment() as IntroFragment).binding.tvTnC
        val text = terms.text as android.text.Spanned
        val span = text.getSpans(0, text.length, SupportEmailSpan::class.java).single()
        assertEquals("here", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        span.onClick(terms)
        assertEquals(android.content.Intent.ACTION_SENDTO, shadowOf(intro).nextStartedActivity.action)
    }
}
