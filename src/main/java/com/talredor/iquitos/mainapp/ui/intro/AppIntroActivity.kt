package com.talredor.iquitos.mainapp.ui.intro

import actions.DefaultAction
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import base.ActivityHelper
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.MainActivity
import e.p_2
import g9.b_2
import g9.d_2
import app.tooltip.c_2
import handlers.ActivityAction
import intro.IntroHandler
import intro.PermissionViewModel
import intro.ViewModelCallback
import setup.IntroSetupHelper
import app.cleaner.ui.AppSettings
import app.cleaner.ui.AutostartHelper
import app.cleaner.ui.PermissionRationaleDialog

open class AppIntroActivity : f9.b_2() {

    lateinit var introBuilder: IntroSetupHelper

    /**
     * On any slide after the first, back goes to the previous index; on the first slide the
     * activity reports a cancelled result and closes.
     */
    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (e_4.currentItem > 0) {
                C(e_4.currentItem - 1)
            } else {
                setResult(RESULT_CANCELED)
                // Disabled before re-dispatch so the default handling runs instead of re-entering
                // this callback.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun E() {
        // commit writes synchronously, so the first-start flag is stored before MainActivity
        // starts and this activity finishes.
        AppSettings.preferenceStore.sharedPreferences.edit()
            .putBoolean(AppSettings.firstStartPreference.key, false)
            .commit()
        val mainActivity = Intent(this@AppIntroActivity, MainActivity::class.java)
        startActivity(mainActivity)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        p_2.a(this, null, 3)
        o = false

        // Locks the current orientation before super.onCreate; any value other than portrait,
        // including undefined, maps to landscape.
        val orientation = resources.configuration.orientation
        requestedOrientation =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        super.onCreate(savedInstanceState)

        ActivityHelper.setup(this@AppIntroActivity)
        onBackPressedDispatcher.addCallback(this, backCallback)
        val autostartManufacturers = AutostartHelper.autostartManufacturers

        introBuilder = IntroSetupHelper(
            this@AppIntroActivity
        ).apply {
            defaultAction = DefaultAction(2)
            activityAction = ActivityAction(
                this@AppIntroActivity,
                1
            )
            rationaleDialog = PermissionRationaleDialog()
        }

        // Scoped to this activity's ViewModelStore, so the same PermissionViewModel instance
        // survives configuration changes.
        val viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(PermissionViewModel::class.java)

        val viewModelCallback = ViewModelCallback(0, this, viewModel)
        viewModel.grantedLiveData.observe(
            this,
            LiveDataObserverAdapter(viewModelCallback)
        )

        val builder: b_2.a_2 = b_2.a_2().apply {
            b = R.color.intro_screen_one_dark
            c = R.color.intro_screen_one_text
            a = b_2.b_3().apply {

                val arguments = Bundle()

                arguments.putInt(
                    "com.heinrichreimersoftware.materialintro.SimpleFragment.ARGUMENT_LAYOUT_RES",
                    R.layout.intro_welcome_slide
                )
                arguments.putInt(
                    "com.heinrichreimersoftware.materialintro.SimpleFragment.ARGUMENT_THEME_RES",
                    0
                )

                this.arguments = arguments
            }
        }
        // A background colour id of 0 is rejected; b is set to a non-zero colour resource above,
        // so this only fails if that id were 0.
        if (builder.b == 0) {
            throw IllegalArgumentException("You must set at least a fragment and background.")
        }
        val firstSlide = b_2(builder)

        val selectAppsFragment = IntroSelectAppsFragment()
        val contactBuilder: b_2.a_2 = b_2.a_2().apply {
            a = IntroFragment()
            b = R.color.intro_screen_contact_dark
            c = R.color.intro_screen_contact_text
        }
        if (contactBuilder.b == 0) {
            throw IllegalArgumentException("You must set at least a fragment and background.")
        }

        // Add each slide once; when the pager is already set up, rebind it and refresh the views
        for (slide in listOf<d_2>(firstSlide, selectAppsFragment, b_2(contactBuilder))) {
            val slideAdapter = k
            val slides = slideAdapter.e
            val added: Boolean
            // A slide already present is never added twice, and the adapter is notified only when
            // the list actually changed.
            if (slides.contains(slide)) {
                added = false
            } else {
                added = slides.add(slide)
                if (added) {
                    slideAdapter.notifyDataSetChanged()
                }
            }
            if (added && c) {
                // The current position is read before setAdapter and reapplied afterwards.
                val position = m
                e_4.setAdapter(k)
                e_4.setCurrentItem(position)
                if (y()) {
                    continue
                }
                N()
                G()
                J()
                M()
                D()
            }
        }

        i.setVisibility(View.VISIBLE)
        h.visibility = View.VISIBLE
        r = 1
        this@AppIntroActivity.h.setOnLongClickListener(c_2(R.string.website_url))

        G()
        H()

        t.add(IntroHandler(this@AppIntroActivity))
    }

    interface PageChangeListener {
        fun onPageChanged(currentItem: Int)
    }

    companion object {

        /**
         * Same value as Activity.RESULT_CANCELED, which it shadows inside this class.
         */
        const val RESULT_CANCELED = 0

    }

}
