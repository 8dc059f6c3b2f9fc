/*
 * Runs a fling-style decay on each dimension of an animation vector. The constructor converts the
 * start value and fixes the end value, the duration and a clamped end velocity. The query methods
 * then compute the value and velocity at any play time. Before the animation is finished they work
 * from the initial vector and the copied velocity, and afterwards they return the stored target
 * and end velocity. The spec's velocityVector and valueVector are created on first use and reused
 * by later calls, so the spec is shared mutable state.
 */
package animation

import decay.FlingConstants
import decay.FlingSpline
import kotlin.math.exp
import kotlin.math.sign

/**
 * Decay animation over an [AnimVector]: it starts at [initialValue] with the given initial
 * velocity and slows down until it comes to rest at [targetValue].
 */
@Suppress("UNCHECKED_CAST")
class VectorAnimation<T, V : AnimVector>(
    decaySpec: DecaySpec<T>,
    @JvmField val converter: VectorConverter<T, V>,
    @JvmField val initialValue: T,
    initialVelocity: V
) : TimedAnimation<T, V> {

    @JvmField val spec: VectorDecaySpec = decaySpec.vectorized()
    @JvmField val initialVector: V = converter.toVector.invoke(initialValue)
    @JvmField val initialVelocityVector: V = copyVector(initialVelocity) as V
    /**
     * This is declared after spec and initialVector because its initializer reads both; the end
     * point comes from the spec's endValue, not from valueFromNanos.
     */
    @JvmField val targetValue: T =
        converter.fromVector.invoke(spec.endValue(initialVector, initialVelocity) as V)
    @JvmField val durationNanos: Long
    @JvmField val endVelocity: V

    init {
        if (spec.velocityVector == null) {
            spec.velocityVector = initialVector.newVector()
        }
        val velocityVector = spec.velocityVector!!
        val size = velocityVector.size()
        var duration = 0L
        for (i in 0 until size) {
            // The longest fling of all dimensions decides the duration
            val velocity = initialVelocity.get(i)
            // Each dimension's fling time, in seconds, is exp of the spline deceleration divided
            // by (decelerationRate - 1). It is cut to whole milliseconds before scaling to
            // nanoseconds, so 0.4567 s becomes 456,000,000 ns.
            duration = maxOf(
                duration,
                (exp(spec.floatDecay.calculator.splineDeceleration(velocity) / (FlingConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
            )
        }
        durationNanos = duration
        endVelocity = copyVector(spec.velocityAt(durationNanos, initialVector, initialVelocity)) as V
        val endSize = endVelocity.size()
        for (i in 0 until endSize) {
            // Each component is clamped to plus or minus the spec's velocity threshold, so with a
            // threshold of 0.1 an end velocity of 0.3 is stored as 0.1.
            endVelocity.put(
                endVelocity.get(i).coerceIn(-spec.absVelocityThreshold(), spec.absVelocityThreshold()),
                i
            )
        }
    }

    override fun isInfinite(): Boolean {
        return false
    }

    override fun velocityFromNanos(playTimeNanos: Long): V {
        if (!isFinishedAt(playTimeNanos)) {
            val velocity = initialVelocityVector
            return spec.velocityAt(playTimeNanos, initialVector, velocity) as V
        }
        return endVelocity
    }

    override fun totalDurationNanos(): Long {
        return durationNanos
    }

    override fun vectorConverter(): VectorConverter<T, V> {
        return converter
    }

    override fun valueFromNanos(playTimeNanos: Long): T {
        if (!isFinishedAt(playTimeNanos)) {
            val fromVector = converter.fromVector
            val velocity = initialVelocityVector
            val decay = spec
            val start = initialVector
            if (decay.valueVector == null) {
                decay.valueVector = start.newVector()
            }
            val size = decay.valueVector!!.size()
            for (i in 0 until size) {
                val valueVector = decay.valueVector!!
                val startValue = start.get(i)
                val startVelocity = velocity.get(i)
                val playTimeMillis = playTimeNanos / 1000000L
                val fling = decay.floatDecay.calculator.flingInfo(startVelocity)
                val flingDuration = fling.duration
                // A fling with zero duration uses fraction 1. As an example, a start of 100, a
                // negative velocity, a distance of 200 and a coefficient of 0.5 give 100 - 100 =
                // 0.
                val fraction = if (flingDuration > 0L) playTimeMillis.toFloat() / flingDuration else 1.0f
                valueVector.put(
                    sign(fling.initialVelocity) * fling.distance * FlingSpline.flingPosition(fraction).distanceCoefficient + startValue,
                    i
                )
            }
            return fromVector.invoke(decay.valueVector!! as V)
        }
        return targetValue
    }

    override fun finalValue(): T {
        return targetValue
    }
}
