/*
 * Implements AuthProviderBiometricsPasswordDao with statement objects built once in the
 * constructor against the shared RoomDatabase. The two writes each run in their own transaction:
 * an insert-or-replace of the whole entity, and a delete by username. The read builds a pooled
 * query on each call and returns a single column. AuthProviderTypeConverter turns the provider
 * type into text before it is bound. Every method first calls assertNotSuspendingTransaction,
 * which lets Room reject a blocking call made from inside a suspending transaction.
 */
package com.q2.app.modules.authentication.morannon.data.database.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q2.app.modules.authentication.morannon.data.database.converters.AuthProviderTypeConverter;
import com.q2.app.modules.authentication.morannon.data.database.entities.AuthProviderBiometricsPasswordEntity;

import java.util.Collections;
import java.util.List;

/**
 * AuthProviderBiometricsPasswordDao against the auth_provider_biometrics_password table that
 * AuthenticationDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthProviderBiometricsPasswordDao_Impl implements AuthProviderBiometricsPasswordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuthProviderBiometricsPasswordEntity> __insertionAdapterOfAuthProviderBiometricsPasswordEntity;

  // Turns the AuthProviderType into the text stored in auth_provider_type_id. The insert binds it
  // at index 2.
  private final AuthProviderTypeConverter __authProviderTypeConverter = new AuthProviderTypeConverter();

  // A single compiled DELETE statement that calls share. Each call acquires it and releases it
  // again after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBiometricsPassword;

  public AuthProviderBiometricsPasswordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthProviderBiometricsPasswordEntity = new EntityInsertionAdapter<AuthProviderBiometricsPasswordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is deleted and the new row
        // inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `auth_provider_biometrics_password` (`username`,`auth_provider_type_id`,`encryptedAuthData`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AuthProviderBiometricsPasswordEntity entity) {
        // Bind indexes 1 to 3 follow the column order written in the INSERT text. If either side
        // changes, the other must change with it.
        statement.bindString(1, entity.getUsername());
        final String _tmp = __authProviderTypeConverter.fromAuthProviderType(entity.getAuthProviderTypeId());
        statement.bindString(2, _tmp);
        statement.bindString(3, entity.getEncryptedAuthData());
      }
    };
    this.__preparedStmtOfDeleteBiometricsPassword = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM auth_provider_biometrics_password WHERE username = ?";
      }
    };
  }

  @Override
  public void insertBiometricsPassword(final AuthProviderBiometricsPasswordEntity biometricsPassword) {
    // The insert commits only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthProviderBiometricsPasswordEntity.insert(biometricsPassword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBiometricsPassword(final String username) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the try. The outer finally returns the statement to its owner even
    // when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBiometricsPassword.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, username);
    try {
      __db.beginTransaction();
      try {
        // Removes every row for this username. When no row matches, nothing is deleted and no
        // error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBiometricsPassword.release(_stmt);
    }
  }

  @Override
  @Nullable
  public String getUserEncryptedPassword(final String username) {
    final String _sql = "SELECT encryptedAuthData FROM auth_provider_biometrics_password WHERE username = ? LIMIT 1";
    // A pooled query with one bind argument. It is released in the finally block after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, username);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The result is null both when no row exists and when the stored column is NULL, so a caller
      // cannot tell those two cases apart.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks each DAO for the converter classes it needs. This one reports none.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
