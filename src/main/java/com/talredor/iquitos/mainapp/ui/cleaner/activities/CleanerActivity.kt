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
        setContentView(R.layout.toolbar_layout)
        ActivityHelper.setDefaultTheme(this)
        // May be null; the toolbar takes it as is, while the adapter gets "" instead.
        val title = intent.getStringExtra("EXTRA_TYPE")
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        toolbar.title = title
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.m(true)
        }
        viewPager.adapter = CleanerPagerAdapter(this, supportFragmentManager, title ?: "")
        // Runs after the adapter is set, so the tabs are built from its pages.
        tabs.setupWithViewPager(viewPager)
        tabs.a(object : TabLayout.d_2 {
            override fun a(tab: TabLayout.g_2) {}

            // Only this callback notifies TabChangeHandler; the other is a no-op.
            override fun b() {
                TabChangeHandler.onTabChanged(this@CleanerActivity)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Finishes this activity directly and returns true so the up press is consumed here.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
