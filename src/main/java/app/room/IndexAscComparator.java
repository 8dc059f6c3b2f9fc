/*
 * Orders TableInfo.Column objects by name in ascending order through compareValues, where a null
 * name sorts first.
 */
package app.room;

import androidx.room.util.TableInfo;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class IndexAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((TableInfo.Column) first).name, ((TableInfo.Column) second).name);
    }
}
