/*
 * Writes every non-null RestrictedMedia in items through one prepared INSERT OR REPLACE statement,
 * binding each with the dao's insertionAdapter.
 */
package app.data.repository

import androidx.sqlite.SQLiteConnection
import app.model.RestrictedMedia

    internal class RestrictedMediaInsert(
        private val dao: RestrictedMediaDaoImpl,
        private val items: ArrayList<RestrictedMedia>,
    ) : Function1<SQLiteConnection, Unit> {
        override fun invoke(_connection: SQLiteConnection) {
            val _stmt = _connection.prepare("INSERT OR REPLACE INTO `restricted_media` (`id`,`full_name`) VALUES (?,?)")
            _stmt.use {
                items.forEach {
                    if (it != null) {
                        dao.insertionAdapter.bind(_stmt, it)
                        _stmt.step()
                        // reset lets the same statement run again for the next item, and an empty
                        // list inserts nothing.
                        _stmt.reset()
                    }
                }
            }
        }
    }
