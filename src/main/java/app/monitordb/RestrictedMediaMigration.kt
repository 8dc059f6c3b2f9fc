package app.monitordb

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 3 adds the restricted media list.
 */
class RestrictedMediaMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        WarmSchema.restrictedMedia.forEach { db.execSQL(it) }
    }
}
