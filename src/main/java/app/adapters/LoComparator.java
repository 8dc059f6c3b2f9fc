package app.adapters;

import java.util.Comparator;

import yads.lo3;
import yads.to3;

/**
 * Orders lo3 values through to3.a. Both sides must be lo3.
 */
public final class LoComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return to3.a((lo3)left, (lo3)right);
    }
}
