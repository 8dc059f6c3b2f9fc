package app.data.repository;

import app.flow.QueryFlow;
import app.model.MediaCategory;
import app.model.MessageDirection;
import app.model.WAMediaItem;

import java.util.List;

/**
 * Unlike updateMediaItem, updateMediaItemReturningCount returns an int. getMediaItemsByOwnerId
 * takes a primitive owner id.
 */
public interface MediaItemDao extends EntityDao<WAMediaItem> {
    long insertMediaItem(WAMediaItem waMediaItem);

    QueryFlow getAll();

    void deleteAll();

    void updateMediaItem(String key, MediaCategory mediaCategory, MessageDirection messageDirection);

    void insertMediaItems(List<WAMediaItem> list);

    int updateMediaItemReturningCount(String key, MediaCategory mediaCategory, MessageDirection messageDirection);

    List getMediaItemsByOwnerId(long ownerId);
}
