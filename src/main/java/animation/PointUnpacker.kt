/*
 * Kind 0 reverses PointPacker by turning a PackedPoint back into a Point, and any other kind
 * resolves a MonitoredAppRepository and wraps it in a MonitoredAppNotificationViewModelFactory.
 */
package animation

import binding.ProviderScope
import app.data.cache.MonitoredAppRepository
import injection.Injector
import injection.typeTokenOf
import org.kodein.di.TypeReference
import unit.PackedPoint
import app.warm.viewmodels.MonitoredAppNotificationViewModelFactory

class PointUnpacker(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The high 32 bits hold x, the low 32 bits hold y
                val packed = (input as PackedPoint).packed
                // shr is an arithmetic shift, so a negative x stays negative, and toInt on the
                // masked low half restores y's sign; the coordinates come back as whole numbers
                // because packing rounded them.
                Point((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            else -> {
                val injector: Injector = input as ProviderScope
                val direct = injector.direct()
                val reference = object : TypeReference<MonitoredAppRepository>() {}
                val repository = direct.instance(typeTokenOf(reference.superType)) as MonitoredAppRepository
                MonitoredAppNotificationViewModelFactory(repository)
            }
        }
    }
}
