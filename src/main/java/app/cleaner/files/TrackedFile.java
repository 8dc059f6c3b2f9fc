package app.cleaner.files;

import java.io.File;

/**
 * A media folder with its file count, total size and media type.
 */
public final class TrackedFile extends File {
    public long fileCount;
    public MediaType mediaType;
    public long fileSize;

    public TrackedFile(String pathname) {
        super(pathname);
    }
}
