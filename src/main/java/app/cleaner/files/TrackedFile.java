package app.cleaner.files;

import java.io.File;

/**
 * A File with cached size, modification time and owning media type.
 */
public final class TrackedFile extends File {
    public long lastModified;
    public MediaType owner;
    public long fileSize;

    public TrackedFile(String pathname) {
        super(pathname);
    }
}
