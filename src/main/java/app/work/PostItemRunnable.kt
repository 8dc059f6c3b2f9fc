/*
 * Posted once per loaded app, so the app list grows item by item while the loader works.
 */
package app.work

import app.chat.adapters.SelectableItemAdapter
import app.cleaner.ui.AppListLoader
import monitoredapps.chats.AppSelectorItem

/** Adds one loaded app to the end of the loader's list, on the list's thread. */
class PostItemRunnable(private val loader: AppListLoader, private val item: AppSelectorItem?) : Runnable {
    override fun run() {
        if (item == null || loader.isCancelled) return
        val adapter = loader.recyclerViewRef.get()?.adapter as? SelectableItemAdapter ?: return
        adapter.items.add(item)
        // The item has just been appended, so its index is the new size minus one; for example, 5
        // items give position 4.
        adapter.notifyItemInserted(adapter.items.size - 1)
    }
}
