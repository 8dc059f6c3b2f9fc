/*
 * Provides colour blending in linear light, null-safe equality and a quick text-versus-binary
 * check on a buffer. blendColors converts the start and end channels to linear with srgbToLinear
 * and combines each channel with ImageStubHelper.scaleOffset. It then maps the result back with
 * onDone before packing it as ARGB.
 */
package app.util

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import app.adapters.ImageStubHelper
import buffers.TextBuffer
import ranges.BufferUtils
import java.io.EOFException
import kotlin.math.pow

object ColorUtils {
    // Converts an sRGB component to linear light.
    @JvmStatic
    fun srgbToLinear(component: Float): Float {
        // Below the threshold the curve is a straight line, so 0.04 gives about 0.0031. Above it
        // the power curve applies, so 128/255, about 0.502, maps to about 0.216.
        return if (component <= 0.04045f) {
            component / 12.92f
        } else {
            ((component + 0.055f) / 1.055f).pow(2.4f)
        }
    }

    // Converts a linear light component back to sRGB.
    @JvmStatic
    fun onDone(component: Float): Float {
        // The threshold 0.0031308 is 0.04045 / 12.92, where the linear segment of srgbToLinear
        // ends, so both functions switch branch at matching points.
        return if (component <= 0.0031308f) {
            component * 12.92f
        } else {
            (component.toDouble().pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }
    }

    @JvmStatic
    fun objectsEqual(
        equal: Any?,
        other: Any?
    ): Boolean {
        // The identity check covers two nulls and the same object; equals runs only when the first
        // argument is non-null.
        return equal === other || (equal != null && equal == other)
    }

    @JvmStatic
    fun intsEqual(
        a: Int, b: Int
    ): Boolean {
        return a == b
    }

    @ColorInt
    @JvmStatic
    fun blendColors(
        @FloatRange(from = 0.0, to = 1.0) fraction: Float,
        @ColorInt startColor: Int,
        @ColorInt endColor: Int
    ): Int {
        // Equal colours, and fractions at or beyond either end, return an input unchanged, so
        // out-of-range fractions are clamped rather than extrapolated.
        if (startColor == endColor) {
            return startColor
        }
        if (fraction <= 0.0f) {
            return startColor
        }
        if (fraction >= 1.0f) {
            return endColor
        }
        // Alpha is only scaled to 0..1 and not linearised, unlike the colour channels.
        val startAlpha = Color.alpha(startColor) / 255.0f
        val startRed = srgbToLinear(Color.red(startColor) / 255.0f)
        val startGreen = srgbToLinear(Color.green(startColor) / 255.0f)
        val startBlue = srgbToLinear(Color.blue(startColor) / 255.0f)
        val endRed = srgbToLinear(Color.red(endColor) / 255.0f)
        val endGreen = srgbToLinear(Color.green(endColor) / 255.0f)
        val endBlue = srgbToLinear(Color.blue(endColor) / 255.0f)
        val endAlpha = Color.alpha(endColor) / 255.0f
        val alpha = ImageStubHelper.scaleOffset(endAlpha, startAlpha, fraction, startAlpha)
        val red = ImageStubHelper.scaleOffset(endRed, startRed, fraction, startRed)
        val green = ImageStubHelper.scaleOffset(endGreen, startGreen, fraction, startGreen)
        val blue = ImageStubHelper.scaleOffset(endBlue, startBlue, fraction, startBlue)
        val linearToSrgbRed = (onDone(red) * 255.0f)
        val linearToSrgbGreen = (onDone(green) * 255.0f)
        val linearToSrgbBlue = (onDone(blue) * 255.0f)
        val alphaValue = Math.round(alpha * 255.0f)
        val redValue = Math.round(linearToSrgbRed)
        val greenValue = Math.round(linearToSrgbGreen)
        val blueValue = Math.round(linearToSrgbBlue)
        // The rounded channels go back in ARGB order, with alpha in the top byte and blue in the
        // lowest.
        return (alphaValue shl 24) or (redValue shl 16) or (greenValue shl 8) or blueValue
    }

    // Looks at up to 16 code points from the start of the buffer for control characters.
    @JvmStatic
    fun isPlainText(
        buffer: TextBuffer
    ): Boolean {
        try {
            val stringBuffer = TextBuffer()
            // At most 64 bytes are copied into a separate buffer, and decoding reads only from
            // that copy.
            val byteCount = BufferUtils.coerceAtMost(buffer.size, 64L)
            buffer.copyTo(stringBuffer, 0L, byteCount)
            var charIndex = 0
            while (charIndex < 16) {
                // An empty or short buffer ends the loop early and counts as plain text.
                if (stringBuffer.exhausted()) {
                    break
                }
                val codePoint = stringBuffer.readUtf8CodePoint()
                // Tab, newline and carriage return are ISO controls but also whitespace, so they
                // pass; NUL fails.
                val isIsoControlWhiteSpace = Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)
                if (isIsoControlWhiteSpace) {
                    return false
                }
                charIndex++
            }
            return true
        } catch (exception: EOFException) {
            return false
        }
    }
}
