/*
 * Implements the account DAO over Room. The constructor prepares one insertion adapter and three
 * reusable UPDATE/DELETE statements on the given database. Each write binds its arguments and runs
 * inside its own transaction. Each read builds a fresh query, walks the cursor, and closes the
 * cursor and releases the query in a finally block. Every method first asserts that it is not
 * called from inside a suspending transaction.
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

import jp.co.solvirel.smartmair.entity.AccountInformationEntity;

/**
 * Room DAO implementation for account_information, keyed by the account id. Each write runs in
 * its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountInformationDao_Impl implements AccountInformationDao {
  // Database that owns every transaction and statement here; all writes begin, mark success and
  // end their transaction on it.
  private final RoomDatabase __db;

  // Replace-insert adapter, so inserting an entity whose key already exists overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<AccountInformationEntity> __insertionAdapterOfAccountInformationEntity;

  // Each shared statement is acquired per call and released in finally, so the next call can reuse
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLoginType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateForceLogout;

  public AccountInformationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountInformationEntity = new EntityInsertionAdapter<AccountInformationEntity>(__db) {
      @Override
      public String createQuery() {
        // Binds six parameters in column order, and the bind method below must keep that same
        // order. With OR REPLACE, a row that conflicts on its key is deleted and the new one is
        // written.
        return "INSERT OR REPLACE INTO `account_information` (`account_information_id`,`account_mail_address`,`account_pass`,`update_time`,`login_type`,`force_logout`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInformationEntity value) {
        // String columns bind SQL NULL when the getter returns null rather than failing.
        if (value.getAccountInformationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountInformationId());
        }
        if (value.getAccountMailAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountMailAddress());
        }
        if (value.getAccountPass() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountPass());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdateTime());
        }
        // loginType and forceLogout are primitive ints, so they are always bound as numbers and
        // never as NULL.
        stmt.bindLong(5, value.getLoginType());
        stmt.bindLong(6, value.getForceLogout());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account_information";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoginType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new login_type and placeholder 2 the id to match; both are bound on
        // every call.
        final String _query = "UPDATE account_information SET login_type = ? WHERE account_information_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateForceLogout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE account_information SET force_logout = ? WHERE account_information_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AccountInformationEntity entity) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountInformationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every row, so count() returns 0 afterwards and getAccountInformation() returns null.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateLoginType(final int loginType, final String accountInformationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoginType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginType);
    _argIndex = 2;
    // A null id binds NULL, and account_information_id = NULL is never true in SQL, so the update
    // then changes no row.
    if (accountInformationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountInformationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLoginType.release(_stmt);
    }
  }

  @Override
  public void updateForceLogout(final int forceLogout, final String accountInformationId) {
    __db.assertNotSuspendingTransaction();
    // Same flow as updateLoginType, but only force_logout changes; login_type and all rows with
    // other ids are untouched.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateForceLogout.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, forceLogout);
    _argIndex = 2;
    if (accountInformationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountInformationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateForceLogout.release(_stmt);
    }
  }

  @Override
  public int count() {
    // count(*) always yields one row, so the else branch that returns 0 only covers a cursor that
    // has no row at all.
    final String _sql = "SELECT count(*) FROM account_information";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countForceLogout(final int forceLogout) {
    // Counts rows whose flag equals the argument exactly; e.g. with two rows whose force_logout is
    // 1 and 0, countForceLogout(1) returns 1.
    final String _sql = "SELECT count(*) FROM account_information WHERE force_logout = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, forceLogout);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The app keeps one account row; null when there is none.
  @Override
  public AccountInformationEntity getAccountInformation() {
    // LIMIT 1 without ORDER BY returns whichever row SQLite reads first when more than one exists.
    final String _sql = "SELECT * FROM account_information LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before the cursor moves, and a missing column
      // throws rather than reading a wrong index.
      final int _cursorIndexOfAccountInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_information_id");
      final int _cursorIndexOfAccountMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "account_mail_address");
      final int _cursorIndexOfAccountPass = CursorUtil.getColumnIndexOrThrow(_cursor, "account_pass");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "login_type");
      final int _cursorIndexOfForceLogout = CursorUtil.getColumnIndexOrThrow(_cursor, "force_logout");
      final AccountInformationEntity _result;
      // Nullable string columns map NULL to null. The two int columns are read with getInt, which
      // gives 0 for a stored NULL.
      if(_cursor.moveToFirst()) {
        _result = new AccountInformationEntity();
        final String _tmpAccountInformationId;
        if (_cursor.isNull(_cursorIndexOfAccountInformationId)) {
          _tmpAccountInformationId = null;
        } else {
          _tmpAccountInformationId = _cursor.getString(_cursorIndexOfAccountInformationId);
        }
        _result.setAccountInformationId(_tmpAccountInformationId);
        final String _tmpAccountMailAddress;
        if (_cursor.isNull(_cursorIndexOfAccountMailAddress)) {
          _tmpAccountMailAddress = null;
        } else {
          _tmpAccountMailAddress = _cursor.getString(_cursorIndexOfAccountMailAddress);
        }
        _result.setAccountMailAddress(_tmpAccountMailAddress);
        final String _tmpAccountPass;
        if (_cursor.isNull(_cursorIndexOfAccountPass)) {
          _tmpAccountPass = null;
        } else {
          _tmpAccountPass = _cursor.getString(_cursorIndexOfAccountPass);
        }
        _result.setAccountPass(_tmpAccountPass);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final int _tmpLoginType;
        _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
        _result.setLoginType(_tmpLoginType);
        final int _tmpForceLogout;
        _tmpForceLogout = _cursor.getInt(_cursorIndexOfForceLogout);
        _result.setForceLogout(_tmpForceLogout);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column is a string or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
