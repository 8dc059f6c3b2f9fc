package app.core

import android.os.Build
import J.i0_2
import J.m0_2

import java.util.Locale

/**
 * Holds a no-op [m0_2] when running under Robolectric, otherwise null.
 */
object TestHooks {
    @JvmField val testListener: m0_2?

    init {
        // Lowercased under Locale.ROOT so locale case rules cannot break the match.
        if (Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric") {
            testListener = object : m0_2() {
                override fun a(item: i0_2.a_2) {
                }
            }
        } else {
            testListener = null
        }
    }
}
