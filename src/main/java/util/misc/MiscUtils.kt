/*
 * Groups small helpers for elevation shadows, exceptions, variant choice, UTF-8 reads and
 * stack-trace text. The shadow helpers act only when a ViewGroup's background is an
 * ElevationDrawable. Refreshing sums ancestor elevations and stores a changed total in the
 * drawable's state before calling updateElevation. readUtf8 reads from the first segment when it
 * holds enough bytes and otherwise gathers them through ByteUtils.readByteArray. readUtf8All
 * requests the whole source first.
 */
package util.misc

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.ViewCompat
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.min
import rf.I_2

object MiscUtils {

    @JvmStatic
    fun setBackgroundShadow(viewGroup: ViewGroup, shadow: Float) {
        val elevationShadowView = viewGroup.background
        if (elevationShadowView is ElevationDrawable) {
            elevationShadowView.setElevation(shadow)
        }
    }

    @JvmStatic
    fun refreshBackgroundShadow(viewGroup: ViewGroup) {
        val elevationShadowView = viewGroup.background
        if (elevationShadowView is ElevationDrawable) {
            updateOffsetFromParents(viewGroup, elevationShadowView)
        }
    }

    // Sums the elevation of all parent views
    @JvmStatic
    fun updateOffsetFromParents(view: View, elevationShadowView: ElevationDrawable) {
        val parentDetails = elevationShadowView.drawableState.overlay
        // Without an enabled overlay the parent walk is skipped and parentElevation keeps its old
        // value.
        if (parentDetails != null && parentDetails.enabled) {
            var pointerZ = 0f
            var parent: ViewParent? = view.parent
            // The walk stops at the first parent that is not a View; for example, parents at 2f
            // and 4f give pointerZ 6f.
            while (parent is View) {
                pointerZ += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            val state = elevationShadowView.drawableState
            // updateElevation runs only when the total changed, so repeated refreshes with equal
            // elevations do no extra work.
            if (state.parentElevation != pointerZ) {
                state.parentElevation = pointerZ
                elevationShadowView.updateElevation()
            }
        }
    }

    @JvmStatic
    fun addSuppressedSafe(exception: Throwable, suppressed: Throwable) {
        // Identity, not equals, decides the skip, so only the very same instance is kept from
        // being added to itself.
        if (exception !== suppressed) {
            Pd.b_2.a.a(exception, suppressed)
        }
    }

    @JvmStatic
    fun createByType(type: Int): ByteUtils {
        // Every type other than 1, including negatives, yields DefaultVariant.
        return when (type) {
            0 -> DefaultVariant()
            1 -> AlternateVariant()
            else -> DefaultVariant()
        }
    }

    @JvmStatic
    fun readUtf8(buffer: Ef.a_2, byteCount: Long): String {
        if (byteCount == 0L) return ""

        // Узнаем, есть ли строка целиком в первом сегменте
        val segment = buffer.b ?: throw IllegalStateException("Unreacheable")
        if (segment.a() >= byteCount) {
            val start = segment.b
            // The end index is capped at segment.c; for example, start 10 and byteCount 5 pass 10
            // to 15 unless c is smaller.
            val result = I_2.b(segment.a, start, min(segment.c, byteCount.toInt() + start))
            buffer.skip(byteCount)
            return result
        }

        // Reached when the first segment holds fewer than byteCount bytes, so the bytes are
        // gathered into one array first.
        val data = ByteUtils.readByteArray(buffer, byteCount.toInt())
        return I_2.b(data, 0, data.size)
    }

    @JvmStatic
    fun readUtf8All(source: Ef.j_2): String {
        // Requesting Long.MAX_VALUE pulls in as much as the source yields before buffer.d is used
        // as the length.
        source.request(Long.MAX_VALUE)
        return readUtf8(source.buffer, source.buffer.d)
    }

    @JvmStatic
    fun stackTraceAsString(throwable: Throwable): String {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        throwable.printStackTrace(printWriter)
        // Flushing pushes all printed text into the StringWriter before it is read.
        printWriter.flush()
        return writer.toString()
    }
}
