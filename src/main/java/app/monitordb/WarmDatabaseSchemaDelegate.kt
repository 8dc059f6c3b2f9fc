package app.monitordb

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.talredor.iquitos.warm.data.db.WarmDatabase

/**
 * Creates, drops and validates the six tables of version 3 of the warm store.
 */
class WarmDatabaseSchemaDelegate(private val database: WarmDatabase) :
    RoomOpenDelegate(3, WarmSchema.IDENTITY_HASH, WarmSchema.IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        WarmSchema.all.forEach { connection.execSQL(it) }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)").use {
            it.bindText(1, WarmSchema.IDENTITY_HASH)
            it.step()
        }
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        WarmSchema.tableNames.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * Compares each table as found on disk with the expected columns and indices.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val expected = listOf(
            table("chat_message", listOf(col("id", "INTEGER", false, 1), col("text", "TEXT"), col("date", "INTEGER"),
                col("is_deleted", "INTEGER"), col("name", "TEXT"), col("is_group_message", "INTEGER")),
                index("index_chat_message_name_text_date", "name", "text", "date")),
            table("media_items", listOf(col("id", "INTEGER", false, 1), col("full_name", "TEXT"), col("type", "INTEGER"),
                col("created_at", "INTEGER"), col("is_recovered", "INTEGER"), col("source", "INTEGER")),
                index("index_media_items_full_name_type_source", "full_name", "type", "source")),
            table("watcher_keyword", listOf(col("id", "INTEGER", false, 1), col("key", "TEXT"), col("is_monitoring", "INTEGER")),
                index("index_watcher_keyword_key", "key")),
            table("monitored_app", listOf(col("app_id", "TEXT", true, 1), col("name", "TEXT"))),
            table("monitored_app_notification", listOf(col("id", "INTEGER", false, 1), col("app_id", "TEXT"),
                col("title", "TEXT"), col("subtext", "TEXT"), col("content", "TEXT"), col("date", "INTEGER"))),
            table("restricted_media", listOf(col("id", "INTEGER", false, 1), col("full_name", "TEXT")))
        )
        for (info in expected) {
            val existing = TableInfo.read(connection, info.name)
            if (info != existing) {
                return ValidationResult(false, "${info.name}(app.model).\n Expected:\n$info\n Found:\n$existing")
            }
        }
        return ValidationResult(true, null)
    }

    private fun col(name: String, type: String, notNull: Boolean = true, primaryKeyPosition: Int = 0) =
        TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

    private fun index(name: String, vararg columns: String) =
        TableInfo.Index(name, true, columns.toList(), columns.map { "ASC" })

    private fun table(name: String, columns: List<TableInfo.Column>, vararg indices: TableInfo.Index) =
        TableInfo(name, columns.associateBy { it.name }, emptySet(), indices.toSet())
}
