/*
 * Orders TableInfo.Index objects by name, ascending, through compareValues with null names first;
 * other argument types throw ClassCastException.
 */
package app.room;

import androidx.room.util.TableInfo;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class IndexDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((TableInfo.Index) first).name, ((TableInfo.Index) second).name);
    }
}
