/*
 * Wraps a node's draw block and its cache as a zero-argument callable.
 */
package draw.modifier

class DrawAction(
    val modifier: DrawingModifierNode,
    val drawCache: DrawCache
) : () -> Unit {
    override fun invoke() = modifier.drawBlock(drawCache)
}
