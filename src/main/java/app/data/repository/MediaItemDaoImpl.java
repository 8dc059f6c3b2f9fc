/*
 * Implements the media item DAO over the Room database passed in. Writes run read-write inside a
 * transaction, and blocking reads run read-only without one. getAll instead returns LiveData that
 * reruns its query whenever media_items changes. The insert adapter, the query actions and the
 * update action are each constructed with this DAO.
 */
package app.data.repository;

import app.converters.MediaConverters;
import androidx.lifecycle.LiveData;
import app.model.MediaCategory;
import app.model.MessageDirection;
import app.model.WAMediaItem;
import androidx.room.util.DBUtil;

import com.talredor.iquitos.warm.data.db.WarmDatabase_Impl;

import java.util.List;

/**
 * DAO over media_items. Each call wraps its work in a single-use action object and passes it, with
 * the shared database, to DBUtil.performBlocking.
 */
public final class MediaItemDaoImpl implements MediaItemDao {

    public final WarmDatabase_Impl database;

    public final MediaItemInsertAdapter insertionAdapter;

    public final MediaItemDeletionAdapter deletionAdapter;

    /**
     * One MediaConverters instance is created per DAO.
     */
    public final MediaConverters converters = new MediaConverters();

    public MediaItemDaoImpl(WarmDatabase_Impl database) {
        this.database = database;
        // The field initializer sets converters before this constructor body runs, so converters
        // already exists when the adapter receives this.
        this.insertionAdapter = new MediaItemInsertAdapter(this);
        this.deletionAdapter = new MediaItemDeletionAdapter();
    }

    @Override // app.data.repository.MediaItemDao
    public final long insertMediaItem(WAMediaItem waMediaItem) {
        // The row id of the new row, or -1 when OR IGNORE skipped it.
        return (Long) DBUtil.performBlocking(this.database, false, true, connection -> this.insertionAdapter.insertAndReturnId(connection, waMediaItem));
    }

    @Override // app.data.repository.MediaItemDao
    public final LiveData<List<WAMediaItem>> getAll() {
        // getAll, getMediaItems and getExpiredMediaItems share MediaItemsQuery. The first two pass
        // null as its second argument, and getExpiredMediaItems passes the cutoff time.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"media_items"}, false, new MediaItemsQuery(this, null));
    }

    @Override // app.data.repository.MediaItemDao
    public final List<WAMediaItem> getMediaItems() {
        // Blocks the calling thread and returns a one-off list. Unlike getAll, this list is not
        // refreshed when the table changes.
        return (List<WAMediaItem>) DBUtil.performBlocking(this.database, true, false, new MediaItemsQuery(this, null));
    }

    @Override // app.data.repository.MediaItemDao
    public final void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, new DeleteAllMediaItems());
    }

    @Override // app.data.repository.MediaItemDao
    public final void updateMediaItem(String key, MediaCategory mediaCategory, MessageDirection messageDirection) {
        // Runs read-write inside a transaction. The key, category and direction go to the action
        // in the same order as this method's parameters.
        DBUtil.performBlocking(this.database, false, true, new MediaRecoveryUpdate(this, key, mediaCategory, messageDirection));
    }

    @Override
    public final void insertMediaItems(List<WAMediaItem> mediaItems) {
        // Throws NullPointerException for a null list before any database work.
        mediaItems.getClass();
        // All items are inserted in one transaction through the same adapter that insertMediaItem
        // uses.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            this.insertionAdapter.insert(connection, mediaItems);
            return null;
        });
    }

    @Override // app.data.repository.EntityDao
    public final void delete(WAMediaItem entity) {
        // A null item throws NullPointerException here, before any database work.
        entity.getClass();
        DBUtil.performBlocking(this.database, false, true, new DeleteMediaItemAction(this, entity));
    }

    @Override
    public final int countMediaItems(String key, MediaCategory mediaCategory, MessageDirection messageDirection) {
        // Read-only and outside a transaction. The Integer that the query returns is unboxed to
        // int.
        return (Integer) DBUtil.performBlocking(this.database, true, false, new MediaCountQuery(this, key, mediaCategory, messageDirection));
    }

    @Override
    public final List<WAMediaItem> getExpiredMediaItems(long createdBefore) {
        // The cutoff is boxed to a Long when passed to the query.
        return (List<WAMediaItem>) DBUtil.performBlocking(this.database, true, false, new MediaItemsQuery(this, createdBefore));
    }
}
