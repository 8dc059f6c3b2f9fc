/*
 * Retries content caching for one media file in the background, used after a first direct attempt
 * has failed.
 */
package warm.keyword

import app.model.MediaCategory
import app.model.MessageDirection
import com.talredor.iquitos.mainapp.App
import kotlinx.coroutines.delay
import media.ContentCache

internal suspend fun retrySafCopy(
    app: App,
    name: String,
    category: MediaCategory,
    direction: MessageDirection
) {
    // Up to five attempts, 400 ms apart; stops at the first success
    repeat(5) { attempt ->
        if (attempt > 0) delay(400L)
        // After five false results it returns without any signal to the caller.
        if (ContentCache.ensureCached(app, name, category, direction)) return
    }
}
