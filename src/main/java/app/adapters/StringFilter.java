/*
 * A predicate that casts each input to String and returns rd0.a's result for it.
 */
package app.adapters;

import yads.og2;
import yads.rd0;

public final class StringFilter implements og2 {
    @Override // yads.og2
    public final boolean apply(Object obj) {
        return rd0.a((String) obj);
    }
}
