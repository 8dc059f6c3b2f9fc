package app.data.repository;

import app.factories.RestrictedMediaQuery;
import app.flow.QueryFlow;
import app.room.DbUtil;

import com.talredor.iquitos.warm.data.db.WarmDatabase_Impl;

import java.util.ArrayList;

/**
 * DAO for restricted_media. Clearing and inserting are separate performBlocking calls, each with
 * its own action object.
 */
public final class RestrictedMediaDaoImpl implements RestrictedMediaDao {

    public final WarmDatabase_Impl database;

    public final RestrictedMediaInsertionAdapter insertionAdapter;

    public RestrictedMediaDaoImpl(WarmDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new RestrictedMediaInsertionAdapter();
    }

    @Override // app.data.repository.RestrictedMediaDao
    public final void deleteAllRestrictedMedia() {
        DbUtil.performBlocking(this.database, false, true, new DeleteAllRestrictedMedia());
    }

    @Override // app.data.repository.RestrictedMediaDao
    public final QueryFlow getRestrictedMedia() {
        // Watches restricted_media only. The flow re-runs when that table changes.
        return this.database.getInvalidationTracker().createFlow(new String[]{"restricted_media"}, new RestrictedMediaQuery(1));
    }

    @Override // app.data.repository.RestrictedMediaDao
    public final void insertRestrictedMedia(ArrayList list) {
        DbUtil.performBlocking(this.database, false, true, new RestrictedMediaInsert(this, list));
    }
}
