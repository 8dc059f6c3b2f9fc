/*
 * Spreads spacingPx across the columns so every cell gets the same horizontal gaps and every row
 * the same vertical gap.
 */
package com.talredor.iquitos.core_ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of [spacingPx] around and between the cells of a grid of [spanCount] columns.
 */
class GridSpacingItemDecoration(val spanCount: Int, val spacingPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // A width under 180dp gives 0 columns; the layout manager then uses 1.
        val spans = spanCount.coerceAtLeast(1)
        val column = position % spans
        // Example with 3 columns and 12px: left/right are 12/4, 8/8 and 4/12, so each outer edge
        // and each gap between cells is 12px.
        outRect.left = spacingPx - column * spacingPx / spans
        outRect.right = (column + 1) * spacingPx / spans
        // Only the first row gets a top gap; every cell's bottom supplies the gap below it.
        if (position < spans) outRect.top = spacingPx
        outRect.bottom = spacingPx
    }
}
