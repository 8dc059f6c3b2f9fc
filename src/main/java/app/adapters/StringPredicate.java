/*
 * Filters strings by returning qd0.a's verdict for each one.
 */
package app.adapters;

import app.util.ValueFilter;

import yads.qd0;

public final class StringPredicate implements ValueFilter {
    public final boolean apply(Object obj) {
        return qd0.a((String) obj);
    }
}
