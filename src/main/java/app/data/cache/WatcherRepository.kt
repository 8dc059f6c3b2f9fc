/*
 * A contract for watched keywords. Keywords and their matching messages are observed as LiveData,
 * and insert, update and delete are suspend calls.
 */
package app.data.cache

import androidx.lifecycle.LiveData
import app.model.WAWatcherKeyword
import relation.KeywordMessages

/**
 * The watched keywords and, per keyword, the stored messages that contain it.
 */
interface WatcherRepository {
    fun getAllChats(): LiveData<List<KeywordMessages>>

    fun getAllKeywords(): LiveData<List<WAWatcherKeyword>>

    suspend fun insertWatcher(waWatcherKeyword: WAWatcherKeyword): Long

    /**
     * The new monitoring state comes as a separate argument next to the keyword.
     */
    suspend fun updateWatcher(waWatcherKeyword: WAWatcherKeyword, monitored: Boolean)

    suspend fun deleteKeyword(waWatcherKeyword: WAWatcherKeyword)
}

/** The name the keyword-watcher screens and bindings use for [WatcherRepository]. */
typealias WarmCleaner = WatcherRepository
