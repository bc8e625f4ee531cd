/*
 * Implements DeclinedUsersDao over the single column usernameHash. The constructor builds the
 * insert and delete adapters once. Each write call runs its adapter in its own transaction,
 * committed only when setTransactionSuccessful is reached. The existence check builds a pooled
 * one-argument query on each call and reads one integer from it. Every method asserts first that
 * it is not running inside a suspending transaction.
 */
package com.q2.app.modules.authentication.morannon.data.database.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q2.app.modules.authentication.morannon.data.database.entities.DeclinedUserEntity;

import java.util.Collections;
import java.util.List;

/**
 * DeclinedUsersDao against the declined_users table that AuthenticationDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeclinedUsersDao_Impl implements DeclinedUsersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeclinedUserEntity> __insertionAdapterOfDeclinedUserEntity;

  private final EntityDeletionOrUpdateAdapter<DeclinedUserEntity> __deletionAdapterOfDeclinedUserEntity;

  public DeclinedUsersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeclinedUserEntity = new EntityInsertionAdapter<DeclinedUserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, inserting a hash that is already stored leaves the table unchanged and
        // reports no error. Recording the same hash twice is therefore allowed.
        return "INSERT OR IGNORE INTO `declined_users` (`usernameHash`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeclinedUserEntity entity) {
        statement.bindString(1, entity.getUsernameHash());
      }
    };
    // Deletes by matching usernameHash alone, with the hash taken from the entity passed in.
    this.__deletionAdapterOfDeclinedUserEntity = new EntityDeletionOrUpdateAdapter<DeclinedUserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `declined_users` WHERE `usernameHash` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeclinedUserEntity entity) {
        statement.bindString(1, entity.getUsernameHash());
      }
    };
  }

  @Override
  public void insertDeclinedUser(final DeclinedUserEntity declinedUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeclinedUserEntity.insert(declinedUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeclinedUser(final DeclinedUserEntity declinedUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's hash and runs the DELETE. A hash that is not in the table
      // deletes nothing.
      __deletionAdapterOfDeclinedUserEntity.handle(declinedUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean doesUsernameExist(final String usernameHash) {
    // EXISTS always yields exactly one row holding 1 or 0. For example, it holds 1 once
    // insertDeclinedUser has stored the same hash.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM declined_users WHERE usernameHash = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, usernameHash);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The single EXISTS row is read as an int, and any nonzero value becomes true. If the cursor
      // is empty, the result falls back to false.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, and then the pooled query is returned for reuse.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
