/*
 * Three read-all queries over the monitored-app tables. Each is a connection callback that
 * prepares a select *, finds its columns by name, steps through every row into a new list and
 * returns that list. use closes the statement however the block ends.
 */
package app.data.repository

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.MonitoredApp
import app.model.MonitoredAppNotificationItem
import app.model.RestrictedMedia

/** Reads every monitored_app row. */
internal class MonitoredAppsQuery : Function1<SQLiteConnection, @JvmSuppressWildcards List<MonitoredApp>> {
    /**
     * The expression body returns what use returns, the list on the block's last line. A missing
     * column throws before any row is read.
     */
    override fun invoke(_connection: SQLiteConnection): List<MonitoredApp> =
        _connection.prepare("select * from monitored_app").use { _stmt ->
            val _appId = getColumnIndexOrThrow(_stmt, "app_id")
            val _name = getColumnIndexOrThrow(_stmt, "name")
            val _result = ArrayList<MonitoredApp>()
            while (_stmt.step()) {
                // Only app_id and name are read, and any other column in the table is ignored.
                _result.add(MonitoredApp(_stmt.getText(_appId), _stmt.getText(_name)))
            }
            _result
        }
}

/** Reads every monitored_app_notification row. */
internal class NotificationsQuery : Function1<SQLiteConnection, @JvmSuppressWildcards List<MonitoredAppNotificationItem>> {
    override fun invoke(_connection: SQLiteConnection): List<MonitoredAppNotificationItem> =
        _connection.prepare("select * from monitored_app_notification").use { _stmt ->
            val _id = getColumnIndexOrThrow(_stmt, "id")
            val _appId = getColumnIndexOrThrow(_stmt, "app_id")
            val _title = getColumnIndexOrThrow(_stmt, "title")
            val _subtext = getColumnIndexOrThrow(_stmt, "subtext")
            val _content = getColumnIndexOrThrow(_stmt, "content")
            val _date = getColumnIndexOrThrow(_stmt, "date")
            val _result = ArrayList<MonitoredAppNotificationItem>()
            while (_stmt.step()) {
                // Values go to the constructor by position, so this order must match
                // MonitoredAppNotificationItem's parameters. A null id column gives a null id.
                _result.add(MonitoredAppNotificationItem(
                    if (_stmt.isNull(_id)) null else _stmt.getLong(_id),
                    _stmt.getText(_appId),
                    _stmt.getText(_title),
                    _stmt.getText(_subtext),
                    _stmt.getText(_content),
                    _stmt.getLong(_date)
                ))
            }
            _result
        }
}

/** Reads every restricted_media row. */
internal class RestrictedMediaQuery : Function1<SQLiteConnection, @JvmSuppressWildcards List<RestrictedMedia>> {
    override fun invoke(_connection: SQLiteConnection): List<RestrictedMedia> =
        _connection.prepare("select * from restricted_media").use { _stmt ->
            val _id = getColumnIndexOrThrow(_stmt, "id")
            val _fullName = getColumnIndexOrThrow(_stmt, "full_name")
            // An empty table gives an empty list, not null, in all three queries.
            val _result = ArrayList<RestrictedMedia>()
            while (_stmt.step()) {
                _result.add(RestrictedMedia(if (_stmt.isNull(_id)) null else _stmt.getLong(_id), _stmt.getText(_fullName)))
            }
            _result
        }
}
