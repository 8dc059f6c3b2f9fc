package com.talredor.iquitos.warm.data.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.data.repository.ChatMessageDao;
import app.data.repository.ChatMessageDaoImpl;
import app.data.repository.MediaItemDao;
import app.data.repository.MediaItemDaoImpl;
import app.data.repository.MonitoredAppDao;
import app.data.repository.MonitoredAppDaoImpl;
import app.data.repository.RestrictedMediaDao;
import app.data.repository.RestrictedMediaDaoImpl;
import app.data.repository.WatcherKeywordDao;
import app.data.repository.WatcherKeywordDaoImpl;

import app.monitordb.WarmDatabaseSchemaDelegate;

/**
 * Each DAO is created lazily, at most once per database instance, by double-checked locking in its
 * getter.
 */
public final class WarmDatabase_Impl extends WarmDatabase {
  /**
   * volatile makes the unlocked read in the getter see a fully constructed DAO, not a partly
   * initialised one.
   */
  public volatile MonitoredAppDaoImpl monitoredAppDao;

  public volatile RestrictedMediaDaoImpl restrictedMediaDao;

  public volatile ChatMessageDaoImpl chatMessageDao;

  public volatile MediaItemDaoImpl mediaItemsDao;

  public volatile WatcherKeywordDaoImpl watcherKeywordDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Six tables are tracked for changes, with no shadow tables or views. A new table must be
    // added to this list or it is not tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_message",
        "media_items", "watcher_keyword", "monitored_app", "monitored_app_notification",
        "restricted_media");
  }

  @Override
  protected final RoomOpenDelegate createOpenDelegate() {
    return new WarmDatabaseSchemaDelegate(this);
  }

  @Override
  public final List<Migration> getAutoMigrations(
          Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // This always returns an empty list. The given map is not read.
    return new ArrayList<>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This always returns an empty set.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
    // Every DAO interface maps to an empty list. A new DAO needs its own entry here.
    hashMap.put(ChatMessageDao.class, Collections.emptyList());
    hashMap.put(MediaItemDao.class, Collections.emptyList());
    hashMap.put(WatcherKeywordDao.class, Collections.emptyList());
    hashMap.put(MonitoredAppDao.class, Collections.emptyList());
    hashMap.put(RestrictedMediaDao.class, Collections.emptyList());
    return hashMap;
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "chat_message", "media_items", "watcher_keyword", "monitored_app",
        "monitored_app_notification", "restricted_media");
  }

  @Override
  public final MonitoredAppDao monitoredAppDao() {
    if (monitoredAppDao != null) {
      return monitoredAppDao;
    } else {
      // All five getters lock on this database, so creating one DAO briefly blocks the creation of
      // the others.
      synchronized(this) {
        if(monitoredAppDao == null) {
          monitoredAppDao = new MonitoredAppDaoImpl(this);
        }
        return monitoredAppDao;
      }
    }
  }

  @Override
  public final RestrictedMediaDao restrictedMediaDao() {
    if (restrictedMediaDao != null) {
      return restrictedMediaDao;
    } else {
      synchronized(this) {
        if(restrictedMediaDao == null) {
          restrictedMediaDao = new RestrictedMediaDaoImpl(this);
        }
        return restrictedMediaDao;
      }
    }
  }

  @Override
  public final ChatMessageDao chatMessageDao() {
    if (chatMessageDao != null) {
      return chatMessageDao;
    } else {
      synchronized(this) {
        if(chatMessageDao == null) {
          chatMessageDao = new ChatMessageDaoImpl(this);
        }
        return chatMessageDao;
      }
    }
  }

  @Override
  public final MediaItemDao mediaItemsDao() {
    if (mediaItemsDao != null) {
      return mediaItemsDao;
    } else {
      synchronized(this) {
        if(mediaItemsDao == null) {
          mediaItemsDao = new MediaItemDaoImpl(this);
        }
        return mediaItemsDao;
      }
    }
  }

  @Override
  public final WatcherKeywordDao watcherKeywordDao() {
    if (watcherKeywordDao != null) {
      return watcherKeywordDao;
    } else {
      synchronized(this) {
        if(watcherKeywordDao == null) {
          watcherKeywordDao = new WatcherKeywordDaoImpl(this);
        }
        return watcherKeywordDao;
      }
    }
  }
}
