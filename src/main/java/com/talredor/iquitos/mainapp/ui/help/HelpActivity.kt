package com.talredor.iquitos.mainapp.ui.help

import app.chat.adapters.HelpExpandableListAdapter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActivityHelper
import androidx.viewbinding.ViewBindings
import app.ui.CoroutineActivity
import com.google.android.material.appbar.MaterialToolbar
import com.telriro.ads.banner.PhShimmerBannerAdView
import app.ui2.ExpandableListBinding
import app.help.HelpItem
import app.help.SupportEmailSpan

class HelpActivity : CoroutineActivity() {

    private lateinit var binding: ExpandableListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout root is cast to ConstraintLayout below, so activity_help must have a
        // ConstraintLayout as its root, otherwise a ClassCastException is thrown.
        val view = layoutInflater.inflate(com.talredor.iquitos.mainapp.R.layout.activity_help, null, false)
        // The banner is only checked for presence and its result is discarded; a layout without it
        // fails here with the missing id's resource name.
        if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, com.talredor.iquitos.mainapp.R.id.banner) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(com.talredor.iquitos.mainapp.R.id.banner)}")
        }
        val expandableList = ViewBindings.findChildViewById<ExpandableListView>(view, com.talredor.iquitos.mainapp.R.id.expandable_list)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(com.talredor.iquitos.mainapp.R.id.expandable_list)}")
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, com.talredor.iquitos.mainapp.R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(com.talredor.iquitos.mainapp.R.id.toolbar)}")
        val root = view as ConstraintLayout
        // Binding is assigned before setContentView so every later use in onCreate sees a complete
        // binding.
        binding = ExpandableListBinding(root, expandableList, toolbar)
        setContentView(root)
        ActivityHelper.configureWindow(this@HelpActivity)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)

        binding.toolbar.title = getString(com.talredor.iquitos.mainapp.R.string.title_help)
        setSupportActionBar(binding.toolbar)
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected and is routed to the
        // back callback.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Passed as the format argument to every permission description, but not to
        // help_desc_other, which is formatted without arguments.
        val appName = getString(com.talredor.iquitos.mainapp.R.string.app_name)

        // Groups appear in list order; the support-contact entry stays last because its span
        // offsets depend on text appended at the end.
        val helpItems = listOf(
            HelpItem(
                getString(com.talredor.iquitos.mainapp.R.string.help_title_permission_nfc),
                SpannableStringBuilder(
                    getString(
                        com.talredor.iquitos.mainapp.R.string.help_desc_permission_nfc,
                        appName
                    )
                )
            ),
            HelpItem(
                getString(com.talredor.iquitos.mainapp.R.string.help_title_permission_storage),
                SpannableStringBuilder(
                    getString(
                        com.talredor.iquitos.mainapp.R.string.help_desc_permission_storage,
                        appName
                    )
                )
            ),
            HelpItem(
                getString(com.talredor.iquitos.mainapp.R.string.help_title_permission_accessibility),
                SpannableStringBuilder(
                    getString(
                        com.talredor.iquitos.mainapp.R.string.help_desc_permission_accessibility,
                        appName
                    )
                )
            ),
            HelpItem(
                getString(com.talredor.iquitos.mainapp.R.string.help_title_permission_server),
                SpannableStringBuilder(
                    getString(
                        com.talredor.iquitos.mainapp.R.string.help_desc_permission_server,
                        appName
                    )
                )
            ),
            HelpItem(
                getString(com.talredor.iquitos.mainapp.R.string.help_title_permission_app_usage),
                SpannableStringBuilder(
                    getString(
                        com.talredor.iquitos.mainapp.R.string.help_desc_permission_app_usage,
                        appName
                    )
                )
            ),
            HelpItem(
                getString(com.talredor.iquitos.mainapp.R.string.help_title_permission_usage_stats),
                SpannableStringBuilder(
                    getString(
                        com.talredor.iquitos.mainapp.R.string.help_desc_permission_usage_stats,
                        appName
                    )
                )
            ),
            HelpItem(
                getString(com.talredor.iquitos.mainapp.R.string.help_title_permission_screen),
                SpannableStringBuilder(
                    getString(
                        com.talredor.iquitos.mainapp.R.string.help_desc_permission_screen,
                        appName
                    )
                )
            ),
            HelpItem(
                getString(com.talredor.iquitos.mainapp.R.string.help_title_permission_autostart),
                SpannableStringBuilder(
                    getString(
                        com.talredor.iquitos.mainapp.R.string.help_desc_permission_autostart,
                        appName
                    )
                )
            ),
            HelpItem(
                getString(com.talredor.iquitos.mainapp.R.string.help_title_other),
                SpannableStringBuilder(getString(com.talredor.iquitos.mainapp.R.string.help_desc_other))
                    .apply {
                        // Appends six characters, a space plus "here.", so the link is the last
                        // word of the description.
                        append(" here.")
                        // Span starts at length - 5, skipping the leading space: with a
                        // 40-character base text, length is 46 and the span covers 41..46, exactly
                        // "here.".
                        setSpan(
                            SupportEmailSpan(this@HelpActivity),
                            length - 5 /*length of here.*/,
                            length,
                            0
                        )
                    }
            )
        )

        // The spread builds a fresh array and list, so the adapter holds its own list rather than
        // helpItems.
        val adapter = HelpExpandableListAdapter(
            this@HelpActivity,
            listOf(*helpItems.toTypedArray())
        )

        binding.expandableList.setAdapter(adapter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home behaves exactly like back; every item returns true, so no menu item reaches the
        // superclass handler.
        if (item.itemId == android.R.id.home) {
            backCallback.handleOnBackPressed()
        }
        return true
    }

    /**
     * Property initializers run at construction, so this callback exists before onCreate registers
     * it.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling first makes the re-dispatched press skip this callback and reach the
            // default handler; while enabled it would call itself again.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

}
