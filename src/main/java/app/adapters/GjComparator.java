/*
 * Orders gj0 values by delegating to jj0.a; non-gj0 arguments fail the cast.
 */
package app.adapters;

import java.util.Comparator;

import yads.gj0;
import yads.jj0;

public final class GjComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return jj0.a((gj0) first, (gj0) second);
    }
}
