/*
 * Shows help entries as an expandable list in which each group header is an item's title and its
 * single child is that item's text. Both row kinds reuse the recycled view when given and
 * otherwise inflate their layout. The header's colour and arrow follow the expanded state. Ids are
 * plain positions, matching hasStableIds returning false.
 */
package app.chat.adapters

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.help.HelpItem
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.help.HelpActivity

class HelpExpandableListAdapter(val activity: HelpActivity, val groups: List<HelpItem>) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return ""
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var v = convertView

        // Inflates only when there is no recycled view; attachToRoot is false because the list
        // attaches the row itself.
        if (v == null) {
            val inflater = LayoutInflater.from(activity)
            v = inflater.inflate(R.layout.list_item_layout, parent, false)
        }

        val content = v?.findViewById<View>(R.id.content)

        if (content != null) {
            (content as TextView).movementMethod = LinkMovementMethod.getInstance()
            content.setText(groups[groupPosition].text, TextView.BufferType.SPANNABLE)
        }

        return v ?: View(activity)
    }

    /**
     * Each group has exactly one child, so childPosition is always 0 and the child row shows the
     * whole group text.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition].title
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {

        val headerTitle = groups[groupPosition].title
        val v: View?
        var iv: ImageView? = null
        var tv: TextView? = null

        v = convertView ?: LayoutInflater.from(activity).inflate(R.layout.list_group, parent, false)
        iv = v?.findViewById(R.id.image)
        tv = v?.findViewById(R.id.tv)

        // Expanded headers get the primary colour and a collapse arrow, and collapsed ones get the
        // normal text colour and an expand arrow. Both branches run on every bind because rows are
        // recycled.
        if (isExpanded) {
            if (activity != null) {
                val color = ContextCompat.getColor(activity, R.color.colorPrimary)
                tv?.setTextColor(color)
            }
            iv?.setImageResource(R.drawable.expand_less)
        } else {
            if (activity != null) {
                val color = ContextCompat.getColor(activity, R.color.textColorPrimary)
                tv?.setTextColor(color)
            }
            iv?.setImageResource(R.drawable.expand_more)
        }

        tv = v?.findViewById(R.id.tv)
        tv?.text = headerTitle

        return v ?: View(activity)
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
