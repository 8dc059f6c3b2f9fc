/*
 * Deletes one media item by its mediaId through the DAO's deletion adapter, on the connection that
 * performBlocking supplies.
 */
package app.data.repository;

import app.model.WAMediaItem;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class DeleteMediaItemAction implements Function1 {
    public final WAMediaItem item;
    public final MediaItemDaoImpl dao;

    public DeleteMediaItemAction(MediaItemDaoImpl mediaItemDaoImpl, WAMediaItem waMediaItem) {
        this.dao = mediaItemDaoImpl;
        this.item = waMediaItem;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        // The count of deleted rows from handle is dropped.
        this.dao.deletionAdapter.handle(connection, this.item);
        return null;
    }
}
