/*
 * Shows a KeywordChatAdapter list for one keyword under a toolbar titled with it, with a switch
 * reflecting the monitoring status from the intent. onCreate registers the back callback, reads
 * the extras, obtains KeywordChatViewModel through the injected factory and builds the adapter. It
 * then hands a KeywordChatLoadTask to eh0.d. System back and the toolbar's Up item both go through
 * one callback, which passes a SettingsEvent to Navigator.navigate and finishes.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import c6.eh0;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import gf.t_2;

import java.util.LinkedHashMap;
import java.util.List;

import warmtasks.KeywordSwitchListener;
import warmtasks.KeywordChatLoadTask;

import warmadapters.KeywordChatAdapter;

import lg.f0_2;
import lg.p_2;

import mf.i;

import navigation.Navigator;

import warmviewmodels.KeywordChatViewModel;
import warmviewmodels.WatcherKeywordViewModelFactory;

import org.kodein.di.TypeReference;

import ve.j_2;

import warmdata.WAChatMessage;

import we.q_2;

import toolbarbase.ToolbarActivity;

import settings.AppSettings;
import settings.SettingsEvent;

public final class KeywordChatActivity extends ToolbarActivity {

    /**
     * Resolved from the TypeReference's super type with delegatedProperties[0]; read once in
     * onCreate.
     */
    public final j_2 viewModelFactory;
    public KeywordChatViewModel viewModel;
    public KeywordChatAdapter chatAdapter;
    public List<WAChatMessage> chatMessages;
    public String keywordName;
    /**
     * Null only when getIntent() returns null; otherwise it is the extra, defaulting to false.
     */
    public Boolean monitoringStatus;

    public final OnBackPressedCallback backPressedCallback;

    @Override
    public final int getLayoutId() {
        return 2131558435;
    }

    public KeywordChatActivity() {
        TypeReference<WatcherKeywordViewModelFactory> type = new KeywordChatActivity$special$$inlined$instance$default$1();
        this.viewModelFactory = p_2.a(this, f0_2.a(type.getSuperType())).a(this, delegatedProperties[0]);
        this.chatMessages = q_2.c;
        final boolean enabled = true;
        // Enabled from construction; each back press builds a SettingsEvent from the AppSettings
        // instance, sends it to Navigator.navigate and then finishes this activity.
        this.backPressedCallback = (new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                KeywordChatActivity activity = KeywordChatActivity.this;
                AppSettings settings = AppSettings.Companion.getInstance();
                Navigator.navigate(activity, new SettingsEvent(settings));
                KeywordChatActivity.this.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this activity as LifecycleOwner, so the dispatcher uses it only while
        // the activity is at least started and drops it on destroy.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);


        this.keywordName = getIntent().getStringExtra("Keyword Name");
        // A missing extra becomes an empty string, so the toolbar title and the adapter never
        // receive null.
        if (this.keywordName == null) {
            this.keywordName = "";
        }

        Intent intent = getIntent();
        this.monitoringStatus = intent != null ? intent.getBooleanExtra("Monitoring Status", false) : null;

        ((Toolbar) findCachedView(2131363141)).setTitle(keywordName);
        this.setSupportActionBar((Toolbar) findCachedView(2131363141));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Shows the Up item, which onOptionsItemSelected routes to the back callback.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((ShimmerFrameLayout)findCachedView(2131363000)).c();

        // Built before the adapter and the load task, which both receive this activity.
        this.viewModel = ViewModelProviders.of(this, (WatcherKeywordViewModelFactory) this.viewModelFactory.getValue()).get(KeywordChatViewModel.class);

        this.chatAdapter = new KeywordChatAdapter(this, this.keywordName);
        ((RecyclerView) findCachedView(2131362963)).setAdapter(this.chatAdapter);

        // Text and switch are only set when monitoringStatus is known: true picks string
        // 2131886902, false picks 2131886901.
        if (this.monitoringStatus != null) {
            ((TextView) findCachedView(2131363470)).setText(this.monitoringStatus ? this.getString(2131886902): this.getString(2131886901));
        }
        // The listener is attached after setChecked, so this initial value does not reach
        // KeywordSwitchListener.
        if (this.monitoringStatus != null) {
            ((SwitchMaterial) findCachedView(2131363070)).setChecked(this.monitoringStatus);
        }

        ((SwitchMaterial) findCachedView(2131363070)).setOnCheckedChangeListener(new KeywordSwitchListener(this));

        // Started last, once viewModel and chatAdapter exist.
        eh0.d(this, null, new KeywordChatLoadTask(this, null), 3);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through the dispatcher, so it reaches backPressedCallback just like the system
        // back key.
        if (item.getItemId() == android.R.id.home) {
            this.getOnBackPressedDispatcher().onBackPressed();
        }

        // Every item is reported as handled, including ones other than home.
        return true;
    }

    /**
     * The ShimmerFrameLayout gets c() in onCreate and onResume and d() in onPause and onStop.
     */
    @Override
    public final void onPause() {
        ((ShimmerFrameLayout) findCachedView(2131363000)).d();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((ShimmerFrameLayout) findCachedView(2131363000)).c();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((ShimmerFrameLayout) findCachedView(2131363000)).d();
    }

    // Looks up a view by id and caches it
    public final View findCachedView(int id) {
        // A missing view is returned as null and is not cached.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Instance field initializers run before the constructor body, so this map exists before any
     * lookup even though it is declared here.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    // Property references used by the delegated properties above
    public static final i<Object>[] delegatedProperties;

    static {
        // Index 0 is the one the constructor passes for viewModelFactory.
        i[] properties = new i[]{new t_2(KeywordChatActivity.class, "viewModelFactory", "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/warm/viewmodels/WatcherKeywordViewModelFactory;")};
        delegatedProperties = properties;
    }
}
