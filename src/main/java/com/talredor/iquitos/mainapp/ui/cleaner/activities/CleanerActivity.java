/*
 * Shows a toolbar titled from the launching intent's "EXTRA_TYPE" string, with a tab layout bound
 * to a view pager whose pages come from a CleanerPagerAdapter built with that same title. The tab
 * listener's b callback passes the activity to n0_2.e, and the up option closes the screen.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.n0_2;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;

import base.BaseActivity;

import pager.CleanerPagerAdapter;

public final class CleanerActivity extends BaseActivity {

  public CleanerActivity() {
    super();
    new LinkedHashMap();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558430);
    final String title = getIntent().getStringExtra("EXTRA_TYPE");
    View view = findViewById(2131363539);
    ViewPager pager = (ViewPager)view;
    Toolbar toolBar = (Toolbar)findViewById(2131363141);
    TabLayout tabLayout = (TabLayout)findViewById(2131363077);
    toolBar.setTitle((CharSequence)title);
    setSupportActionBar((Toolbar)toolBar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
      actionBar.setDisplayHomeAsUpEnabled(true);
    FragmentManager fragmentManager = getSupportFragmentManager();
    // A missing extra leaves title null. The toolbar is given that null as is, while the adapter
    // gets an empty string in its place.
    CleanerPagerAdapter adapter = new CleanerPagerAdapter(this, fragmentManager, title == null ? "" : title);
    pager.setAdapter(adapter);
    // The adapter is set on the pager first so that the tab layout can build its tabs from the
    // adapter's pages when it is linked.
    tabLayout.setupWithViewPager((ViewPager)pager);
    tabLayout.a(new TabLayout.d_2() {
        @Override
        public final void a(TabLayout.g tab) {}

        @Override
        public final void b() {
          n0_2.e(CleanerActivity.this);
        }

        @Override
        public final void c() {}
      });
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only the item with this id finishes the activity and reports the event as handled. Every
    // other item goes to the superclass.
    if (item.getItemId() == 16908332) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
