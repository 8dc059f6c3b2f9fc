package app.data.repository;

import app.flow.QueryFlow;
import app.model.WAWatcherKeyword;
import app.room.DbUtil;

import com.talredor.iquitos.warm.data.db.WarmDatabase_Impl;

import warm.di.factories.KeywordsQuery;

/**
 * DAO for watcher_keyword. Each write goes through DbUtil.performBlocking with one action object
 * per call.
 */
public final class WatcherKeywordDaoImpl implements WatcherKeywordDao {

    public final WarmDatabase_Impl database;

    public final WatcherKeywordInsertionAdapter insertionAdapter;

    public WatcherKeywordDaoImpl(WarmDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new WatcherKeywordInsertionAdapter();
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final void deleteKeyword(String key) {
        DbUtil.performBlocking(this.database, false, true, new DeleteKeywordByKey(key));
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final QueryFlow getAll() {
        // Only watcher_keyword is watched, so the flow re-runs only when that table changes.
        return this.database.getInvalidationTracker().createFlow(new String[]{"watcher_keyword"}, new KeywordsQuery(1));
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final void deleteKeywordById(Long id) {
        DbUtil.performBlocking(this.database, false, true, new DeleteKeywordById(id));
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final void updateMonitoringByKey(String key, boolean isMonitoring) {
        // The constructor takes (isMonitoring, key), the reverse of this method's parameter order.
        DbUtil.performBlocking(this.database, false, true, new UpdateKeywordMonitoring(isMonitoring, key));
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final long insertKeyword(WAWatcherKeyword entity) {
        WAWatcherKeyword waWatcherKeyword = (WAWatcherKeyword) entity;

        // Unboxing throws NullPointerException if the action yields null.
        return (Long) DbUtil.performBlocking(this.database, false, true, new InsertKeywordAction(this, waWatcherKeyword));
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final void updateMonitoringById(Long id, boolean isMonitoring) {
        // The constructor here takes (id, isMonitoring), unlike the key variant above.
        DbUtil.performBlocking(this.database, false, true, new UpdateKeywordMonitoringById(id, isMonitoring));
    }
}
