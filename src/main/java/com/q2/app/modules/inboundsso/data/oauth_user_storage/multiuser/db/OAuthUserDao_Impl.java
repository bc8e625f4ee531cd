/*
 * Implements `OAuthUserDao` with SQL run on the given `RoomDatabase`. Reads go through `query`,
 * which maps each row to an `OAuthUser` by column position in `COLUMNS` order. Writes go through
 * `update`, which binds arguments by type and runs one statement in its own transaction.
 * `offeredBiometrics` is stored as 0 or 1.
 */
package com.q2.app.modules.inboundsso.data.oauth_user_storage.multiuser.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.q2.app.modules.inboundsso.data.oauth_user_storage.OAuthUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * OAuthUserDao against the OAuthUser table that OAuthUserDatabase_Impl creates. Dates are stored
 * as epoch milliseconds.
 */
public final class OAuthUserDao_Impl implements OAuthUserDao {
  /**
   * Every SELECT and the INSERT use this order, and `query` reads columns by index 0 to 4, so any
   * change here must match there.
   */
  private static final String COLUMNS = "`id`,`username`,`lastLoginDate`,`offeredBiometrics`,`encryptedRefreshToken`";

  private final RoomDatabase __db;

  public OAuthUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  @Override
  public OAuthUser[] getAllUsersByLoginDate() {
    // `IS NULL` sorts 0 for dated rows and 1 for null ones; e.g. dates 100, null and 300 come back
    // as 300, 100, null.
    final List<OAuthUser> users = query("SELECT " + COLUMNS + " FROM `OAuthUser` ORDER BY `lastLoginDate` IS NULL, `lastLoginDate` DESC");
    return users.toArray(new OAuthUser[0]);
  }

  @Override
  public OAuthUser getUser(@NonNull final String id) {
    final List<OAuthUser> users = query("SELECT " + COLUMNS + " FROM `OAuthUser` WHERE `id` = ?", id);
    // Gives the first matching row, or null when none matches.
    return users.isEmpty() ? null : users.get(0);
  }

  @Override
  public void deleteUser(@NonNull final OAuthUser user) {
    // Only the user's id is used; its other fields are ignored.
    update("DELETE FROM `OAuthUser` WHERE `id` = ?", user.getId());
  }

  @Override
  public void updateRefreshToken(@NonNull final String id, final String encryptedRefreshToken) {
    update("UPDATE `OAuthUser` SET `encryptedRefreshToken` = ? WHERE `id` = ?", encryptedRefreshToken, id);
  }

  @Override
  public void insertUser(@NonNull final OAuthUser user) {
    final Date date = user.getLastLoginDate();
    // A row that conflicts on a unique key is replaced rather than failing the insert. The date
    // goes in as a Long of milliseconds and the flag as 1L or 0L, the types that `update` binds.
    update("INSERT OR REPLACE INTO `OAuthUser` (" + COLUMNS + ") VALUES (?,?,?,?,?)", user.getId(),
        user.getUsername(), date == null ? null : date.getTime(), user.getOfferedBiometrics() ? 1L : 0L,
        user.getEncryptedRefreshToken());
  }

  @Override
  public void updateBiometricsOffered(@NonNull final String id) {
    // Only sets the flag; nothing in this class clears it again.
    update("UPDATE `OAuthUser` SET `offeredBiometrics` = 1 WHERE `id` = ?", id);
  }

  @Override
  public void updateUserLoggedIn(@NonNull final String id, @NonNull final String username,
      @NonNull final Date lastLoginDate) {
    update("UPDATE `OAuthUser` SET `username` = ?, `lastLoginDate` = ? WHERE `id` = ?", username,
        lastLoginDate.getTime(), id);
  }

  private List<OAuthUser> query(final String sql, final Object... args) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final List<OAuthUser> users = new ArrayList<>();
    // try-with-resources closes the cursor even if mapping a row throws.
    try (Cursor cursor = __db.query(new SimpleSQLiteQuery(sql, args))) {
      while (cursor.moveToNext()) {
        // Column 3 maps to true for any non-zero value.
        users.add(new OAuthUser(
            cursor.getString(0),
            cursor.isNull(1) ? null : cursor.getString(1),
            cursor.isNull(2) ? null : new Date(cursor.getLong(2)),
            cursor.getInt(3) != 0,
            cursor.isNull(4) ? null : cursor.getString(4)));
      }
    }
    return users;
  }

  private void update(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = __db.compileStatement(sql);
    // Parameters are 1-based. Any argument that is neither null nor Long is cast to String, so
    // another type such as Integer throws `ClassCastException`.
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      if (arg == null) {
        statement.bindNull(i + 1);
      } else if (arg instanceof Long) {
        statement.bindLong(i + 1, (Long) arg);
      } else {
        statement.bindString(i + 1, (String) arg);
      }
    }
    // The statement commits only if `setTransactionSuccessful` is reached; an exception rolls it
    // back in `endTransaction`.
    __db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed because dates and booleans are converted inline above.
    return Collections.emptyList();
  }
}
