/*
 * Empties the restricted_media table in one statement when run on the connection it is given.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DeleteAllRestrictedMedia implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        SQLiteStatement statement = connection.prepare("DELETE FROM restricted_media");
        try {
            // One step runs the whole delete. The finally block closes the statement even when
            // step throws.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
