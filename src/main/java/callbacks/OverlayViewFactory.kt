/*
 * Supplies the switcher's text views on demand. A ViewSwitcher asks for two, showing one while the
 * other holds the next text.
 */
package callbacks

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher

/**
 * The text views of the settings guide's text switcher.
 */
class OverlayViewFactory(val activity: Activity) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        val view = TextView(activity)
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        // SP units follow the user's font-size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        return view
    }
}
