/*
 * Implements ta0 by wrapping one pt, kept in the public final source field.
 */
package app.adapters;

import yads.pt;
import yads.ta0;

public final class AdapterHolder implements ta0 {
    public final pt source;

    public AdapterHolder(pt source) {
        this.source = source;
    }
}
