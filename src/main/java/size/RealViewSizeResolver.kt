/*
 * Resolves a view's size with padding subtraction always on. Equality and hashing combine the view
 * with that flag, so two resolvers over equal views compare equal and hash alike.
 */
package size

import android.view.View

/**
 * A real [ViewSizeResolver] implementation that always subtracts padding.
 */
class RealViewSizeResolver<out T : View>(
    override val view: T,
) : ViewSizeResolver<T> {
    override val subtractPadding: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealViewSizeResolver<*>) return false

        if (view != other.view) return false
        if (subtractPadding != other.subtractPadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // Mixes the view's hash with the flag's using the multiplier 31, covering the same fields
        // equals compares.
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
    }
}
