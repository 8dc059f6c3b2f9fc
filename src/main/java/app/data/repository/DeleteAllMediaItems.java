/*
 * Empties the media_items table in one statement when run on a connection.
 */
package app.data.repository;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DeleteAllMediaItems implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("DELETE from media_items");
        try {
            // The finally block closes the statement even if step throws. The null return marks
            // the absence of a result.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
