package app.cleaner.files;

import android.os.FileObserver;

import java.util.ArrayList;

public final class FileEventObserver extends FileObserver {
    public final CleanerLiveData listener;

    public FileEventObserver(CleanerLiveData listener, String str) {
        super(str);
        this.listener = listener;
    }

    @Override
    public final void onEvent(int event, String str) {
        // Masking with 4095 (ALL_EVENTS) drops the flag bits above the event codes. Modify, create
        // and delete reload every file; when the watched folder itself is deleted the list is
        // emptied; other events are ignored.
        switch (event & 4095) {
            case 2:
                this.listener.loadAllFiles();
                return;
            case 256:
                this.listener.loadAllFiles();
                return;
            case 512:
                this.listener.loadAllFiles();
                return;
            case 1024:
                this.listener.postValue(new ArrayList<>());
                return;
            default:
                return;
        }
    }
}
