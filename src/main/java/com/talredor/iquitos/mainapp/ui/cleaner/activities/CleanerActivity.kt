/*
 * Shows a tabbed pager under a toolbar whose title comes from the EXTRA_TYPE intent extra, which
 * is also passed to CleanerPagerAdapter. Every tab selection is reported to TabChangeHandler, and
 * the up button closes the screen.
 */
package com.talredor.iquitos.mainapp.ui.cleaner.activities

import adapters.CleanerPagerAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import base.ActivityHelper
import app.ui.CoroutineActivity
import com.google.android.material.tabs.TabLayout
import com.talredor.iquitos.mainapp.R
import events.TabChangeHandler

class CleanerActivity : CoroutineActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme first, so that the inflated views get it.
        ActivityHelper.setDefaultTheme(this)
        setContentView(R.layout.toolbar_layout)
        val title = intent.getStringExtra("EXTRA_TYPE")
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        toolbar.title = title
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The extra can be absent, so the adapter gets an empty string rather than null.
        viewPager.adapter = CleanerPagerAdapter(this, supportFragmentManager, title ?: "")
        // Builds the tabs from the adapter's pages and keeps the tab and page selections in sync.
        tabs.setupWithViewPager(viewPager)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Only this callback notifies TabChangeHandler; the others are no-ops.
            override fun onTabSelected(tab: TabLayout.Tab) {
                TabChangeHandler.onTabChanged(this@CleanerActivity)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                // Finishing returns to whatever activity is below in the back stack rather than
                // starting a parent; returning true marks the event as handled.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
