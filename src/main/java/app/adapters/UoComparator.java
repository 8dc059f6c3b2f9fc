/*
 * Orders uo values by delegating each comparison to vo.a.
 */
package app.adapters;

import java.util.Comparator;

import yads.uo;
import yads.vo;

public final class UoComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return vo.a((uo) obj, (uo) obj2);
    }
}
