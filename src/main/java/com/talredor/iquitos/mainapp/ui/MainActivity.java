/*
 * Hosts the main screen: a toolbar, a navigation drawer, an options menu and a content container
 * that shows either WhatsAppChatsFragment or AppChatsFragment, depending on the chosen app.
 * onCreate wires these views, counts launches, starts MainStartupTask and picks the first
 * fragment. Later, the fragment and dialog callbacks switch the content or add and remove
 * monitored apps through the view model. Premium entries in both menus show only while no purchase
 * is active and are checked again in onResume. Back presses go through a callback that closes the
 * drawer, may offer a rate dialog, or else asks the exit handler whether to leave.
 */
package com.talredor.iquitos.mainapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import appprefs.AppPreferences;
import appprefs.ShareIntents;

import appselector.AppChatsFragment;
import appselector.AppSelectorItem;

import base.BaseActivity;
import base.PreferenceDelegates;

import com.android.facebook.ads;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.assetpacks.u_2;
import com.talredor.iquitos.mainapp.ui.help.HelpActivity;
import com.talredor.iquitos.mainapp.ui.settings.SettingsActivity;

import config.ConfigKeys;
import config.ConfigValues;

import core.AppSettings;
import core.PremiumPreferences;
import core.RateCompleteCallback;

import java.util.LinkedHashMap;

import jvmruntime.PropertyRef;
import jvmruntime.RuntimeChecks;

import kodeinandroid.ClosestKodein;

import kodeinsupport.GlobalContexts;
import kodeinsupport.KeywordChatViewModel;
import kodeinsupport.KodeinContainer;
import kodeinsupport.KodeinDelegates;
import kodeinsupport.KodeinHost;
import kodeinsupport.TypeTokens;

import lazyvalues.Lazies;
import lazyvalues.LazyValue;
import lazyvalues.NoBranchMatchedException;

import mainscreen.DrawerStateListener;
import mainscreen.MainStartupTask;
import mainscreen.NavigationItemListener;
import mainscreen.WhatsAppChatsFragment;

import monitoredapps.MonitoredApp;

import monitoring.MonitoredAppsFragment;

import org.kodein.di.TypeReference;

import pages.ContentFragment;

import purchase.PurchaseScreen;

import rating.RateHelper;

import reflection.PropertyHandle;

import selection.AppSelectionDialog;

import shared.CoroutineLaunchers;
import shared.Toasts;

import support.FeedbackMail;

import viewmodels.MonitoredAppNotificationViewModel;
import viewmodels.MonitoredAppNotificationViewModelFactory;

public final class MainActivity extends BaseActivity implements KodeinHost, WhatsAppChatsFragment.Callback, ContentFragment.Host, AppSelectionDialog.Listener, MonitoredAppsFragment.Listener {
    /**
     * Handles for kodein and viewModelFactory at index 0 and 1; the constructor binds the factory
     * delegate to index 1, so the order must match.
     */
    public static final PropertyHandle<Object>[] properties;
    /**
     * Holds the container from ClosestKodein, created on the first getKodein call.
     */
    public final LazyValue kodeinLazy;
    /**
     * Delegate bound to properties[1] that supplies the view model factory by type.
     */
    public final LazyValue viewModelFactory;
    /**
     * Used by onAppSelectionChanged to insert or delete monitored apps.
     */
    public MonitoredAppNotificationViewModel monitoredAppViewModel;
    /**
     * onActivityResult reacts only to results that carry this request code.
     */
    public final int updateRequestCode = 11213;
    public final OnBackPressedCallback backPressedCallback;
    /**
     * Id-to-view cache for findViewCached; only views that were found are stored.
     */
    public LinkedHashMap fragmentViews;


    @Override
    public final KeywordChatViewModel.Context getKodeinContext() {
        return GlobalContexts.ANY;
    }

    @Override
    public final KodeinContainer getKodein() {
        return (KodeinContainer) this.kodeinLazy.getValue();
    }

