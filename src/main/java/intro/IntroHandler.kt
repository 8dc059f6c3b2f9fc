/*
 * Forwards the intro's blocked-navigation event to the slide at that position.
 */
package intro

import com.heinrichreimersoftware.materialintro.app.IntroActivity
import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity

/** Tells the slide that refused to let the user go on, which then says why (a toast). */
class IntroHandler(private val activity: AppIntroActivity) : IntroActivity.NavigationBlockedListener {
    override fun onNavigationBlocked(position: Int, direction: Int) {
        // An out-of-range position, or a slide whose fragment is not a PageChangeListener, is
        // ignored. The direction is passed on unchanged.
        val slide = activity.adapter.slides.getOrNull(position) ?: return
        (slide.getFragment() as? AppIntroActivity.PageChangeListener)?.onNavigationBlocked(direction)
    }
}
