/*
 * Runs a database step chosen by variant against the SQLiteConnection passed to invoke, casting
 * owner and argument to the types that variant needs.
 */
package app.data.repository

import androidx.sqlite.SQLiteConnection
import app.model.MonitoredApp

// Variant 0 stores a monitored app; the prompt action merged into this class stays out.
internal class ActionLambda(
    private val variant: Int,
    @JvmField
    val owner: Any?,
    @JvmField
    val argument: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (variant) {
             0 -> {
                // A mismatched input, owner or argument fails here with ClassCastException.
                val _connection: SQLiteConnection = input as SQLiteConnection
                val adapter = (owner as MonitoredAppDaoImpl).appInsertionAdapter
                val app: MonitoredApp = argument as MonitoredApp
                // INSERT OR REPLACE swaps out any existing row that conflicts on a constraint, and
                // use closes the statement even when bind or step throws.
                _connection.prepare("INSERT OR REPLACE INTO `monitored_app` (`app_id`,`name`) VALUES (?,?)").use { _stmt ->
                    adapter.bind(_stmt, app)
                    _stmt.step()
                }
                return null
            }
            else -> throw IllegalArgumentException("variant $variant")
        }
    }
}
