/*
 * Holds the default initial index of zero; loading the class also calls ContentFactory.create
 * once.
 */
package app.core;

import unit.ContentFactory;

public final class LazyDefaults {
    public static final int initialIndex = 0;

    static {
        ContentFactory.create(0, 0, 5);
    }
}
