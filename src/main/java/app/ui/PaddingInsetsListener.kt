package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * topView and bottomView must be Views: topView gets the top inset as padding, bottomView the
 * bottom one.
 * (The ad SDK's event-listener side of this merged class is dropped.)
 */
class PaddingInsetsListener(
    val topView: Any,
    val bottomView: Any
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        with((topView as View)) {
            setPadding(paddingLeft, systemInsets.top, paddingRight, paddingBottom)
        }
        with((bottomView as View)) {
            setPadding(paddingLeft, paddingTop, paddingRight, systemInsets.bottom)
        }
        // Returns CONSUMED, so descendants of v receive no insets once top and bottom padding are
        // applied.
        return WindowInsetsCompat.CONSUMED
    }
}
