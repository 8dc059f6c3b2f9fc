/*
 * Reads every watcher_keyword row into a WAWatcherKeyword: the three column positions are looked
 * up once by name, then each stepped row gives an id that is null when its column is null, the
 * key, and is_monitoring, where any nonzero value means true.
 */
package warm.di.factories

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.WAWatcherKeyword

/** Reads every watcher_keyword row (WatcherKeywordDao.getAll). */
class KeywordsQuery : Function1<SQLiteConnection, @JvmSuppressWildcards List<WAWatcherKeyword>> {
    override fun invoke(_connection: SQLiteConnection): List<WAWatcherKeyword> =
        _connection.prepare("select * from watcher_keyword").use { _stmt ->
            val _id = getColumnIndexOrThrow(_stmt, "id")
            val _key = getColumnIndexOrThrow(_stmt, "key")
            val _isMonitoring = getColumnIndexOrThrow(_stmt, "is_monitoring")
            val _result = ArrayList<WAWatcherKeyword>()
            while (_stmt.step()) {
                _result.add(WAWatcherKeyword(
                    if (_stmt.isNull(_id)) null else _stmt.getLong(_id),
                    _stmt.getText(_key),
                    _stmt.getLong(_isMonitoring).toInt() != 0
                ))
            }
            // use closes the statement once the list is returned or a read throws, and an empty
            // table gives an empty list.
            _result
        }
}
