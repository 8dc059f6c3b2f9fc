/*
 * Creates components that publish a LibraryVersionValue, either from a fixed version string or
 * from a version computed from a Context when the component is created.
 */
package app.version2;

import android.content.Context;

import components.Component;
import components.Dependency;
import factories.ConstantFactory;

public final class LibraryVersionComponents {
    public interface ContextVersionProvider<T> {
        String getVersion(Context context);
    }

    public static Component<?> createComponent(String libraryName, String version) {
        // Built eagerly, so a null version throws NullPointerException here rather than when the
        // component is resolved.
        LibraryVersion library = new LibraryVersion(libraryName, version);
        Component.Builder tmp = Component.builder(LibraryVersionValue.class);
        tmp.type = 1;
        tmp.factory = new ConstantFactory(library);
        Component component = tmp.build();
        return component;
    }

    public static Component<?> createComponentWithContext(
            String libraryName, ContextVersionProvider<Context> contextVersionProvider) {
        Component.Builder builder =
                Component.builder(LibraryVersionValue.class);
        builder.type = 1;
        // Declares Context as required, because LibraryVersionComponent.create fetches it from the
        // container.
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, contextVersionProvider);
        return builder.build();
    }
}
