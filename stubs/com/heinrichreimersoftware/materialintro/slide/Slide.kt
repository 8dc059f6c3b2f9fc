// Stand-in for the material-intro library (not served): a slide of the intro.
package com.heinrichreimersoftware.materialintro.slide

import androidx.fragment.app.Fragment

interface Slide {
    fun getFragment(): Fragment

    /** Colour resource of the slide's background. */
    fun getBackground(): Int

    /** Colour resource of the system bars behind the slide. */
    fun getBackgroundDark(): Int

    fun canGoForward(): Boolean

    fun canGoBackward(): Boolean
}
