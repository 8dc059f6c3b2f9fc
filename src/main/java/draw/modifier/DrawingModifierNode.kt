/*
 * Caches a draw result produced by a draw block over a DrawCache and replays it until invalidated.
 * The init links the cache back to this node. The draw pass rebuilds only when drawn is false,
 * running the block through DrawAction and throwing if the block left drawResult unset. v0 cancels
 * any pending job and clears both the flag and the result, and several overrides simply call it.
 */
package draw.modifier

import A0.H_2
import A0.k0_2
import A0.k_2
import A0.l0_2
import A0.r_2
import Cf.c_2
import Hc.m_2
import O.d_2
import Tf.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawingModifierNode(
    val cache: DrawCache,
    val drawBlock: DrawCache.() -> Unit
) : Modifier.Node(), CacheDrawNode, k0_2, DrawCacheParams {
    init {
        cache.modifier = this
        i_2(this, 1)
    }

    var pendingJob: m_2? = null

    override val density: Density
        get() = k_2.f(this).w

    // Whether the cached draw result is still valid
    var drawn = false

    override val layoutDirection: LayoutDirection
        get() = k_2.f(this).x

    override fun H0() {
      v0()
   }

    override fun U() = v0()

    override fun H_2.b() {

        if (!drawn) {
            cache.drawResult = null
            l0_2.a(this@DrawingModifierNode, DrawAction(this@DrawingModifierNode, cache))
            if (cache.drawResult == null) {
                throw d_2.a("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }
        // The assertion holds because the rebuild above either sets drawResult or throws.
        cache.drawResult!!.run {
            block(this@b)
        }
    }

    override fun c0() = v0()

    override fun l1() {
       if (pendingJob != null) {
          pendingJob?.d()
       }
    }

    override fun m1() = v0()

    override fun s() = v0()

    override fun u(): Long {
        return c_2.g(k_2.d(this, 128).d_4)
    }

    // Drops the cached draw result and requests a redraw
    override fun v0() {

        pendingJob?.d()

        drawn = false
        cache.drawResult = null

        r_2.a(this)


    }
}
