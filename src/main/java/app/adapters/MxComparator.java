package app.adapters;

import java.util.Comparator;

import yads.mx0;
import yads.to;

/**
 * Both sides must be mx0, or the cast throws ClassCastException.
 */
public final class MxComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return to.a((mx0)left, (mx0)right);
    }
}
