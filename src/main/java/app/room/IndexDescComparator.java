package app.room;

import collections.Comparisons;

import java.util.Comparator;

/**
 * Orders TableInfo.Index values by name; other types throw ClassCastException.
 */
public final class IndexDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Comparisons.compareValues(((TableInfo.Index) first).name, ((TableInfo.Index) second).name);
    }
}
