/*
 * Backs the authentication module's Room database. It builds the SQLite open helper, whose
 * callback creates, drops, opens and validates six tables, registers those tables with an
 * invalidation tracker, and hands out one DAO instance per DAO type. Each time a connection opens,
 * foreign keys are switched on. Deleting a users row then cascades into user_offered_biometrics
 * and auth_providers, and deleting an auth_providers row cascades into the two biometrics tables.
 * declined_users has no key links to the other tables. DAOs are built on first request under the
 * instance lock and reused after that.
 */
package com.q2.app.modules.authentication.morannon.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.q2.app.modules.authentication.morannon.data.database.daos.AuthProviderBiometricsPasswordDao;
import com.q2.app.modules.authentication.morannon.data.database.daos.AuthProviderBiometricsPasswordDao_Impl;
import com.q2.app.modules.authentication.morannon.data.database.daos.AuthProviderDao;
import com.q2.app.modules.authentication.morannon.data.database.daos.AuthProviderDao_Impl;
import com.q2.app.modules.authentication.morannon.data.database.daos.DeclinedUsersDao;
import com.q2.app.modules.authentication.morannon.data.database.daos.DeclinedUsersDao_Impl;
import com.q2.app.modules.authentication.morannon.data.database.daos.UserDao;
import com.q2.app.modules.authentication.morannon.data.database.daos.UserDao_Impl;
import com.q2.app.modules.authentication.morannon.data.database.daos.UserOfferedBiometricsDao;
import com.q2.app.modules.authentication.morannon.data.database.daos.UserOfferedBiometricsDao_Impl;
import com.q2.app.modules.authentication.morannon.data.database.daos.UserQueryDao;
import com.q2.app.modules.authentication.morannon.data.database.daos.UserQueryDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the authentication module at schema version 2: six tables, lazily created
 * DAOs, and schema checks on open.
 */
@SuppressWarnings("unchecked")
public final class AuthenticationDatabase_Impl extends AuthenticationDatabase {
  /**
   * Cached DAO, written only inside synchronized(this) in its accessor. volatile lets the
   * accessor's unlocked null check see a fully constructed instance published by another thread.
   * The five fields below follow the same rule.
   */
  private volatile UserDao _userDao;

  private volatile DeclinedUsersDao _declinedUsersDao;

  private volatile UserOfferedBiometricsDao _userOfferedBiometricsDao;

  private volatile AuthProviderBiometricsPasswordDao _authProviderBiometricsPasswordDao;

  private volatile AuthProviderDao _authProviderDao;

