package app.data.repository;

import app.batch.BatchAction;
import app.converters.MediaConverters;
import app.core.EffectFactory;
import app.core.MediaItemLoader;
import app.flow.QueryFlow;
import app.model.MediaCategory;
import app.model.MessageDirection;
import app.model.WAMediaItem;
import app.room.DbUtil;

import com.talredor.iquitos.warm.data.db.WarmDatabase_Impl;

import java.util.List;

/**
 * DAO over media_items. Each call wraps its work in a single-use action object and passes it, with
 * the shared database, to DbUtil.performBlocking.
 */
public final class MediaItemDaoImpl implements MediaItemDao {

    public final WarmDatabase_Impl database;

    public final MediaItemInsertAdapter insertionAdapter;

    public final MediaItemDeletionAdapter deletionAdapter;

    public final MediaConverters converters = new MediaConverters();

    public MediaItemDaoImpl(WarmDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new MediaItemInsertAdapter(this);
        this.deletionAdapter = new MediaItemDeletionAdapter();
    }

    @Override // app.data.repository.MediaItemDao
    public final long insertMediaItem(WAMediaItem waMediaItem) {
        WAMediaItem entity = (WAMediaItem) waMediaItem;

        // The result is unboxed to long, so a null result from the action throws
        // NullPointerException here.
        return (Long) DbUtil.performBlocking(this.database, false, true, new EffectFactory(1, this, entity));
    }

    @Override // app.data.repository.MediaItemDao
    public final QueryFlow getAll() {
        // The flow watches only media_items. A change to any other table does not re-run the
        // loader.
        return this.database.getInvalidationTracker().createFlow(new String[]{"media_items"}, new MediaItemLoader(this, 2));
    }

    @Override // app.data.repository.MediaItemDao
    public final void deleteAll() {
        DbUtil.performBlocking(this.database, false, true, new DeleteAllMediaItems());
    }

    @Override // app.data.repository.MediaItemDao
    public final void updateMediaItem(String key, MediaCategory mediaCategory, MessageDirection messageDirection) {
        DbUtil.performBlocking(this.database, false, true, new MediaRecoveryUpdate(this, key, mediaCategory, messageDirection));
    }

    @Override
    public final void insertMediaItems(List<WAMediaItem> mediaItems) {
        // Throws NullPointerException on a null list before any database work starts.
        mediaItems.getClass();
        DbUtil.performBlocking(this.database, false, true, new BatchAction(1, this, mediaItems));
    }

    @Override // app.data.repository.EntityDao
    public final void delete(WAMediaItem entity) {
        // Throws NullPointerException on a null entity before the delete is queued.
        entity.getClass();
        DbUtil.performBlocking(this.database, false, true, new DeleteMediaItemAction(this, entity));
    }

    @Override
    public final int updateMediaItemReturningCount(String key, MediaCategory mediaCategory, MessageDirection messageDirection) {
        // The Integer result is unboxed, so a null result throws NullPointerException.
        return (Integer) DbUtil.performBlocking(this.database, true, false, new MediaCountQuery(this, key, mediaCategory, messageDirection));
    }

    @Override
    public final List getMediaItemsByOwnerId(long ownerId) {
        return (List) DbUtil.performBlocking(this.database, true, false, new MediaItemsByOwnerQuery(this, ownerId));
    }
}
