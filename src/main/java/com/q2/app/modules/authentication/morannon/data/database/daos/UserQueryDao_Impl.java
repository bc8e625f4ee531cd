/*
 * Implements UserQueryDao with one read-only query that lists each user with an offered-biometrics
 * flag and the latest provider use. Each call builds a pooled query with no arguments and walks
 * the cursor. Each row becomes a UserQuery: the flag is read as an int compared against 0, and
 * lastLoginDate is turned from epoch milliseconds back into a Date through
 * OffsetDateTimeConverter.
 */
package com.q2.app.modules.authentication.morannon.data.database.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.q2.app.modules.authentication.morannon.data.database.converters.OffsetDateTimeConverter;
import com.q2.app.modules.authentication.morannon.data.database.models.UserQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * UserQueryDao over the users, user_offered_biometrics and auth_providers tables that
 * AuthenticationDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserQueryDao_Impl implements UserQueryDao {
  private final RoomDatabase __db;

  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  public UserQueryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<UserQuery> getUsers() {
    final String _sql = "SELECT u.username AS username, COALESCE(o.offeredBiometrics, 0) AS offeredBiometrics, MAX(a.lastUsed) AS lastLoginDate FROM users u LEFT JOIN user_offered_biometrics o ON o.username = u.username LEFT JOIN auth_providers a ON a.username = u.username GROUP BY u.username";
    // Zero bind arguments, because the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These fixed indexes follow the SELECT order: username, offeredBiometrics, lastLoginDate.
      final int _cursorIndexOfUsername = 0;
      final int _cursorIndexOfOfferedBiometrics = 1;
      final int _cursorIndexOfLastLoginDate = 2;
      // The list is presized to the row count. No users gives an empty list, not null.
      final List<UserQuery> _result = new ArrayList<UserQuery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        // COALESCE turns a missing user_offered_biometrics row into 0, so such a user reads as
        // false.
        final boolean _tmpOfferedBiometrics = _cursor.getInt(_cursorIndexOfOfferedBiometrics) != 0;
        final Long _tmp;
        // A user with no auth_providers rows, or with only NULL lastUsed values, gets a NULL MAX.
        // The value is checked here so that it maps to a null Date instead of being read with
        // getLong.
        if (_cursor.isNull(_cursorIndexOfLastLoginDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastLoginDate);
        }
        // For example, a stored value of 1000 becomes the Date 1000 ms after the epoch, and null
        // stays null.
        final Date _tmpLastLoginDate = __offsetDateTimeConverter.fromTimestamp(_tmp);
        _result.add(new UserQuery(_tmpUsername, _tmpOfferedBiometrics, _tmpLastLoginDate));
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled statement is released, both inside the finally
      // block.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
