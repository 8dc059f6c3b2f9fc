/*
 * Counts media_items rows whose full_name, type and source all match the constructor values,
 * running on the SQLiteConnection given to invoke.
 */
package app.data.repository

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.model.MediaCategory
import app.model.MessageDirection

internal class MediaCountQuery(
    private val dao: MediaItemDaoImpl,
    private val _fullName: String,
    private val  _mediaType: MediaCategory,
    private val _mediaSource: MessageDirection,
) : Function1<SQLiteConnection, Int> {
    public override fun invoke(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare("select count(*) from media_items where full_name = ? and type = ? and source = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, _fullName)
            _argIndex = 2
            // Enums are stored by their value field as integers, so a category whose value is 2 is
            // bound as 2L.
            _stmt.bindLong(_argIndex, _mediaType.value.toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, _mediaSource.value.toLong())
            val _result: Int
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
