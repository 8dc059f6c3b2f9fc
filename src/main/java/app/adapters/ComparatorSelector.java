/*
 * Compares lists via xe0.a or, for other kinds, picker entries by their i field in descending
 * order.
 */
package app.adapters;

import java.util.Comparator;
import java.util.List;

import yads.xe0;

public final class ComparatorSelector implements Comparator {
    public final int kind;

    public ComparatorSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return xe0.a((List)left, (List)right);
            default:
                // Right minus left: left i 5 and right i 2 give -3, so 5 sorts first.
                return ((app.ui.picker.S_2)right).i - ((app.ui.picker.S_2)left).i;
        }
    }
}
