package app.room;

import collections.Comparisons;

import java.util.Comparator;

/**
 * Orders TableInfo.Column values by name; other types throw ClassCastException.
 */
public final class IndexAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Comparisons.compareValues(((TableInfo.Column) first).name, ((TableInfo.Column) second).name);
    }
}
