package app.cleaner.files;

import android.os.FileObserver;

import java.util.ArrayList;

public final class FileEventObserver extends FileObserver {
    public final CleanerLiveData liveData;

    public FileEventObserver(CleanerLiveData liveData, String path) {
        super(path);
        this.liveData = liveData;
    }

    @Override
    public final void onEvent(int event, String path) {
        // Masking with ALL_EVENTS drops the flag bits above the event codes. Modify, create
        // and delete reload every file; when the watched folder itself is deleted the list is
        // emptied; other events are ignored.
        switch (event & ALL_EVENTS) {
            case MODIFY:
                this.liveData.loadAllFiles();
                return;
            case CREATE:
                this.liveData.loadAllFiles();
                return;
            case DELETE:
                this.liveData.loadAllFiles();
                return;
            case DELETE_SELF:
                this.liveData.postValue(new ArrayList<>());
                return;
            default:
                return;
        }
    }
}
