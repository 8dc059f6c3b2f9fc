package databinding

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The app list and its empty-state image. */
class AppListSelectorBinding(val appListView: RecyclerView, val noAppMonitor: ImageView)
