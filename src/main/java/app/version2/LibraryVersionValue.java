package app.version2;

/** A container for library/version info. */
public abstract class LibraryVersionValue {
    /** The library name. */
    public abstract String getLibraryName();

    /** The library version. */
    public abstract String getVersion();
}
