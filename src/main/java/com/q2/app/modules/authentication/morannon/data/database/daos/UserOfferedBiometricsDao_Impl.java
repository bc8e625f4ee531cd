/*
 * Implements UserOfferedBiometricsDao with a single write. It stores a username and a flag in
 * user_offered_biometrics as an insert-or-replace, inside its own transaction. The write runs
 * after asserting that no suspending transaction is active.
 */
package com.q2.app.modules.authentication.morannon.data.database.daos;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q2.app.modules.authentication.morannon.data.database.entities.UserOfferedBiometricsEntity;

import java.util.Collections;
import java.util.List;

/**
 * UserOfferedBiometricsDao against the user_offered_biometrics table that
 * AuthenticationDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserOfferedBiometricsDao_Impl implements UserOfferedBiometricsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserOfferedBiometricsEntity> __insertionAdapterOfUserOfferedBiometricsEntity;

  public UserOfferedBiometricsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserOfferedBiometricsEntity = new EntityInsertionAdapter<UserOfferedBiometricsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a conflicting row is deleted and the new values inserted, so the most
        // recent flag written is the one that stays.
        return "INSERT OR REPLACE INTO `user_offered_biometrics` (`username`,`offeredBiometrics`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserOfferedBiometricsEntity entity) {
        statement.bindString(1, entity.getUsername());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. UserQueryDao_Impl
        // reads the value back with a != 0 test.
        final int _tmp = entity.getOfferedBiometrics() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public void insertUserOfferedBiometrics(final UserOfferedBiometricsEntity userOfferedBiometrics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert commits only if setTransactionSuccessful is reached, and endTransaction always
      // closes the transaction.
      __insertionAdapterOfUserOfferedBiometricsEntity.insert(userOfferedBiometrics);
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
