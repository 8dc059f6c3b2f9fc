// Stand-in for the material-intro library (not served): an activity that pages through slides with a
// back and a next button, lets a slide block going forward, and calls onIntroFinished() when next
// is pressed on the last slide.
package com.heinrichreimersoftware.materialintro.app

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.heinrichreimersoftware.materialintro.slide.Slide

open class IntroActivity : AppCompatActivity() {

    /** Told when the user tries to go on from a slide that doesn't allow it. */
    fun interface NavigationBlockedListener {
        fun onNavigationBlocked(position: Int, direction: Int)
    }

    class SlideAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val slides = mutableListOf<Slide>()
        override fun getCount() = slides.size
        override fun getItem(position: Int): Fragment = slides[position].getFragment()
    }

    lateinit var pager: ViewPager
    lateinit var adapter: SlideAdapter
    lateinit var backButton: Button
    lateinit var nextButton: Button
    private lateinit var indicator: TextView
    private lateinit var root: ViewGroup

    /** Hides the status bar while the intro shows. */
    var fullscreen = false
    var initialized = false
    var position = 0

    /** What the back button does: BACK_BUTTON_SKIP goes to the last slide, BACK_BUTTON_BACK to the previous one. */
    var backButtonMode = BACK_BUTTON_SKIP
    val navigationBlockedListeners = mutableListOf<NavigationBlockedListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SlideAdapter(supportFragmentManager)
        pager = ViewPager(this).apply { id = View.generateViewId() }
        backButton = Button(this).apply { text = getString(android.R.string.cancel) }
        nextButton = Button(this)
        indicator = TextView(this).apply { gravity = Gravity.CENTER }
        val bar = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(backButton)
            addView(indicator, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(nextButton)
        }
        root = FrameLayout(this).apply {
            addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        setContentView(root)
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(selected: Int) {
                if (selected > position && !adapter.slides[position].canGoForward()) {
                    val blocked = position
                    pager.currentItem = blocked
                    navigationBlockedListeners.forEach { it.onNavigationBlocked(blocked, DIRECTION_FORWARD) }
                    return
                }
                position = selected
                updateBackground()
                updateButtons()
                updateBackButton()
                updateIndicator()
            }
        })
        nextButton.setOnClickListener { next() }
        backButton.setOnClickListener {
            if (backButtonMode == BACK_BUTTON_BACK) goToSlide(position - 1) else goToSlide(adapter.count - 1)
        }
        initialized = true
    }

    fun next() {
        val slide = adapter.slides.getOrNull(position) ?: return
        if (!slide.canGoForward()) {
            navigationBlockedListeners.forEach { it.onNavigationBlocked(position, DIRECTION_FORWARD) }
        } else if (position == adapter.count - 1) {
            onIntroFinished()
        } else {
            goToSlide(position + 1)
        }
    }

    fun goToSlide(target: Int) {
        if (target in 0 until adapter.count) pager.currentItem = target
    }

    /** Called when next is pressed on the last slide; the default closes the intro. */
    open fun onIntroFinished() {
        setResult(RESULT_OK)
        finish()
    }

    /** Closes an intro that has no slide to show; true when it did. */
    fun finishIfEmpty(): Boolean {
        if (adapter.count > 0) return false
        finish()
        return true
    }

    fun updateBackground() {
        val slide = adapter.slides.getOrNull(position) ?: return
        // Switches straight to the selected slide's colour, while the library's IntroActivity
        // blends neighbouring slides' colours as the user swipes.
        if (slide.getBackground() != 0) root.setBackgroundColor(ContextCompat.getColor(this, slide.getBackground()))
    }

    fun updateSystemBars() {
        val slide = adapter.slides.getOrNull(position) ?: return
        if (slide.getBackgroundDark() != 0) window.statusBarColor = ContextCompat.getColor(this, slide.getBackgroundDark())
    }

    fun updateButtons() {
        // Here the next button shows the text Done or Next, while in the library it is an image
        // button showing an arrow or a finish icon.
        nextButton.text = getString(if (position == adapter.count - 1) android.R.string.ok else android.R.string.copy).let {
            if (position == adapter.count - 1) "Done" else "Next"
        }
        nextButton.isEnabled = adapter.count > 0
    }

    fun updateBackButton() {
        backButton.text = if (backButtonMode == BACK_BUTTON_BACK) "Back" else "Skip"
        backButton.visibility = if (backButtonMode == BACK_BUTTON_BACK && position == 0) View.INVISIBLE else View.VISIBLE
    }

    fun updateIndicator() {
        indicator.text = if (adapter.count > 0) "${position + 1} / ${adapter.count}" else ""
    }

    fun updateFullscreen() {
        window.decorView.systemUiVisibility = if (fullscreen) View.SYSTEM_UI_FLAG_FULLSCREEN else 0
    }

    companion object {
        const val BACK_BUTTON_SKIP = 0
        const val BACK_BUTTON_BACK = 1
        const val DIRECTION_FORWARD = 1
    }
}
