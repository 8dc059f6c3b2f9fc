// Stand-in for the material-intro library (not served): a slide fragment that decides whether the
// intro may leave it.
package com.heinrichreimersoftware.materialintro.slide

import androidx.fragment.app.Fragment

open class SlideFragment : Fragment() {
    open fun canGoForward(): Boolean = true

    open fun canGoBackward(): Boolean = true
}
