package app.data.repository;

import app.flow.QueryFlow;
import app.model.WAWatcherKeyword;

/**
 * Keyword rows are addressed either by their text key or by their numeric id.
 */
public interface WatcherKeywordDao extends EntityDao<WAWatcherKeyword> {
    void deleteKeyword(String keyword);

    QueryFlow getAll();

    void deleteKeywordById(Long id);

    void updateMonitoringByKey(String key, boolean isMonitoring);

    long insertKeyword(WAWatcherKeyword waWatcherKeyword);

    void updateMonitoringById(Long id, boolean isMonitoring);
}
