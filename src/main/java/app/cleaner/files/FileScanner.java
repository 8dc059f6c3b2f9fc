package app.cleaner.files;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects media files by type and chat direction, and deletes files.
 */
public interface FileScanner {
    ArrayList<FileDetail> deleteFiles(List<FileDetail> list);

    List<FileDetail> collectFiles(MediaType mediaType, ChatDirection chatDirection);

    CleanerLiveData getSummaryLiveData();
}
