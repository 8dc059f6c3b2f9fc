/*
 * Maps media_items rows to WAMediaItem for the DAO. Whether createdBefore is set decides both the
 * SQL and its single bound parameter. Columns are found by name, and the DAO's converters turn the
 * stored integers for type and source back into enums.
 */
package app.data.repository

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.WAMediaItem

/**
 * Reads media_items: every row, or with [createdBefore] only the rows not recovered and created
 * before that time (the copies that expire).
 */
internal class MediaItemsQuery(
    private val dao: MediaItemDaoImpl,
    private val createdBefore: Long?,
) : Function1<SQLiteConnection, @JvmSuppressWildcards List<WAMediaItem>> {
    override fun invoke(_connection: SQLiteConnection): List<WAMediaItem> {
        // The time test is strictly less than. With createdBefore 1000, an unrecovered row created
        // at 1000 is left out and one created at 999 is returned.
        val _sql = if (createdBefore == null) "select * from media_items"
            else "select * from media_items where is_recovered = 0 and created_at < ?"
        val _stmt = _connection.prepare(_sql)
        try {
            if (createdBefore != null) _stmt.bindLong(1, createdBefore)
            // Finding columns by name keeps select * reads correct whatever the column order, and
            // a missing column throws.
            val _id = getColumnIndexOrThrow(_stmt, "id")
            val _fullName = getColumnIndexOrThrow(_stmt, "full_name")
            val _type = getColumnIndexOrThrow(_stmt, "type")
            val _createdAt = getColumnIndexOrThrow(_stmt, "created_at")
            val _isRecovered = getColumnIndexOrThrow(_stmt, "is_recovered")
            val _source = getColumnIndexOrThrow(_stmt, "source")
            val _result = ArrayList<WAMediaItem>()
            while (_stmt.step()) {
                // A null id column gives a null id, and is_recovered maps 0 to false and any other
                // integer to true.
                _result.add(WAMediaItem(
                    if (_stmt.isNull(_id)) null else _stmt.getLong(_id),
                    _stmt.getText(_fullName),
                    dao.converters.toCategory(_stmt.getLong(_type).toInt()),
                    _stmt.getLong(_createdAt),
                    _stmt.getLong(_isRecovered).toInt() != 0,
                    dao.converters.toDirection(_stmt.getLong(_source).toInt())
                ))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
