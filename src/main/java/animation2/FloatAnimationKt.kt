/*
 * Turns a float animation into scrolling. flingDecay runs a decay animation and flingToTarget runs
 * a spec-driven animation toward a target. Each frame they pass the change since the last frame to
 * consumeDelta, which scrolls the ScrollScope, reports what was consumed and cancels the animation
 * if the scroll falls behind. Both return the distance still left to the target along with the
 * animation state. computeStep clamps a value so it never passes a signed limit.
 */
package animation2

import animation.AnimationScope
import animation.AnimationSpec
import animation.AnimationState
import animation.AnimationVector1D
import animation.DecayAnimationSpec
import animation.animateDecay
import animation.animateTo
import animation.copy
import gestures.ScrollableState
import java.util.concurrent.CancellationException
import kotlin.math.abs

@JvmField
val DefaultThreshold: Float = 400f

suspend fun ScrollableState.ScrollScope.flingDecay(
    targetOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
): AnimationResult<Float, AnimationVector1D> {
    // Holds the offset already applied, so each frame scrolls only the difference from the
    // previous frame.
    var previousValue = 0f

    animationState.animateDecay(
        decayAnimationSpec,
        animationState.velocity != 0f
    ) {
        // never scroll past the target offset
        val current = if (abs(value) > abs(targetOffset)) targetOffset else value
        consumeDelta(this, this@flingDecay, onAnimationStep, current - previousValue)
        previousValue = current
    }

    // Leftover distance: with a target of 300 and the animation stopped at 220, the result carries
    // 80.
    return AnimationResult(targetOffset - previousValue, animationState)
}

suspend fun ScrollableState.ScrollScope.flingToTarget(
    targetOffset: Float,
    cancelOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit
): AnimationResult<Float, AnimationVector1D> {
    var previousValue = 0f
    // Kept so the final velocity can be clamped against it after the animation ends.
    val initialVelocity = animationState.velocity

    animationState.animateTo(
        targetOffset,
        animationSpec,
        animationState.velocity != 0f
    ) {
        // Clamps to cancelOffset in its direction; with a cancelOffset of 0 every frame clamps to
        // 0, so nothing scrolls.
        val current = computeStep(value, cancelOffset)
        consumeDelta(this, this@flingToTarget, onAnimationStep, current - previousValue)
        previousValue = current
    }

    // Caps the final velocity at the initial one in the same direction: an initial velocity of
    // -800 and a final one of -900 give -800, and an initial velocity of 0 gives 0.
    val finalVelocity = computeStep(animationState.velocity, initialVelocity)
    return AnimationResult(targetOffset - previousValue, animationState.copy(velocity = finalVelocity))
}

fun consumeDelta(
    animationScope: AnimationScope<Float, AnimationVector1D>,
    scrollScope: ScrollableState.ScrollScope,
    onAnimationStep: (Float) -> Unit,
    delta: Float
) {
    // If scrollBy is cancelled, the animation is cancelled too and 0 is reported as consumed.
    val consumed = try {
        scrollScope.scrollBy(delta)
    } catch (exception: CancellationException) {
        animationScope.cancelAnimation()
        0.0f
    }

    onAnimationStep(consumed)

    // stop once the scroll no longer follows the animation
    if (abs(delta - consumed) > 0.5f) {
        // For example, a delta of 10 with 9 consumed leaves 1, which is more than 0.5 and stops
        // the animation; 9.6 consumed lets it continue.
        animationScope.cancelAnimation()
    }
}

/**
 * A target of 0 always yields 0. A positive target caps the value from above (5 against 3 gives 3)
 * and a negative one caps it from below (-5 against -3 gives -3).
 */
fun computeStep(currentBounds: Float, target: Float): Float {
    return if (target == 0.0f) {
        0.0f
    } else {
        if (target > 0.0f) {
            currentBounds.coerceAtMost(target)
        } else {
            currentBounds.coerceAtLeast(target)
        }
    }
}
