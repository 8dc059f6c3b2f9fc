/*
 * Orders jt values through the static jt.a comparison on both cast arguments.
 */
package app.adapters;

import java.util.Comparator;

import yads.jt;

public final class JtComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return jt.a((jt) first, (jt) second);
    }
}
