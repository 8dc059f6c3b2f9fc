/*
 * Copies each animation frame's value into an ArcProgress, so hooking it to an int ValueAnimator
 * moves the arc.
 */
package app.cleaner.listeners

import android.animation.ValueAnimator
import com.github.lzyzsd.circleprogress.ArcProgress

/**
 * Updates an ArcProgress view as the value animates.
 */
class ArcProgressUpdater(
    val progressView: ArcProgress
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds only for animators built with ofInt; a float animator would throw
        // ClassCastException here.
        val value = animation.animatedValue as Int
        progressView.progress = value
    }
}
