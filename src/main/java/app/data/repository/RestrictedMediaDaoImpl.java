/*
 * Implements the restricted media DAO over the Room database passed in. Writes run as blocks
 * through DBUtil.performBlocking, read-write inside a transaction. The read comes back as LiveData
 * rather than as a blocking list.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;

import com.talredor.iquitos.warm.data.db.WarmDatabase_Impl;

import app.model.RestrictedMedia;

import java.util.ArrayList;
import java.util.List;

public final class RestrictedMediaDaoImpl implements RestrictedMediaDao {

    public final WarmDatabase_Impl database;

    public final RestrictedMediaInsertionAdapter insertionAdapter;

    public RestrictedMediaDaoImpl(WarmDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new RestrictedMediaInsertionAdapter();
    }

    @Override // app.data.repository.RestrictedMediaDao
    public final void deleteAllRestrictedMedia() {
        // Clearing the table invalidates restricted_media, so any LiveData from getRestrictedMedia
        // reruns its query.
        DBUtil.performBlocking(this.database, false, true, new DeleteAllRestrictedMedia());
    }

    @Override // app.data.repository.RestrictedMediaDao
    public final LiveData<List<RestrictedMedia>> getRestrictedMedia() {
        // The false argument runs the query outside a transaction, and the query reruns whenever
        // restricted_media is invalidated.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"restricted_media"}, false, new RestrictedMediaQuery());
    }

    @Override // app.data.repository.RestrictedMediaDao
    public final void insertRestrictedMedia(ArrayList<RestrictedMedia> list) {
        // The list is handed over as it is, and the write runs in one transaction.
        DBUtil.performBlocking(this.database, false, true, new RestrictedMediaInsert(this, list));
    }
}
