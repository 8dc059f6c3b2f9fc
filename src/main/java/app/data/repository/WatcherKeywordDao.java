/*
 * Declares insert, observable read, delete and monitoring-flag updates for watched keywords. Each
 * delete and update addresses a keyword either by its key text or by its id.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import app.model.WAWatcherKeyword;

import java.util.List;

public interface WatcherKeywordDao extends EntityDao<WAWatcherKeyword> {
    void deleteKeyword(String keyword);

    LiveData<List<WAWatcherKeyword>> getAll();

    void deleteKeywordById(Long id);

    void updateMonitoringByKey(String key, boolean isMonitoring);

    long insertKeyword(WAWatcherKeyword waWatcherKeyword);

    void updateMonitoringById(Long id, boolean isMonitoring);
}
