package app.data.repository;

import app.model.MonitoredAppNotificationItem;

/**
 * Shared delete contract, where T is the entity type each DAO deletes.
 */
public interface EntityDao<T> {
    long insert(MonitoredAppNotificationItem item);

    void delete(T t);
}
