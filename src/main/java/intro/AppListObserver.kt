/*
 * Starts an AppListLoader once, using the ids from the first emitted monitored-app list, and
 * stores it as the fragment's loadTask.
 */
package intro

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.ui.AppListLoader
import app.model.MonitoredApp
import com.talredor.iquitos.mainapp.ui.intro.IntroSelectAppsFragment

class AppListObserver(private val fragment: IntroSelectAppsFragment) :
    Observer<List<MonitoredApp>> {

    // The app list is loaded only on the first emission
    private var loaded = false

    override fun onChanged(list: List<MonitoredApp>) {
        if (!loaded) {
            // Returning here leaves loaded false, so a later emission tries again while the
            // fragment has no context.
            val context = fragment.context ?: return
            fragment.loadTask = AppListLoader(
                context,
                fragment.binding!!.appListSelector.appListView,
                list.map { it.appId }.toList()
            ).also { it.execute() }
            loaded = true
        }
    }
}
