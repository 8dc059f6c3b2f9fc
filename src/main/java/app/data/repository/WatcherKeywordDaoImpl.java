/*
 * Implements the keyword DAO over the Room database passed in. Every insert, delete and update
 * runs read-write inside a transaction through DBUtil.performBlocking. getAll returns LiveData
 * that reruns KeywordsQuery after watcher_keyword changes, and ChatMessageDao's
 * createKeywordMonitoredChatsLiveData can take that LiveData as its keyword source.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import app.model.WAWatcherKeyword;
import androidx.room.util.DBUtil;

import com.talredor.iquitos.warm.data.db.WarmDatabase_Impl;

import java.util.List;

import warm.di.factories.KeywordsQuery;

/**
 * DAO for watcher_keyword. Each write goes through DBUtil.performBlocking with one action object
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
        // Removes every row whose key equals the given string, rather than deleting by id.
        DBUtil.performBlocking(this.database, false, true, new DeleteKeywordByKey(key));
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final LiveData<List<WAWatcherKeyword>> getAll() {
        return this.database.getInvalidationTracker().createLiveData(new String[]{"watcher_keyword"}, false, new KeywordsQuery());
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final void deleteKeywordById(Long id) {
        DBUtil.performBlocking(this.database, false, true, new DeleteKeywordById(id));
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final void updateMonitoringByKey(String key, boolean isMonitoring) {
        // The action takes the flag first, so the arguments are swapped here.
        DBUtil.performBlocking(this.database, false, true, new UpdateKeywordMonitoring(isMonitoring, key));
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final long insertKeyword(WAWatcherKeyword waWatcherKeyword) {
        // Yields the new row id, or -1 when OR IGNORE skips the keyword.
        return (Long) DBUtil.performBlocking(this.database, false, true, new InsertKeywordAction(this, waWatcherKeyword));
    }

    @Override // app.data.repository.EntityDao
    public final void delete(WAWatcherKeyword keyword) {
        // Deletes by watcherId with the same action that deleteKeywordById uses. A null keyword
        // throws NullPointerException here, before any database work.
        DBUtil.performBlocking(this.database, false, true, new DeleteKeywordById(keyword.watcherId));
    }

    @Override // app.data.repository.WatcherKeywordDao
    public final void updateMonitoringById(Long id, boolean isMonitoring) {
        DBUtil.performBlocking(this.database, false, true, new UpdateKeywordMonitoringById(id, isMonitoring));
    }
}
