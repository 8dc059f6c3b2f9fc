/*
 * Writes each frame's value, then a space and the suffix, e.g. 12 and "files" give "12 files".
 */
package app.cleaner.listeners

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Updates a TextView with animated numeric label.
 */
class TextCountUpdater(
    val textView: TextView,
    val suffix: String
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        textView.text = animation.animatedValue.toString() + " " + suffix
    }
}
