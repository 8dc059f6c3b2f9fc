/*
 * Hosts the main screen: a drawer layout with a toolbar, a navigation view and one fragment
 * container whose content is swapped between MainFragment and MonitoredAppRecoveredChatFragment.
 * onCreate builds the view binding by hand, then sets up insets, back handling, the drawer toggle
 * and the options menu. It then picks the first fragment from the start intent or the saved last
 * app id. The activity is also the callback target for its fragments and dialogs: an app selection
 * is saved and swaps the fragment, checkbox changes go to the monitored-app view model, and title
 * updates go to the toolbar.
 */
package com.talredor.iquitos.mainapp.ui

import app.chat.adapters.MonitoredAppsAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.CoroutineActivity
import app.ui.CoroutineFragment
import app.ui.TopInsetsListener
import monitoredapps.chats.AppSelectorItem
import com.talredor.iquitos.mainapp.ui.warm.monitoredapps.MonitoredAppRecoveredChatFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.dialogs.AppSelectionFragment
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory
import app.analytics.SupportConfigKeys
import com.telriro.premiumhelper.PremiumHelper
import databinding.ActivityMainBinding
import kotlinx.coroutines.launch
import main.DrawerStateListener
import main.NavigationMenuListener
import app.model.MonitoredApp
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import app.status.StatusTabsFragment
import app.cleaner.ui.AppSettings
import app.warm.viewmodels.MonitoredAppNotificationViewModel

class MainActivity : CoroutineActivity(), KodeinAware, MainFragment.OnResultListener, AppSelectionFragment.AppSelectionListener, MonitoredAppsAdapter.AppFilter, StatusTabsFragment.TitleListener {

    override val kodein: Kodein by closestKodein()

    private val viewModelFactory: MonitoredAppNotificationViewModelFactory by instance()
    /**
     * Assigned only inside the coroutine launched in onCreate, so onAppSelectionChanged throws
     * UninitializedPropertyAccessException if it runs before that coroutine has run.
     */
    lateinit var monitoredAppNotificationViewModel: MonitoredAppNotificationViewModel

