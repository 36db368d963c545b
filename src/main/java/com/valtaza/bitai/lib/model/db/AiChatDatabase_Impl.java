/*
 * Implements the chat database: it builds the SQLite open helper, watches tb_chat_msg for changes,
 * wipes that table on request and lazily creates the single message DAO. Room calls
 * createOpenHelper and createInvalidationTracker while it sets the database up. The open-helper
 * delegate, ChatDbOpenHelper, reaches back into this instance through the static accessors to read
 * the callback list, store the opened database and start the invalidation tracker. The DAO
 * returned by aiChatMsgDao is cached in a volatile field, so every caller shares one instance and
 * its adapters.
 */
package com.valtaza.bitai.lib.model.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AiChatMsgDao_Impl;
import storage.AiChatMsgDao;
import storage.ChatDbOpenHelper;
import storage.RecordInsertAdapter;
import storage.RecordWriteAdapter;

public final class AiChatDatabase_Impl extends AiChatDatabase {
  /**
   * Written once, under the instance lock in aiChatMsgDao; it is volatile so that the unlocked
   * first read there sees a fully set-up DAO.
   */
  public volatile AiChatMsgDao_Impl _aiChatMsgDao;

  // Accessors for the open-helper delegate, which lives outside this class
  public static List callbacksForDestructiveCheck(AiChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForDestructiveCount(AiChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForDestructiveNotify(AiChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForCreateCheck(AiChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForCreateCount(AiChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForCreateNotify(AiChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForOpenCheck(AiChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Lets the delegate record the opened database in the inherited mDatabase field.
   */
  public static void setOpenDatabase(AiChatDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  /**
   * Forwards to the tracker setup, which is protected and so cannot be reached from the delegate's
   * package.
   */
  public static void initInvalidationTracker(AiChatDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  public static List callbacksForOpenCount(AiChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksForOpenNotify(AiChatDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate supplies the create, open and validate steps. The two fixed strings are the
    // identity hashes that RoomOpenHelper compares with those stored in the file when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ChatDbOpenHelper(this), "04c1458c46f465932a4ad3b1a12214c2", "319775b780316b741a9f6a8795bd6a53");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper itself comes from the factory in the configuration, so the builder chooses the
    // SQLite implementation, not this method.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps stay empty and only tb_chat_msg is
    // watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_chat_msg");
  }

  @Override
  public final void clearAllTables() {
    // Refuses calls on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_chat_msg`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint moves the changes into the main file. VACUUM then
      // shrinks the file, but only when no outer transaction is open, because SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares that the DAO needs no type converters; Room checks this map against the converters
    // given to the builder.
    _typeConvertersMap.put(AiChatMsgDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final AiChatMsgDao aiChatMsgDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (_aiChatMsgDao != null) {
      return _aiChatMsgDao;
    } else {
      synchronized(this) {
        if(_aiChatMsgDao == null) {
          AiChatMsgDao_Impl dao = new AiChatMsgDao_Impl();
          dao.database = this;
          // Each adapter is given this database. The int picks the variant of the write-adapter
          // class, with 0 used for deletion and 1 for update.
          dao.insertionAdapter = new RecordInsertAdapter(this, 0);
          dao.deletionAdapter = new RecordWriteAdapter(this, 0);
          dao.updateAdapter = new RecordWriteAdapter(this, 1);
          // Published only after every field is set, so a caller on the fast path never sees a
          // half-built DAO.
          _aiChatMsgDao = dao;
        }
        return _aiChatMsgDao;
      }
    }
  }
}
