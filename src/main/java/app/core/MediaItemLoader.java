/*
 * Single-argument function whose id selects one of three behaviours. Id 0 asks an optional
 * PreferenceGetter whether a value can be saved and allows everything when the getter is null;
 * SaveableRegistry builds its MapRegistry with this case. Id 1 keeps in a list only the elements
 * of a stored collection. Any other id reads every row of media_items on the given connection into
 * WAMediaItem objects.
 */
package app.core;

import converters.CategoryConverters;
import converters.DirectionConverters;
import app.data.repository.MediaItemDaoImpl;
import data.SQLiteConnection;
import data.SQLiteStatement;
import functions.Function1;
import app.model.MediaCategory;
import app.model.MessageDirection;
import app.model.WAMediaItem;
import saveable.PreferenceGetter;
import app.room.Clock2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** @noinspection unchecked*/
public final class MediaItemLoader implements Function1 {
    public final int $$id;
    public final Object $this;

    public MediaItemLoader(Object obj, int i) {
        this.$$id = i;
        this.$this = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$$id) {
            // The default branch is written first, but Java still matches cases 0 and 1 by value,
            // so only other ids reach it.
            default:
                SQLiteConnection connection = (SQLiteConnection) obj;
                MediaItemDaoImpl mediaItemDaoImpl = (MediaItemDaoImpl) this.$this;
                String str = "select * from media_items";
                SQLiteStatement statement = connection.prepare(str);
                // The finally block closes the statement whether all rows are read or an exception
                // escapes.
                try {
                    // Column positions are looked up once by name, so the loop does not depend on
                    // the table's column order.
                    int idIndex = Clock2.columnIndex(statement, "id");
                    int fullNameIndex = Clock2.columnIndex(statement, "full_name");
                    int typeIndex = Clock2.columnIndex(statement, "type");
                    int createdAtIndex = Clock2.columnIndex(statement, "created_at");
                    int isRecoveredIndex = Clock2.columnIndex(statement, "is_recovered");
                    int sourceIndex = Clock2.columnIndex(statement, "source");
                    ArrayList items = new ArrayList();
                    while (statement.step()) {
                        // Only id and full_name are checked for null; the other columns are read
                        // straight as numbers.
                        Long id = statement.isNull(idIndex) ? null : Long.valueOf(statement.getLong(idIndex));
                        String fullName = statement.isNull(fullNameIndex) ? null : statement.getText(fullNameIndex);
                        // The stored value is narrowed from long to int before conversion, and
                        // source is handled the same way.
                        MediaCategory type = CategoryConverters.fromInt((int) statement.getLong(typeIndex));
                        long createdAt = statement.getLong(createdAtIndex);
                        // A stored 0 gives false; any other value, such as 1 or 2, gives true.
                        boolean isRecovered = true;
                        if (((int) statement.getLong(isRecoveredIndex)) == 0) {
                            isRecovered = false;
                        }
                        MessageDirection source = DirectionConverters.fromInt((int) statement.getLong(sourceIndex));
                        items.add(new WAMediaItem(id, fullName, type, createdAt, isRecovered, source));
                    }
                    return items;
                } finally {
                    statement.close();
                }
            case 0:
                PreferenceGetter getter = (PreferenceGetter) this.$this;
                return getter != null ? Boolean.valueOf(getter.canSave(obj)) : Boolean.TRUE;
            case 1:
                // retainAll returns TRUE only if the list lost at least one element.
                return Boolean.valueOf(((List) obj).retainAll((Collection) this.$this));
        }
    }
}
