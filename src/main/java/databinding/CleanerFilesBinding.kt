/*
 * Holds the views of the cleaner_files layout, found once by id in inflate, and exposes some of
 * them again under descriptive names. The alias getters return the same instances as the
 * constructor properties, so chip and dateSortButton are one view. root fulfils ViewBinding's
 * root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.talredor.iquitos.mainapp.R

/**
 * The views of layout cleaner_files. The listeners' names are the same views: dateSortButton chip,
 * nameSortButton chip1, sizeSortButton chip3, selectAllCheckBox chip2, deepCleanButton button and
 * loadingView the shimmer.
 */
class CleanerFilesBinding(
    override val root: View,
    val chip: Chip,
    val chip1: Chip,
    val chip2: CheckBox,
    val chip3: Chip,
    val button: MaterialButton,
    val recyclerView: RecyclerView,
    val layout: View,
    val layout1: View,
    val shimmer: ShimmerFrameLayout,
    val emptyView: View,
    val emptyText: TextView
) : ViewBinding {
    val dateSortButton: Chip get() = chip
    val nameSortButton: Chip get() = chip1
    val sizeSortButton: Chip get() = chip3
    /**
     * chip2 is a CheckBox, not a Chip, so the select-all alias is typed CheckBox.
     */
    val selectAllCheckBox: CheckBox get() = chip2
    val deepCleanButton: MaterialButton get() = button
    val loadingView: ShimmerFrameLayout get() = shimmer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CleanerFilesBinding {
            // As LayoutInflater.inflate behaves, when attachToParent is true the returned root is
            // parent itself, and the lookups below search parent.
            val root = inflater.inflate(R.layout.cleaner_files, parent, attachToParent)
            // Each id must exist in the layout with the expected view type. A null lookup fails
            // the non-null parameter check, and a wrong type fails the cast.
            return CleanerFilesBinding(
                root,
                root.findViewById(R.id.chip),
                root.findViewById(R.id.chip1),
                root.findViewById(R.id.chip2),
                root.findViewById(R.id.chip3),
                root.findViewById(R.id.button),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.layout),
                root.findViewById(R.id.layout1),
                root.findViewById(R.id.shimmer),
                root.findViewById(R.id.emptyView),
                root.findViewById(R.id.emptyText)
            )
        }
    }
}