    /**
     * Built by hand in onCreate from views looked up by id; every other member reads views through
     * it, so none of them may run before onCreate.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Enabled from creation. On back it first closes an open start drawer, and only when the
     * drawer is already closed does it let the event pass on to the dispatcher.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                // Disabling before re-dispatching stops this callback from receiving the same
                // event again, so the next handler or the default finish runs. It is enabled again
                // for a screen that was only moved to the back.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the returned root is the layout's own top view, and the
        // cast requires that top view to be a DrawerLayout.
        val inflatedView = layoutInflater.inflate(R.layout.activity_main, null, false)
        val drawerLayout = inflatedView as DrawerLayout
        // Each required child is looked up, and a missing one fails at once with an exception
        // naming its resource id, so the binding never holds a null view.
        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(inflatedView, R.id.fragmentContainer)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflatedView.resources.getResourceName(R.id.fragmentContainer)))
        val navigationView = ViewBindings.findChildViewById<NavigationView>(inflatedView, R.id.navView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflatedView.resources.getResourceName(R.id.navView)))
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(inflatedView, R.id.mainContent)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflatedView.resources.getResourceName(R.id.mainContent)))
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(inflatedView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflatedView.resources.getResourceName(R.id.toolbar)))
        binding = ActivityMainBinding(drawerLayout, drawerLayout, fragmentContainer, navigationView, contentLayout, toolbar)
        setContentView(drawerLayout)

        val rootView: ViewGroup? = findViewById(android.R.id.content)
        // The listener goes on the first child of the content frame, which is the drawer layout
        // just set. It is skipped if the frame or that child is absent.
        rootView?.getChildAt(0)?.let { ViewCompat.setOnApplyWindowInsetsListener(it, TopInsetsListener(binding.contentLayout, binding.drawerLayout)) }
        // Registered with the activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        launch {
            monitoredAppNotificationViewModel = ViewModelProvider(this@MainActivity, viewModelFactory)[MonitoredAppNotificationViewModel::class.java]
        }

        val version = binding.navigationView.getHeaderView(0)?.findViewById<TextView>(R.id.tvAppVersion)
        version?.let {
            // Only versionName is read from the result; a null versionName shows as empty text.
            val pInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            it.text = pInfo.versionName ?: ""
        }

        // This follows the same hasActivePurchase() rule as the toolbar's premium item. onResume repeats it.
        binding.navigationView.menu.findItem(R.id.itemUpdate).isVisible = !PremiumHelper.getInstance().preferences.hasActivePurchase()
        binding.navigationView.setNavigationItemSelectedListener(NavigationMenuListener(this))

        // The toggle must be both added as a drawer listener and synced so that its toolbar icon
        // matches the drawer's current open or closed state.
        val drawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        binding.drawerLayout.addDrawerListener(DrawerStateListener(this))

        // This sits before the savedInstanceState check, so it also counts a recreation after a
        // configuration change.
        AppSettings.userSessionCount += 1
        // Only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, and replacing it here would discard that state.
        if (savedInstanceState == null) {
            // An explicit start flag opens the main screen; otherwise the last selected app decides
            when (intent.getIntExtra("EXTRA_START_FRAGMENT", 64)) {
                1, 2, 4, 8, 16, 32 -> showFragment(MainFragment(), MainFragment.TAG)
                else -> if (AppSettings.lastSessionAppId == "com.whatsapp") {
                    showFragment(MainFragment(), MainFragment.TAG)
                } else {
                    showFragment(MonitoredAppRecoveredChatFragment(), "i")
                }
            }
        }

        // Registered without a lifecycle owner, so the provider stays in place for the life of the
        // activity.
        addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.itemHelp -> {
                        val intent = Intent(this@MainActivity, HelpActivity::class.java)
                        startActivity(intent)
                    }
                    R.id.itemSettings -> {
                        val intent = Intent(this@MainActivity, SettingsActivity::class.java)
                        startActivity(intent)
                    }
                    R.id.itemPremium -> PremiumHelper.getInstance().showSpecialOffer(this@MainActivity)
                    R.id.itemRate -> {
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        // The shared text carries a store link built from this app's own package
                        // name.
                        val storeLink = "http://play.google.com/store/apps/details?id=$packageName"
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.txt_share_message, getString(R.string.app_name), storeLink))
                        sendIntent.type = "text/plain"
                        PremiumHelper.getInstance().ignoreNextAppStart()
                        startActivity(sendIntent)
                    }
                    R.id.itemRateUs -> {
                        val supportHelper = PremiumHelper.getInstance().supportMailer
                        val config = supportHelper.configuration
                        // The cast throws if the configured support address is missing or is not a
                        // String; the VIP address is passed on without a cast.
                        val supportEmail = config.get(SupportConfigKeys.PH_SUPPORT_EMAIL) as String
                        supportHelper.sendEmail(this@MainActivity, supportEmail, config.get(SupportConfigKeys.PH_SUPPORT_VIP_EMAIL))
                    }
                    else -> { }
                }
                // Every id, including unknown ones, is reported as handled.
                return true
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_main, menu)
                menu.findItem(R.id.itemPremium)?.isVisible = !PremiumHelper.getInstance().preferences.hasActivePurchase()
                menu.findItem(R.id.itemSettings)?.isVisible = true
                menu.findItem(R.id.itemHelp)?.isVisible = true
            }
        })
        // Forces the menu to be rebuilt so that onCreateMenu applies the current purchase state.
        invalidateOptionsMenu()
    }

    /**
     * Replace removes whatever fragment the container holds. The transaction is not added to the
     * back stack, so back never returns to the earlier fragment, and commit applies it
     * asynchronously.
     */
    fun showFragment(fragment: CoroutineFragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, tag)
            .commit()
    }

    /**
     * Besides answering the selection, this persists the chosen app and switches the screen. It never
     * rejects an app.
     */
    override fun onAppSelected(monitoredApp: MonitoredApp): Boolean {
        AppSettings.lastSessionAppId = monitoredApp.appId
        if (monitoredApp.appId == "com.whatsapp") {
            showFragment(MainFragment(), MainFragment.TAG)
        } else {
            showFragment(MonitoredAppRecoveredChatFragment(), "i")
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume so the premium and update items follow the current value of
        // hasActivePurchase().
        invalidateOptionsMenu()
        binding.navigationView.menu?.findItem(R.id.itemUpdate)?.isVisible = !PremiumHelper.getInstance().preferences.hasActivePurchase()
    }

    /**
     * Checking builds a MonitoredApp from the package name and label and adds it; unchecking
     * removes it by package name alone.
     */
    override fun onAppSelectionChanged(modelApp: AppSelectorItem, isChecked: Boolean) {
        val item = MonitoredApp(modelApp.packageName, modelApp.label)
        if (isChecked) {
            monitoredAppNotificationViewModel.addMonitoredApp(item)
        } else {
            monitoredAppNotificationViewModel.removeMonitoredApp(modelApp.packageName)
        }
    }

    override fun setTitle2(title: String) {
        // Overwrites the toolbar title with whatever title the status tabs report.
        title.also { binding.toolbar.title = it }
    }
}
