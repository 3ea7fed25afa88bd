/*
 * Stores and reads one table of per-hour operation figures for each aircon through Room, one
 * parameterised SQL statement per call. The constructor builds the insert adapter and three
 * reusable delete statements over the shared database. Each write borrows its statement, binds
 * arguments by position, runs inside its own transaction, then releases the statement. The reads
 * build a pooled query and map each cursor row into a new entity. The full and ranged lists come
 * back in ascending hour order, while getLatest reads only the single highest hour and yields null
 * when there is none.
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

import jp.co.solvirel.smartmair.entity.OperationDataHourlyEntity;

/**
 * Room DAO implementation for operation_data_hourly. A row is keyed by aircon id, hour (yyyyMMddHH)
 * and operation mode together. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OperationDataHourlyDao_Impl implements OperationDataHourlyDao {
  // Shared by every query and write below; each write method brackets its work with begin and end
  // transaction calls on it.
  private final RoomDatabase __db;

  // Created once in the constructor and reused, so the column order in createQuery and the bind
  // positions must be kept in step.
  private final EntityInsertionAdapter<OperationDataHourlyEntity> __insertionAdapterOfOperationDataHourlyEntity;

  // Deletes one exact hour and mode for an aircon. Room lends this compiled statement to one
  // caller at a time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Cached range delete that trims older hours for one aircon.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  // Cached delete that drops every hour and mode stored for one aircon.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAirconId;

  public OperationDataHourlyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: a row with the same aircon, period and mode is overwritten whole.
    this.__insertionAdapterOfOperationDataHourlyEntity = new EntityInsertionAdapter<OperationDataHourlyEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `operation_data_hourly` (`aircon_information_id`,`update_time`,`date_hour`,`operation_mode`,`power_consumption`,`efic`,`ac_capacity`,`outdoor_temp`,`temp_setting`,`indoor_temp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Ten positions are bound in column-list order. The id and mode become NULL when their
      // getters return null, and each number is bound as it stands.
      @Override
      public void bind(SupportSQLiteStatement stmt, OperationDataHourlyEntity value) {
        if (value.getAirconInformationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAirconInformationId());
        }
        // The int time and hour keys are widened to long because integers are bound only through
        // bindLong.
        stmt.bindLong(2, value.getUpdateTime());
        stmt.bindLong(3, value.getDateHour());
        if (value.getOperationMode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperationMode());
        }
        // The six measurements follow in the same order as the column list, so any column added to
        // the SQL needs a matching bind here.
        stmt.bindDouble(5, value.getPowerConsumption());
        stmt.bindDouble(6, value.getEfic());
        stmt.bindDouble(7, value.getAcCapacity());
        stmt.bindDouble(8, value.getOutdoorTemp());
        stmt.bindDouble(9, value.getTempSetting());
        stmt.bindDouble(10, value.getIndoorTemp());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM operation_data_hourly WHERE aircon_information_id = ? AND date_hour = ? AND operation_mode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM operation_data_hourly WHERE aircon_information_id = ? AND date_hour < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAirconId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM operation_data_hourly WHERE aircon_information_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OperationDataHourlyEntity entity) {
    // Room throws here when called inside a suspending (coroutine) transaction, so blocking writes
    // stay outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw skips setTransactionSuccessful, so endTransaction in the finally block undoes the
      // insert.
      __insertionAdapterOfOperationDataHourlyEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String airconId, final int dateHour, final String operationMode) {
    __db.assertNotSuspendingTransaction();
    // Taken from the shared cache and returned in finally. Without the release, later calls would
    // find the cached copy held and compile new statements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null airconId binds NULL, and because a comparison with NULL is not true in SQL, nothing
    // is deleted.
    if (airconId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconId);
    }
    _argIndex = 2;
    // The hour key must equal the stored integer exactly.
    _stmt.bindLong(_argIndex, dateHour);
    _argIndex = 3;
    if (operationMode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, operationMode);
    }
    // Only execution sits inside the transaction. The affected row count is discarded, so deleting
    // a missing row passes silently.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on both the normal and the exception path.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Rows of this aircon whose hour key is below the given one go; the row at the key stays.
  @Override
  public void deleteBefore(final String airconId, final int dateHour) {
    __db.assertNotSuspendingTransaction();
    // Borrows the cached range statement under the same acquire and release rule.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    if (airconId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconId);
    }
    _argIndex = 2;
    // For example, with stored hour keys 10, 11 and 12 and a bound of 11, only the row at 10 is
    // removed. The test is plain integer comparison, so it tracks time order only when all keys
    // share one digit layout.
    _stmt.bindLong(_argIndex, dateHour);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public void deleteByAirconId(final String airconId) {
    __db.assertNotSuspendingTransaction();
    // Matches every hour and every mode of the aircon, clearing all its hourly rows at once.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAirconId.acquire();
    int _argIndex = 1;
    // A null id deletes nothing, for the same NULL comparison reason as above.
    if (airconId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAirconId.release(_stmt);
    }
  }

  @Override
  public List<OperationDataHourlyEntity> getList(final String airconId) {
    // Rows come back ascending by hour key. Rows sharing an hour but with different modes come
    // back in an order this query leaves open.
    final String _sql = "SELECT * FROM operation_data_hourly WHERE aircon_information_id = ? ORDER BY date_hour";
    // The 1 reserves one bind slot in Room's pooled query and must equal the number of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (airconId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconId);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal, so the
    // call blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Names are resolved to positions once before the loop, and a missing column throws straight
      // away.
      final int _cursorIndexOfAirconInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_information_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDateHour = CursorUtil.getColumnIndexOrThrow(_cursor, "date_hour");
      final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
      final int _cursorIndexOfPowerConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "power_consumption");
      final int _cursorIndexOfEfic = CursorUtil.getColumnIndexOrThrow(_cursor, "efic");
      final int _cursorIndexOfAcCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_capacity");
      final int _cursorIndexOfOutdoorTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_temp");
      final int _cursorIndexOfTempSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_setting");
      final int _cursorIndexOfIndoorTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_temp");
      // The list is presized from the cursor count. An aircon with no rows gives an empty list,
      // not null.
      final List<OperationDataHourlyEntity> _result = new ArrayList<OperationDataHourlyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperationDataHourlyEntity _item;
        _item = new OperationDataHourlyEntity();
        final String _tmpAirconInformationId;
        // Only the two text columns get a NULL check; numeric columns are read straight from the
        // cursor.
        if (_cursor.isNull(_cursorIndexOfAirconInformationId)) {
          _tmpAirconInformationId = null;
        } else {
          _tmpAirconInformationId = _cursor.getString(_cursorIndexOfAirconInformationId);
        }
        _item.setAirconInformationId(_tmpAirconInformationId);
        final int _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpDateHour;
        // The hour key is read as an int, matching the width of the entity setter.
        _tmpDateHour = _cursor.getInt(_cursorIndexOfDateHour);
        _item.setDateHour(_tmpDateHour);
        final String _tmpOperationMode;
        if (_cursor.isNull(_cursorIndexOfOperationMode)) {
          _tmpOperationMode = null;
        } else {
          _tmpOperationMode = _cursor.getString(_cursorIndexOfOperationMode);
        }
        _item.setOperationMode(_tmpOperationMode);
        final double _tmpPowerConsumption;
        _tmpPowerConsumption = _cursor.getDouble(_cursorIndexOfPowerConsumption);
        _item.setPowerConsumption(_tmpPowerConsumption);
        final double _tmpEfic;
        _tmpEfic = _cursor.getDouble(_cursorIndexOfEfic);
        _item.setEfic(_tmpEfic);
        final double _tmpAcCapacity;
        _tmpAcCapacity = _cursor.getDouble(_cursorIndexOfAcCapacity);
        _item.setAcCapacity(_tmpAcCapacity);
        final double _tmpOutdoorTemp;
        _tmpOutdoorTemp = _cursor.getDouble(_cursorIndexOfOutdoorTemp);
        _item.setOutdoorTemp(_tmpOutdoorTemp);
        final double _tmpTempSetting;
        _tmpTempSetting = _cursor.getDouble(_cursorIndexOfTempSetting);
        _item.setTempSetting(_tmpTempSetting);
        final double _tmpIndoorTemp;
        _tmpIndoorTemp = _cursor.getDouble(_cursorIndexOfIndoorTemp);
        _item.setIndoorTemp(_tmpIndoorTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and failure: it closes the cursor and gives the pooled query back to
      // Room, after which _statement must not be used.
      _cursor.close();
      _statement.release();
    }
  }

  // Both ends of the range are included.
  @Override
  public List<OperationDataHourlyEntity> getListBetween(final String airconId, final int minValue, final int maxValue) {
    // A row is kept when minValue <= date_hour <= maxValue. For example, keys 1 to 5 with bounds 2
    // and 4 give 2, 3 and 4, and reversed bounds give an empty list.
    final String _sql = "SELECT * FROM operation_data_hourly WHERE aircon_information_id = ? AND date_hour BETWEEN ? AND ? ORDER BY date_hour";
    // Three bind slots for the aircon id, the lower hour key and the upper hour key, in that
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (airconId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, minValue);
    _argIndex = 3;
    _statement.bindLong(_argIndex, maxValue);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAirconInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_information_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDateHour = CursorUtil.getColumnIndexOrThrow(_cursor, "date_hour");
      final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
      final int _cursorIndexOfPowerConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "power_consumption");
      final int _cursorIndexOfEfic = CursorUtil.getColumnIndexOrThrow(_cursor, "efic");
      final int _cursorIndexOfAcCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_capacity");
      final int _cursorIndexOfOutdoorTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_temp");
      final int _cursorIndexOfTempSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_setting");
      final int _cursorIndexOfIndoorTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_temp");
      // An empty range produces an empty list, as in getList.
      final List<OperationDataHourlyEntity> _result = new ArrayList<OperationDataHourlyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperationDataHourlyEntity _item;
        _item = new OperationDataHourlyEntity();
        final String _tmpAirconInformationId;
        if (_cursor.isNull(_cursorIndexOfAirconInformationId)) {
          _tmpAirconInformationId = null;
        } else {
          _tmpAirconInformationId = _cursor.getString(_cursorIndexOfAirconInformationId);
        }
        _item.setAirconInformationId(_tmpAirconInformationId);
        final int _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpDateHour;
        _tmpDateHour = _cursor.getInt(_cursorIndexOfDateHour);
        _item.setDateHour(_tmpDateHour);
        final String _tmpOperationMode;
        if (_cursor.isNull(_cursorIndexOfOperationMode)) {
          _tmpOperationMode = null;
        } else {
          _tmpOperationMode = _cursor.getString(_cursorIndexOfOperationMode);
        }
        _item.setOperationMode(_tmpOperationMode);
        final double _tmpPowerConsumption;
        _tmpPowerConsumption = _cursor.getDouble(_cursorIndexOfPowerConsumption);
        _item.setPowerConsumption(_tmpPowerConsumption);
        final double _tmpEfic;
        _tmpEfic = _cursor.getDouble(_cursorIndexOfEfic);
        _item.setEfic(_tmpEfic);
        final double _tmpAcCapacity;
        _tmpAcCapacity = _cursor.getDouble(_cursorIndexOfAcCapacity);
        _item.setAcCapacity(_tmpAcCapacity);
        final double _tmpOutdoorTemp;
        _tmpOutdoorTemp = _cursor.getDouble(_cursorIndexOfOutdoorTemp);
        _item.setOutdoorTemp(_tmpOutdoorTemp);
        final double _tmpTempSetting;
        _tmpTempSetting = _cursor.getDouble(_cursorIndexOfTempSetting);
        _item.setTempSetting(_tmpTempSetting);
        final double _tmpIndoorTemp;
        _tmpIndoorTemp = _cursor.getDouble(_cursorIndexOfIndoorTemp);
        _item.setIndoorTemp(_tmpIndoorTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The newest hour stored for the aircon, or null when it has none.
  @Override
  public OperationDataHourlyEntity getLatest(final String airconId) {
    // Sorting descending and keeping one row yields the highest hour key. If several modes share
    // that hour, only one of them is returned, and the query does not fix which.
    final String _sql = "SELECT * FROM operation_data_hourly WHERE aircon_information_id = ? ORDER BY date_hour DESC LIMIT 1";
    // One placeholder, for the aircon id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (airconId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconId);
    }
    __db.assertNotSuspendingTransaction();
    // Same blocking, uncopied cursor as the list reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAirconInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_information_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfDateHour = CursorUtil.getColumnIndexOrThrow(_cursor, "date_hour");
      final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
      final int _cursorIndexOfPowerConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "power_consumption");
      final int _cursorIndexOfEfic = CursorUtil.getColumnIndexOrThrow(_cursor, "efic");
      final int _cursorIndexOfAcCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_capacity");
      final int _cursorIndexOfOutdoorTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_temp");
      final int _cursorIndexOfTempSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_setting");
      final int _cursorIndexOfIndoorTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_temp");
      final OperationDataHourlyEntity _result;
      // moveToFirst is false when no row matched, including when airconId is null, and that case
      // falls through to null.
      if(_cursor.moveToFirst()) {
        _result = new OperationDataHourlyEntity();
        final String _tmpAirconInformationId;
        if (_cursor.isNull(_cursorIndexOfAirconInformationId)) {
          _tmpAirconInformationId = null;
        } else {
          _tmpAirconInformationId = _cursor.getString(_cursorIndexOfAirconInformationId);
        }
        _result.setAirconInformationId(_tmpAirconInformationId);
        final int _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final int _tmpDateHour;
        _tmpDateHour = _cursor.getInt(_cursorIndexOfDateHour);
        _result.setDateHour(_tmpDateHour);
        final String _tmpOperationMode;
        if (_cursor.isNull(_cursorIndexOfOperationMode)) {
          _tmpOperationMode = null;
        } else {
          _tmpOperationMode = _cursor.getString(_cursorIndexOfOperationMode);
        }
        _result.setOperationMode(_tmpOperationMode);
        final double _tmpPowerConsumption;
        _tmpPowerConsumption = _cursor.getDouble(_cursorIndexOfPowerConsumption);
        _result.setPowerConsumption(_tmpPowerConsumption);
        final double _tmpEfic;
        _tmpEfic = _cursor.getDouble(_cursorIndexOfEfic);
        _result.setEfic(_tmpEfic);
        final double _tmpAcCapacity;
        _tmpAcCapacity = _cursor.getDouble(_cursorIndexOfAcCapacity);
        _result.setAcCapacity(_tmpAcCapacity);
        final double _tmpOutdoorTemp;
        _tmpOutdoorTemp = _cursor.getDouble(_cursorIndexOfOutdoorTemp);
        _result.setOutdoorTemp(_tmpOutdoorTemp);
        final double _tmpTempSetting;
        _tmpTempSetting = _cursor.getDouble(_cursorIndexOfTempSetting);
        _result.setTempSetting(_tmpTempSetting);
        final double _tmpIndoorTemp;
        _tmpIndoorTemp = _cursor.getDouble(_cursorIndexOfIndoorTemp);
        _result.setIndoorTemp(_tmpIndoorTemp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed even when mapping the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // All columns map directly onto String, int or double fields, so Room needs no type converters
  // for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
