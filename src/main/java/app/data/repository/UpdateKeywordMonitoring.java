/*
 * Sets the is_monitoring flag on every watcher_keyword row whose key equals the given string.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class UpdateKeywordMonitoring implements Function1 {
    public final boolean isMonitoring;
    public final String key;


    /**
     * Takes the flag first, the reverse of the DAO method updateMonitoringByKey, which passes its
     * arguments swapped to match.
     */
    public UpdateKeywordMonitoring(boolean isMonitoring, String key) {
        this.isMonitoring = isMonitoring;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // The flag is stored as 1 for true and 0 for false.
        int monitoring = this.isMonitoring ? 1 : 0;
        SQLiteStatement statement = connection.prepare("update watcher_keyword set is_monitoring = ? where `key` = ?");

        try {
            statement.bindLong(1, monitoring);
            String key = this.key;
            // A null key binds NULL and updates nothing.
            if (key == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, key);
            }

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
