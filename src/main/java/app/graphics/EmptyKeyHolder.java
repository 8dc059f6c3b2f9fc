/*
 * Holds one shared ImageExtras key for String values, built from null.
 */
package app.graphics;

import app.imageload.ImageExtras;

public final class EmptyKeyHolder {
    public static final ImageExtras.Key<String> empty = new ImageExtras.Key<>(null);
}
