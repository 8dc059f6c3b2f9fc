/*
 * Caches the file most recently recorded in MediaExport, but only when that record is at most 2500
 * ms old, e.g. timestamp 10000 and now 12600 returns.
 */
package media

import app.model.MessageDirection
import com.talredor.iquitos.warm.WarmInitProvider

object ContentObservedAction {


    suspend fun perform () {

        val file = MediaExport.lastFile ?: return
        val type = MediaExport.lastType ?: return
        val timestamp = MediaExport.lastTimestamp
        val now = System.currentTimeMillis()
        if (now>timestamp+2500) return  // more than 2.5 seconds or so
        val context = WarmInitProvider.app ?: return
        // The parent folder name gives the direction: Sent, Private, otherwise RECEIVED.
        val source = when (file.parentFile?.name) {
            "Sent" -> MessageDirection.SENT
            "Private" -> MessageDirection.PRIVATE
            else -> MessageDirection.RECEIVED
        }
        ContentCache.ensureCached(context, fileName = file.name, type, source)
    }
}
