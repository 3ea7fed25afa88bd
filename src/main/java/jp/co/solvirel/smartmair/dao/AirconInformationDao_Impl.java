/*
 * Stores and reads rows of the aircon_information table for AirconInformationEntity objects
 * through a Room database. The constructor builds every statement holder once: three entity
 * adapters that insert-or-replace, delete by id or update by id, and six reusable SQL statements
 * for table-wide or single-column writes. Each write method asserts it is not on a suspending
 * transaction, runs one statement between beginTransaction and endTransaction, and hands any
 * shared statement back to its holder in a finally block. Each read method acquires a pooled
 * RoomSQLiteQuery, binds its arguments, maps Cursor columns onto entity setters or a scalar, then
 * closes the cursor and releases the query. Booleans are kept as 0/1 integers and nullable columns
 * come back as Java null.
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

import jp.co.solvirel.smartmair.entity.AirconInformationEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AirconInformationDao_Impl implements AirconInformationDao {
  // Database every adapter and statement below is bound to; also the object that opens, marks
  // successful and ends each write transaction.
  private final RoomDatabase __db;

  // Writes a whole entity as one row, binding all 24 columns; used only by airconInsert.
  private final EntityInsertionAdapter<AirconInformationEntity> __insertionAdapterOfAirconInformationEntity;

  // Deletes by the entity's id alone; every other field of the entity is ignored.
  private final EntityDeletionOrUpdateAdapter<AirconInformationEntity> __deletionAdapterOfAirconInformationEntity;

  // Rewrites every column of the row whose id matches the entity's id; used only by
  // updateAirconInfo.
  private final EntityDeletionOrUpdateAdapter<AirconInformationEntity> __updateAdapterOfAirconInformationEntity;

  // Holder for a statement with no arguments that empties the table; reused across calls through
  // acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfInitialize;

  // Holder for the 17-argument partial update used by airconStatUpdate; the argument order is set
  // by its SQL text, not by the column order of the entity adapters.
  private final SharedSQLiteStatement __preparedStmtOfAirconStatUpdate;

  // Holder for deleting one row by its id string.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Holder for setting forgotten_information on one row.
  private final SharedSQLiteStatement __preparedStmtOfSetForgottenInformation;

  // Holder for setting forgotten_information on every row at once, with no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfSetForgottenInformations;

  // Holder for storing a distance and stamping its time from the database clock.
  private final SharedSQLiteStatement __preparedStmtOfSetLastDistance;

  // Only creates the adapter and statement objects; their SQL strings come from createQuery on
  // each holder, so constructing this class runs no SQL.
  public AirconInformationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies two things: the SQL text, and a bind step that copies entity
    // fields into its numbered placeholders.
    this.__insertionAdapterOfAirconInformationEntity = new EntityInsertionAdapter<AirconInformationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is removed and the new
        // row written, instead of the insert failing. The 24 placeholders follow the column list
        // in order, so bind index n must always carry the n-th listed column.
        return "INSERT OR REPLACE INTO `aircon_information` (`aircon_information_id`,`aircon_display_order`,`aircon_name`,`cooling_only`,`auto_operation_temperature`,`auto_operation_preset_temp_auto`,`cool_operation_temperature`,`cool_operation_preset_temp_auto`,`warm_operation_temperature`,`warm_operation_preset_temp_auto`,`dry_operation_temperature`,`dry_operation_preset_temp_auto`,`latitude`,`longitude`,`update_time`,`forgotten_information`,`last_distance`,`last_distance_time`,`operation_mode`,`vacant_property_operation_mode`,`vacant_property_cool_temperature`,`vacant_property_cool_preset_temp_auto`,`vacant_property_hot_temperature`,`vacant_property_hot_preset_temp_auto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirconInformationEntity value) {
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (value.getAirconInformationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAirconInformationId());
        }
        // Display order is a primitive getter, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(2, value.getAirconDisplayOrder());
        if (value.getAirconName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAirconName());
        }
        // cooling_only is also a primitive and is bound as a plain integer, not converted from a
        // boolean.
        stmt.bindLong(4, value.getCoolingOnly());
        stmt.bindDouble(5, value.getAutoOperationTemperature());
        // Each boolean preset flag is stored as 1 for true and 0 for false; getAll and findById
        // turn it back with != 0, so true is written as 1 and read back as true.
        final int _tmp;
        _tmp = value.isAutoOperationPresetTempAuto() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindDouble(7, value.getCoolOperationTemperature());
        final int _tmp_1;
        _tmp_1 = value.isCoolOperationPresetTempAuto() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindDouble(9, value.getWarmOperationTemperature());
        final int _tmp_2;
        _tmp_2 = value.isWarmOperationPresetTempAuto() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindDouble(11, value.getDryOperationTemperature());
        final int _tmp_3;
        _tmp_3 = value.isDryOperationPresetTempAuto() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // Latitude and longitude are boxed Doubles; null becomes SQL NULL and is read back as null
        // instead of 0.0.
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLongitude());
        }
        // update_time is a boxed integer widened to long for binding; null stays NULL.
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUpdateTime());
        }
        // The forgotten flag is boxed, so the column can also hold NULL, which
        // getForgottenInformationCount does not count.
        if (value.getForgottenInformation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getForgottenInformation());
        }
        if (value.getLastDistance() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getLastDistance());
        }
        // last_distance_time is bound from the entity here, while setLastDistance fills it from
        // the database clock instead.
        if (value.getLastDistanceTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLastDistanceTime());
        }
        if (value.getOperationMode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getOperationMode());
        }
        if (value.getVacantPropertyOperationMode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getVacantPropertyOperationMode());
        }
        // The vacant-property temperatures are nullable Doubles, while their preset flags at 22
        // and 24 are primitive booleans bound as 1/0.
        if (value.getVacantPropertyCoolTemperature() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getVacantPropertyCoolTemperature());
        }
        // Same 1/0 mapping as the other preset flags, at index 22 between the cool and hot
        // temperatures.
        final int _tmp_4;
        _tmp_4 = value.isVacantPropertyCoolPresetTempAuto() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        if (value.getVacantPropertyHotTemperature() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getVacantPropertyHotTemperature());
        }
        final int _tmp_5;
        _tmp_5 = value.isVacantPropertyHotPresetTempAuto() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
      }
    };
    // Only one placeholder exists, so only the id is read from the entity passed in.
    this.__deletionAdapterOfAirconInformationEntity = new EntityDeletionOrUpdateAdapter<AirconInformationEntity>(__db) {
      @Override
      public String createQuery() {
        // With a null id the statement compares against NULL, which matches no row in SQL, so
        // nothing is deleted.
        return "DELETE FROM `aircon_information` WHERE `aircon_information_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirconInformationEntity value) {
        // Binds the id as text, or NULL when the entity carries none.
        if (value.getAirconInformationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAirconInformationId());
        }
      }
    };
    // Binding mirrors the insert adapter for indexes 1 to 24, plus a 25th argument for the WHERE
    // clause.
    this.__updateAdapterOfAirconInformationEntity = new EntityDeletionOrUpdateAdapter<AirconInformationEntity>(__db) {
      @Override
      public String createQuery() {
        // SET writes all 24 columns, the id included, and the row is found by its current id. OR
        // ABORT makes a constraint clash fail the statement instead of replacing rows. If no row
        // has the id, nothing is changed and no row is inserted.
        return "UPDATE OR ABORT `aircon_information` SET `aircon_information_id` = ?,`aircon_display_order` = ?,`aircon_name` = ?,`cooling_only` = ?,`auto_operation_temperature` = ?,`auto_operation_preset_temp_auto` = ?,`cool_operation_temperature` = ?,`cool_operation_preset_temp_auto` = ?,`warm_operation_temperature` = ?,`warm_operation_preset_temp_auto` = ?,`dry_operation_temperature` = ?,`dry_operation_preset_temp_auto` = ?,`latitude` = ?,`longitude` = ?,`update_time` = ?,`forgotten_information` = ?,`last_distance` = ?,`last_distance_time` = ?,`operation_mode` = ?,`vacant_property_operation_mode` = ?,`vacant_property_cool_temperature` = ?,`vacant_property_cool_preset_temp_auto` = ?,`vacant_property_hot_temperature` = ?,`vacant_property_hot_preset_temp_auto` = ? WHERE `aircon_information_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirconInformationEntity value) {
        // Indexes 1 to 24 must stay in the same order as the SET list above.
        if (value.getAirconInformationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAirconInformationId());
        }
        stmt.bindLong(2, value.getAirconDisplayOrder());
        if (value.getAirconName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAirconName());
        }
        stmt.bindLong(4, value.getCoolingOnly());
        stmt.bindDouble(5, value.getAutoOperationTemperature());
        final int _tmp;
        _tmp = value.isAutoOperationPresetTempAuto() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindDouble(7, value.getCoolOperationTemperature());
        final int _tmp_1;
        _tmp_1 = value.isCoolOperationPresetTempAuto() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindDouble(9, value.getWarmOperationTemperature());
        final int _tmp_2;
        _tmp_2 = value.isWarmOperationPresetTempAuto() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindDouble(11, value.getDryOperationTemperature());
        final int _tmp_3;
        _tmp_3 = value.isDryOperationPresetTempAuto() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLongitude());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUpdateTime());
        }
        if (value.getForgottenInformation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getForgottenInformation());
        }
        if (value.getLastDistance() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getLastDistance());
        }
        if (value.getLastDistanceTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLastDistanceTime());
        }
        if (value.getOperationMode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getOperationMode());
        }
        if (value.getVacantPropertyOperationMode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getVacantPropertyOperationMode());
        }
        if (value.getVacantPropertyCoolTemperature() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getVacantPropertyCoolTemperature());
        }
        final int _tmp_4;
        _tmp_4 = value.isVacantPropertyCoolPresetTempAuto() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        if (value.getVacantPropertyHotTemperature() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getVacantPropertyHotTemperature());
        }
        final int _tmp_5;
        _tmp_5 = value.isVacantPropertyHotPresetTempAuto() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        // Index 25 binds the same id as index 1, so the id column is rewritten to the value it
        // already has and only the other 23 columns really change.
        if (value.getAirconInformationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAirconInformationId());
        }
      }
    };
    // No arguments to bind; acquire and release alone manage this statement.
    this.__preparedStmtOfInitialize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table in one statement.
        final String _query = "DELETE FROM aircon_information";
        return _query;
      }
    };
    this.__preparedStmtOfAirconStatUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates 16 columns of one row and leaves display order, cooling_only, latitude,
        // longitude, forgotten_information and the last-distance columns as they are. The 17th
        // placeholder is the id in the WHERE clause.
        final String _query = "UPDATE aircon_information SET aircon_name = ?, auto_operation_temperature = ?, cool_operation_temperature = ?,warm_operation_temperature = ?,dry_operation_temperature = ?,auto_operation_preset_temp_auto = ?,cool_operation_preset_temp_auto = ?,warm_operation_preset_temp_auto = ?,dry_operation_preset_temp_auto = ?,operation_mode = ?,vacant_property_operation_mode = ?,vacant_property_cool_temperature = ?,vacant_property_hot_temperature = ?,vacant_property_cool_preset_temp_auto = ?,vacant_property_hot_preset_temp_auto = ?,update_time = ? WHERE aircon_information_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter but takes the id directly instead of from an entity.
        final String _query = "DELETE FROM aircon_information WHERE aircon_information_id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetForgottenInformation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the new flag value and the second is the row id.
        final String _query = "UPDATE aircon_information set forgotten_information = ? WHERE aircon_information_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetForgottenInformations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause this sets the flag on all rows, including setting them all to
        // NULL when null is passed.
        final String _query = "UPDATE aircon_information set forgotten_information = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastDistance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the distance and the id come from the caller; last_distance_time is computed by
        // SQLite as the current Unix time in seconds at the moment the statement runs.
        final String _query = "UPDATE aircon_information set last_distance = ? , last_distance_time = strftime('%s','now') WHERE aircon_information_id = ?";
        return _query;
      }
    };
  }

  // Runs the single insert inside its own transaction; if insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  public void airconInsert(final AirconInformationEntity airconInformationEntity) {
    // Refuses to run on a thread that holds a suspending transaction, before any database work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirconInformationEntity.insert(airconInformationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes only the one row whose id equals the entity's id, through the deletion adapter; an
  // entity whose id matches no row deletes nothing and raises no error.
  @Override
  public void allDelete(final AirconInformationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were affected, but that count is discarded here.
      __deletionAdapterOfAirconInformationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the matching row in full through the update adapter; the caller must pass an entity
  // whose id already exists, because a missing id changes nothing.
  @Override
  public void updateAirconInfo(final AirconInformationEntity airconInformationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAirconInformationEntity.handle(airconInformationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table inside a transaction.
  @Override
  public void initialize() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens, and released only after
    // endTransaction, in the finally block, so it goes back to its holder even when execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInitialize.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInitialize.release(_stmt);
    }
  }

  // Writes the listed settings onto one row, picked by airconId, without loading the entity first.
  // The temperatures and flags are primitives, so the nullable vacant-property temperature columns
  // always receive a number from this method, while updateTime alone may be null.
  @Override
  public void airconStatUpdate(final String airconId, final String airconName,
      final double autoOperationTemperature, final double coolOperationTemperature,
      final double warmOperationTemperature, final double dryOperationTemperature,
      final boolean isPresetTempAutoForAuto, final boolean isPresetTempAutoForCool,
      final boolean isPresetTempAutoForWarm, final boolean isPresetTempAutoForDry,
      final int operationMode, final int vacantPropertyOperationMode,
      final double vacantPropertyCoolTemperature, final double vacantPropertyHotTemperature,
      final boolean isVacantPropertyCoolPresetTempAuto,
      final boolean isVacantPropertyHotPresetTempAuto, final Integer updateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAirconStatUpdate.acquire();
    // Each argument index is set explicitly and must match the placeholder order of the SQL text;
    // for example the dry preset flag goes to 9 and the vacant cool flag to 14.
    int _argIndex = 1;
    if (airconName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconName);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, autoOperationTemperature);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, coolOperationTemperature);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, warmOperationTemperature);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, dryOperationTemperature);
    _argIndex = 6;
    final int _tmp;
    _tmp = isPresetTempAutoForAuto ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 7;
    final int _tmp_1;
    _tmp_1 = isPresetTempAutoForCool ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 8;
    final int _tmp_2;
    _tmp_2 = isPresetTempAutoForWarm ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 9;
    final int _tmp_3;
    _tmp_3 = isPresetTempAutoForDry ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_3);
    _argIndex = 10;
    // Modes are primitive ints here, so operation_mode and vacant_property_operation_mode are
    // never written as NULL by this method.
    _stmt.bindLong(_argIndex, operationMode);
    _argIndex = 11;
    _stmt.bindLong(_argIndex, vacantPropertyOperationMode);
    _argIndex = 12;
    _stmt.bindDouble(_argIndex, vacantPropertyCoolTemperature);
    _argIndex = 13;
    _stmt.bindDouble(_argIndex, vacantPropertyHotTemperature);
    _argIndex = 14;
    final int _tmp_4;
    _tmp_4 = isVacantPropertyCoolPresetTempAuto ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_4);
    _argIndex = 15;
    final int _tmp_5;
    _tmp_5 = isVacantPropertyHotPresetTempAuto ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_5);
    _argIndex = 16;
    // A null updateTime stores NULL in update_time rather than a time.
    if (updateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, updateTime);
    }
    _argIndex = 17;
    // The id is the last argument because it fills the WHERE placeholder at the end of the SQL;
    // null matches no row.
    if (airconId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconId);
    }
    // All bindings are complete before the transaction begins, so the transaction covers only the
    // execution.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAirconStatUpdate.release(_stmt);
    }
  }

  // A null id is bound as NULL, which matches no row, so the call then deletes nothing.
  @Override
  public void deleteById(final String airconInformationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (airconInformationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconInformationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Stores any integer or NULL in the flag; only rows holding exactly 1 are counted by
  // getForgottenInformationCount, so setting 1 on two rows raises that count by 2.
  @Override
  public void setForgottenInformation(final String airconInformationId,
      final Integer forgottenInformation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetForgottenInformation.acquire();
    int _argIndex = 1;
    if (forgottenInformation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, forgottenInformation);
    }
    _argIndex = 2;
    if (airconInformationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconInformationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetForgottenInformation.release(_stmt);
    }
  }

  // Applies one flag value to every row in a single statement, for example passing 0 makes
  // getForgottenInformationCount return 0.
  @Override
  public void setForgottenInformations(final Integer forgottenInformation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetForgottenInformations.acquire();
    int _argIndex = 1;
    if (forgottenInformation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, forgottenInformation);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetForgottenInformations.release(_stmt);
    }
  }

  // A null distance stores NULL, but the time column is still stamped with the current database
  // time.
  @Override
  public void setLastDistance(final String airconInformationId, final Double distance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastDistance.acquire();
    int _argIndex = 1;
    if (distance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, distance);
    }
    _argIndex = 2;
    if (airconInformationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, airconInformationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastDistance.release(_stmt);
    }
  }

  // Returns every row mapped to a new entity each; an empty table gives an empty list, never null.
  // The SQL has no ORDER BY, so the order of rows is not fixed by the query.
  @Override
  public List<AirconInformationEntity> getAll() {
    final String _sql = "SELECT * FROM aircon_information";
    // Zero arguments are requested from the query pool since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for a plain cursor, not one guarded by a cancellation signal, which
    // is passed as null.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong column.
      final int _cursorIndexOfAirconInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_information_id");
      final int _cursorIndexOfAirconDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_display_order");
      final int _cursorIndexOfAirconName = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_name");
      final int _cursorIndexOfCoolingOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "cooling_only");
      final int _cursorIndexOfAutoOperationTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_operation_temperature");
      final int _cursorIndexOfAutoOperationPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_operation_preset_temp_auto");
      final int _cursorIndexOfCoolOperationTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "cool_operation_temperature");
      final int _cursorIndexOfCoolOperationPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "cool_operation_preset_temp_auto");
      final int _cursorIndexOfWarmOperationTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "warm_operation_temperature");
      final int _cursorIndexOfWarmOperationPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "warm_operation_preset_temp_auto");
      final int _cursorIndexOfDryOperationTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "dry_operation_temperature");
      final int _cursorIndexOfDryOperationPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "dry_operation_preset_temp_auto");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfForgottenInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "forgotten_information");
      final int _cursorIndexOfLastDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "last_distance");
      final int _cursorIndexOfLastDistanceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_distance_time");
      final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
      final int _cursorIndexOfVacantPropertyOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_operation_mode");
      final int _cursorIndexOfVacantPropertyCoolTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_cool_temperature");
      final int _cursorIndexOfVacantPropertyCoolPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_cool_preset_temp_auto");
      final int _cursorIndexOfVacantPropertyHotTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_hot_temperature");
      final int _cursorIndexOfVacantPropertyHotPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_hot_preset_temp_auto");
      // The list is presized to the cursor's row count so it does not grow while filling.
      final List<AirconInformationEntity> _result = new ArrayList<AirconInformationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AirconInformationEntity _item;
        _item = new AirconInformationEntity();
        final String _tmpAirconInformationId;
        // Text and boxed columns are checked with isNull first so a stored NULL becomes Java null
        // instead of a default value.
        if (_cursor.isNull(_cursorIndexOfAirconInformationId)) {
          _tmpAirconInformationId = null;
        } else {
          _tmpAirconInformationId = _cursor.getString(_cursorIndexOfAirconInformationId);
        }
        _item.setAirconInformationId(_tmpAirconInformationId);
        final int _tmpAirconDisplayOrder;
        _tmpAirconDisplayOrder = _cursor.getInt(_cursorIndexOfAirconDisplayOrder);
        _item.setAirconDisplayOrder(_tmpAirconDisplayOrder);
        final String _tmpAirconName;
        if (_cursor.isNull(_cursorIndexOfAirconName)) {
          _tmpAirconName = null;
        } else {
          _tmpAirconName = _cursor.getString(_cursorIndexOfAirconName);
        }
        _item.setAirconName(_tmpAirconName);
        final int _tmpCoolingOnly;
        _tmpCoolingOnly = _cursor.getInt(_cursorIndexOfCoolingOnly);
        _item.setCoolingOnly(_tmpCoolingOnly);
        final double _tmpAutoOperationTemperature;
        _tmpAutoOperationTemperature = _cursor.getDouble(_cursorIndexOfAutoOperationTemperature);
        _item.setAutoOperationTemperature(_tmpAutoOperationTemperature);
        final boolean _tmpAutoOperationPresetTempAuto;
        // The flag is read as an integer and any non-zero value counts as true, so 1 and 2 both
        // become true and only 0 becomes false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoOperationPresetTempAuto);
        _tmpAutoOperationPresetTempAuto = _tmp != 0;
        _item.setAutoOperationPresetTempAuto(_tmpAutoOperationPresetTempAuto);
        final double _tmpCoolOperationTemperature;
        _tmpCoolOperationTemperature = _cursor.getDouble(_cursorIndexOfCoolOperationTemperature);
        _item.setCoolOperationTemperature(_tmpCoolOperationTemperature);
        final boolean _tmpCoolOperationPresetTempAuto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCoolOperationPresetTempAuto);
        _tmpCoolOperationPresetTempAuto = _tmp_1 != 0;
        _item.setCoolOperationPresetTempAuto(_tmpCoolOperationPresetTempAuto);
        final double _tmpWarmOperationTemperature;
        _tmpWarmOperationTemperature = _cursor.getDouble(_cursorIndexOfWarmOperationTemperature);
        _item.setWarmOperationTemperature(_tmpWarmOperationTemperature);
        final boolean _tmpWarmOperationPresetTempAuto;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWarmOperationPresetTempAuto);
        _tmpWarmOperationPresetTempAuto = _tmp_2 != 0;
        _item.setWarmOperationPresetTempAuto(_tmpWarmOperationPresetTempAuto);
        final double _tmpDryOperationTemperature;
        _tmpDryOperationTemperature = _cursor.getDouble(_cursorIndexOfDryOperationTemperature);
        _item.setDryOperationTemperature(_tmpDryOperationTemperature);
        final boolean _tmpDryOperationPresetTempAuto;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDryOperationPresetTempAuto);
        _tmpDryOperationPresetTempAuto = _tmp_3 != 0;
        _item.setDryOperationPresetTempAuto(_tmpDryOperationPresetTempAuto);
        final Double _tmpLatitude;
        // Latitude and longitude keep NULL as null, matching how the insert and update adapters
        // wrote them.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final Integer _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          // update_time is read as an int and boxed into an Integer.
          _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpForgottenInformation;
        if (_cursor.isNull(_cursorIndexOfForgottenInformation)) {
          _tmpForgottenInformation = null;
        } else {
          _tmpForgottenInformation = _cursor.getInt(_cursorIndexOfForgottenInformation);
        }
        _item.setForgottenInformation(_tmpForgottenInformation);
        final Double _tmpLastDistance;
        if (_cursor.isNull(_cursorIndexOfLastDistance)) {
          _tmpLastDistance = null;
        } else {
          _tmpLastDistance = _cursor.getDouble(_cursorIndexOfLastDistance);
        }
        _item.setLastDistance(_tmpLastDistance);
        final Integer _tmpLastDistanceTime;
        if (_cursor.isNull(_cursorIndexOfLastDistanceTime)) {
          _tmpLastDistanceTime = null;
        } else {
          // Values written by setLastDistance come from SQLite's Unix-seconds clock and are read
          // back here as an int.
          _tmpLastDistanceTime = _cursor.getInt(_cursorIndexOfLastDistanceTime);
        }
        _item.setLastDistanceTime(_tmpLastDistanceTime);
        final Integer _tmpOperationMode;
        if (_cursor.isNull(_cursorIndexOfOperationMode)) {
          _tmpOperationMode = null;
        } else {
          _tmpOperationMode = _cursor.getInt(_cursorIndexOfOperationMode);
        }
        _item.setOperationMode(_tmpOperationMode);
        final Integer _tmpVacantPropertyOperationMode;
        if (_cursor.isNull(_cursorIndexOfVacantPropertyOperationMode)) {
          _tmpVacantPropertyOperationMode = null;
        } else {
          _tmpVacantPropertyOperationMode = _cursor.getInt(_cursorIndexOfVacantPropertyOperationMode);
        }
        _item.setVacantPropertyOperationMode(_tmpVacantPropertyOperationMode);
        final Double _tmpVacantPropertyCoolTemperature;
        if (_cursor.isNull(_cursorIndexOfVacantPropertyCoolTemperature)) {
          _tmpVacantPropertyCoolTemperature = null;
        } else {
          _tmpVacantPropertyCoolTemperature = _cursor.getDouble(_cursorIndexOfVacantPropertyCoolTemperature);
        }
        _item.setVacantPropertyCoolTemperature(_tmpVacantPropertyCoolTemperature);
        // The vacant-property flags use the same 0/1 decoding as the other preset flags.
        final boolean _tmpVacantPropertyCoolPresetTempAuto;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVacantPropertyCoolPresetTempAuto);
        _tmpVacantPropertyCoolPresetTempAuto = _tmp_4 != 0;
        _item.setVacantPropertyCoolPresetTempAuto(_tmpVacantPropertyCoolPresetTempAuto);
        final Double _tmpVacantPropertyHotTemperature;
        if (_cursor.isNull(_cursorIndexOfVacantPropertyHotTemperature)) {
          _tmpVacantPropertyHotTemperature = null;
        } else {
          _tmpVacantPropertyHotTemperature = _cursor.getDouble(_cursorIndexOfVacantPropertyHotTemperature);
        }
        _item.setVacantPropertyHotTemperature(_tmpVacantPropertyHotTemperature);
        final boolean _tmpVacantPropertyHotPresetTempAuto;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVacantPropertyHotPresetTempAuto);
        _tmpVacantPropertyHotPresetTempAuto = _tmp_5 != 0;
        _item.setVacantPropertyHotPresetTempAuto(_tmpVacantPropertyHotPresetTempAuto);
        // Each fully populated entity is appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if mapping throws part way
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching row as a new entity, or null when no row has the id; a null id is
  // bound as NULL and so also yields null.
  @Override
  public AirconInformationEntity findById(final String airconInformationId) {
    final String _sql = "SELECT * FROM aircon_information WHERE aircon_information_id = ?";
    // One argument slot is reserved in the pooled query for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (airconInformationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconInformationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAirconInformationId = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_information_id");
      final int _cursorIndexOfAirconDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_display_order");
      final int _cursorIndexOfAirconName = CursorUtil.getColumnIndexOrThrow(_cursor, "aircon_name");
      final int _cursorIndexOfCoolingOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "cooling_only");
      final int _cursorIndexOfAutoOperationTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_operation_temperature");
      final int _cursorIndexOfAutoOperationPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_operation_preset_temp_auto");
      final int _cursorIndexOfCoolOperationTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "cool_operation_temperature");
      final int _cursorIndexOfCoolOperationPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "cool_operation_preset_temp_auto");
      final int _cursorIndexOfWarmOperationTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "warm_operation_temperature");
      final int _cursorIndexOfWarmOperationPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "warm_operation_preset_temp_auto");
      final int _cursorIndexOfDryOperationTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "dry_operation_temperature");
      final int _cursorIndexOfDryOperationPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "dry_operation_preset_temp_auto");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfForgottenInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "forgotten_information");
      final int _cursorIndexOfLastDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "last_distance");
      final int _cursorIndexOfLastDistanceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_distance_time");
      final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
      final int _cursorIndexOfVacantPropertyOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_operation_mode");
      final int _cursorIndexOfVacantPropertyCoolTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_cool_temperature");
      final int _cursorIndexOfVacantPropertyCoolPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_cool_preset_temp_auto");
      final int _cursorIndexOfVacantPropertyHotTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_hot_temperature");
      final int _cursorIndexOfVacantPropertyHotPresetTempAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "vacant_property_hot_preset_temp_auto");
      final AirconInformationEntity _result;
      // moveToFirst is false when no row matches, which leads to the null result below; any
      // further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AirconInformationEntity();
        final String _tmpAirconInformationId;
        if (_cursor.isNull(_cursorIndexOfAirconInformationId)) {
          _tmpAirconInformationId = null;
        } else {
          _tmpAirconInformationId = _cursor.getString(_cursorIndexOfAirconInformationId);
        }
        _result.setAirconInformationId(_tmpAirconInformationId);
        final int _tmpAirconDisplayOrder;
        _tmpAirconDisplayOrder = _cursor.getInt(_cursorIndexOfAirconDisplayOrder);
        _result.setAirconDisplayOrder(_tmpAirconDisplayOrder);
        final String _tmpAirconName;
        if (_cursor.isNull(_cursorIndexOfAirconName)) {
          _tmpAirconName = null;
        } else {
          _tmpAirconName = _cursor.getString(_cursorIndexOfAirconName);
        }
        _result.setAirconName(_tmpAirconName);
        final int _tmpCoolingOnly;
        _tmpCoolingOnly = _cursor.getInt(_cursorIndexOfCoolingOnly);
        _result.setCoolingOnly(_tmpCoolingOnly);
        final double _tmpAutoOperationTemperature;
        _tmpAutoOperationTemperature = _cursor.getDouble(_cursorIndexOfAutoOperationTemperature);
        _result.setAutoOperationTemperature(_tmpAutoOperationTemperature);
        final boolean _tmpAutoOperationPresetTempAuto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoOperationPresetTempAuto);
        _tmpAutoOperationPresetTempAuto = _tmp != 0;
        _result.setAutoOperationPresetTempAuto(_tmpAutoOperationPresetTempAuto);
        final double _tmpCoolOperationTemperature;
        _tmpCoolOperationTemperature = _cursor.getDouble(_cursorIndexOfCoolOperationTemperature);
        _result.setCoolOperationTemperature(_tmpCoolOperationTemperature);
        final boolean _tmpCoolOperationPresetTempAuto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCoolOperationPresetTempAuto);
        _tmpCoolOperationPresetTempAuto = _tmp_1 != 0;
        _result.setCoolOperationPresetTempAuto(_tmpCoolOperationPresetTempAuto);
        final double _tmpWarmOperationTemperature;
        _tmpWarmOperationTemperature = _cursor.getDouble(_cursorIndexOfWarmOperationTemperature);
        _result.setWarmOperationTemperature(_tmpWarmOperationTemperature);
        final boolean _tmpWarmOperationPresetTempAuto;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWarmOperationPresetTempAuto);
        _tmpWarmOperationPresetTempAuto = _tmp_2 != 0;
        _result.setWarmOperationPresetTempAuto(_tmpWarmOperationPresetTempAuto);
        final double _tmpDryOperationTemperature;
        _tmpDryOperationTemperature = _cursor.getDouble(_cursorIndexOfDryOperationTemperature);
        _result.setDryOperationTemperature(_tmpDryOperationTemperature);
        final boolean _tmpDryOperationPresetTempAuto;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDryOperationPresetTempAuto);
        _tmpDryOperationPresetTempAuto = _tmp_3 != 0;
        _result.setDryOperationPresetTempAuto(_tmpDryOperationPresetTempAuto);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        final Integer _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final Integer _tmpForgottenInformation;
        if (_cursor.isNull(_cursorIndexOfForgottenInformation)) {
          _tmpForgottenInformation = null;
        } else {
          _tmpForgottenInformation = _cursor.getInt(_cursorIndexOfForgottenInformation);
        }
        _result.setForgottenInformation(_tmpForgottenInformation);
        final Double _tmpLastDistance;
        if (_cursor.isNull(_cursorIndexOfLastDistance)) {
          _tmpLastDistance = null;
        } else {
          _tmpLastDistance = _cursor.getDouble(_cursorIndexOfLastDistance);
        }
        _result.setLastDistance(_tmpLastDistance);
        final Integer _tmpLastDistanceTime;
        if (_cursor.isNull(_cursorIndexOfLastDistanceTime)) {
          _tmpLastDistanceTime = null;
        } else {
          _tmpLastDistanceTime = _cursor.getInt(_cursorIndexOfLastDistanceTime);
        }
        _result.setLastDistanceTime(_tmpLastDistanceTime);
        final Integer _tmpOperationMode;
        if (_cursor.isNull(_cursorIndexOfOperationMode)) {
          _tmpOperationMode = null;
        } else {
          _tmpOperationMode = _cursor.getInt(_cursorIndexOfOperationMode);
        }
        _result.setOperationMode(_tmpOperationMode);
        final Integer _tmpVacantPropertyOperationMode;
        if (_cursor.isNull(_cursorIndexOfVacantPropertyOperationMode)) {
          _tmpVacantPropertyOperationMode = null;
        } else {
          _tmpVacantPropertyOperationMode = _cursor.getInt(_cursorIndexOfVacantPropertyOperationMode);
        }
        _result.setVacantPropertyOperationMode(_tmpVacantPropertyOperationMode);
        final Double _tmpVacantPropertyCoolTemperature;
        if (_cursor.isNull(_cursorIndexOfVacantPropertyCoolTemperature)) {
          _tmpVacantPropertyCoolTemperature = null;
        } else {
          _tmpVacantPropertyCoolTemperature = _cursor.getDouble(_cursorIndexOfVacantPropertyCoolTemperature);
        }
        _result.setVacantPropertyCoolTemperature(_tmpVacantPropertyCoolTemperature);
        final boolean _tmpVacantPropertyCoolPresetTempAuto;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVacantPropertyCoolPresetTempAuto);
        _tmpVacantPropertyCoolPresetTempAuto = _tmp_4 != 0;
        _result.setVacantPropertyCoolPresetTempAuto(_tmpVacantPropertyCoolPresetTempAuto);
        final Double _tmpVacantPropertyHotTemperature;
        if (_cursor.isNull(_cursorIndexOfVacantPropertyHotTemperature)) {
          _tmpVacantPropertyHotTemperature = null;
        } else {
          _tmpVacantPropertyHotTemperature = _cursor.getDouble(_cursorIndexOfVacantPropertyHotTemperature);
        }
        _result.setVacantPropertyHotTemperature(_tmpVacantPropertyHotTemperature);
        final boolean _tmpVacantPropertyHotPresetTempAuto;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVacantPropertyHotPresetTempAuto);
        _tmpVacantPropertyHotPresetTempAuto = _tmp_5 != 0;
        _result.setVacantPropertyHotPresetTempAuto(_tmpVacantPropertyHotPresetTempAuto);
      } else {
        // No row matched, so null is returned instead of an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the table.
  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM aircon_information;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY yields one row, so the 0 fallback is only reached if the cursor
      // is unexpectedly empty.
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

  // Returns the stored name for the id, or null both when no row matches and when the row's name
  // is NULL; callers cannot tell those two cases apart from the result.
  @Override
  public String getAirconName(final String airconInformationId) {
    final String _sql = "SELECT aircon_name FROM aircon_information WHERE aircon_information_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (airconInformationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconInformationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is aircon_name, the only selected column.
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

  // Returns how many rows have the given id; 0 means no such row, and a null id always gives 0
  // because NULL never equals anything in SQL.
  @Override
  public int issetAircon(final String airconInformationId) {
    final String _sql = "SELECT count(*) FROM aircon_information WHERE aircon_information_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (airconInformationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airconInformationId);
    }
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

  // Counts only rows whose forgotten_information is exactly 1; rows holding 0, other numbers or
  // NULL are left out.
  @Override
  public int getForgottenInformationCount() {
    final String _sql = "SELECT count(*) FROM aircon_information WHERE forgotten_information = 1";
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

  // Returns the largest display order, for example 5 when the rows hold 0, 3 and 5. On an empty
  // table MAX still yields one row whose value is NULL, so the result is null rather than 0.
  @Override
  public Integer getMaxDisplayOrder() {
    final String _sql = "SELECT MAX(aircon_display_order) FROM aircon_information";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // The isNull check is what turns the empty-table NULL into a Java null instead of 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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

  // No type converters are needed because every column is bound and read directly, with booleans
  // handled inline as 0/1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
