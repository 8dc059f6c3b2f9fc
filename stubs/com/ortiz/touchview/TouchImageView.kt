// Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView, served only by JitPack): an
// ImageView that fits its picture, zooms by pinch (1x to 4x) and pans the zoomed picture by drag.
package com.ortiz.touchview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** Zoom over the fitted picture: 1 is fitted. */
    var currentZoom = 1f
        private set
    private val zoom = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Pinch zoom stops at 4x here, while TouchImageView's default maximum zoom is 3x.
            val next = (currentZoom * detector.scaleFactor).coerceIn(1f, 4f)
            val factor = next / currentZoom
            currentZoom = next
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            apply()
            return true
        }
    })

    /**
     * Only drag and pinch are handled: unlike TouchImageView, this stub has no double-tap zoom and
     * no fling after a drag.
     */
    private val panDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            zoom.postTranslate(-dx, -dy)
            apply()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        panDetector.onTouchEvent(event)
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        apply()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        resetZoom()
    }

    fun resetZoom() {
        currentZoom = 1f
        zoom.reset()
        apply()
    }

    /** Horizontal room left to pan the zoomed picture towards [direction] (negative: left). */
    override fun canScrollHorizontally(direction: Int): Boolean {
        val bounds = pictureBounds() ?: return false
        return if (direction < 0) bounds.left < -0.5f else bounds.right > width + 0.5f
    }

    private fun fitMatrix(): Matrix? {
        val d = drawable ?: return null
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return null
        return Matrix().apply {
            setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
    }

    private fun pictureBounds(): RectF? {
        val fit = fitMatrix() ?: return null
        val d = drawable
        val bounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        Matrix(fit).apply { postConcat(zoom) }.mapRect(bounds)
        return bounds
    }

    /** Keeps the picture over the view (no empty border beside a picture larger than the view). */
    private fun apply() {
        val fit = fitMatrix() ?: return
        pictureBounds()?.let { b ->
            val dx = when {
                b.width() <= width -> width / 2f - b.centerX()
                b.left > 0 -> -b.left
                b.right < width -> width - b.right
                else -> 0f
            }
            val dy = when {
                b.height() <= height -> height / 2f - b.centerY()
                b.top > 0 -> -b.top
                b.bottom < height -> height - b.bottom
                else -> 0f
            }
            zoom.postTranslate(dx, dy)
        }
        imageMatrix = Matrix(fit).apply { postConcat(zoom) }
    }
}
