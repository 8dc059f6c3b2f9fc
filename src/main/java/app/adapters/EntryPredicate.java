/*
 * Filters map entries by handing each one to qd0.a and returning its verdict.
 */
package app.adapters;

import app.util.ValueFilter;

import java.util.Map;

import yads.qd0;

public final class EntryPredicate implements ValueFilter {
    public final boolean apply(Object obj) {
        return qd0.a((Map.Entry) obj);
    }
}
