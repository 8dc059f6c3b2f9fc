// Stand-in for the material-intro library (not served): a slide made of a fragment and two colours.
package com.heinrichreimersoftware.materialintro.slide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class FragmentSlide(builder: Builder) : Slide {

    private val fragment: Fragment = builder.fragment ?: throw IllegalArgumentException("A slide needs a fragment.")
    private val background = builder.background
    private val backgroundDark = builder.backgroundDark

    class Builder {
        var fragment: Fragment? = null
        var background = 0
        var backgroundDark = 0
    }

    /** Shows the layout named by its ARGUMENT_LAYOUT_RES argument. */
    class FragmentSlideFragment : SlideFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(requireArguments().getInt(ARGUMENT_LAYOUT_RES), container, false)

        companion object {
            const val ARGUMENT_LAYOUT_RES = "com.heinrichreimersoftware.materialintro.SimpleFragment.ARGUMENT_LAYOUT_RES"
        }
    }

    override fun getFragment(): Fragment = fragment

    override fun getBackground(): Int = background

    override fun getBackgroundDark(): Int = backgroundDark

    override fun canGoForward(): Boolean = (fragment as? SlideFragment)?.canGoForward() ?: true

    override fun canGoBackward(): Boolean = (fragment as? SlideFragment)?.canGoBackward() ?: true
}
