package app.data.repository;

import app.deletion.DeletionAdapter;
import app.model.WAMediaItem;
import app.sqlite.SqlStatement;

/**
 * Deletes one media item by id. A null mediaId binds NULL, and `id = NULL` never matches in SQL,
 * so no row is deleted.
 */
public final class MediaItemDeletionAdapter extends DeletionAdapter {
    @Override
    public final void bind(SqlStatement statement, Object entity) {
        WAMediaItem entityObj = (WAMediaItem) entity;

        Long id = entityObj.mediaId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `media_items` WHERE `id` = ?";
    }
}
