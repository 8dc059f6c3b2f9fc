package app.data.cache

import app.data.repository.ChatMessageDao
import app.data.repository.WatcherKeywordDao
import androidx.lifecycle.distinctUntilChanged
import app.model.WAWatcherKeyword

class WatcherRepositoryImpl(
    private val chatDao: ChatMessageDao,
    private val keywordDao: WatcherKeywordDao
): WatcherRepository {
    private val keywordsLiveData by lazy {
        keywordDao.getAll().distinctUntilChanged()
    }

    /**
     * The first getAllChats call creates keywordsLiveData, then this source built on top of it.
     */
    private val keywordChatsLiveData by lazy {
        ChatMessageDao.createKeywordMonitoredChatsLiveData(chatDao, keywordsLiveData)
    }

    override fun getAllChats() = keywordChatsLiveData

    /**
     * Built on first use and shared by every getAllKeywords caller.
     */
    private val watcherLiveData by lazy {
        keywordDao.getAll()
    }
    override fun getAllKeywords() = watcherLiveData

    override suspend fun insertWatcher(waWatcherKeyword: WAWatcherKeyword) =
        keywordDao.insertKeyword(waWatcherKeyword)

    override suspend fun updateWatcher(waWatcherKeyword: WAWatcherKeyword, monitored: Boolean) {
        // The id is used when present; otherwise the keyword text is the key. deleteKeyword
        // follows the same rule.
        val id = waWatcherKeyword.watcherId
        if (id != null) {
            keywordDao.updateMonitoringById(id, monitored)
        } else {
            waWatcherKeyword.apply {
                keywordDao.updateMonitoringByKey(keyword, monitored)
            }
        }
    }

    override suspend fun deleteKeyword(waWatcherKeyword: WAWatcherKeyword) {
        val id = waWatcherKeyword.watcherId
        if (id != null) {
            keywordDao.deleteKeywordById(id)
        } else {
            waWatcherKeyword.apply {
                keywordDao.deleteKeyword(keyword)
            }
        }
    }
}