  private volatile UserQueryDao _userQueryDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // RoomOpenHelper drives this delegate through create, open, migrate and validate. The 2 passed
    // to Delegate is the schema version. The first string after the delegate equals the value
    // createAllTables writes into room_master_table, so a file created by this code passes the
    // identity check on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Primary key on username means inserting the same username twice conflicts rather than
        // adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`username` TEXT NOT NULL, PRIMARY KEY(`username`))");
        // Keyed on usernameHash with no foreign key, so rows here survive deletion of any users
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `declined_users` (`usernameHash` TEXT NOT NULL, PRIMARY KEY(`usernameHash`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_offered_biometrics` (`username` TEXT NOT NULL, `offeredBiometrics` INTEGER NOT NULL, PRIMARY KEY(`username`), FOREIGN KEY(`username`) REFERENCES `users`(`username`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Composite key allows one row per user per provider type id. For example, (u1, A) and
        // (u1, B) can coexist, but a second (u1, A) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auth_providers` (`username` TEXT NOT NULL, `auth_provider_type_id` TEXT NOT NULL, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`username`, `auth_provider_type_id`), FOREIGN KEY(`username`) REFERENCES `users`(`username`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The foreign key targets the composite key of auth_providers, so the cascade runs users
        // -> auth_providers -> this table. Deleting a user removes its stored tokens two levels
        // down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auth_provider_biometrics_oauth` (`username` TEXT NOT NULL, `auth_provider_type_id` TEXT NOT NULL, `encrypted_refresh_token` TEXT NOT NULL, PRIMARY KEY(`username`, `auth_provider_type_id`), FOREIGN KEY(`username`, `auth_provider_type_id`) REFERENCES `auth_providers`(`username`, `auth_provider_type_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auth_provider_biometrics_password` (`username` TEXT NOT NULL, `auth_provider_type_id` TEXT NOT NULL, `encryptedAuthData` TEXT NOT NULL, PRIMARY KEY(`username`, `auth_provider_type_id`), FOREIGN KEY(`username`, `auth_provider_type_id`) REFERENCES `auth_providers`(`username`, `auth_provider_type_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Holds one bookkeeping row with a fixed id. INSERT OR REPLACE overwrites that row rather
        // than adding a duplicate if creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7e2d9ab54c8b79b5cf0bde94d0d43e2')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Destructive path: drops the six entity tables but leaves room_master_table in place,
        // then tells each registered callback that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `declined_users`");
        _db.execSQL("DROP TABLE IF EXISTS `user_offered_biometrics`");
        _db.execSQL("DROP TABLE IF EXISTS `auth_providers`");
        _db.execSQL("DROP TABLE IF EXISTS `auth_provider_biometrics_oauth`");
        _db.execSQL("DROP TABLE IF EXISTS `auth_provider_biometrics_password`");
        // mCallbacks may be null when no callbacks were registered, so the null check guards every
        // loop over it in this delegate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after createAllTables. It forwards the event to each
        // callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Stores the connection first so the base class and invalidation tracker work on it.
        // foreign_keys is a per-connection setting, off by default in SQLite, so it must be set on
        // every open or none of the cascades above fire. Callbacks run last, so they see keys
        // enabled and the tracker ready.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run, so migration steps are not
        // interfered with by them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(1);
        // Column arguments are name, declared type, not-null, 1-based position in the primary key
        // (0 when not part of the key), and default value (null means none).
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // TableInfo.equals covers columns, foreign keys and indices. For example, a users table
        // whose username column allowed null would fail here. The message then prints the expected
        // and found descriptions so the difference can be read off.
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.q2.app.modules.authentication.morannon.data.database.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsDeclinedUsers = new HashMap<String, TableInfo.Column>(1);
        _columnsDeclinedUsers.put("usernameHash", new TableInfo.Column("usernameHash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeclinedUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeclinedUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeclinedUsers = new TableInfo("declined_users", _columnsDeclinedUsers, _foreignKeysDeclinedUsers, _indicesDeclinedUsers);
        final TableInfo _existingDeclinedUsers = TableInfo.read(_db, "declined_users");
        if (!_infoDeclinedUsers.equals(_existingDeclinedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "declined_users(com.q2.app.modules.authentication.morannon.data.database.entities.DeclinedUserEntity).\n"
                  + " Expected:\n" + _infoDeclinedUsers + "\n"
                  + " Found:\n" + _existingDeclinedUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsUserOfferedBiometrics = new HashMap<String, TableInfo.Column>(2);
        _columnsUserOfferedBiometrics.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0 marks offeredBiometrics as a plain column outside the key.
        _columnsUserOfferedBiometrics.put("offeredBiometrics", new TableInfo.Column("offeredBiometrics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserOfferedBiometrics = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns. These must match the ON DELETE CASCADE / ON UPDATE NO ACTION clauses
        // in createAllTables, or validation fails.
        _foreignKeysUserOfferedBiometrics.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("username"), Arrays.asList("username")));
        final HashSet<TableInfo.Index> _indicesUserOfferedBiometrics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserOfferedBiometrics = new TableInfo("user_offered_biometrics", _columnsUserOfferedBiometrics, _foreignKeysUserOfferedBiometrics, _indicesUserOfferedBiometrics);
        final TableInfo _existingUserOfferedBiometrics = TableInfo.read(_db, "user_offered_biometrics");
        if (!_infoUserOfferedBiometrics.equals(_existingUserOfferedBiometrics)) {
          return new RoomOpenHelper.ValidationResult(false, "user_offered_biometrics(com.q2.app.modules.authentication.morannon.data.database.entities.UserOfferedBiometricsEntity).\n"
                  + " Expected:\n" + _infoUserOfferedBiometrics + "\n"
                  + " Found:\n" + _existingUserOfferedBiometrics);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthProviders = new HashMap<String, TableInfo.Column>(3);
        _columnsAuthProviders.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes auth_provider_type_id the second key column, matching PRIMARY
        // KEY(`username`, `auth_provider_type_id`). Swapping the order in the DDL would make this
        // check fail.
        _columnsAuthProviders.put("auth_provider_type_id", new TableInfo.Column("auth_provider_type_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthProviders.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthProviders = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAuthProviders.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("username"), Arrays.asList("username")));
        final HashSet<TableInfo.Index> _indicesAuthProviders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthProviders = new TableInfo("auth_providers", _columnsAuthProviders, _foreignKeysAuthProviders, _indicesAuthProviders);
        final TableInfo _existingAuthProviders = TableInfo.read(_db, "auth_providers");
        if (!_infoAuthProviders.equals(_existingAuthProviders)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_providers(com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderEntity).\n"
                  + " Expected:\n" + _infoAuthProviders + "\n"
                  + " Found:\n" + _existingAuthProviders);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthProviderBiometricsOAuth = new HashMap<String, TableInfo.Column>(3);
        _columnsAuthProviderBiometricsOAuth.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthProviderBiometricsOAuth.put("auth_provider_type_id", new TableInfo.Column("auth_provider_type_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthProviderBiometricsOAuth.put("encrypted_refresh_token", new TableInfo.Column("encrypted_refresh_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthProviderBiometricsOAuth = new HashSet<TableInfo.ForeignKey>(1);
        // Both column lists are given in key order, so each local column pairs with the referenced
        // column at the same index.
        _foreignKeysAuthProviderBiometricsOAuth.add(new TableInfo.ForeignKey("auth_providers", "CASCADE", "NO ACTION", Arrays.asList("username", "auth_provider_type_id"), Arrays.asList("username", "auth_provider_type_id")));
        final HashSet<TableInfo.Index> _indicesAuthProviderBiometricsOAuth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthProviderBiometricsOAuth = new TableInfo("auth_provider_biometrics_oauth", _columnsAuthProviderBiometricsOAuth, _foreignKeysAuthProviderBiometricsOAuth, _indicesAuthProviderBiometricsOAuth);
        final TableInfo _existingAuthProviderBiometricsOAuth = TableInfo.read(_db, "auth_provider_biometrics_oauth");
        if (!_infoAuthProviderBiometricsOAuth.equals(_existingAuthProviderBiometricsOAuth)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_provider_biometrics_oauth(com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderBiometricsOAuthEntity).\n"
                  + " Expected:\n" + _infoAuthProviderBiometricsOAuth + "\n"
                  + " Found:\n" + _existingAuthProviderBiometricsOAuth);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthProviderBiometricsPassword = new HashMap<String, TableInfo.Column>(3);
        _columnsAuthProviderBiometricsPassword.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthProviderBiometricsPassword.put("auth_provider_type_id", new TableInfo.Column("auth_provider_type_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthProviderBiometricsPassword.put("encryptedAuthData", new TableInfo.Column("encryptedAuthData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthProviderBiometricsPassword = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAuthProviderBiometricsPassword.add(new TableInfo.ForeignKey("auth_providers", "CASCADE", "NO ACTION", Arrays.asList("username", "auth_provider_type_id"), Arrays.asList("username", "auth_provider_type_id")));
        final HashSet<TableInfo.Index> _indicesAuthProviderBiometricsPassword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthProviderBiometricsPassword = new TableInfo("auth_provider_biometrics_password", _columnsAuthProviderBiometricsPassword, _foreignKeysAuthProviderBiometricsPassword, _indicesAuthProviderBiometricsPassword);
        final TableInfo _existingAuthProviderBiometricsPassword = TableInfo.read(_db, "auth_provider_biometrics_password");
        if (!_infoAuthProviderBiometricsPassword.equals(_existingAuthProviderBiometricsPassword)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_provider_biometrics_password(com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderBiometricsPasswordEntity).\n"
                  + " Expected:\n" + _infoAuthProviderBiometricsPassword + "\n"
                  + " Found:\n" + _existingAuthProviderBiometricsPassword);
        }
        // Reached only when all six tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f7e2d9ab54c8b79b5cf0bde94d0d43e2", "b80d928d7c149e35abe0d75a3f30c2e7");
    // The database file name comes from the configuration, and the RoomOpenHelper callback is
    // attached so the helper's lifecycle events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Only the six listed
    // table names can be observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","declined_users","user_offered_biometrics","auth_providers","auth_provider_biometrics_oauth","auth_provider_biometrics_password");
  }

  @Override
  public void clearAllTables() {
    // The work below is blocking I/O, so it is asserted off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // defer_foreign_keys postpones key checks until commit, so deleting a parent table before
      // its children cannot fail partway through. With all six tables emptied, the commit finds no
      // dangling references.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `declined_users`");
      _db.execSQL("DELETE FROM `user_offered_biometrics`");
      _db.execSQL("DELETE FROM `auth_providers`");
      _db.execSQL("DELETE FROM `auth_provider_biometrics_oauth`");
      _db.execSQL("DELETE FROM `auth_provider_biometrics_password`");
      // Skipped if any DELETE throws, so endTransaction then rolls every deletion back.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed whether or not the deletes succeeded.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file. The returned cursor
      // is closed straight away since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller's outer transaction is still open,
      // the space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, one entry per
    // DAO type, for the base class to check against supplied converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeclinedUsersDao.class, DeclinedUsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthProviderBiometricsPasswordDao.class, AuthProviderBiometricsPasswordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthProviderDao.class, AuthProviderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserQueryDao.class, UserQueryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserOfferedBiometricsDao.class, UserOfferedBiometricsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs exist at version 2.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returned empty, so this class contributes no automatic migrations for any version step.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking. The fast path reads the volatile field without a lock. The slow path
   * re-checks under synchronized(this), so two threads racing on first use get the same instance.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as userDao(), caching into _declinedUsersDao.
   */
  @Override
  public DeclinedUsersDao declinedUserDao() {
    if (_declinedUsersDao != null) {
      return _declinedUsersDao;
    } else {
      synchronized(this) {
        if(_declinedUsersDao == null) {
          _declinedUsersDao = new DeclinedUsersDao_Impl(this);
        }
        return _declinedUsersDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as userDao(), caching into _userOfferedBiometricsDao.
   */
  @Override
  public UserOfferedBiometricsDao userOfferedBiometricsDao() {
    if (_userOfferedBiometricsDao != null) {
      return _userOfferedBiometricsDao;
    } else {
      synchronized(this) {
        if(_userOfferedBiometricsDao == null) {
          _userOfferedBiometricsDao = new UserOfferedBiometricsDao_Impl(this);
        }
        return _userOfferedBiometricsDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as userDao(), caching into
   * _authProviderBiometricsPasswordDao.
   */
  @Override
  public AuthProviderBiometricsPasswordDao authProviderBiometricsPasswordDao() {
    if (_authProviderBiometricsPasswordDao != null) {
      return _authProviderBiometricsPasswordDao;
    } else {
      synchronized(this) {
        if(_authProviderBiometricsPasswordDao == null) {
          _authProviderBiometricsPasswordDao = new AuthProviderBiometricsPasswordDao_Impl(this);
        }
        return _authProviderBiometricsPasswordDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as userDao(), caching an AuthProviderDao_Impl in
   * _authProviderDao.
   */
  @Override
  public AuthProviderDao authProviderBaseDao() {
    if (_authProviderDao != null) {
      return _authProviderDao;
    } else {
      synchronized(this) {
        if(_authProviderDao == null) {
          _authProviderDao = new AuthProviderDao_Impl(this);
        }
        return _authProviderDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as userDao(), caching into _userQueryDao. All six accessors
   * share one lock, this instance, so first-time creation of different DAOs is serialized.
   */
  @Override
  public UserQueryDao userQueryDao() {
    if (_userQueryDao != null) {
      return _userQueryDao;
    } else {
      synchronized(this) {
        if(_userQueryDao == null) {
          _userQueryDao = new UserQueryDao_Impl(this);
        }
        return _userQueryDao;
      }
    }
  }
}
