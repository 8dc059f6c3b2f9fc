package app.data.repository;

import app.sqlite.SqlConnection;
import app.sqlite.SqlStatement;

import kotlin.jvm.functions.Function1;

/**
 * Empties media_items in one statement. An already empty table is not an error; the statement just
 * deletes nothing.
 */
public final class DeleteAllMediaItems implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SqlConnection connection = (SqlConnection) obj;
        SqlStatement statement = connection.prepare("DELETE from media_items");
        try {
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
