package warm.keyword

import androidx.lifecycle.Observer
import app.model.WatcherKeyword
import com.talredor.iquitos.warm.services.WarmNotificationListenerService

internal class WatcherKeywordsObserver(
    private val owner: WarmNotificationListenerService
) : Observer<List<WatcherKeyword>> {

    override fun onChanged(watcherKeywords: List<WatcherKeyword>) {
        owner.watcherKeywords = watcherKeywords
    }

}
