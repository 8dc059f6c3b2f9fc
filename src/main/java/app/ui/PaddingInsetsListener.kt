package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import yads.Event
import yads.EventDispatcher
import yads.EventHandler
import yads.EventSource
import yads.ValueListener

/**
 * first and second must be Views when used as an insets listener, and an EventSource and an
 * EventHandler when invoked.
 */
class PaddingInsetsListener(
    val first: Any,
    val second: Any
) : OnApplyWindowInsetsListener, ValueListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        with((first as View)) {
            setPadding(paddingLeft, systemInsets.top, paddingRight, paddingBottom)
        }
        with((second as View)) {
            setPadding(paddingLeft, paddingTop, paddingRight, systemInsets.bottom)
        }
        // Returns CONSUMED, so descendants of v receive no insets once top and bottom padding are
        // applied.
        return WindowInsetsCompat.CONSUMED
    }

    override operator fun invoke(event: Any?) {
        EventDispatcher.dispatch(first as EventSource, second as EventHandler, event as Event)
    }
}
