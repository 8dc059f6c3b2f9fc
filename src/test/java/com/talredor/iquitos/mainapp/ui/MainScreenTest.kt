/*
 * Robolectric tests of MainActivity and its MainFragment. start builds the activity with an
 * optional EXTRA_START_FRAGMENT flag and drains the main looper, and tab returns the fragment in
 * MainFragment's child container. until polls a check until it yields a value that is neither null
 * nor false. Each test begins with a deleted database file, a bound invalidation service, a fixed
 * last-session app, direct-message autostart off and registered disk stats, and tearDown closes
 * the store. Monitored apps and notifications are written through MonitoredAppRepository on the IO
 * dispatcher, and the screens read them back through LiveData.
 */
package com.talredor.iquitos.mainapp.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cleaner.ui.AppSettings
import app.chat.adapters.SelectableItemAdapter
import app.data.cache.MonitoredAppRepository
import app.model.MonitoredApp
import app.model.MonitoredAppNotificationItem
import app.recovered.RecoveredTabsFragment
import app.status.StatusTabsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talredor.iquitos.mainapp.App
import com.talredor.iquitos.mainapp.AppStart
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFragment
import com.talredor.iquitos.mainapp.ui.dialogs.AppSelectionFragment
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment
import com.telriro.premiumhelper.PremiumHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowStatFs
import android.os.Environment
import settings.SettingsFragment

