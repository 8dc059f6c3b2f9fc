/*
 * Shared set of registered library versions; DefaultUserAgentProvider locks on the set itself
 * while reading it.
 */
package app.version2;

import java.util.HashSet;

public final class LibraryRegistry {

    public final HashSet<LibraryVersionValue> libraries = new HashSet<>();
    public static volatile LibraryRegistry instance;

}
