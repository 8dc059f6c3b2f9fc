/*
 * Applies the combined system-bar and display-cutout top inset as top padding to one view and, if
 * given, a second view, keeping their other padding.
 */
package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopInsetsListener(
    val targetView: View,
    val secondaryView: View?
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )

        with(targetView) {
            setPadding(paddingLeft, systemInsets.top, paddingRight, paddingBottom)
        }
        secondaryView?.run {
            setPadding(paddingLeft, systemInsets.top, paddingRight, paddingBottom)
        }
        // Returns the insets unconsumed, so child views still receive them and can apply them too.
        return insets
    }
}
