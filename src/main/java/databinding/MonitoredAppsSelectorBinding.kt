/*
 * Wraps the monitored-apps dialog's views, which bind looks up by id under the dialog's root.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.mainapp.R

/** The monitored-apps dialog: its list, the button that edits the list and the close button. */
class MonitoredAppsSelectorBinding(val root: View, val confirmButton: Button, val closeButton: ImageView, val recyclerView: RecyclerView) {
    companion object {
        /**
         * A missing id gives a null that fails at this constructor call, and a view of another
         * class fails its cast here too.
         */
        fun bind(root: View) = MonitoredAppsSelectorBinding(
            root, root.findViewById(R.id.confirmButton), root.findViewById(R.id.closeButton), root.findViewById(R.id.recyclerView)
        )
    }
}
