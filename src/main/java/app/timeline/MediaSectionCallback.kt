package app.timeline

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.model.WAMediaItem
import com.talredor.iquitos.mainapp.R
import java.text.DateFormat
import java.util.Date

/**
 * Date headers of the media timeline: a header above the first item of each day, and the header of
 * the topmost day kept pinned at the top of the list while it scrolls.
 */
class MediaSectionCallback(private val medias: List<WAMediaItem>, fragment: Fragment) : RecyclerView.ItemDecoration() {
    private val density = fragment.resources.displayMetrics.density
    private val headerHeight = (32 * density).toInt()
    private val background = Paint().apply { color = ContextCompat.getColor(fragment.requireContext(), R.color.medias_header_bg) }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(fragment.requireContext(), R.color.medias_header_text)
        textSize = 14 * density
        isFakeBoldText = true
    }
    private val format = DateFormat.getDateInstance(DateFormat.LONG)

    /** The day label of the item at [position]. */
    fun sectionOf(position: Int): String = format.format(Date(medias[position].createdAt))

    /** Whether the item at [position] is the first of its day (the list is newest first). */
    fun startsSection(position: Int) =
        position in medias.indices && (position == 0 || sectionOf(position) != sectionOf(position - 1))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (startsSection(parent.getChildAdapterPosition(view))) outRect.top = headerHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (startsSection(position)) drawHeader(c, parent, sectionOf(position), child.top - headerHeight)
        }
        // The pinned header of the topmost day, pushed up by the next day's header.
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        if (position !in medias.indices) return
        var y = 0
        val next = parent.getChildAt(1)
        if (next != null && startsSection(parent.getChildAdapterPosition(next))) {
            y = minOf(0, next.top - 2 * headerHeight)
        }
        drawHeader(c, parent, sectionOf(position), y)
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, label: String, top: Int) {
        c.drawRect(0f, top.toFloat(), parent.width.toFloat(), (top + headerHeight).toFloat(), background)
        c.drawText(label, 16 * density, top + headerHeight / 2f - (text.descent() + text.ascent()) / 2, text)
    }
}
