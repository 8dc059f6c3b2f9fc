/*
 * Orders two Integers by delegating to if0.a; non-Integer inputs fail the cast.
 */
package app.adapters;

import java.util.Comparator;

import yads.if0;

public final class IntegerComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return if0.a((Integer) left, (Integer) right);
    }
}
