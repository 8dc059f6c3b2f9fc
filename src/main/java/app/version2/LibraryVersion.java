/*
 * Immutable name/version value whose equality works against any LibraryVersionValue, which lets it
 * serve as an element of the registry's hash sets.
 */
package app.version2;


public final class LibraryVersion extends LibraryVersionValue {

  public final String libraryName;

  public final String version;

  /**
   * Only version is null-checked. A null libraryName is accepted here, but equals and hashCode
   * then throw NullPointerException.
   */
  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LibraryVersionValue with the same name and version counts as equal, whatever its
    // concrete class.
    if (o instanceof LibraryVersionValue) {
      LibraryVersionValue that = (LibraryVersionValue) o;
      return this.libraryName.equals(that.getLibraryName())
          && this.version.equals(that.getVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes both fields in a fixed order, so instances that are equal by equals always get the
    // same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=")
        .append(version).append("}").toString();
  }
}
