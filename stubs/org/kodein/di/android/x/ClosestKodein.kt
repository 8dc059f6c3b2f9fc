// Stand-in for Kodein 6's AndroidX module (org.kodein.di.android.x; not served for 6.x). A fragment's
// Kodein is the one of its closest KodeinAware parent fragment, else of its activity, else of the
// activity's closest context.
package org.kodein.di.android.x

import androidx.fragment.app.Fragment
import org.kodein.di.KodeinAware
import org.kodein.di.android.KodeinPropertyDelegateProvider

fun closestKodein(): KodeinPropertyDelegateProvider<Fragment> = KodeinPropertyDelegateProvider { fragment ->
    generateSequence(fragment.parentFragment) { it.parentFragment }.filterIsInstance<KodeinAware>().firstOrNull()?.kodein
        ?: (fragment.requireActivity() as? KodeinAware)?.kodein
        ?: org.kodein.di.android.closestKodein(fragment.requireActivity())
}