/** The main screen as the app starts it: drawer, menu, tabs, deep links and the monitored apps. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The repository is lazy, so the container is first read inside a test body, after setUp has
     * run.
     */
    private val repository by lazy { app.kodein.direct.instance<MonitoredAppRepository>() }

    @Before
    fun setUp() {
        // Each test starts with no stored monitored apps or notifications.
        app.deleteDatabase("database.db")
        AppStart.bindStoreInvalidationService()
        // AppSettings keeps its preferences between tests; the cleaner tab reads the disk's size.
        AppSettings.lastSessionAppId = "com.whatsapp"
        AppSettings.autostartDirectMessageOnStartup = false
        // Registers 100 blocks for the data directory, 50 free and 50 available, so the cleaner
        // tab has sizes to show.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50)
    }

    @After
    fun tearDown() = AppStart.closeStore()

    /**
     * 300 rounds of 10 ms give about three seconds. Because false counts as not reached, a check
     * can either test a condition or return the object it found, which until then hands back.
     */
    private fun <T> until(check: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = check()
            if (v != null && v != false) return v
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun start(startFragment: Int? = null): MainActivity {
        val intent = Intent(app, MainActivity::class.java)
        // Without a flag the extra is absent, and the first screen follows the last-session app,
        // as the first test shows.
        startFragment?.let { intent.putExtra("EXTRA_START_FRAGMENT", it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // setup runs the activity through resume; the extra idle runs the work posted meanwhile,
        // so the fragments are in place before the test looks.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.mainFragment() = supportFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment

    /**
     * The current tab is the fragment in the R.id.fragment container of MainFragment's child
     * manager; it is null before one is added.
     */
    private fun MainActivity.tab(): Fragment? = mainFragment().childFragmentManager.findFragmentById(R.id.fragment)

    /**
     * Inserts run on the IO dispatcher and block until done, so the data is stored before the
     * screen starts.
     */
    private fun monitor(vararg apps: MonitoredApp) = runBlocking(Dispatchers.IO) { apps.forEach { repository.insertMonitoredApp(it) } }

    @Test
    fun firstFragmentFollowsTheStartFlagThenTheLastChosenApp() {
        // With the last-session app from setUp, a plain start shows the recovered tabs. Switching
        // to another app id makes the activity show the per-app chat fragment tagged "i" instead.
        assertTrue(start().tab() is RecoveredTabsFragment)
        AppSettings.lastSessionAppId = "org.telegram.messenger"
        val other = start()
        assertTrue(other.supportFragmentManager.findFragmentByTag("i") is MonitoredAppRecoveredChatFragment)
        // A start flag opens the main screen whatever app was chosen last.
        assertTrue(start(16).tab() is StatusTabsFragment)
    }

    @Test
    fun premiumAndUpdateItemsHideOncePurchased() {
        val free = start()
        assertTrue(free.binding.navigationView.menu.findItem(R.id.itemUpdate).isVisible)
        assertTrue(shadowOf(free).optionsMenu.findItem(R.id.itemPremium).isVisible)
        // The purchase flag is reset in finally because these preferences outlive the test.
        PremiumHelper.getInstance().preferences.setActivePurchase(true)
        try {
            val paid = start()
            assertFalse(paid.binding.navigationView.menu.findItem(R.id.itemUpdate).isVisible)
            assertFalse(shadowOf(paid).optionsMenu.findItem(R.id.itemPremium).isVisible)
        } finally {
            PremiumHelper.getInstance().preferences.setActivePurchase(false)
        }
    }

    @Test
    fun menuItemsStartHelpSettingsShareAndSupportMail() {
        val activity = start()
        val shadow = shadowOf(activity)
        // Each click is expected to start one activity, which nextStartedActivity reads and
        // removes from the shadow's queue.
        fun pick(id: Int): Intent {
            shadow.clickMenuItem(id)
            return shadow.nextStartedActivity
        }
        assertEquals(HelpActivity::class.java.name, pick(R.id.itemHelp).component?.className)
        assertEquals(SettingsActivity::class.java.name, pick(R.id.itemSettings).component?.className)
        val share = pick(R.id.itemRate)
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with the store link for this package, that is, details?id= followed
        // by app.packageName.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${app.packageName}"))
        val mail = pick(R.id.itemRateUs)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
    }

    @Test
    fun backClosesTheDrawerBeforeLeaving() {
        val activity = start()
        val drawer = activity.binding.drawerLayout
        drawer.openDrawer(GravityCompat.START, false)
        // States are recorded only after the drawer is already open, so the list holds only what
        // Back triggers.
        val states = mutableListOf<Int>()
        drawer.addDrawerListener(object : androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { states += newState }
        })
        activity.onBackPressedDispatcher.onBackPressed()
        // The drawer starts sliding shut (the slide itself needs frames drawn) and the screen stays.
        assertEquals(listOf(androidx.drawerlayout.widget.DrawerLayout.STATE_SETTLING), states)
        assertFalse(activity.isFinishing)
        // Closing without animation shuts the drawer at once, so the next Back reaches the
        // activity.
        drawer.closeDrawer(GravityCompat.START, false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // Newer Android only moves a task's root to the back; once it is shown again, Back still
        // closes the drawer first.
        val shown = start()
        // The first Back on the new screen is taken with the drawer shut. The drawer is then
        // opened, and a second Back must again only start closing it.
        shown.onBackPressedDispatcher.onBackPressed()
        val shownStates = mutableListOf<Int>()
        shown.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        shown.binding.drawerLayout.addDrawerListener(object : androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { shownStates += newState }
        })
        shown.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(androidx.drawerlayout.widget.DrawerLayout.STATE_SETTLING), shownStates)
    }

    @Test
    fun bottomNavigationSwitchesTheTabsAndTheTitle() {
        val activity = start()
        val nav = activity.mainFragment().requireView().findViewById<BottomNavigationView>(R.id.navigation)
        // Setting selectedItemId acts like a tap, so the navigation listener swaps the tab; until
        // waits for the new tab to appear.
        nav.selectedItemId = R.id.action_status
        until { activity.tab() as? StatusTabsFragment }
        nav.selectedItemId = R.id.action_cleaner
        until { activity.tab() as? CleanerFragment }
        assertEquals(R.id.action_cleaner, nav.selectedItemId)
        nav.selectedItemId = R.id.action_recovered
        until { activity.tab() as? RecoveredTabsFragment }
        // Back on the recovered tab, the toolbar shows the recovered title.
        assertEquals(app.getString(R.string.recovered), activity.binding.toolbar.title)
        // The extra item opens the direct-message sheet over the current tab.
        nav.selectedItemId = R.id.action_non_removable
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is added under tag "d" in MainFragment's child manager, while the tab
        // underneath and the selected item both stay on Recovered.
        assertTrue(activity.mainFragment().childFragmentManager.findFragmentByTag("d") is SettingsFragment)
        assertTrue(activity.tab() is RecoveredTabsFragment)
        assertEquals(R.id.action_recovered, nav.selectedItemId)
    }

    @Test
    fun deepLinksOpenTheirTab() {
        // Flags 1, 2 and 4 each open the recovered tabs with the pager on page 0, 1 and 2, and the
        // flag is passed on as ARG_START_FRAGMENT.
        for ((flag, page) in listOf(1 to 0, 2 to 1, 4 to 2)) {
            val tabs = start(flag).tab() as RecoveredTabsFragment
            assertEquals(flag, tabs.requireArguments().getInt("ARG_START_FRAGMENT"))
            val pager = tabs.requireView().findViewById<ViewPager>(R.id.pager)
            assertEquals(page, pager.currentItem)
        }
        // Flags 8 and 16 open the cleaner and status tabs; 32 opens the direct-message sheet, as
        // the last check shows.
        assertTrue(start(8).tab() is CleanerFragment)
        assertTrue(start(16).tab() is StatusTabsFragment)
        // The bottom navigation marks the tab opened, so tapping Recovered brings it back.
        for ((flag, item) in listOf(8 to R.id.action_cleaner, 16 to R.id.action_status)) {
            assertEquals(item, start(flag).mainFragment().requireView().findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
        }
        val settings = start(32).mainFragment().childFragmentManager.findFragmentByTag("d")
        assertTrue(settings is SettingsFragment && settings.isAdded)
    }

    @Test
    fun directMessageSheetOpensOnStartWhenSetSo() {
        // With autostart off from setUp, no sheet is added.
        assertTrue(start().mainFragment().childFragmentManager.findFragmentByTag("d") == null)
        AppSettings.autostartDirectMessageOnStartup = true
        val sheet = start().mainFragment().childFragmentManager.findFragmentByTag("d") as SettingsFragment
        // The sheet is a dialog fragment, and its dialog is already showing after start.
        assertTrue(sheet.dialog!!.isShowing)
        // Its box turns the setting off again.
        sheet.binding!!.openOnStartup.performClick()
        assertFalse(AppSettings.autostartDirectMessageOnStartup)
    }

    @Test
    fun directMessageNeedsANumberThenOpensTheMessengerChat() {
        // Flag 32 opens the sheet directly.
        val activity = start(32)
        val sheet = activity.mainFragment().childFragmentManager.findFragmentByTag("d") as SettingsFragment
        // With the phone field empty, the click shows the no-number toast and starts nothing.
        sheet.binding!!.sendButton.performClick()
        assertEquals(activity.getString(R.string.no_number_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity.application).nextStartedActivity)
        // The chooser resolves once the messenger is installed.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_CHOOSER), android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "android"; name = "Chooser" }
            })
        sheet.binding!!.phoneInput.setText("+1 (555) 0100")
        sheet.binding!!.messageInput.setText("hi there")
        sheet.binding!!.sendButton.performClick()
        // The chooser is started through the application and wraps the chat intent in
        // EXTRA_INTENT.
        val chooser = shadowOf(activity.application).nextStartedActivity
        val chat = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.whatsapp", chat.`package`)
        // "+1 (555) 0100" is sent as digits only, 15550100, and the space in "hi there" is encoded
        // as "+".
        assertEquals("https://api.whatsapp.com/send?phone=15550100&text=hi+there", chat.dataString)
    }

    /**
     * Clicks the screen's R.id.button and waits for the selector dialog tagged "h" in that
     * screen's child manager. By default the screen is the current tab.
     */
    private fun openSelector(activity: MainActivity, screen: Fragment = activity.tab()!!): MonitoredAppsSelectorDialog {
        screen.requireView().findViewById<android.view.View>(R.id.button).performClick()
        return until { screen.childFragmentManager.findFragmentByTag("h") as? MonitoredAppsSelectorDialog }
    }

    @Test
    fun selectorDialogSwitchesToTheChosenAppsChatsAndBack() {
        // Two monitored apps are stored, so the selector shows two rows, with the last-session app
        // expected in the first.
        monitor(MonitoredApp("com.whatsapp", "WhatsApp"), MonitoredApp("org.telegram.messenger", "Telegram"))
        val activity = start()
        val dialog = openSelector(activity)
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { list.childCount == 2 }
        // The app shown now is the marked one.
        val marked = (0 until 2).map { list.getChildAt(it).findViewById<CheckBox>(R.id.checkBox).visibility }
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.INVISIBLE), marked)
        // Picking the second row stores that app as the last-session app, removes the dialog, and
        // shows that app's chat fragment under tag "i".
        list.getChildAt(1).performClick()
        val other = until { activity.supportFragmentManager.findFragmentByTag("i") as? MonitoredAppRecoveredChatFragment }
        assertEquals("org.telegram.messenger", AppSettings.lastSessionAppId)
        assertFalse(dialog.isAdded)

        // The other app's screen offers the same selector, which leads back to the messenger.
        val back = openSelector(activity, other)
        val backList = back.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { backList.childCount == 2 }
        backList.getChildAt(0).performClick()
        // Picking the first row returns to the main fragment, and until waits for it to be resumed
        // again.
        until { (activity.supportFragmentManager.findFragmentByTag(MainFragment.TAG) as? MainFragment)?.takeIf { it.isResumed } }
        assertEquals("com.whatsapp", AppSettings.lastSessionAppId)
        assertTrue(activity.mainFragment().requireView().findViewById<BottomNavigationView>(R.id.navigation).isShown)
        assertTrue(activity.tab() is RecoveredTabsFragment)
    }

    @Test
    fun monitoredAppsAreAddedAndRemovedButTheLastStays() {
        // Installs a third package so the app selection list offers an entry beyond the monitored
        // one.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.viber.voip"
            applicationInfo = ApplicationInfo().apply { packageName = "com.viber.voip"; name = "Viber"; nonLocalizedLabel = "Viber" }
        })
        monitor(MonitoredApp("com.whatsapp", "WhatsApp"))
        val dialog = openSelector(start())
        // Waits for the selector to load the one stored app before confirming.
        until { dialog.selectedApps.size == 1 }
        dialog.requireView().findViewById<android.view.View>(R.id.confirmButton).performClick()
        // Confirming opens the app selection list under tag "a" in the dialog's child manager.
        val selection = until { dialog.childFragmentManager.findFragmentByTag("a") as? AppSelectionFragment }
        val list = selection.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as SelectableItemAdapter
        until { adapter.items.any { it.packageName == "com.viber.voip" } }
        fun box(packageName: String): CheckBox {
            // Drains the looper so the rows reflect the latest change. Rows are found by package
            // name, not by fixed positions.
            shadowOf(Looper.getMainLooper()).idle()
            val i = adapter.items.indexOfFirst { it.packageName == packageName }
            return list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.checkBox)
        }
        // The statuses stay observed for the rest of the test, so their value follows each change
        // in the store.
        val monitored = repository.observeAppStatuses()
        monitored.observeForever { }

        box("com.viber.voip").performClick() // ticked: monitored at once
        until { monitored.value?.size == 2 }
        box("com.whatsapp").performClick() // unticked: only after confirming
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirming, only the newly ticked package is left.
        until { monitored.value?.map { it.appId } == listOf("com.viber.voip") }
        box("com.viber.voip").performClick() // the last one cannot go
        shadowOf(Looper.getMainLooper()).idle()
        // Unticking the only remaining app shows the cannot-unmark toast, keeps its box ticked,
        // and leaves the store unchanged.
        assertEquals(app.getString(R.string.cannot_unmark_message), ShadowToast.getTextOfLatestToast())
        assertTrue(box("com.viber.voip").isChecked)
        assertEquals(listOf("com.viber.voip"), monitored.value?.map { it.appId })
    }

    @Test
    fun otherAppsNotificationsAreListedAndCleared() {
        runBlocking(Dispatchers.IO) {
            // Two notifications are stored for the last-session app, at 1000 and 2000, and one for
            // another app at 3000.
            repository.insertNotification(MonitoredAppNotificationItem(null, "org.telegram.messenger", "Ann", "", "hello", 1_000L))
            repository.insertNotification(MonitoredAppNotificationItem(null, "org.telegram.messenger", "Bob", "group", "later", 2_000L))
            repository.insertNotification(MonitoredAppNotificationItem(null, "com.viber.voip", "Eve", "", "other app", 3_000L))
        }
        AppSettings.lastSessionAppId = "org.telegram.messenger"
        val activity = start()
        val fragment = activity.supportFragmentManager.findFragmentByTag("i") as MonitoredAppRecoveredChatFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.chat_list)
        until { list.childCount == 2 }
        // Only the last-session app's two entries are listed, newest first: Bob at 2000 before Ann
        // at 1000.
        assertEquals(listOf("Bob", "Ann"), fragment.monitoredItems.map { it.title })

        fragment.requireView().findViewById<android.view.View>(R.id.clearChats).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The confirmed clear empties the list and shows the empty-state text.
        until { fragment.monitoredItems.isEmpty() }
        assertEquals(android.view.View.VISIBLE, fragment.requireView().findViewById<android.view.View>(R.id.swipe_refresh_title_text_view).visibility)
        // The other app's notification is kept.
        assertEquals(listOf("Eve"), runBlocking(Dispatchers.IO) { repository.observeNotifications() }.let { live ->
            until { live.value.also { live.observeForever { } } }.map { it.title }
        })
    }
}
