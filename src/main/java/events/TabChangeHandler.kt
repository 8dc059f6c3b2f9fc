/*
 * Hides the soft keyboard when the user switches tabs, through the activity's input method
 * service.
 */
package events

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Tab changes of a screen with tabs: the keyboard of the page left behind is hidden.
 */
object TabChangeHandler {
    fun onTabChanged(activity: Activity) {
        // With no focused view there is no window token to pass, so nothing is done.
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
