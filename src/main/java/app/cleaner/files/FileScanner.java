package app.cleaner.files;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects media files by type and chat direction, and filters file lists.
 */
public interface FileScanner {
    ArrayList<FileDetail> filterFiles(List<FileDetail> list);

    List<FileDetail> collectFiles(MediaType mediaType, ChatDirection chatDirection);

    CleanerLiveData getHandler();
}
