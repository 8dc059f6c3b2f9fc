// Stand-in for Kodein 6's Android module (org.kodein.di.android; only its 7.x is served, with another
// API). An activity's Kodein is the one of the closest KodeinAware context: its base contexts, then the
// application.
package org.kodein.di.android

import android.content.Context
import android.content.ContextWrapper
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import kotlin.reflect.KProperty

class KodeinPropertyDelegateProvider<in T>(private val find: (T) -> Kodein) {
    operator fun provideDelegate(thisRef: T, property: KProperty<*>?): LazyKodein = LazyKodein { find(thisRef) }
}

fun closestKodein(context: Context): Kodein {
    // The walk starts at the base context and skips the given context itself, which Kodein 6
    // checks unless it owns the property.
    var current: Context? = (context as? ContextWrapper)?.baseContext
    while (current != null) {
        if (current is KodeinAware) return current.kodein
        current = (current as? ContextWrapper)?.baseContext
    }
    return (context.applicationContext as KodeinAware).kodein
}

fun closestKodein(): KodeinPropertyDelegateProvider<Context> = KodeinPropertyDelegateProvider { closestKodein(it) }

fun kodein(): KodeinPropertyDelegateProvider<Context> = closestKodein()
