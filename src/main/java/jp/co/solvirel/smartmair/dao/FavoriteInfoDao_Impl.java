/*
 * Implements the favorites DAO over Room, with rows matched on the pair aircon_info_id and
 * favorite_id. The constructor prepares a replace-insert adapter, an update adapter that matches
 * on that pair, and a reusable delete-by-aircon statement. Each write runs in its own transaction
 * on the shared database. Each read binds the id (NULL when null), copies cursor columns into new
 * FavoriteInfoEntity objects, and closes the cursor and releases the query in finally. Every
 * method first asserts that it is not inside a suspending transaction.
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

import jp.co.solvirel.smartmair.FavoriteInfo;
import jp.co.solvirel.smartmair.entity.FavoriteInfoEntity;

/**
 * Room DAO implementation for favorite_info, keyed by aircon id and favorite id. Writes take any
 * FavoriteInfo; reads give FavoriteInfoEntity rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteInfoDao_Impl implements FavoriteInfoDao {
  // Owns the transactions; all three writes begin, mark success and end on it.
  private final RoomDatabase __db;

  // Typed on FavoriteInfo, so any FavoriteInfo instance can be inserted, not only a
  // FavoriteInfoEntity.
  private final EntityInsertionAdapter<FavoriteInfo> __insertionAdapterOfFavoriteInfoEntity;

  // Update-only adapter; handle writes the row whose key pair matches the value's key pair.
  private final EntityDeletionOrUpdateAdapter<FavoriteInfo> __updateAdapterOfFavoriteInfoEntity;

  // Acquired per call and released in finally so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAirconInfoId;

  public FavoriteInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteInfoEntity = new EntityInsertionAdapter<FavoriteInfo>(__db) {
      @Override
      public String createQuery() {
        // If a stored row conflicts on its key, OR REPLACE deletes it and writes this one instead
        // of failing.
        return "INSERT OR REPLACE INTO `favorite_info` (`aircon_info_id`,`favorite_id`,`favorite_name`,`temperature`,`operation_mode`,`wind_flow`,`wind_direction_vertical`,`wind_direction_horizontal`,`update_time`,`entrust`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteInfo value) {
        // Binding order must match the ten columns above. Only the aircon id, the name and the
        // boxed update time can be NULL; the other values are primitives and always bound.
        if (value.getAirconInfoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAirconInfoId());
        }
        stmt.bindLong(2, value.getFavoriteId());
        if (value.getFavoriteName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFavoriteName());
        }
        // Temperature binds as a double, so fractional values such as 25.5 are kept.
        stmt.bindDouble(4, value.getTemperature());
        stmt.bindLong(5, value.getOperationMode());
        stmt.bindLong(6, value.getWindFlow());
        stmt.bindLong(7, value.getWindDirectionVertical());
        stmt.bindLong(8, value.getWindDirectionHorizontal());
        // A null update time is written as NULL, and select maps it back to null instead of 0.
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUpdateTime());
        }
        stmt.bindLong(10, value.getEntrust());
      }
    };
    // Rewrites every column of the row with the same aircon id and favorite id.
    this.__updateAdapterOfFavoriteInfoEntity = new EntityDeletionOrUpdateAdapter<FavoriteInfo>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint error stops the statement and rolls it back. A key
        // pair that matches no row changes nothing and inserts nothing.
        return "UPDATE OR ABORT `favorite_info` SET `aircon_info_id` = ?,`favorite_id` = ?,`favorite_name` = ?,`temperature` = ?,`operation_mode` = ?,`wind_flow` = ?,`wind_direction_vertical` = ?,`wind_direction_horizontal` = ?,`update_time` = ?,`entrust` = ? WHERE `aircon_info_id` = ? AND `favorite_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteInfo value) {
        if (value.getAirconInfoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAirconInfoId());
        }
        stmt.bindLong(2, value.getFavoriteId());
        if (value.getFavoriteName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFavoriteName());
        }
        stmt.bindDouble(4, value.getTemperature());
        stmt.bindLong(5, value.getOperationMode());
        stmt.bindLong(6, value.getWindFlow());
        stmt.bindLong(7, value.getWindDirectionVertical());
        stmt.bindLong(8, value.getWindDirectionHorizontal());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUpdateTime());
        }
        stmt.bindLong(10, value.getEntrust());
        // Placeholders 11 and 12 repeat the key for the WHERE clause from the same value as 1 and
        // 2. The key columns are therefore rewritten with their own values, so a row never moves
        // to another key.
        if (value.getAirconInfoId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAirconInfoId());
        }
        stmt.bindLong(12, value.getFavoriteId());
      }
    };
    this.__preparedStmtOfDeleteByAirconInfoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_info WHERE aircon_info_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteInfo favoriteInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, success is never marked and endTransaction rolls the write back.
      __insertionAdapterOfFavoriteInfoEntity.insert(favoriteInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteInfo favoriteInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one value; a key pair with no matching row leaves the table
      // unchanged.
      __updateAdapterOfFavoriteInfoEntity.handle(favoriteInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByAirconInfoId(final String airconInfoId) {
    __db.assertNotSuspendingTransaction();
    // Removes every favorite_id stored for one aircon in a single statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAirconInfoId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and aircon_info_id = NULL is never true, so nothing is deleted.
    if (airconInfoId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconInfoId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAirconInfoId.release(_stmt);
    }
  }

  @Override
  public FavoriteInfoEntity select(final String airconInfoId, final int favoriteId) {
    // Looks up one favorite by the full key pair; only the first row is read, via moveToFirst.
    final String _sql = "SELECT * FROM favorite_info WHERE aircon_info_id = ? AND favorite_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (airconInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconInfoId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, favoriteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before moving, and a missing column throws
      // instead of reading a wrong index.
      final int _cursorIndexOfAirconInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_info_id");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_id");
      final int _cursorIndexOfFavoriteName = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_name");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
      final int _cursorIndexOfWindFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_flow");
      final int _cursorIndexOfWindDirectionVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction_vertical");
      final int _cursorIndexOfWindDirectionHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction_horizontal");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "entrust");
      final FavoriteInfoEntity _result;
      // No matching row, including the case of a null aircon id, returns null rather than an empty
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new FavoriteInfoEntity();
        final String _tmpAirconInfoId;
        if (_cursor.isNull(_cursorIndexOfAirconInfoId)) {
          _tmpAirconInfoId = null;
        } else {
          _tmpAirconInfoId = _cursor.getString(_cursorIndexOfAirconInfoId);
        }
        _result.setAirconInfoId(_tmpAirconInfoId);
        final int _tmpFavoriteId;
        _tmpFavoriteId = _cursor.getInt(_cursorIndexOfFavoriteId);
        _result.setFavoriteId(_tmpFavoriteId);
        final String _tmpFavoriteName;
        if (_cursor.isNull(_cursorIndexOfFavoriteName)) {
          _tmpFavoriteName = null;
        } else {
          _tmpFavoriteName = _cursor.getString(_cursorIndexOfFavoriteName);
        }
        _result.setFavoriteName(_tmpFavoriteName);
        final double _tmpTemperature;
        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        _result.setTemperature(_tmpTemperature);
        final int _tmpOperationMode;
        _tmpOperationMode = _cursor.getInt(_cursorIndexOfOperationMode);
        _result.setOperationMode(_tmpOperationMode);
        final int _tmpWindFlow;
        _tmpWindFlow = _cursor.getInt(_cursorIndexOfWindFlow);
        _result.setWindFlow(_tmpWindFlow);
        final int _tmpWindDirectionVertical;
        _tmpWindDirectionVertical = _cursor.getInt(_cursorIndexOfWindDirectionVertical);
        _result.setWindDirectionVertical(_tmpWindDirectionVertical);
        final int _tmpWindDirectionHorizontal;
        _tmpWindDirectionHorizontal = _cursor.getInt(_cursorIndexOfWindDirectionHorizontal);
        _result.setWindDirectionHorizontal(_tmpWindDirectionHorizontal);
        // update_time is read into a boxed Integer so a stored NULL stays null, while the
        // primitive columns would read NULL as 0.
        final Integer _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final int _tmpEntrust;
        _tmpEntrust = _cursor.getInt(_cursorIndexOfEntrust);
        _result.setEntrust(_tmpEntrust);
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
  public List<FavoriteInfoEntity> selectByAirconInfoId(final String airconInfoId) {
    // ORDER BY favorite_id fixes the list order, e.g. favorite 1 before favorite 2, whatever order
    // the rows were inserted in.
    final String _sql = "SELECT * FROM favorite_info WHERE aircon_info_id = ? ORDER BY favorite_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (airconInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconInfoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAirconInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_info_id");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_id");
      final int _cursorIndexOfFavoriteName = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_name");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
      final int _cursorIndexOfWindFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_flow");
      final int _cursorIndexOfWindDirectionVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction_vertical");
      final int _cursorIndexOfWindDirectionHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction_horizontal");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "entrust");
      // The list is sized from the row count and is empty, never null, when nothing matches.
      final List<FavoriteInfoEntity> _result = new ArrayList<FavoriteInfoEntity>(_cursor.getCount());
      // moveToNext starts before the first row and visits each row once, building a new entity on
      // each pass.
      while(_cursor.moveToNext()) {
        final FavoriteInfoEntity _item;
        _item = new FavoriteInfoEntity();
        final String _tmpAirconInfoId;
        if (_cursor.isNull(_cursorIndexOfAirconInfoId)) {
          _tmpAirconInfoId = null;
        } else {
          _tmpAirconInfoId = _cursor.getString(_cursorIndexOfAirconInfoId);
        }
        _item.setAirconInfoId(_tmpAirconInfoId);
        final int _tmpFavoriteId;
        _tmpFavoriteId = _cursor.getInt(_cursorIndexOfFavoriteId);
        _item.setFavoriteId(_tmpFavoriteId);
        final String _tmpFavoriteName;
        if (_cursor.isNull(_cursorIndexOfFavoriteName)) {
          _tmpFavoriteName = null;
        } else {
          _tmpFavoriteName = _cursor.getString(_cursorIndexOfFavoriteName);
        }
        _item.setFavoriteName(_tmpFavoriteName);
        final double _tmpTemperature;
        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        final int _tmpOperationMode;
        _tmpOperationMode = _cursor.getInt(_cursorIndexOfOperationMode);
        _item.setOperationMode(_tmpOperationMode);
        final int _tmpWindFlow;
        _tmpWindFlow = _cursor.getInt(_cursorIndexOfWindFlow);
        _item.setWindFlow(_tmpWindFlow);
        final int _tmpWindDirectionVertical;
        _tmpWindDirectionVertical = _cursor.getInt(_cursorIndexOfWindDirectionVertical);
        _item.setWindDirectionVertical(_tmpWindDirectionVertical);
        final int _tmpWindDirectionHorizontal;
        _tmpWindDirectionHorizontal = _cursor.getInt(_cursorIndexOfWindDirectionHorizontal);
        _item.setWindDirectionHorizontal(_tmpWindDirectionHorizontal);
        final Integer _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpEntrust;
        _tmpEntrust = _cursor.getInt(_cursorIndexOfEntrust);
        _item.setEntrust(_tmpEntrust);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getFavoriteName(final String airconInfoId, final int favoriteId) {
    // Reads only favorite_name for one key pair.
    final String _sql = "SELECT favorite_name FROM favorite_info WHERE aircon_info_id = ? AND favorite_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (airconInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconInfoId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, favoriteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null is returned both when no row matches and when the stored name is NULL, so the result
      // alone cannot tell those cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: every column maps to a string, int, double or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
