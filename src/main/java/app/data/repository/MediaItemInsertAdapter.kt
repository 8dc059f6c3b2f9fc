/*
 * Supplies Room with the insert SQL for media_items and binds one WAMediaItem per execution,
 * placing fields at positions 1 to 6 in the same order as the column list.
 */
package app.data.repository

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.model.WAMediaItem

internal class MediaItemInsertAdapter(
    private val db: MediaItemDaoImpl,
) : EntityInsertAdapter<WAMediaItem>() {
    /**
     * OR IGNORE skips, without an error, any item that would break a table constraint.
     */
    protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `media_items` (`id`,`full_name`,`type`,`created_at`,`is_recovered`,`source`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: WAMediaItem) {
        val _tmpMediaId: Long? = entity.mediaId
        if (_tmpMediaId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpMediaId)
        }
        val _tmpFullName: String? = entity.fullName
        if (_tmpFullName == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpFullName)
        }
        statement.bindLong(3, entity.type.value.toLong())
        statement.bindLong(4, entity.createdAt)
        // Booleans are stored as 1 or 0, and MediaRecoveryUpdate writes the same 1 to mark an item
        // recovered.
        val _tmp: Int = if (entity.isRecovered) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.source.value.toLong())
    }
}
