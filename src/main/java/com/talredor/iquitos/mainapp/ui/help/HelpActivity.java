/*
 * Shows a help screen: a toolbar and an expandable list of nine question-and-answer items built
 * from string resources. Eight answers are formatted with the app name, and the last one gets "
 * here." appended with its final word turned into a HelpLinkSpan. Leaving by back or by the up
 * option first opens settings through Navigator when AppSettings reports the user is not premium.
 * It then disables the back callback and dispatches back again, so the press reaches the remaining
 * handlers. Views are fetched through a per-activity id-to-view cache.
 */
package com.talredor.iquitos.mainapp.ui.help;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;

import faq.HelpItem;
import faq.HelpLinkSpan;

import util.ListUtils;

import com.android.billingclient.api.n0_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.play.core.assetpacks.u_2;

import java.util.LinkedHashMap;
import java.util.List;

import adapters.HelpExpandableAdapter;

import base.BaseActivity;

import navigation.Navigator;

import settings.AppSettings;
import settings.SettingsRequest;

public final class HelpActivity extends BaseActivity {
  public HelpExpandableAdapter helpAdapter;

  /**
   * Holds the views found by findCachedViewById, keyed by boxed view id, so each found id is
   * searched in the hierarchy only once.
   */
  public LinkedHashMap viewCache;

  public HelpActivity() {
    viewCache = new LinkedHashMap();
  }

  /**
   * The callback starts enabled so it catches back presses. It disables itself before dispatching
   * again, because otherwise the dispatcher would call it once more and loop.
   */
  public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
    @Override
    public final void handleOnBackPressed() {
        if (!AppSettings.Companion.getInstance().isPremium()) {
            Navigator.navigate(HelpActivity.this, new SettingsRequest(AppSettings.Companion.getInstance()));
        }
        setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
    }
  };

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558433);
    // Registering with this activity as lifecycle owner ties the callback to the activity's
    // lifecycle, and it is removed when the activity is destroyed.
    getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    u_2.b(getActivityContext(), "HelpActivity_onCreate", null, null, 14);
    n0_2.e(this);
    MaterialToolbar toolbar = (MaterialToolbar)findCachedViewById(2131363141);
    toolbar.setTitle(getString(2131886381));
    setSupportActionBar((MaterialToolbar)toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
      actionBar.setDisplayHomeAsUpEnabled(true);
    String appName = getString(com.bytedance.frameworks.encryptor.R.string.app_name);
    // The trailing "here" of the last answer becomes a link.
    SpannableStringBuilder reportAnswer = new SpannableStringBuilder(getString(2131886671)).append(" here.");
    // For a base text of length n, the builder holds n+6 characters, so the span runs from n+1 to
    // n+6. That covers "here." with its period but not the leading space. The span flags are
    // passed as 0.
    reportAnswer.setSpan(new HelpLinkSpan(this), reportAnswer.length() - 5, reportAnswer.length(), 0);
    // Each item pairs a question string with an answer string. Each answer is formatted with
    // appName as its single argument, except the last, which reuses the prebuilt linked answer.
    HelpItem[] helpItems = { new HelpItem(getString(2131886274), new SpannableStringBuilder(getString(2131886273, (Object[])new String[] { appName }))), new HelpItem(getString(2131886228), new SpannableStringBuilder(getString(2131886227, (Object[])new String[] { appName }))), new HelpItem(getString(2131886736), new SpannableStringBuilder(getString(2131886735, (Object[])new String[] { appName }))), new HelpItem(getString(2131886226), new SpannableStringBuilder(getString(2131886225, (Object[])new String[] { appName }))), new HelpItem(getString(2131886519), new SpannableStringBuilder(getString(2131886516, (Object[])new String[] { appName }))), new HelpItem(getString(2131886230), new SpannableStringBuilder(getString(2131886229, (Object[])new String[] { appName }))), new HelpItem(getString(2131886518), new SpannableStringBuilder(getString(2131886517, (Object[])new String[] { appName }))), new HelpItem(getString(2131886737), new SpannableStringBuilder(getString(2131886734, (Object[])new String[] { appName }))), new HelpItem(getString(2131886672),
      reportAnswer) };
    List items = ListUtils.toList(helpItems);
    this.helpAdapter = new HelpExpandableAdapter(this, items);
    ((ExpandableListView)findCachedViewById(2131362540)).setAdapter(this.helpAdapter);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only the up item triggers the premium check and the back dispatch. Yet true is returned for
    // every item, so the superclass never handles any menu selection.
    if (item.getItemId() == 16908332) {
      if (!AppSettings.Companion.getInstance().isPremium())
        Navigator.navigate(this, new SettingsRequest(AppSettings.Companion.getInstance()));
      backPressedCallback.setEnabled(false);
      getOnBackPressedDispatcher().onBackPressed();
    }
    return true;
  }

  /**
   * Returns the cached view for id if there is one; otherwise it calls findViewById and caches the
   * result only when it is non-null, so a missing id is searched again on every call. Example: the
   * first call for the toolbar id finds and stores it, and a second call returns it from the map.
   */
  public final View findCachedViewById(int id) {
    LinkedHashMap viewCache = this.viewCache;
    View view = (View)viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      if (view != null) {
        viewCache.put(id, view);
      }
    }
    return view;
  }
}
