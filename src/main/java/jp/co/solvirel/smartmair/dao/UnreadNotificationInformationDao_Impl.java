/*
 * Keeps one row per notice in unread_notification_information, recording whether the notice was
 * notified and read, plus an update time. Single-entity insert and delete go through entity
 * adapters. Bulk delete and the flag updates reuse shared prepared statements. Each write runs in
 * its own transaction and is rolled back if it throws. Reads map cursor rows to entities and
 * decode the 0/1 flag columns into booleans. getNumberOfUnread and getNotified return 0 or false
 * when no row matches.
 */
package jp.co.solvirel.smartmair.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

import jp.co.solvirel.smartmair.entity.UnreadNotificationInformationEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnreadNotificationInformationDao_Impl implements UnreadNotificationInformationDao {
  // Database used by every adapter, shared statement and query below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnreadNotificationInformationEntity> __insertionAdapterOfUnreadNotificationInformationEntity;

  // Binds only notice_id, so delete ignores the flags and update time of the entity passed in.
  private final EntityDeletionOrUpdateAdapter<UnreadNotificationInformationEntity> __deletionAdapterOfUnreadNotificationInformationEntity;

  // Each shared statement is compiled once and reused. Each acquire in a method is matched by a
  // release in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllNotified;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotified;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRead;

  public UnreadNotificationInformationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnreadNotificationInformationEntity = new EntityInsertionAdapter<UnreadNotificationInformationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `unread_notification_information` (`notice_id`,`is_notified`,`is_read`,`update_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnreadNotificationInformationEntity value) {
        if (value.getNoticeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNoticeId());
        }
        final int _tmp;
        // Booleans are stored as integers. For example, notified true and read false bind 1 and 0.
        // The read methods decode any nonzero value as true.
        _tmp = value.isNotified() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getUpdateTime() == null) {
          stmt.bindNull(4);
        } else {
          // The update time is bound as a long and read back with getInt.
          stmt.bindLong(4, value.getUpdateTime());
        }
      }
    };
    this.__deletionAdapterOfUnreadNotificationInformationEntity = new EntityDeletionOrUpdateAdapter<UnreadNotificationInformationEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on notice_id alone. A null id is bound as NULL, which matches no row.
        return "DELETE FROM `unread_notification_information` WHERE `notice_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnreadNotificationInformationEntity value) {
        if (value.getNoticeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNoticeId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unread_notification_information";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllNotified = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it marks every row as notified, including rows already at 1.
        final String _query = "UPDATE unread_notification_information set is_notified = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotified = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An unknown noticeId updates zero rows without an error. updateRead below behaves the
        // same way.
        final String _query = "UPDATE unread_notification_information set is_notified = 1 WHERE notice_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE unread_notification_information set is_read = 1 WHERE notice_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UnreadNotificationInformationEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnreadNotificationInformationEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UnreadNotificationInformationEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is discarded here. Deleting a
      // notice that is absent is silent.
      __deletionAdapterOfUnreadNotificationInformationEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this line, endTransaction rolls back the delete. An exception from
      // executeUpdateDelete skips it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateAllNotified() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllNotified.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllNotified.release(_stmt);
    }
  }

  @Override
  public void updateNotified(final String noticeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotified.acquire();
    // The id is bound before the transaction starts. The statement is released after
    // endTransaction, so a failed update still returns it for reuse.
    int _argIndex = 1;
    if (noticeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noticeId);
    }
    // This wraps a single UPDATE so that a failure leaves no partial change.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNotified.release(_stmt);
    }
  }

  @Override
  public void updateRead(final String noticeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRead.acquire();
    int _argIndex = 1;
    if (noticeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noticeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRead.release(_stmt);
    }
  }

  @Override
  public List<UnreadNotificationInformationEntity> getAll() {
    final String _sql = "SELECT * FROM unread_notification_information";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_id");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notified");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<UnreadNotificationInformationEntity> _result = new ArrayList<UnreadNotificationInformationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnreadNotificationInformationEntity _item;
        _item = new UnreadNotificationInformationEntity();
        final String _tmpNoticeId;
        if (_cursor.isNull(_cursorIndexOfNoticeId)) {
          _tmpNoticeId = null;
        } else {
          _tmpNoticeId = _cursor.getString(_cursorIndexOfNoticeId);
        }
        _item.setNoticeId(_tmpNoticeId);
        final boolean _tmpNotified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotified);
        // The flag columns get no isNull check, unlike notice_id and update_time. They are read
        // straight through getInt, and any nonzero value counts as true.
        _tmpNotified = _tmp != 0;
        _item.setNotified(_tmpNotified);
        final boolean _tmpRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp_1 != 0;
        _item.setRead(_tmpRead);
        final Integer _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          // Only update_time may map to a null Integer. The two flags always produce a value.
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
  public UnreadNotificationInformationEntity findById(final String noticeId) {
    final String _sql = "SELECT * FROM unread_notification_information WHERE notice_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noticeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noticeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_id");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notified");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final UnreadNotificationInformationEntity _result;
      // Only the first row is mapped. The method returns null when no row has this notice_id.
      if(_cursor.moveToFirst()) {
        _result = new UnreadNotificationInformationEntity();
        final String _tmpNoticeId;
        if (_cursor.isNull(_cursorIndexOfNoticeId)) {
          _tmpNoticeId = null;
        } else {
          _tmpNoticeId = _cursor.getString(_cursorIndexOfNoticeId);
        }
        _result.setNoticeId(_tmpNoticeId);
        final boolean _tmpNotified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotified);
        _tmpNotified = _tmp != 0;
        _result.setNotified(_tmpNotified);
        final boolean _tmpRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp_1 != 0;
        _result.setRead(_tmpRead);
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

  @Override
  public int getNumberOfUnread() {
    // Counts rows whose is_read is exactly 0. For example, rows with is_read 0, 1 and 0 give 2.
    final String _sql = "SELECT COUNT(*) FROM unread_notification_information WHERE is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even on an empty table, giving 0. The else branch falls back to 0
      // as well.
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
  public boolean getNotified(final String noticeId) {
    // Selects only the flag, so column index 0 below refers to is_notified.
    final String _sql = "SELECT is_notified FROM unread_notification_information WHERE notice_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noticeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noticeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A missing row returns false, the same as a row whose is_notified is 0. Callers cannot tell
      // "not notified" apart from "no such notice".
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every column is bound and read directly as a String, long, int
  // or 0/1 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
