/*
 * Implements AuthProviderDao on auth_providers with three writes: insert-or-replace, an upsert,
 * and a delete by username and provider type. bindAuthProvider fills columns 1 to 3 for both
 * INSERT statements and for the SET part of the UPDATE. The UPDATE then binds its key at indexes 4
 * and 5. The type is always stored as the text from AuthProviderTypeConverter, and lastUsed as
 * epoch milliseconds or NULL. Each public write asserts that no suspending transaction is active
 * and runs in its own transaction, which commits only when setTransactionSuccessful is reached.
 */
package com.q2.app.modules.authentication.morannon.data.database.daos;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q2.app.modules.authentication.morannon.data.database.converters.AuthProviderTypeConverter;
import com.q2.app.modules.authentication.morannon.data.database.converters.OffsetDateTimeConverter;
import com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderEntity;
import com.q2.app.modules.authentication.morannon.data.database.models.AuthProviderType;

import java.util.Collections;
import java.util.List;

/**
 * AuthProviderDao against the auth_providers table that AuthenticationDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthProviderDao_Impl implements AuthProviderDao {
  private final RoomDatabase __db;

  // Backs insertAuthProvider. On a key conflict, the existing row is deleted and then reinserted.
  private final EntityInsertionAdapter<AuthProviderEntity> __insertionAdapterOfAuthProviderEntity;

  private final AuthProviderTypeConverter __authProviderTypeConverter = new AuthProviderTypeConverter();

  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  // The shared DELETE statement. It is acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAuthProvider;

  // EntityUpsertionAdapter first tries the plain INSERT. On a unique-constraint failure it runs
  // the UPDATE instead, so an existing row is changed in place rather than deleted.
  private final EntityUpsertionAdapter<AuthProviderEntity> __upsertionAdapterOfAuthProviderEntity;

  public AuthProviderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthProviderEntity = new EntityInsertionAdapter<AuthProviderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The OR REPLACE clause is what makes a conflicting row be removed and written again,
        // instead of updated.
        return "INSERT OR REPLACE INTO `auth_providers` (`username`,`auth_provider_type_id`,`lastUsed`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AuthProviderEntity entity) {
        bindAuthProvider(statement, entity);
      }
    };
    this.__preparedStmtOfDeleteAuthProvider = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM auth_providers WHERE username = ? AND auth_provider_type_id = ?";
      }
    };
    this.__upsertionAdapterOfAuthProviderEntity = new EntityUpsertionAdapter<AuthProviderEntity>(new EntityInsertionAdapter<AuthProviderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT with no conflict clause. The constraint error it raises on a duplicate is
        // what sends the upsert on to the UPDATE.
        return "INSERT INTO `auth_providers` (`username`,`auth_provider_type_id`,`lastUsed`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AuthProviderEntity entity) {
        bindAuthProvider(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<AuthProviderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key columns appear in both SET and WHERE. Because the same values are bound to both,
        // an existing row changes only in lastUsed.
        return "UPDATE `auth_providers` SET `username` = ?,`auth_provider_type_id` = ?,`lastUsed` = ? WHERE `username` = ? AND `auth_provider_type_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AuthProviderEntity entity) {
        bindAuthProvider(statement, entity);
        // Indexes 4 and 5 bind the WHERE key. They hold the same username and type text as indexes
        // 1 and 2, so the UPDATE hits the row the INSERT collided with.
        statement.bindString(4, entity.getUsername());
        statement.bindString(5, __authProviderTypeConverter.fromAuthProviderType(entity.getAuthProviderTypeId()));
      }
    });
  }

  // Shared by all three entity statements, so every statement writes username, type text and
  // lastUsed the same way. For example, a lastUsed Date at 1000 ms after the epoch binds the long
  // 1000.
  private void bindAuthProvider(final SupportSQLiteStatement statement, final AuthProviderEntity entity) {
    statement.bindString(1, entity.getUsername());
    final String _tmp = __authProviderTypeConverter.fromAuthProviderType(entity.getAuthProviderTypeId());
    statement.bindString(2, _tmp);
    final Long _tmp_1 = __offsetDateTimeConverter.dateToTimestamp(entity.getLastUsed());
    // bindLong takes a primitive long, so a null timestamp must go through bindNull and is never
    // unboxed.
    if (_tmp_1 == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp_1);
    }
  }

  @Override
  public void insertAuthProvider(final AuthProviderEntity authProvider) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthProviderEntity.insert(authProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAuthProvider(final String username, final AuthProviderType authProviderTypeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAuthProvider.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, username);
    _argIndex = 2;
    // The type is converted to the same text that bindAuthProvider writes, so the WHERE clause
    // matches rows stored by the insert or the upsert.
    _stmt.bindString(_argIndex, __authProviderTypeConverter.fromAuthProviderType(authProviderTypeId));
    try {
      __db.beginTransaction();
      try {
        // The delete needs both username and type to match. When no row matches, nothing is
        // removed and no error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAuthProvider.release(_stmt);
    }
  }

  @Override
  public void upsertAuthProvider(final AuthProviderEntity authProvider) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the row is new, upsert inserts it. If the row already exists, upsert updates it, and
      // both cases happen inside this one transaction.
      __upsertionAdapterOfAuthProviderEntity.upsert(authProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
