/*
 * Declares the Room database of the warm module: six entity tables at schema version 3, DAO
 * accessors that Room's generated subclass implements, and a process-wide instance slot with a
 * lock. MediaConverters translates field types that Room cannot store directly. Any change to an
 * entity needs a higher version, since Room rejects an existing database whose schema no longer
 * matches.
 */
package com.talredor.iquitos.warm.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.SQLiteConnection
import app.converters.MediaConverters
import app.data.repository.ChatMessageDao
import app.data.repository.MediaItemDao
import app.data.repository.MonitoredAppDao
import app.data.repository.RestrictedMediaDao
import app.data.repository.WatcherKeywordDao
import app.model.MonitoredApp
import app.model.MonitoredAppNotificationItem
import app.model.RestrictedMedia
import app.model.WAChatMessage
import app.model.WAMediaItem
import app.model.WAWatcherKeyword

/**
 * The warm store ("database.db"). Version 1 held chat_message, media_items and watcher_keyword;
 * version 2 added monitored_app and monitored_app_notification; version 3 restricted_media.
 * The schema is built by app.monitordb.WarmDatabaseSchemaDelegate (WarmDatabase_Impl).
 */
@Database(
    entities = [
        WAChatMessage::class, WAMediaItem::class, WAWatcherKeyword::class,
        MonitoredApp::class, MonitoredAppNotificationItem::class, RestrictedMedia::class
    ],
    version = 3
)
@TypeConverters(MediaConverters::class)
abstract class WarmDatabase : RoomDatabase() {
    /**
     * Abstract: Room's generated subclass supplies each DAO.
     */
    abstract fun chatMessageDao(): ChatMessageDao

    abstract fun mediaItemsDao(): MediaItemDao

    abstract fun watcherKeywordDao(): WatcherKeywordDao

    abstract fun monitoredAppDao(): MonitoredAppDao

    abstract fun restrictedMediaDao(): RestrictedMediaDao

    /** Called by the open delegate when a connection opens, as Room's generated delegate does. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    companion object {
        /** The one database of the process, set by WarmDatabaseProvider. */
        @Volatile
        var INSTANCE: WarmDatabase? = null

        // A plain monitor for synchronized blocks around INSTANCE.
        val LOCK = Any()
    }
}