    @Override
    public final void updateToolbarTitle(String title) {
        // findViewCached may return null when the layout lacks the id, hence the check.
        Toolbar toolbar = (MaterialToolbar) this.findViewCached(2131363141);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so the toast appears only when the request with this code
        // finished successfully.
        if (requestCode == this.updateRequestCode && resultCode == -1) {
            String message = getString(2131886304);
            Toasts.show(message);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            ads.get(this);
            super.onCreate(savedInstanceState);
            setContentView(2131558436);
            // Passing this activity as owner ties the callback to its lifecycle, so it is removed
            // when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
            setSupportActionBar((MaterialToolbar) this.findViewCached(2131363141));
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                // The built-in title is hidden; updateToolbarTitle sets the title on the toolbar
                // directly.
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
            TextView versionView = null;
            CoroutineLaunchers.launch(this, null, new MainStartupTask(this, null), 3);
            // getHeaderView(0) returns null when the drawer has no header; versionView then stays
            // null and no version text is set.
            View headerView = ((NavigationView) this.findViewCached(2131362837)).getHeaderView(0);
            if (headerView != null) {
                versionView = (TextView) headerView.findViewById(2131363498);
            }
            if (versionView != null) {
                // getPackageInfo declares the checked NameNotFoundException; the surrounding catch
                // passes it on through sneakyThrow.
                String versionName = getPackageManager().getPackageInfo(getPackageName(), 1).versionName;
                versionView.setText(versionName);
            }
            MenuItem premiumItem = ((NavigationView) this.findViewCached(2131362837)).getMenu().findItem(2131362833);
            // The drawer's premium entry is hidden once a purchase is active.
            premiumItem.setVisible(!AppSettings.Accessor.getInstance().hasActivePurchase());
            ((NavigationView) this.findViewCached(2131362837)).setNavigationItemSelectedListener(new NavigationItemListener(this));
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, (DrawerLayout) this.findViewCached(2131362253),
                    (MaterialToolbar) this.findViewCached(2131363141), 2131886570, 2131886569);
            ((DrawerLayout) this.findViewCached(2131362253)).addDrawerListener(toggle);
            // syncState matches the toolbar's drawer indicator to the drawer's current open or
            // closed state; the toggle was added as a listener first so that later slides keep it
            // updated.
            toggle.syncState();
            ((DrawerLayout) this.findViewCached(2131362253)).addDrawerListener(new DrawerStateListener(this));
            PreferenceDelegates.IntPref launchCount = AppPreferences.launchCount;
            PropertyHandle<Object>[] prefProperties = AppPreferences.PROPERTIES;
            // Runs on every onCreate, recreations included, so a stored value of 4 becomes 5 each
            // time the activity is created.
            int count = launchCount.getValue(prefProperties[6]) + 1;
            launchCount.setValue(prefProperties[6], count);
            // On recreation the fragment manager restores the previous fragment itself, so a new
            // one is placed only on a first creation.
            if (savedInstanceState == null) {
                // A missing extra yields 64, which is none of the known flags.
                int startFragment = getIntent().getIntExtra("EXTRA_START_FRAGMENT", 64);
                // Any known start flag opens the WhatsApp chats; otherwise the last selected app decides
                if (startFragment != 1 && startFragment != 2 && startFragment != 4 && startFragment != 8 && startFragment != 16 && startFragment != 32) {
                    // Example: with no extra, 64 lands here, and a stored selected app equal to
                    // com.whatsapp shows WhatsAppChatsFragment while any other value shows
                    // AppChatsFragment; an extra of 8 goes straight to WhatsAppChatsFragment
                    // instead. Index 5 is the same preference that onMonitoredAppSelected writes.
                    if (RuntimeChecks.areEqual(AppPreferences.selectedApp.getValue(prefProperties[5]), "com.whatsapp")) {
                        this.replaceFragment(new WhatsAppChatsFragment(), WhatsAppChatsFragment.TAG);
                    } else {
                        this.replaceFragment(new AppChatsFragment(), AppChatsFragment.TAG);
                    }
                } else {
                    this.replaceFragment(new WhatsAppChatsFragment(), WhatsAppChatsFragment.TAG);
                }
            }
            addMenuProvider(new MenuProvider() {
                @Override
                public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                    // The premium item follows the same purchase rule as the drawer entry;
                    // settings and help are always shown.
                    menuInflater.inflate(2131623940, menu);
                    MenuItem premiumMenuItem = menu.findItem(2131362544);
                    if (premiumMenuItem != null) {
                        premiumMenuItem.setVisible(!AppSettings.Accessor.getInstance().hasActivePurchase());
                    }
                    MenuItem settingsItem = menu.findItem(2131362545);
                    if (settingsItem != null) {
                        settingsItem.setVisible(true);
                    }
                    MenuItem helpItem = menu.findItem(2131362543);
                    if (helpItem != null) {
                        helpItem.setVisible(true);
                    }
                }

                @Override
                public final boolean onMenuItemSelected(MenuItem menuItem) {
                    MainActivity activity = MainActivity.this;
                    // Feedback and share clicks are logged to analytics before they act; ids not
                    // listed here do nothing.
                    switch (menuItem.getItemId()) {
                        case 2131362542:
                            {
                                u_2.b(activity.getAnalytics(), "main_menu_feedback_click", null, null, 14);
                                String email = activity.getString(2131886940);
                                FeedbackMail.send(activity, email, null);
                                break;
                            }
                        case 2131362543:
                            activity.startActivity(new Intent(activity, HelpActivity.class));
                            break;
                        case 2131362544:
                            {
                                AppSettings.Accessor.getInstance();
                                PurchaseScreen.Starter.start(activity, "toolbar", -1);
                                break;
                            }
                        case 2131362545:
                            activity.startActivity(new Intent(activity, SettingsActivity.class));
                            break;
                        case 2131362546:
                            u_2.b(activity.getAnalytics(), "main_menu_share_click", null, null, 14);
                            activity.startActivity(ShareIntents.create(activity));
                            break;
                        default:
                            break;
                    }
                    // Returns true for every id, unknown ones included, so the selection always
                    // counts as handled and is not passed on.
                    return true;
                }

                @Override
                public final void onMenuClosed(Menu menu) {
                    androidx.core.view.h_2.a(this, menu);
                }

                @Override
                public final void onPrepareMenu(Menu menu) {
                    androidx.core.view.h_2.b(this, menu);
                }
            });
            // Forces the menu to be built again now that the provider is registered.
            invalidateOptionsMenu();
        } catch (Throwable thrown) {
            // Rethrows any failure, checked ones included, without wrapping, so onCreate need not
            // declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the options menu so its premium item reflects a purchase made while the
        // activity was paused.
        this.invalidateOptionsMenu();

        MenuItem item;
        // Each step is null-checked, so a missing drawer or menu just skips the update.
        NavigationView navigationView = (NavigationView) this.findViewCached(2131362837);
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            if (menu != null) {
                item = menu.findItem(2131362833);
            } else {
                item = null;
            }
        } else {
            item = null;
        }

        if (item != null) {
            item.setVisible(!AppSettings.Accessor.getInstance().hasActivePurchase());
        }

    }

    public final void replaceFragment(Fragment fragment, String tag) {
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Swaps the content container's fragment under the given tag; commit schedules the change
        // rather than running it at once, and committing after the activity has saved its state
        // throws IllegalStateException.
        transaction.replace(2131362350, fragment, tag);
        transaction.commit();
    }

    @Override
    public final boolean onMonitoredAppSelected(MonitoredApp monitoredApp) {
        // Stores the choice under the same preference index 5 that onCreate reads, so the next
        // fresh start reopens this app's list.
        AppPreferences.selectedApp.setValue(AppPreferences.PROPERTIES[5], monitoredApp.packageName);
        if (RuntimeChecks.areEqual(monitoredApp.packageName, "com.whatsapp")) {
            this.replaceFragment(new WhatsAppChatsFragment(), WhatsAppChatsFragment.TAG);
        } else {
            this.replaceFragment(new AppChatsFragment(), AppChatsFragment.TAG);
        }
        // Always reports the selection as handled.
        return true;
    }

    @Override
    public final void onAppSelectionChanged(AppSelectorItem appSelectorItem, boolean checked) {
        // Deleting needs only the package name; inserting stores the app name as well.
        MonitoredApp app = new MonitoredApp(appSelectorItem.packageName, appSelectorItem.appName);
        MonitoredAppNotificationViewModel viewModel;
        if (checked) {
            viewModel = this.monitoredAppViewModel;
            viewModel.insertApp(app);
        } else {
            viewModel = this.monitoredAppViewModel;
            viewModel.deleteApp(app.packageName);
        }

    }

    /**
     * Returns the cached view or looks it up and caches it; null results are not stored, so an id
     * absent from the layout is searched on every call.
     */
    public final View findViewCached(int lid) {
        LinkedHashMap cache = this.fragmentViews;
        View view = (View) cache.get(lid);

        if (view == null) {
            view = findViewById(lid);

            if (view != null) {
                cache.put(lid, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public final void kodeinTrigger() {
    }

    // Rethrows checked exceptions (such as the one getPackageInfo declares) unwrapped
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        PropertyHandle[] refs = new PropertyHandle[2];


        refs[0] = new PropertyRef(MainActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        refs[1] = new PropertyRef(MainActivity.class, "viewModelFactory", "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/warm/viewmodels/MonitoredAppNotificationViewModelFactory;");
        properties = refs;
    }

    public MainActivity() {
        super();
        this.kodeinLazy = Lazies.create(new ClosestKodein(this));
        // The anonymous subclass keeps the factory type as its generic supertype, so getSuperType
        // can recover it despite erasure.
        TypeReference<MonitoredAppNotificationViewModelFactory> reference = new TypeReference<MonitoredAppNotificationViewModelFactory>() {
        };
        this.viewModelFactory = KodeinDelegates.instance(this, TypeTokens.typeToken(reference.getSuperType())).provideDelegate(this, properties[1]);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // 8388611 is Gravity.START, so this checks the start-side drawer; while it is
                // open, a back press only closes it.
                if (((DrawerLayout) MainActivity.this.findViewCached(2131362253)).isDrawerOpen(8388611)) {
                    ((DrawerLayout) MainActivity.this.findViewCached(2131362253)).closeDrawer(8388611);
                } else {
                    MainActivity activity = MainActivity.this;
                    AppSettings appSettings = AppSettings.Accessor.getInstance();
                    RateHelper rateHelper = appSettings.rateHelper;
                    // When the rate dialog is disabled in configuration, the mode is never read
                    // and no dialog is offered.
                    boolean rateEnabled = rateHelper.configuration.getBoolean(ConfigKeys.RATE_DIALOG_ENABLED).booleanValue();
                    boolean showRateDialog = true;
                    if (rateEnabled) {
                        RateHelper.Mode mode = rateHelper.configuration.getEnum(ConfigKeys.RATE_DIALOG_MODE);
                        switch (mode) {
                            case VALIDATE_INTENT:
                                {
                                    PremiumPreferences preferences = rateHelper.preferences;
                                    // In VALIDATE_INTENT mode the dialog shows only if the stored
                                    // rate_intent equals "positive"; a missing value reads as ""
                                    // and so suppresses it.
                                    showRateDialog = RuntimeChecks.areEqual(ConfigValues.Reader.get(preferences, "rate_intent", ""), "positive");
                                    break;
                                }
                            // ALL leaves showRateDialog true, so the dialog is offered.
                            case ALL:
                                break;
                            case NONE:
                                showRateDialog = false;
                                break;
                            default:
                                // A mode with no branch raises an error instead of falling back to
                                // a default.
                                throw new NoBranchMatchedException();
                        }
                    } else {
                        showRateDialog = false;
                    }

                    // Offer the rate dialog first; otherwise the exit handler decides whether to leave
                    boolean leave;
                    if (showRateDialog) {
                        RateCompleteCallback rateCallback = new RateCompleteCallback(activity, appSettings);
                        RateHelper.showRateDialog(activity, rateCallback);
                        // Showing the dialog consumes this back press, and the activity stays.
                        leave = false;
                    } else {
                        leave = appSettings.exitHandler.handleBack(activity);
                    }

                    if (leave) {
                        // The callback disables itself before dispatching again, so the press
                        // moves on to the next handler; left enabled, it would receive the same
                        // press again.
                        setEnabled(false);
                        MainActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    }
                }

            }
        };
        this.backPressedCallback = callback;
        // Created in the constructor so findViewCached can use it from onCreate on.
        this.fragmentViews = new LinkedHashMap<>();
    }
}
