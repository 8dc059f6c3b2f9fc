// Stand-in for com.github.lzyzsd:circleprogress's ArcProgress (not served): an open arc of 270
// degrees whose filled part is progress / max, with the percentage written in its middle.
package com.github.lzyzsd.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ArcProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var max: Int = 100
        set(value) {
            // Accepts any value, while the library ignores a max that is not above zero.
            field = value
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            // Clamped to 0..max here, while the library wraps a value above max by taking it
            // modulo max.
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 28 * density
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = arcPaint.strokeWidth
        val size = minOf(width, height).toFloat()
        oval.set(inset, inset, size - inset, size - inset)
        arcPaint.color = Color.LTGRAY
        canvas.drawArc(oval, 135f, 270f, false, arcPaint)
        arcPaint.color = Color.rgb(0x25, 0xD3, 0x66)
        canvas.drawArc(oval, 135f, 270f * progress / max, false, arcPaint)
        canvas.drawText("$progress%", size / 2, size / 2 + textPaint.textSize / 3, textPaint)
    }
}
