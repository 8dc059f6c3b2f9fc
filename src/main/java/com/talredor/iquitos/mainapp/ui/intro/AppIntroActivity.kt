package com.talredor.iquitos.mainapp.ui.intro

import android.content.Intent
import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.ui.ActivityHelper
import com.heinrichreimersoftware.materialintro.app.IntroActivity
import com.heinrichreimersoftware.materialintro.slide.FragmentSlide
import com.heinrichreimersoftware.materialintro.slide.Slide
import com.talredor.iquitos.mainapp.R
import app.tooltip.StringResLongClickListener
import intro.IntroHandler
import intro.PermissionViewModel
import intro.IntroResultHandler
import app.cleaner.ui.AppSettings

open class AppIntroActivity : IntroActivity() {

    /** Asks for POST_NOTIFICATIONS when the last slide's button sets PermissionViewModel.grantedLiveData. */
    val notificationPermissionRequester = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * On any slide after the first, back goes to the previous index; on the first slide the
     * activity reports a cancelled result and closes.
     */
    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (pager.currentItem > 0) {
                goToSlide(pager.currentItem - 1)
            } else {
                setResult(RESULT_CANCELED)
                // Disabled before re-dispatch so the default handling runs instead of re-entering
                // this callback.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onIntroFinished() {
        // commit writes synchronously, so the first-start flag is stored before MainActivity
        // starts and this activity finishes.
        AppSettings.preferenceStore.sharedPreferences.edit()
            .putBoolean(AppSettings.firstStartPref.key, false)
            .commit()
        startActivity(Intent(this@AppIntroActivity, com.talredor.iquitos.mainapp.ui.MainActivity::class.java))
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        fullscreen = false

        // Locks the current orientation before super.onCreate; any value other than portrait,
        // including undefined, maps to landscape.
        val orientation = resources.configuration.orientation
        requestedOrientation =
            if (orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        super.onCreate(savedInstanceState)

        ActivityHelper.configureWindow(this@AppIntroActivity)
        onBackPressedDispatcher.addCallback(this, backCallback)

        // Scoped to this activity's ViewModelStore, so the same PermissionViewModel instance
        // survives configuration changes.
        val viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(PermissionViewModel::class.java)

        val viewModelCallback = IntroResultHandler(0, this, viewModel)
        viewModel.grantedLiveData.observe(
            this,
            LiveDataObserverAdapter(viewModelCallback)
        )

        val builder: FragmentSlide.Builder = FragmentSlide.Builder().apply {
            background = R.color.intro_screen_one_dark
            backgroundDark = R.color.intro_screen_one_text
            fragment = FragmentSlide.FragmentSlideFragment().apply {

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
        // A background colour id of 0 is rejected; it is set to a non-zero colour resource above,
        // so this only fails if that id were 0.
        if (builder.background == 0) {
            throw IllegalArgumentException("You must set at least a fragment and background.")
        }
        val firstSlide = FragmentSlide(builder)

        val selectAppsFragment = IntroSelectAppsFragment()
        val contactBuilder: FragmentSlide.Builder = FragmentSlide.Builder().apply {
            fragment = IntroFragment()
            background = R.color.intro_screen_contact_dark
            backgroundDark = R.color.intro_screen_contact_text
        }
        if (contactBuilder.background == 0) {
            throw IllegalArgumentException("You must set at least a fragment and background.")
        }

        // Add each slide once; when the pager is already set up, rebind it and refresh the views
        for (slide in listOf<Slide>(firstSlide, selectAppsFragment, FragmentSlide(contactBuilder))) {
            val slideAdapter = adapter
            val slides = slideAdapter.slides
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
            if (added && initialized) {
                // The current position is read before setAdapter and reapplied afterwards.
                val position = this.position
                pager.setAdapter(adapter)
                pager.setCurrentItem(position)
                if (finishIfEmpty()) {
                    continue
                }
                updateBackground()
                updateButtons()
                updateIndicator()
                updateFullscreen()
                updateSystemBars()
            }
        }

        backButton.setVisibility(View.VISIBLE)
        nextButton.visibility = View.VISIBLE
        backButtonMode = BACK_BUTTON_BACK
        this@AppIntroActivity.nextButton.setOnLongClickListener(StringResLongClickListener(R.string.website_url))

        updateButtons()
        updateBackButton()

        navigationBlockedListeners.add(IntroHandler(this@AppIntroActivity))
    }

    interface PageChangeListener {
        fun onNavigationBlocked(direction: Int)
    }

}
