/*
 * Sets up and runs a Room database with a single table, OAuthUser, at schema version 1.
 * createOpenHelper wraps a delegate in a RoomOpenHelper, and the configured factory turns that
 * into the SQLite helper. The delegate creates, drops and validates the table and passes each
 * lifecycle event to the registered callbacks. createInvalidationTracker watches the same table so
 * observers learn of writes, and oAuthUserDao lazily builds one DAO bound to this database.
 * clearAllTables empties the table inside a transaction and then compacts the file.
 */
package com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OAuthUserDatabase_Impl extends OAuthUserDatabase {
  // Volatile so the unlocked first read in oAuthUserDao sees a DAO fully built by another thread,
  // or null.
  private volatile OAuthUserDao _oAuthUserDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The 1 is the schema version RoomOpenHelper compares with the version stored in the file to
    // decide whether to create, migrate or simply open it.
    final SupportSQLiteOpenHelper.Callback _callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Must agree column for column with onValidateSchema: id is the non-null text primary key,
        // offeredBiometrics is a non-null integer, and the other three columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OAuthUser` (`id` TEXT NOT NULL, `username` TEXT, `lastLoginDate` INTEGER, `offeredBiometrics` INTEGER NOT NULL, `encryptedRefreshToken` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here is the same first string passed to RoomOpenHelper below,
        // and Room compares the stored value on later opens to detect a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9469de9399da64c3f914d94f3b3879e9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `OAuthUser`");
        // Reads mCallbacks into a local once, so the null check and the loop use the same
        // reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored before the invalidation tracker is initialized, because the
        // tracker sets itself up on this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected table description: five columns, no foreign keys and no indices. The
        // 1 on id is its primary key position, and 0 marks the columns outside the key. Any
        // difference from what TableInfo.read finds, such as offeredBiometrics stored as nullable,
        // fails validation and reports both descriptions.
        final HashMap<String, TableInfo.Column> _columnsOAuthUser = new HashMap<String, TableInfo.Column>(5);
        _columnsOAuthUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOAuthUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOAuthUser.put("lastLoginDate", new TableInfo.Column("lastLoginDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOAuthUser.put("offeredBiometrics", new TableInfo.Column("offeredBiometrics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOAuthUser.put("encryptedRefreshToken", new TableInfo.Column("encryptedRefreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOAuthUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOAuthUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOAuthUser = new TableInfo("OAuthUser", _columnsOAuthUser, _foreignKeysOAuthUser, _indicesOAuthUser);
        final TableInfo _existingOAuthUser = TableInfo.read(db, "OAuthUser");
        if (!_infoOAuthUser.equals(_existingOAuthUser)) {
          return new RoomOpenHelper.ValidationResult(false, "OAuthUser(com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser).\n"
                  + " Expected:\n" + _infoOAuthUser + "\n"
                  + " Found:\n" + _existingOAuthUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9469de9399da64c3f914d94f3b3879e9", "a557f8c0115ac81c877d0c9c413109df");
    // The file name and the callback come from the Room configuration, and the configured factory
    // decides which SQLite helper implementation is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_callback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so OAuthUser is the
    // only table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OAuthUser");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls, subject to the database configuration, because the delete,
    // checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OAuthUser`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when the delete throws. The checkpoint moves
      // write-ahead log content into the main file. VACUUM then rebuilds the file to release freed
      // pages, but SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists, per DAO class, the type converters its implementation needs, so Room can check each
    // one was supplied to the builder.
    _typeConvertersMap.put(OAuthUserDao.class, OAuthUserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, and getAutoMigrations likewise returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public OAuthUserDao oAuthUserDao() {
    // Double-checked locking: the common path reads without a lock. The recheck inside
    // synchronized ensures two racing threads end up sharing one instance.
    if (_oAuthUserDao != null) {
      return _oAuthUserDao;
    } else {
      synchronized(this) {
        if(_oAuthUserDao == null) {
          _oAuthUserDao = new OAuthUserDao_Impl(this);
        }
        return _oAuthUserDao;
      }
    }
  }
}
