/*
 * Reads and writes rows of the timezone_master table through a Room database, mapping each row to
 * a TimezoneMasterEntity. insert adds one row, initialize deletes every row, getAll loads the
 * whole table, and getTimezoneFromOffset returns the first row whose gmt_offset equals a given
 * string. Each write runs inside its own transaction on the shared RoomDatabase, and a write that
 * throws is rolled back. The insert adapter and the delete statement are built once in the
 * constructor and reused for every call. Reads look up columns by name and turn SQL NULL into Java
 * null field by field.
 */
package jp.co.solvirel.smartmair.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.solvirel.smartmair.entity.TimezoneMasterEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimezoneMasterDao_Impl implements TimezoneMasterDao {
  // Database that every statement and query in this class runs against. It is supplied by the
  // caller and never replaced.
  private final RoomDatabase __db;

  // Built once and reused for every insert call. The adapter binds one entity's fields into its
  // INSERT statement each time it runs.
  private final EntityInsertionAdapter<TimezoneMasterEntity> __insertionAdapterOfTimezoneMasterEntity;

  // Compiled DELETE statement shared across calls. Each acquire must be matched by a release, or
  // the statement is not handed back for reuse.
  private final SharedSQLiteStatement __preparedStmtOfInitialize;

  public TimezoneMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimezoneMasterEntity = new EntityInsertionAdapter<TimezoneMasterEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 5 in bind below. With OR ABORT, a
        // constraint violation makes the insert throw rather than replace the existing row.
        return "INSERT OR ABORT INTO `timezone_master` (`timezone_id`,`countryName`,`name_of_a_city`,`gmt_offset`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimezoneMasterEntity value) {
        // Each nullable getter is tested first, so a null field is bound as SQL NULL instead of
        // being passed to bindString.
        if (value.getTimezoneId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimezoneId());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryName());
        }
        if (value.getNameOfACity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameOfACity());
        }
        if (value.getOffset() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOffset());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          // The update time is bound as a long. The read methods below fetch it with getInt into
          // an Integer.
          stmt.bindLong(5, value.getUpdateTime());
        }
      }
    };
    this.__preparedStmtOfInitialize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timezone_master";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TimezoneMasterEntity entity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimezoneMasterEntity.insert(entity);
      // This marks the transaction for commit. If insert throws, the line is skipped, and
      // endTransaction in finally rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void initialize() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction. It goes back to the shared pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInitialize.acquire();
    __db.beginTransaction();
    try {
      // The DELETE has no WHERE clause, so it clears the whole table. On an empty table it changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInitialize.release(_stmt);
    }
  }

  @Override
  public List<TimezoneMasterEntity> getAll() {
    final String _sql = "SELECT * FROM timezone_master";
    // The query takes zero bind arguments. The pooled query object is released in finally along
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if
      // a column is missing from the result set.
      final int _cursorIndexOfTimezoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfNameOfACity = CursorUtil.getColumnIndexOrThrow(_cursor, "name_of_a_city");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "gmt_offset");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is presized to the row count. An empty table returns an empty list, never null.
      final List<TimezoneMasterEntity> _result = new ArrayList<TimezoneMasterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimezoneMasterEntity _item;
        _item = new TimezoneMasterEntity();
        final String _tmpTimezoneId;
        if (_cursor.isNull(_cursorIndexOfTimezoneId)) {
          _tmpTimezoneId = null;
        } else {
          _tmpTimezoneId = _cursor.getString(_cursorIndexOfTimezoneId);
        }
        _item.setTimezoneId(_tmpTimezoneId);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _item.setCountryName(_tmpCountryName);
        final String _tmpNameOfACity;
        if (_cursor.isNull(_cursorIndexOfNameOfACity)) {
          _tmpNameOfACity = null;
        } else {
          _tmpNameOfACity = _cursor.getString(_cursorIndexOfNameOfACity);
        }
        _item.setNameOfACity(_tmpNameOfACity);
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        _item.setOffset(_tmpOffset);
        final Integer _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          // The update time is read as a 32-bit int and boxed. It becomes null only when the
          // column is NULL.
          _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TimezoneMasterEntity getTimezoneFromOffset(final String offset) {
    // This is an exact text match on gmt_offset. A null offset is bound as NULL, and "= NULL"
    // matches nothing in SQL, so the method then returns null.
    final String _sql = "SELECT * FROM timezone_master WHERE gmt_offset = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offset == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offset);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimezoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone_id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfNameOfACity = CursorUtil.getColumnIndexOrThrow(_cursor, "name_of_a_city");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "gmt_offset");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final TimezoneMasterEntity _result;
      // Only the first matching row is mapped. Without ORDER BY, which row comes first among
      // several matches is not defined. With no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new TimezoneMasterEntity();
        final String _tmpTimezoneId;
        if (_cursor.isNull(_cursorIndexOfTimezoneId)) {
          _tmpTimezoneId = null;
        } else {
          _tmpTimezoneId = _cursor.getString(_cursorIndexOfTimezoneId);
        }
        _result.setTimezoneId(_tmpTimezoneId);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _result.setCountryName(_tmpCountryName);
        final String _tmpNameOfACity;
        if (_cursor.isNull(_cursorIndexOfNameOfACity)) {
          _tmpNameOfACity = null;
        } else {
          _tmpNameOfACity = _cursor.getString(_cursorIndexOfNameOfACity);
        }
        _result.setNameOfACity(_tmpNameOfACity);
        final String _tmpOffset;
        if (_cursor.isNull(_cursorIndexOfOffset)) {
          _tmpOffset = null;
        } else {
          _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
        }
        _result.setOffset(_tmpOffset);
        final Integer _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are involved, because every column maps to a String, Integer or long
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
