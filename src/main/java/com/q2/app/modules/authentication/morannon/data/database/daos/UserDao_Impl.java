/*
 * Implements UserDao on users, identified in its SQL by username. insertUser runs an INSERT OR
 * IGNORE, and deleteUser runs a DELETE by username. Each runs in its own transaction after a check
 * that no suspending transaction is active. A write commits only when setTransactionSuccessful is
 * reached.
 */
package com.q2.app.modules.authentication.morannon.data.database.daos;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q2.app.modules.authentication.morannon.data.database.entities.UserEntity;

import java.util.Collections;
import java.util.List;

/**
 * UserDao against the users table that AuthenticationDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a username already present keeps its existing row, so inserting the same
        // user again is a no-op and never removes that row.
        return "INSERT OR IGNORE INTO `users` (`username`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserEntity entity) {
        statement.bindString(1, entity.getUsername());
      }
    };
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on username only, so any other fields of the entity play no part. A username
        // that is not stored deletes nothing.
        return "DELETE FROM `users` WHERE `username` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserEntity entity) {
        statement.bindString(1, entity.getUsername());
      }
    };
  }

  @Override
  public void insertUser(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception here skips setTransactionSuccessful, so endTransaction rolls the insert
      // back.
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's username and runs the DELETE.
      __deletionAdapterOfUserEntity.handle(user);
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
