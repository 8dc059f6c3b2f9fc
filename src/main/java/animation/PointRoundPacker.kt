/*
 * Kind 0 packs a Point into a PackedRoundPoint, kind 1 builds a KeywordViewModelFactory from an
 * injected WarmCleaner, kind 2 tests a character for '-', and any higher kind returns Unit.
 */
package animation

import binding.ProviderScope
import app.data.cache.WarmCleaner
import injection.Injector
import injection.typeTokenOf
import org.kodein.di.TypeReference
import unit.PackedRoundPoint
import app.warm.viewmodels.KeywordViewModelFactory

class PointRoundPacker(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Rounds both coordinates, clamps them at zero and packs them into one long
                val point = input as Point
                val roundX = Math.round(point.x)
                // Negative coordinates become 0, so Point(-1.4, 2.6) rounds to -1 and 3 and packs
                // as a high half of 0 and a low half of 3; ConfigProvider's kind 0 reads that back
                // as (0, 3).
                val width = if (roundX < 0) 0 else roundX
                val roundY = Math.round(point.y)
                val height = if (roundY >= 0) roundY else 0
                PackedRoundPoint((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
            }
            1 -> {
                val injector: Injector = input as ProviderScope
                val direct = injector.direct()
                val reference = object : TypeReference<WarmCleaner>() {}
                val cleaner = direct.instance(typeTokenOf(reference.superType)) as WarmCleaner
                KeywordViewModelFactory(cleaner)
            }
            2 -> (input as Char) == '-'
            else -> Unit
        }
    }
}
