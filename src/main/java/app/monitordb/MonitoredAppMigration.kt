package app.monitordb

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 2 adds the monitored apps and their notifications.
 */
class MonitoredAppMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        (WarmSchema.monitoredApp + WarmSchema.monitoredAppNotification).forEach { db.execSQL(it) }
    }
}
