/*
 * A predicate that casts each input to Map.Entry and returns rd0.a's verdict on it.
 */
package app.adapters;

import java.util.Map;

import yads.og2;
import yads.rd0;

public final class EntryFilter implements og2 {
    @Override // yads.og2
    public final boolean apply(Object obj) {
        return rd0.a((Map.Entry) obj);
    }
}
