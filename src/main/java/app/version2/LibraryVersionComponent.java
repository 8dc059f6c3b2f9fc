/*
 * Component factory that, when the container resolves it, creates a LibraryVersion whose version
 * comes from the provider applied to the container's Context.
 */
package app.version2;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.ContextVersionProvider<Context> versionProvider;

    public LibraryVersionComponent(
            String libraryName, LibraryVersionComponents.ContextVersionProvider<Context> versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The Context must be resolvable from the container; createComponentWithContext declares
        // it as a required dependency.
        Context context = container.get(Context.class);
        String version = versionProvider.getVersion(context);
        return new LibraryVersion(libraryName, version);
    }
}
