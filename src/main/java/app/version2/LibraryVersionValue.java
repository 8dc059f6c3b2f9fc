package app.version2;

import com.google.auto.value.AutoValue;

/** A container for library/version info. */
@AutoValue
public abstract class LibraryVersionValue {
    /** The library name. */
    public abstract String getLibraryName();

    /** The library version. */
    public abstract String getVersion();
}
