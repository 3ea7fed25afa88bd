/*
 * Stores and reads rows of the wifi_interface_information table through a Room database, mapping
 * each row to and from a WifiInterfaceInfoEntity. Writes go through an insertion adapter or
 * through shared statements built once in the constructor, and each write runs in its own
 * transaction that is committed only if the statement finishes without throwing. Reads take a
 * pooled RoomSQLiteQuery, bind their arguments, run it through DBUtil.query and copy each column
 * into an entity, keeping SQL NULL as Java null. Every read closes its cursor and releases its
 * query in a finally block. The aircon_information_id column is the lookup key for updates,
 * deletes by id, single-row reads and existence counts.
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

import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;

/**
 * Implements WifiInterfaceInformationDao as blocking calls on the given RoomDatabase; each method
 * first asserts it is not running inside a suspending transaction, so calls belong on a worker
 * thread outside coroutine-based transactions.
 */
public final class WifiInterfaceInformationDao_Impl implements WifiInterfaceInformationDao {
  /**
   * Shared by every method as the source of transactions and queries.
   */
  private final RoomDatabase db;
  /**
   * Uses INSERT OR REPLACE, so a row that clashes with an existing one on a primary-key or unique
   * constraint replaces the old row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<WifiInterfaceInfoEntity> __insertionAdapterOfWifiInterfaceInfoEntity;
  /**
   * Deletes every row; used by both initialize and deleteWifiData, which therefore have the same
   * effect.
   */
  private final SharedSQLiteStatement __preparedStmtOfInitialize;
  private final SharedSQLiteStatement __preparedStmtOfUpdateIpAddress;
  private final SharedSQLiteStatement __preparedStmtOfDeleteWifiDataById;
  /**
   * Only the SQL text and binding logic are set up here; each statement is acquired per call and
   * released afterwards.
   */
  public WifiInterfaceInformationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfWifiInterfaceInfoEntity = new EntityInsertionAdapter<WifiInterfaceInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 6 used in bind below, so adding or
        // reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `wifi_interface_information` (`ip_address`,`aircon_information_id`,`macAddress`,`apMode`,`https_connections`,`update_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiInterfaceInfoEntity value) {
        if (value.getIpAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIpAddress());
        }
        if (value.getAirconInformationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAirconInformationId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMacAddress());
        }
        if (value.getApMode() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer is unboxed to a long here; the null check above is what keeps a null
          // apMode from throwing a NullPointerException during unboxing.
          stmt.bindLong(4, value.getApMode());
        }
        if (value.getHttpsConnections() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHttpsConnections());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdateTime());
        }
      }
    };
    this.__preparedStmtOfInitialize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wifi_interface_information";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIpAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new address and parameter 2 the key; if no row has that key, zero
        // rows change and no error is raised.
        final String _query = "UPDATE wifi_interface_information SET ip_address = ? WHERE aircon_information_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWifiDataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wifi_interface_information WHERE aircon_information_id = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps a single insert in a transaction; if the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the insert back.
   */
  @Override
  public void insert(final WifiInterfaceInfoEntity wifiInterfaceInfoEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfWifiInterfaceInfoEntity.insert(wifiInterfaceInfoEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void initialize() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // the shared slot is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInitialize.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing lets the next caller reuse this statement instead of building a new one.
      __preparedStmtOfInitialize.release(_stmt);
    }
  }

  /**
   * Null arguments are bound as NULL; because SQL compares "= NULL" as unknown, a null airconId
   * matches no row and the update changes nothing.
   */
  @Override
  public void updateIpAddress(final String ipAddress, final String airconId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIpAddress.acquire();
    int _argIndex = 1;
    if (ipAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ipAddress);
    }
    // The index is set explicitly so each value lands on the placeholder order of the UPDATE text,
    // address first and key second.
    _argIndex = 2;
    if (airconId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateIpAddress.release(_stmt);
    }
  }

  /**
   * Acquires the same delete-all statement as initialize, so it clears the whole table rather than
   * any subset.
   */
  @Override
  public void deleteWifiData() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInitialize.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfInitialize.release(_stmt);
    }
  }

  /**
   * Removes only rows whose aircon_information_id equals airconId; a null airconId matches no row,
   * since "= NULL" is never true.
   */
  @Override
  public void deleteWifiDataById(final String airconId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWifiDataById.acquire();
    int _argIndex = 1;
    if (airconId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteWifiDataById.release(_stmt);
    }
  }

  /**
   * Returns every row of the table; an empty table gives an empty list, never null.
   */
  @Override
  public List<WifiInterfaceInfoEntity> getAll() {
    final String _sql = "SELECT * FROM wifi_interface_information";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column, such as after a schema change.
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfAirconInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_information_id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfApMode = CursorUtil.getColumnIndexOrThrow(_cursor, "apMode");
      final int _cursorIndexOfHttpsConnections = CursorUtil.getColumnIndexOrThrow(_cursor, "https_connections");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Presized with the cursor's row count so adding items does not grow the list.
      final List<WifiInterfaceInfoEntity> _result = new ArrayList<WifiInterfaceInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WifiInterfaceInfoEntity _item;
        _item = new WifiInterfaceInfoEntity();
        final String _tmpIpAddress;
        // The isNull checks keep SQL NULL distinct from real values; for the Integer fields below,
        // getInt alone has no way to return null, so a NULL apMode would not come back as null
        // without this check.
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _item.setIpAddress(_tmpIpAddress);
        final String _tmpAirconInformationId;
        if (_cursor.isNull(_cursorIndexOfAirconInformationId)) {
          _tmpAirconInformationId = null;
        } else {
          _tmpAirconInformationId = _cursor.getString(_cursorIndexOfAirconInformationId);
        }
        _item.setAirconInformationId(_tmpAirconInformationId);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _item.setMacAddress(_tmpMacAddress);
        final Integer _tmpApMode;
        if (_cursor.isNull(_cursorIndexOfApMode)) {
          _tmpApMode = null;
        } else {
          _tmpApMode = _cursor.getInt(_cursorIndexOfApMode);
        }
        _item.setApMode(_tmpApMode);
        final Integer _tmpHttpsConnections;
        if (_cursor.isNull(_cursorIndexOfHttpsConnections)) {
          _tmpHttpsConnections = null;
        } else {
          _tmpHttpsConnections = _cursor.getInt(_cursorIndexOfHttpsConnections);
        }
        _item.setHttpsConnections(_tmpHttpsConnections);
        final Integer _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          // update_time is read back with getInt into an Integer, matching the setter's type,
          // while insert binds it with bindLong.
          _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so they run
      // whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps only the first matching row; additional rows with the same id are ignored, and no match,
   * including a null airconId, yields null.
   */
  @Override
  public WifiInterfaceInfoEntity getById(final String airconId) {
    final String _sql = "SELECT * FROM wifi_interface_information WHERE aircon_information_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (airconId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconId);
    }
    // The assertion comes after binding because binding only fills the pooled query and touches no
    // database state.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfAirconInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_information_id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfApMode = CursorUtil.getColumnIndexOrThrow(_cursor, "apMode");
      final int _cursorIndexOfHttpsConnections = CursorUtil.getColumnIndexOrThrow(_cursor, "https_connections");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final WifiInterfaceInfoEntity _result;
      // moveToFirst returns false on an empty result, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new WifiInterfaceInfoEntity();
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _result.setIpAddress(_tmpIpAddress);
        final String _tmpAirconInformationId;
        if (_cursor.isNull(_cursorIndexOfAirconInformationId)) {
          _tmpAirconInformationId = null;
        } else {
          _tmpAirconInformationId = _cursor.getString(_cursorIndexOfAirconInformationId);
        }
        _result.setAirconInformationId(_tmpAirconInformationId);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _result.setMacAddress(_tmpMacAddress);
        final Integer _tmpApMode;
        if (_cursor.isNull(_cursorIndexOfApMode)) {
          _tmpApMode = null;
        } else {
          _tmpApMode = _cursor.getInt(_cursorIndexOfApMode);
        }
        _result.setApMode(_tmpApMode);
        final Integer _tmpHttpsConnections;
        if (_cursor.isNull(_cursorIndexOfHttpsConnections)) {
          _tmpHttpsConnections = null;
        } else {
          _tmpHttpsConnections = _cursor.getInt(_cursorIndexOfHttpsConnections);
        }
        _result.setHttpsConnections(_tmpHttpsConnections);
        final Integer _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        // Callers must handle null as "no row for this id".
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getById but keyed on ip_address; if several rows share an address, whichever
   * row SQLite returns first is mapped, and a null ipAddress finds nothing.
   */
  @Override
  public WifiInterfaceInfoEntity getByIpAddress(final String ipAddress) {
    final String _sql = "SELECT * FROM wifi_interface_information WHERE ip_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ipAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ipAddress);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfAirconInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_information_id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfApMode = CursorUtil.getColumnIndexOrThrow(_cursor, "apMode");
      final int _cursorIndexOfHttpsConnections = CursorUtil.getColumnIndexOrThrow(_cursor, "https_connections");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final WifiInterfaceInfoEntity _result;
      // False when no row has this address, giving a null result.
      if(_cursor.moveToFirst()) {
        _result = new WifiInterfaceInfoEntity();
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _result.setIpAddress(_tmpIpAddress);
        final String _tmpAirconInformationId;
        if (_cursor.isNull(_cursorIndexOfAirconInformationId)) {
          _tmpAirconInformationId = null;
        } else {
          _tmpAirconInformationId = _cursor.getString(_cursorIndexOfAirconInformationId);
        }
        _result.setAirconInformationId(_tmpAirconInformationId);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _result.setMacAddress(_tmpMacAddress);
        final Integer _tmpApMode;
        if (_cursor.isNull(_cursorIndexOfApMode)) {
          _tmpApMode = null;
        } else {
          _tmpApMode = _cursor.getInt(_cursorIndexOfApMode);
        }
        _result.setApMode(_tmpApMode);
        final Integer _tmpHttpsConnections;
        if (_cursor.isNull(_cursorIndexOfHttpsConnections)) {
          _tmpHttpsConnections = null;
        } else {
          _tmpHttpsConnections = _cursor.getInt(_cursorIndexOfHttpsConnections);
        }
        _result.setHttpsConnections(_tmpHttpsConnections);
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

  /**
   * Counts all rows in the table.
   */
  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM wifi_interface_information;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields exactly one row even on an empty table, for example the value 0, so the
      // fallback branch only covers a cursor with no rows at all.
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

  /**
   * Returns the number of rows with this id rather than a boolean; a result above zero means at
   * least one row exists, and a null airconId gives 0.
   */
  @Override
  public int issetAircon(final String airconId) {
    final String _sql = "SELECT count(*) FROM wifi_interface_information WHERE aircon_information_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (airconId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // As with count, the aggregate row is always present, so the result is its first column,
      // such as 1 when one row matches.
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

  /**
   * Returns an empty list because every column is mapped directly as a String or Integer, with no
   * type converters involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
