/*
 * Implements the app's Room database over three content tables: movies, series and live channels.
 * createOpenHelper wraps a version-3 delegate in a RoomOpenHelper and hands it to the
 * configuration's helper factory, so creating, validating, migrating and opening the file all run
 * through the delegate's hooks. onOpen stores the connection and starts invalidation tracking,
 * which watches the same three tables listed in createInvalidationTracker. mainDao lazily builds
 * one DAO that all callers share, and clearAllTables empties the three tables in a single
 * transaction before compacting the file.
 */
package com.cz.EightKLiveTv.RoomDatabse;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;

import androidx.room.RoomOpenHelper.Delegate;

import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class whose only state of its own is the DAO cache; mDatabase, mCallbacks and
 * the transaction helpers used below are inherited from RoomDB and its parents.
 */
public final class RoomDB_Impl extends RoomDB {

  /**
   * Cached DAO; volatile so the unlocked null check in mainDao sees a fully built instance once
   * another thread has stored it.
   */
  private volatile MainDao _mainDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 3, which the open helper uses to decide whether the file
    // must be created, upgraded or just opened.
    final Delegate _openCallback = new Delegate(3) {

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column here must match the maps in onValidateSchema in name, type, nullability and
        // key position, or a freshly created database would fail its own validation; IF NOT EXISTS
        // keeps the step harmless when a table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_movies` (`direct_source` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `added` TEXT, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_series` (`stream_type` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `series_id` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `youtube_trailer` TEXT, `episode_run_time` TEXT, `category_id` TEXT, `direct_source` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seriesName` TEXT, `seriesEpisodeCount` INTEGER NOT NULL, `seriesEpisodesList` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_live` (`num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `epg_channel_id` TEXT, `added` TEXT, `category_id` TEXT, `custom_sid` TEXT, `tv_archive` INTEGER NOT NULL, `direct_source` TEXT, `tv_archive_duration` INTEGER NOT NULL, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table holds one row with id 42 storing the schema identity hash; INSERT OR
        // REPLACE keeps it a single row, and the same hash string is passed to RoomOpenHelper
        // below, so both places must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a2101defe93216cd33aeacdc9f322db')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three content tables are dropped; room_master_table stays, and createAllTables
        // later overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `table_movies`");
        db.execSQL("DROP TABLE IF EXISTS `table_series`");
        db.execSQL("DROP TABLE IF EXISTS `table_live`");
        // Any registered callback ends in a NullPointerException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Intrinsics.checkNotNull(mCallbacks.get(_i));
            throw null;
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Intrinsics.checkNotNull(mCallbacks.get(_i));
            throw null;
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the opened connection first, then initializes invalidation tracking on it, so
        // changes to the three tables can be observed from this point on.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Intrinsics.checkNotNull(mCallbacks.get(_i));
            throw null;
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drop FTS content sync triggers before migrating.
        final ArrayList<String> _triggers = new ArrayList<String>();
        // All trigger names are collected and the cursor closed before any DROP runs, so the
        // schema is never altered while sqlite_master is still being read.
        final Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped and every other trigger survives migration;
          // for example a trigger named room_fts_content_sync_x_BEFORE_UPDATE would be removed.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS ".concat(_trigger));
          }
        }
      }

      // Nothing needs restoring after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks movies, then series, then live by comparing an expected TableInfo with what
      // TableInfo.read finds in the file; the first mismatch returns failure at once, so later
      // tables are not checked.
      @Override
      public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // In each Column the third argument is the NOT NULL flag, true exactly for the columns
        // declared NOT NULL in createAllTables such as num and rating_5based, and the fifth is
        // null because no column has a default value.
        final HashMap<String, Column> _columnsTableMovies = new HashMap<String, Column>(14);
        _columnsTableMovies.put("direct_source", new Column("direct_source", "TEXT", false, 0, null, 1));
        _columnsTableMovies.put("num", new Column("num", "INTEGER", true, 0, null, 1));
        _columnsTableMovies.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsTableMovies.put("stream_type", new Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsTableMovies.put("stream_id", new Column("stream_id", "INTEGER", true, 0, null, 1));
        _columnsTableMovies.put("stream_icon", new Column("stream_icon", "TEXT", false, 0, null, 1));
        _columnsTableMovies.put("rating", new Column("rating", "TEXT", false, 0, null, 1));
        _columnsTableMovies.put("rating_5based", new Column("rating_5based", "REAL", true, 0, null, 1));
        _columnsTableMovies.put("added", new Column("added", "TEXT", false, 0, null, 1));
        _columnsTableMovies.put("category_id", new Column("category_id", "TEXT", false, 0, null, 1));
        _columnsTableMovies.put("container_extension", new Column("container_extension", "TEXT", false, 0, null, 1));
        _columnsTableMovies.put("custom_sid", new Column("custom_sid", "TEXT", false, 0, null, 1));
        _columnsTableMovies.put("playListId", new Column("playListId", "INTEGER", true, 0, null, 1));
        // The primary key is the only column given 1 as its primaryKeyPosition (4th argument); every
        // other column in these maps uses 0.
        _columnsTableMovies.put("ID", new Column("ID", "INTEGER", true, 1, null, 1));
        // None of the three tables declares foreign keys or indices, so both expected sets stay
        // empty.
        final HashSet _foreignKeysTableMovies = new HashSet(0);
        final HashSet _indicesTableMovies = new HashSet(0);
        final TableInfo _infoTableMovies = new TableInfo("table_movies", _columnsTableMovies, _foreignKeysTableMovies, _indicesTableMovies);
        final TableInfo _existingTableMovies = TableInfo.read(db, "table_movies");
        // A mismatch in any column, foreign key or index ends validation here, and the message
        // names the entity class and prints both the expected and the found layout.
        if (!_infoTableMovies.equals(_existingTableMovies)) {
          return new ValidationResult(false, "table_movies(com.cz.EightKLiveTv.Model.MDMovies).\n"
                  + " Expected:\n" + _infoTableMovies + "\n"
                  + " Found:\n" + _existingTableMovies);
        }
        // ID sits in the middle of this list, but order does not matter because columns are keyed
        // by name.
        final HashMap<String, Column> _columnsTableSeries = new HashMap<String, Column>(22);
        _columnsTableSeries.put("stream_type", new Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("num", new Column("num", "INTEGER", true, 0, null, 1));
        _columnsTableSeries.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("series_id", new Column("series_id", "INTEGER", true, 0, null, 1));
        _columnsTableSeries.put("cover", new Column("cover", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("plot", new Column("plot", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("cast", new Column("cast", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("director", new Column("director", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("genre", new Column("genre", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("releaseDate", new Column("releaseDate", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("last_modified", new Column("last_modified", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("rating", new Column("rating", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("rating_5based", new Column("rating_5based", "REAL", true, 0, null, 1));
        _columnsTableSeries.put("youtube_trailer", new Column("youtube_trailer", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("episode_run_time", new Column("episode_run_time", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("category_id", new Column("category_id", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("direct_source", new Column("direct_source", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("playListId", new Column("playListId", "INTEGER", true, 0, null, 1));
        _columnsTableSeries.put("ID", new Column("ID", "INTEGER", true, 1, null, 1));
        _columnsTableSeries.put("seriesName", new Column("seriesName", "TEXT", false, 0, null, 1));
        _columnsTableSeries.put("seriesEpisodeCount", new Column("seriesEpisodeCount", "INTEGER", true, 0, null, 1));
        _columnsTableSeries.put("seriesEpisodesList", new Column("seriesEpisodesList", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTableSeries = new HashSet(0);
        final HashSet _indicesTableSeries = new HashSet(0);
        final TableInfo _infoTableSeries = new TableInfo("table_series", _columnsTableSeries, _foreignKeysTableSeries, _indicesTableSeries);
        final TableInfo _existingTableSeries = TableInfo.read(db, "table_series");
        if (!_infoTableSeries.equals(_existingTableSeries)) {
          return new ValidationResult(false, "table_series(com.cz.EightKLiveTv.Model.MDSeries).\n"
                  + " Expected:\n" + _infoTableSeries + "\n"
                  + " Found:\n" + _existingTableSeries);
        }
        // Live rows add the NOT NULL integers tv_archive and tv_archive_duration plus
        // epg_channel_id, and unlike movies they have no container_extension.
        final HashMap<String, Column> _columnsTableLive = new HashMap<String, Column>(14);
        _columnsTableLive.put("num", new Column("num", "INTEGER", true, 0, null, 1));
        _columnsTableLive.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsTableLive.put("stream_type", new Column("stream_type", "TEXT", false, 0, null, 1));
        _columnsTableLive.put("stream_id", new Column("stream_id", "INTEGER", true, 0, null, 1));
        _columnsTableLive.put("stream_icon", new Column("stream_icon", "TEXT", false, 0, null, 1));
        _columnsTableLive.put("epg_channel_id", new Column("epg_channel_id", "TEXT", false, 0, null, 1));
        _columnsTableLive.put("added", new Column("added", "TEXT", false, 0, null, 1));
        _columnsTableLive.put("category_id", new Column("category_id", "TEXT", false, 0, null, 1));
        _columnsTableLive.put("custom_sid", new Column("custom_sid", "TEXT", false, 0, null, 1));
        _columnsTableLive.put("tv_archive", new Column("tv_archive", "INTEGER", true, 0, null, 1));
        _columnsTableLive.put("direct_source", new Column("direct_source", "TEXT", false, 0, null, 1));
        _columnsTableLive.put("tv_archive_duration", new Column("tv_archive_duration", "INTEGER", true, 0, null, 1));
        _columnsTableLive.put("playListId", new Column("playListId", "INTEGER", true, 0, null, 1));
        _columnsTableLive.put("ID", new Column("ID", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysTableLive = new HashSet(0);
        final HashSet _indicesTableLive = new HashSet(0);
        final TableInfo _infoTableLive = new TableInfo("table_live", _columnsTableLive, _foreignKeysTableLive, _indicesTableLive);
        final TableInfo _existingTableLive = TableInfo.read(db, "table_live");
        if (!_infoTableLive.equals(_existingTableLive)) {
          return new ValidationResult(false, "table_live(com.cz.EightKLiveTv.Model.MDLIveTv).\n"
                  + " Expected:\n" + _infoTableLive + "\n"
                  + " Found:\n" + _existingTableLive);
        }
        // Reached only when all three tables match.
        return new ValidationResult(true, null);
      }
    };
    final int fixedVersion = _openCallback.version;
    // The same identity hash is passed as both the current and the legacy hash, and it must equal
    // the value createAllTables writes into room_master_table.
    final RoomOpenHelper config = new RoomOpenHelper(
        configuration,
        _openCallback,
        "6a2101defe93216cd33aeacdc9f322db", "6a2101defe93216cd33aeacdc9f322db");
    final Context context = configuration.context;
    // Fails before anything is opened when the configuration lacks a context, because the helper
    // configuration builder needs one.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Dereferencing the factory makes a null factory fail here with a NullPointerException instead
    // of deeper inside create.
    configuration.sqliteOpenHelperFactory.getClass();
    final String name = configuration.name;
    // The configured factory opens the named file with the RoomOpenHelper as its callback, so
    // create, upgrade and open events reach the delegate above; a null name gives an in-memory
    // database.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(config).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so both maps stay empty; a table left out of the name
    // list would not notify observers when it changes.
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_movies","table_series","table_live");
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking I/O, so a call from the main thread fails at this assertion.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three DELETEs share one transaction: if any throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back, leaving every table as it was.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_movies`");
      _db.execSQL("DELETE FROM `table_series`");
      _db.execSQL("DELETE FROM `table_live`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint is forced and its cursor closed at
      // once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when no outer transaction is still open, because SQLite refuses VACUUM
      // inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so this returns an empty fixed-size list whatever map
    // is passed.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec instance.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MainDao is the only DAO registered; its converter list comes from MainDao_Impl.
    _typeConvertersMap.put(MainDao.class, MainDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MainDao mainDao() {
    // Double-checked locking: the fast path returns the cached DAO without a lock, and the second
    // null check inside the lock ensures racing threads still build only one MainDao_Impl.
    if (_mainDao != null) {
      return _mainDao;
    } else {
      synchronized(this) {
        if(_mainDao == null) {
          _mainDao = new MainDao_Impl(this);
        }
        return _mainDao;
      }
    }
  }
}
