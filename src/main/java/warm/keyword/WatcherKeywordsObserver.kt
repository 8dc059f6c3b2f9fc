/*
 * Copies every emitted list of watcher keywords into the owning notification listener service,
 * replacing the list it held before.
 */
package warm.keyword

import androidx.lifecycle.Observer
import app.model.WAWatcherKeyword
import com.talredor.iquitos.warm.services.WarmNotificationListenerService

internal class WatcherKeywordsObserver(
    private val owner: WarmNotificationListenerService
) : Observer<List<WAWatcherKeyword>> {

    override fun onChanged(watcherKeywords: List<WAWatcherKeyword>) {
        owner.watcherKeywords = watcherKeywords
    }

}
