/*
 * Maps each row of the chat_message table to a WAChatMessage, in the order SQLite returns them.
 */
package warm.di.factories

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.WAChatMessage

/** Reads every chat_message row (ChatMessageDao.getAll). */
class ChatMessagesQuery : Function1<SQLiteConnection, @JvmSuppressWildcards List<WAChatMessage>> {
    /**
     * use closes the statement once all rows are read, or when mapping throws.
     */
    override fun invoke(_connection: SQLiteConnection): List<WAChatMessage> =
        _connection.prepare("select * from chat_message").use { _stmt ->
            val _id = getColumnIndexOrThrow(_stmt, "id")
            // Column indexes are looked up once by name, so the table's column order does not
            // matter; a missing column throws.
            val _text = getColumnIndexOrThrow(_stmt, "text")
            val _date = getColumnIndexOrThrow(_stmt, "date")
            val _isDeleted = getColumnIndexOrThrow(_stmt, "is_deleted")
            val _name = getColumnIndexOrThrow(_stmt, "name")
            val _isGroup = getColumnIndexOrThrow(_stmt, "is_group_message")
            val _result = ArrayList<WAChatMessage>()
            while (_stmt.step()) {
                // A null id stays null. The two flags are stored as integers, and any non-zero
                // value is true.
                _result.add(WAChatMessage(
                    if (_stmt.isNull(_id)) null else _stmt.getLong(_id),
                    _stmt.getText(_text),
                    _stmt.getLong(_date),
                    _stmt.getLong(_isDeleted).toInt() != 0,
                    _stmt.getText(_name),
                    _stmt.getLong(_isGroup).toInt() != 0
                ))
            }
            _result
        }
}
