/*
 * Sets the is_monitoring flag on the watcher_keyword row with a given id.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class UpdateKeywordMonitoringById implements Function1 {
    public final boolean isMonitoring;
    public final Long id;


    /**
     * The id comes first here, in the same order as the DAO's updateMonitoringById.
     */
    public UpdateKeywordMonitoringById(Long id, boolean isMonitoring) {
        this.isMonitoring = isMonitoring;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        // true is stored as 1 and false as 0, in the same encoding that the keyword insertion
        // adapter writes.
        int monitoring = this.isMonitoring ? 1 : 0;
        SQLiteStatement statement = connection.prepare("update watcher_keyword set is_monitoring = ? where id = ?");

        try {
            statement.bindLong(1, monitoring);
            Long id = this.id;
            // A null id binds NULL, so no row matches and nothing changes.
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, id);
            }
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
