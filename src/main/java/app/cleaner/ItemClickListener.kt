/*
 * Opens CleanerActivity for a tapped category card, passing the category label of the item at the
 * stored position as EXTRA_TYPE. It does nothing when the adapter has no fragment or the fragment
 * is not added.
 */
package app.cleaner

import android.content.Intent
import android.view.View
import app.cleaner.data.FileCategories
import com.talredor.iquitos.mainapp.ui.cleaner.activities.CleanerActivity

class ItemClickListener(
    val adapter: CleanerAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = adapter.fragment ?: return
        val item = adapter.items.get(position)
        if (fragment.isAdded) {
            val intent = Intent(fragment.context, CleanerActivity::class.java)
            intent.putExtra(
                "EXTRA_TYPE", FileCategories.mediaCategories[item.mediaType] as String?
            )
            fragment.startActivity(intent)
        }
    }
}
