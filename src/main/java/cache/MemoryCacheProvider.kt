/*
 * Produces a bounding rectangle: the provider's rect when it returns one, otherwise a rect at
 * offset 0 sized to the coordinator's measured size if its tail is attached, otherwise null.
 */
package cache

import base.rectOf
import geometry.Rect
import layout.NodeCoordinator
import unit.toSize

internal class AnimatableValue(
    val rectProvider: (() -> Rect?)?,
    val coordinator: NodeCoordinator
) : () -> Rect? {

    override fun invoke(): Rect? {
        if (rectProvider != null) {
            val rect = rectProvider.invoke()
            if (rect != null) {
                return rect
            }
        }
        // only an attached coordinator contributes its own bounds
        val attached = if (coordinator.tail.isAttached) coordinator else null
        return if (attached != null) rectOf(0L, attached.measuredSize.toSize()) else null
    }
}
