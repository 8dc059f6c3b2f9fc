/*
 * Intro slide where the user picks which apps to monitor from a RecyclerView list.
 * onActivityCreated creates the fragment-scoped MonitoredAppViewModel from the Kodein-provided
 * factory and sets up AppSelectorAdapter with this fragment as its toggle listener. It then
 * launches LoadAppsBlock. Each toggle adds or removes a MonitoredApp through the view model and
 * redraws that row. canLeavePage allows moving on only when at least one list item is selected,
 * and views are fetched through a cache cleared when the view is destroyed.
 */
package com.talredor.iquitos.mainapp.ui.intro;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.Coroutines;
import helpers.ToastUtils;

import introsupport.LoadAppsBlock;

import com.google.android.play.core.assetpacks.h0_2;

import slides.ViewCacheOwner;

import gf.Intrinsics;
import gf.PropertyReference1Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import adapters.AppSelectorAdapter;

import lg.Kodein;
import lg.KodeinAware;
import lg.f0_2;
import lg.p_2;
import lg.s_2;

import mf.KProperty;

import models.AppSelectorItem;

import scoped.BaseSlideFragment;

import viewmodels.MonitoredAppNotificationViewModelFactory;
import viewmodels.MonitoredAppViewModel;

import org.kodein.di.TypeReference;

import data.AppLoadTask;

import ve.Lazy;
import ve.j_2;

import entities.MonitoredApp;

public final class IntroSelectAppsFragment extends BaseSlideFragment implements KodeinAware, AppIntroActivity.OnPageSelectedListener, AppSelectorAdapter.OnAppToggleListener, ViewCacheOwner {
    public static final KProperty<Object>[] kodeinProperties;
    public MonitoredAppViewModel monitoredAppNotificationViewModel;
    public AppSelectorAdapter appAdapter;
    /**
     * Cancelled with interruption in onDestroy when non-null.
     */
    public AppLoadTask loadTask;
    /**
     * Maps view id to View for getViewById; cleared through clearViewCache when the view is
     * destroyed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    public final Lazy kodein;
    public final j_2 viewModelFactory;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(IntroSelectAppsFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        properties[1] = new PropertyReference1Impl(IntroSelectAppsFragment.class, "viewModelFactory",
                "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/warm/viewmodels/MonitoredAppNotificationViewModelFactory;");
        kodeinProperties = properties;
    }

    /**
     * Same Kodein setup as the permissions page: a lazy Kodein, and a factory lookup by the type
     * captured in AppsViewModelFactoryTypeReference with property reference index 1.
     */
    public IntroSelectAppsFragment() {
        super();
        mg.c_2 kodeinDelegate = h0_2.a(this);
        kodein = kodeinDelegate.a(this);
        TypeReference reference = new AppsViewModelFactoryTypeReference();
        viewModelFactory = p_2.a(this, f0_2.a(reference.getSuperType())).a(this, kodeinProperties[1]);
    }

    /**
     * The view model is created before the adapter is wired, since onAppToggled throws while it is
     * null. The loader is launched last, after the RecyclerView has its layout manager and
     * adapter.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        monitoredAppNotificationViewModel = ViewModelProviders.of(this, (MonitoredAppNotificationViewModelFactory) viewModelFactory.getValue()).get(MonitoredAppViewModel.class);

        ((ImageView) getViewById(2131362467)).setVisibility(8);
        ((RecyclerView) getViewById(2131362024)).setLayoutManager(new LinearLayoutManager(getContext()));
        appAdapter = new AppSelectorAdapter(getContext());
        ((RecyclerView) getViewById(2131362024)).setAdapter(appAdapter);
        AppSelectorAdapter appSelectorAdapter = appAdapter;
        if (appSelectorAdapter != null) {
            // Registers this fragment so each toggle reaches onAppToggled.
            appSelectorAdapter.listener = this;
        }

        Coroutines.launch(this, null, new LoadAppsBlock(this, null), 3);
    }

    /**
     * cancel(true) may interrupt a running load so it does not keep working for a destroyed
     * fragment; it runs before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        AsyncTask appLoadTask = loadTask;
        if (appLoadTask != null) {
            appLoadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Checked adds a MonitoredApp built from the item's package and app name; unchecked removes by
     * package name only. Throws UninitializedPropertyAccessException if called before
     * onActivityCreated has set the view model.
     */
    @Override
    public final void onAppToggled(AppSelectorItem appSelectorItem, int position, boolean isChecked) {
        Intrinsics.checkNotNullParameter(appSelectorItem, "appSelectorItem");
        MonitoredApp monitoredApp = new MonitoredApp(appSelectorItem.packageName, appSelectorItem.appName);

        if (isChecked) {
            MonitoredAppViewModel monitoredAppViewModel = monitoredAppNotificationViewModel;
            if (monitoredAppViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monitoredAppNotificationViewModel");
                throw null;
            }
            monitoredAppViewModel.addApp(monitoredApp);
        } else {
            MonitoredAppViewModel monitoredAppViewModel2 = monitoredAppNotificationViewModel;
            if (monitoredAppViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monitoredAppNotificationViewModel");
                throw null;
            }
            monitoredAppViewModel2.removeApp(monitoredApp.packageName);
        }

        RecyclerView.Adapter appSelectorAdapter = appAdapter;
        if (appSelectorAdapter != null) {
            // Redraws only the toggled row at that position.
            appSelectorAdapter.notifyItemChanged(position);
        }
    }

    /**
     * False with no adapter, a null or empty list, or no selected item, and true at the first
     * selected item. For example, items A (unselected) and B (selected) return true when B is
     * reached.
     */
    @Override
    public final boolean canLeavePage() {
        AppSelectorAdapter appSelectorAdapter = appAdapter;
        if (appSelectorAdapter != null) {
            ArrayList items = appSelectorAdapter.items;
            if (items != null && !items.isEmpty()) {
                Iterator it = items.iterator();
                // At least one app has to be selected
                while (it.hasNext()) {
                    if (((AppSelectorItem) it.next()).selected) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * isAdded guards getString, which needs an attached fragment; only page index 1 shows the
     * select_one_app toast.
     */
    @Override
    public final void onPageSelected(int i) {
        if (isAdded() && i == 1) {
            String select_one_app_toast = getString(2131886695);
            Intrinsics.checkNotNullExpressionValue(select_one_app_toast, "getString(R.string.select_one_app)");
            ToastUtils.show(select_one_app_toast);
        }
    }

    @Override
    public final s_2.a_2 D() {
        return lg.f_2.a;
    }

    /**
     * Part of ViewCacheOwner; onDestroyView calls it so views from a destroyed hierarchy are not
     * reused.
     */
    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Same lookup as the permissions page: a cache hit, or else a search in the root view that
     * caches non-null results; null when there is no root or the id is missing.
     */
    public final View getViewById(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final int getBackground() {
        return 2131099958;
    }

    @Override
    public final int getStatusBarColor() {
        return 2131099755;
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public final void n() {
    }

    @Override
    public final Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(2131558506, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Returns true unconditionally; the selection requirement is checked in canLeavePage.
     */
    @Override
    public final boolean canProceed() {
        return true;
    }
}
