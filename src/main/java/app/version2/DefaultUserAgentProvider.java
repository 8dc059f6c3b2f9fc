/*
 * Builds a user-agent string. The manifest libraries are joined once at construction, and each
 * getUserAgent call appends whatever libraries the shared LibraryRegistry holds at that moment.
 */
package app.version2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DefaultUserAgentProvider implements UserAgentProvider {
    public final String userAgentBase;
    public final LibraryRegistry registry;

    public DefaultUserAgentProvider(Set<LibraryVersionValue> manifestLibraries, LibraryRegistry registry) {
        this.userAgentBase = joinVersions(manifestLibraries);
        this.registry = registry;
    }

    /**
     * Writes each entry as name/version, separated by single spaces, in the set's iteration order.
     * For example, {a/1, b/2} gives "a/1 b/2", and an empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersionValue> versions) {
        StringBuilder userAgentBuilder = new StringBuilder();
        Iterator<LibraryVersionValue> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersionValue version = iterator.next();
            userAgentBuilder.append(version.getLibraryName());
            userAgentBuilder.append('/');
            userAgentBuilder.append(version.getVersion());
            if (iterator.hasNext()) {
                userAgentBuilder.append(' ');
            }
        }
        return userAgentBuilder.toString();
    }

    @Override
    public final String getUserAgent() {
        LibraryRegistry registry = this.registry;
        Set<LibraryVersionValue> libraries;
        // This is only a view, not a copy, and it is used just for the emptiness check.
        synchronized (registry.libraries) {
            libraries = Collections.unmodifiableSet(registry.libraries);
        }

        // With no registered libraries the base is returned unchanged, with no separating space
        // added.
        if (libraries.isEmpty()) {
            return userAgentBase;
        }
        Set<LibraryVersionValue> currentLibraries;
        // A copy taken under the lock, so a library registered meanwhile does not change the set
        // being joined.
        synchronized (registry.libraries) {
            currentLibraries = Collections.unmodifiableSet(new HashSet<>(registry.libraries));
        }
        // The result is the base, one space, then the registered libraries; base "a/1" plus
        // registered c/3 gives "a/1 c/3".
        return new StringBuilder()
                .append(userAgentBase)
                .append(' ')
                .append(joinVersions(currentLibraries))
                .toString();
    }

}
