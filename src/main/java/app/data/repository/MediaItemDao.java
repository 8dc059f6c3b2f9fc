package app.data.repository;

import androidx.lifecycle.LiveData;
import app.model.MediaCategory;
import app.model.MessageDirection;
import app.model.WAMediaItem;

import java.util.List;

/**
 * countMediaItems counts the rows with that name, type and source (it changes none).
 * getExpiredMediaItems lists the rows not recovered and created before the given time.
 */
public interface MediaItemDao extends EntityDao<WAMediaItem> {
    long insertMediaItem(WAMediaItem waMediaItem);

    LiveData<List<WAMediaItem>> getAll();

    List<WAMediaItem> getMediaItems();

    void deleteAll();

    void updateMediaItem(String key, MediaCategory mediaCategory, MessageDirection messageDirection);

    void insertMediaItems(List<WAMediaItem> list);

    int countMediaItems(String key, MediaCategory mediaCategory, MessageDirection messageDirection);

    List<WAMediaItem> getExpiredMediaItems(long createdBefore);
}
