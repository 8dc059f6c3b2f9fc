/*
 * Marks as recovered every media_items row matching the given full_name, type and source by
 * setting is_recovered to 1; if none match, no row changes.
 */
package app.data.repository

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.model.MediaCategory
import app.model.MessageDirection

internal class MediaRecoveryUpdate(
    private val dao: MediaItemDaoImpl,
    private val _fullName: String,
    private val  _mediaType: MediaCategory,
    private val _mediaSource: MessageDirection,
) : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement =
                _connection.prepare("update media_items set is_recovered = ? where full_name = ? and type = ? and source = ?")
        try {
            var _argIndex: Int = 1
            // 1 matches the true encoding that MediaItemInsertAdapter writes for isRecovered.
            val _tmp: Int = 1
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindText(_argIndex, _fullName)
            _argIndex = 3
            _stmt.bindLong(_argIndex, _mediaType.value.toLong())
            _argIndex = 4
            _stmt.bindLong(_argIndex, _mediaSource.value.toLong())
            _stmt.step()
        } finally {
            // finally releases the prepared statement even when a bind or step throws.
            _stmt.close()
        }
    }
}
