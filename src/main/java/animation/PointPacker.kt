/*
 * Kind 0 packs a Point into a PackedPoint, and any other kind resolves a ChatRepository and wraps
 * it in a RecoveredChatsViewModelFactory; inputs are cast to the type each branch expects.
 */
package animation

import binding.ProviderScope
import app.data.cache.ChatRepository
import injection.Injector
import injection.typeTokenOf
import org.kodein.di.TypeReference
import unit.PackedPoint
import app.warm.viewmodels.RecoveredChatsViewModelFactory

class PointPacker(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Rounds both coordinates and packs x into the high and y into the low 32 bits
                val point = input as Point
                // Masking y keeps its sign bits out of x's half: Point(3.4, -2.0) rounds to 3 and
                // -2, giving a high half of 3 and a low half of 0xFFFFFFFE, which PointUnpacker
                // reads back as (3, -2).
                val packed = (Math.round(point.x).toLong() shl 32) or (Math.round(point.y).toLong() and 0xffffffffL)
                PackedPoint(packed)
            }
            else -> {
                val injector: Injector = input as ProviderScope
                val direct = injector.direct()
                val reference = object : TypeReference<ChatRepository>() {}
                val repository = direct.instance(typeTokenOf(reference.superType)) as ChatRepository
                RecoveredChatsViewModelFactory(repository)
            }
        }
    }
}
