package app.data.cache

import app.data.repository.ChatMessageDao
import app.data.repository.WatcherKeywordDao
import androidx.lifecycle.distinctUntilChanged
import app.model.WAWatcherKeyword

class WatcherRepositoryImpl(
    private val WAChatDao: ChatMessageDao,
    private val WAWatcherKeywordDao: WatcherKeywordDao
): WatcherRepository {
    private val keywordsLiveData by lazy {
        WAWatcherKeywordDao.getAll().distinctUntilChanged()
    }

    /**
     * The first getAllChats call creates keywordsLiveData, then this source built on top of it.
     */
    private val chatLiveData by lazy {
        ChatMessageDao.createKeywordMonitoredChatsLiveData(WAChatDao, keywordsLiveData)
    }

    override fun getAllChats() = chatLiveData

    /**
     * Built on first use and shared by every getAllKeywords caller.
     */
    private val watcherLiveData by lazy {
        WAWatcherKeywordDao.getAll()
    }
    override fun getAllKeywords() = watcherLiveData

    override suspend fun insertWatcher(waWatcherKeyword: WAWatcherKeyword) =
        WAWatcherKeywordDao.insertKeyword(waWatcherKeyword)

    override suspend fun updateWatcher(waWatcherKeyword: WAWatcherKeyword, monitored: Boolean) {
        // The id is used when present; otherwise the keyword text is the key. deleteKeyword
        // follows the same rule.
        val id = waWatcherKeyword.watcherId
        if (id != null) {
            WAWatcherKeywordDao.updateMonitoringById(id, monitored)
        } else {
            waWatcherKeyword.apply {
                WAWatcherKeywordDao.updateMonitoringByKey(keyword, monitored)
            }
        }
    }

    override suspend fun deleteKeyword(waWatcherKeyword: WAWatcherKeyword) {
        val id = waWatcherKeyword.watcherId
        if (id != null) {
            WAWatcherKeywordDao.deleteKeywordById(id)
        } else {
            waWatcherKeyword.apply {
                WAWatcherKeywordDao.deleteKeyword(keyword)
            }
        }
    }
}
