/*
 * Gathers small static helpers. The class also acts as a Gson ObjectConstructor that returns a new
 * empty ArrayList on each construct call.
 */
package app.utils

import com.google.gson.internal.ObjectConstructor

class MiscUtils : ObjectConstructor<Any> {

    override fun construct(): Any = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun packFloats(f1: Float, f2: Float): Long {
            // For example, packFloats(1f, 2f) puts 0x3F800000 in the high 32 bits and 0x40000000
            // in the low 32 bits, giving 0x3F80000040000000.
            val f1AsInt = f1.toRawBits().toLong()
            val f2AsInt = f2.toRawBits().toLong()
            // The mask removes the sign extension from toLong, which would otherwise fill the high
            // half for a negative f2.
            return (f1AsInt shl 32) or (f2AsInt and 0xFFFFFFFF)
        }

        @JvmStatic
        fun checkEntry(key: Any?, value: Any?) {
            key ?: throw NullPointerException("null key in entry: null=$value")
            value ?: throw NullPointerException("null value in entry: $key=null")
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int) = a == b

        @JvmStatic
        val cf.B_2.isWrapped: Boolean
            get() = O0() is cf.t_2

        // A cf.t_2 gives its bounds from c and d, while a cf.K_2 is both its own lower and upper
        // bound.
        @JvmStatic
        val cf.B_2.lowerBound: cf.K_2
            get() = when (val type = O0()) {
                is cf.t_2 -> type.c
                is cf.K_2 -> type
            }

        @JvmStatic
        val cf.B_2.upperBound: cf.K_2
            get() = when (val type = O0()) {
                is cf.t_2 -> type.d
                is cf.K_2 -> type
            }
    }
}
