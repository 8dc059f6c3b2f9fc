/*
 * Kind 0 compares lists via hf0.a; other kinds read the R7.M_2 ordering from the static j_2.i on
 * each call, so replacing that field changes this comparator's results.
 */
package app.adapters;

import Q6.j_2;

import java.util.Comparator;
import java.util.List;

import yads.hf0;

public final class ListOrComparator implements Comparator {
    public final int kind;

    public ListOrComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                // Kind 0 throws ClassCastException if given values that are not Lists.
                return hf0.a((List)left, (List)right);
            // Non-zero kinds compare the two Integers through the shared ordering.
            default:
                Integer first = (Integer) left;
                Integer second = (Integer) right;
                R7.M_2<Integer> ordering = j_2.i;
                return ordering.compare(first, second);
        }
    }
}
