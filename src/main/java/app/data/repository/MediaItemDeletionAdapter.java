/*
 * Binds a media item's mediaId into the delete-by-id statement that the media DAO's delete runs.
 */
package app.data.repository;

import androidx.room.EntityDeleteOrUpdateAdapter;
import app.model.WAMediaItem;
import androidx.sqlite.SQLiteStatement;

public final class MediaItemDeletionAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        WAMediaItem entityObj = (WAMediaItem) entity;

        Long id = entityObj.mediaId;
        // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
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
