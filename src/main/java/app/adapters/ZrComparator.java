/*
 * Orders zr values by delegating each comparison to bf1.a.
 */
package app.adapters;

import java.util.Comparator;

import yads.bf1;
import yads.zr;

public final class ZrComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return bf1.a((zr) obj, (zr) obj2);
    }
}
