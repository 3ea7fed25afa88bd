/*
 * Implements AppDatabase on Room for ten tables: aircon, Wi-Fi interface, favorite, app setting,
 * account, notification, timezone, and hourly, daily and monthly operation data. createOpenHelper
 * wires in a RoomOpenHelper delegate. The delegate creates the tables on a new file, drops them on
 * destructive migration, and compares every table on disk with the expected layout. The table list
 * recurs in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker,
 * clearAllTables and getRequiredTypeConverters, so these must stay in step. Each DAO accessor
 * builds one DAO lazily, using double-checked locking on this instance. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package jp.co.solvirel.smartmair;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.solvirel.smartmair.dao.AccountInformationDao;
import jp.co.solvirel.smartmair.dao.AccountInformationDao_Impl;
import jp.co.solvirel.smartmair.dao.AirconInformationDao;
import jp.co.solvirel.smartmair.dao.AirconInformationDao_Impl;
import jp.co.solvirel.smartmair.dao.AppSettingInformationDao;
import jp.co.solvirel.smartmair.dao.AppSettingInformationDao_Impl;
import jp.co.solvirel.smartmair.dao.FavoriteInfoDao;
import jp.co.solvirel.smartmair.dao.FavoriteInfoDao_Impl;
import jp.co.solvirel.smartmair.dao.OperationDataDailyDao;
import jp.co.solvirel.smartmair.dao.OperationDataDailyDao_Impl;
import jp.co.solvirel.smartmair.dao.OperationDataHourlyDao;
import jp.co.solvirel.smartmair.dao.OperationDataHourlyDao_Impl;
import jp.co.solvirel.smartmair.dao.OperationDataMonthlyDao;
import jp.co.solvirel.smartmair.dao.OperationDataMonthlyDao_Impl;
import jp.co.solvirel.smartmair.dao.TimezoneMasterDao;
import jp.co.solvirel.smartmair.dao.TimezoneMasterDao_Impl;
import jp.co.solvirel.smartmair.dao.UnreadNotificationInformationDao;
import jp.co.solvirel.smartmair.dao.UnreadNotificationInformationDao_Impl;
import jp.co.solvirel.smartmair.dao.WifiInterfaceInformationDao;
import jp.co.solvirel.smartmair.dao.WifiInterfaceInformationDao_Impl;

/**
 * Room's implementation of AppDatabase: the schema of every table, its check against the file on
 * disk, and one DAO instance per accessor, made on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its accessor first runs, then holds that one instance for the
  // life of this database. volatile lets a thread read a field outside the lock and still see a
  // fully built DAO that another thread stored under it.
  private volatile AirconInformationDao _airconInformationDao;

  private volatile WifiInterfaceInformationDao _wifiInterfaceInformationDao;

  private volatile FavoriteInfoDao _favoriteInfoDao;

  private volatile AppSettingInformationDao _appSettingInformationDao;

  private volatile AccountInformationDao _accountInformationDao;

  private volatile UnreadNotificationInformationDao _unreadNotificationInformationDao;

  private volatile TimezoneMasterDao _timezoneMasterDao;

  // The three operation-data DAOs serve tables whose layouts differ only in the time key column:
  // date_hour, date or year_month.
  private volatile OperationDataHourlyDao _operationDataHourlyDao;

  private volatile OperationDataDailyDao _operationDataDailyDao;

  private volatile OperationDataMonthlyDao _operationDataMonthlyDao;

  // Builds the SQLite helper that Room uses for every connection. The RoomOpenHelper callback
  // holds the schema logic below. The helper itself comes from the factory in the configuration,
  // so the builder chooses the SQLite implementation and this class supplies only the file name
  // and callback.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The first string after it is the identity hash,
    // the same value createAllTables writes into room_master_table. RoomOpenHelper compares the
    // stored value with it on open, so the two must always change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates the schema on a new file. Each statement here must agree column for column with
      // the TableInfo built for the same table in onValidateSchema, because Room's schema check
      // compares the two.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // aircon_information keys on aircon_information_id. The four mode temperatures and each
        // preset_temp_auto flag are NOT NULL, while aircon_name, latitude, longitude, the distance
        // columns and the vacant-property temperatures may be null. The vacant-property preset
        // flags stay NOT NULL even though their temperatures are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `aircon_information` (`aircon_information_id` TEXT NOT NULL, `aircon_display_order` INTEGER NOT NULL, `aircon_name` TEXT, `cooling_only` INTEGER NOT NULL, `auto_operation_temperature` REAL NOT NULL, `auto_operation_preset_temp_auto` INTEGER NOT NULL, `cool_operation_temperature` REAL NOT NULL, `cool_operation_preset_temp_auto` INTEGER NOT NULL, `warm_operation_temperature` REAL NOT NULL, `warm_operation_preset_temp_auto` INTEGER NOT NULL, `dry_operation_temperature` REAL NOT NULL, `dry_operation_preset_temp_auto` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `update_time` INTEGER, `forgotten_information` INTEGER, `last_distance` REAL, `last_distance_time` INTEGER, `operation_mode` INTEGER, `vacant_property_operation_mode` INTEGER, `vacant_property_cool_temperature` REAL, `vacant_property_cool_preset_temp_auto` INTEGER NOT NULL, `vacant_property_hot_temperature` REAL, `vacant_property_hot_preset_temp_auto` INTEGER NOT NULL, PRIMARY KEY(`aircon_information_id`))");
        // wifi_interface_information has one row per aircon_information_id, its primary key; every
        // other column, including ip_address and macAddress, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_interface_information` (`ip_address` TEXT, `aircon_information_id` TEXT NOT NULL, `macAddress` TEXT, `apMode` INTEGER, `https_connections` INTEGER, `update_time` INTEGER, PRIMARY KEY(`aircon_information_id`))");
        // favorite_info uses the composite key (aircon_info_id, favorite_id), so one aircon can
        // hold several favorites but each favorite_id only once per aircon. The column here is
        // named aircon_info_id, not aircon_information_id as in the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_info` (`aircon_info_id` TEXT NOT NULL, `favorite_id` INTEGER NOT NULL, `favorite_name` TEXT, `temperature` REAL NOT NULL, `operation_mode` INTEGER NOT NULL, `wind_flow` INTEGER NOT NULL, `wind_direction_vertical` INTEGER NOT NULL, `wind_direction_horizontal` INTEGER NOT NULL, `update_time` INTEGER, `entrust` INTEGER NOT NULL, PRIMARY KEY(`aircon_info_id`, `favorite_id`))");
        // app_setting_information keys on the integer _id. The agreement, price, currency, unit
        // and version columns are NOT NULL, while the language and timezone text columns may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_setting_information` (`_id` INTEGER NOT NULL, `terms_of_service_agreement` INTEGER NOT NULL, `operation_mode` INTEGER, `setting_language` TEXT, `notice_view_history` TEXT, `timezone` TEXT, `electricity_unit_price` REAL NOT NULL, `electricity_bill_currency` INTEGER NOT NULL, `temperature_unit` INTEGER NOT NULL, `terms_of_service_language` TEXT, `terms_of_service_version` INTEGER NOT NULL, `privacy_policy_language` TEXT, `privacy_policy_version` INTEGER NOT NULL, `privacy_policy_agreement` INTEGER, `update_time` INTEGER, PRIMARY KEY(`_id`))");
        // account_information stores update_time as TEXT, unlike the INTEGER update_time of the
        // other tables, so code reading it gets a string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_information` (`account_information_id` TEXT NOT NULL, `account_mail_address` TEXT, `account_pass` TEXT, `update_time` TEXT, `login_type` INTEGER NOT NULL, `force_logout` INTEGER NOT NULL, PRIMARY KEY(`account_information_id`))");
        // unread_notification_information has one row per notice_id, with NOT NULL is_notified and
        // is_read columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unread_notification_information` (`notice_id` TEXT NOT NULL, `is_notified` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `update_time` INTEGER, PRIMARY KEY(`notice_id`))");
        // timezone_master keys on timezone_id and keeps gmt_offset as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timezone_master` (`timezone_id` TEXT NOT NULL, `countryName` TEXT, `name_of_a_city` TEXT, `gmt_offset` TEXT, `update_time` INTEGER, PRIMARY KEY(`timezone_id`))");
        // The hourly key is (aircon_information_id, date_hour, operation_mode). A second row with
        // the same aircon, hour and mode conflicts on insert, while the same hour under another
        // operation_mode is a separate row. operation_mode is TEXT here, unlike the INTEGER
        // operation_mode of aircon_information and favorite_info.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operation_data_hourly` (`aircon_information_id` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `date_hour` INTEGER NOT NULL, `operation_mode` TEXT NOT NULL, `power_consumption` REAL NOT NULL, `efic` REAL NOT NULL, `ac_capacity` REAL NOT NULL, `outdoor_temp` REAL NOT NULL, `temp_setting` REAL NOT NULL, `indoor_temp` REAL NOT NULL, PRIMARY KEY(`aircon_information_id`, `date_hour`, `operation_mode`))");
        // Same columns as the hourly table with date in place of date_hour, keyed on
        // (aircon_information_id, date, operation_mode).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operation_data_daily` (`aircon_information_id` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `date` INTEGER NOT NULL, `operation_mode` TEXT NOT NULL, `power_consumption` REAL NOT NULL, `efic` REAL NOT NULL, `ac_capacity` REAL NOT NULL, `outdoor_temp` REAL NOT NULL, `temp_setting` REAL NOT NULL, `indoor_temp` REAL NOT NULL, PRIMARY KEY(`aircon_information_id`, `date`, `operation_mode`))");
        // Monthly rows key on year_month in the same position; all measurement columns are NOT
        // NULL REAL in all three operation-data tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operation_data_monthly` (`aircon_information_id` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `year_month` INTEGER NOT NULL, `operation_mode` TEXT NOT NULL, `power_consumption` REAL NOT NULL, `efic` REAL NOT NULL, `ac_capacity` REAL NOT NULL, `outdoor_temp` REAL NOT NULL, `temp_setting` REAL NOT NULL, `indoor_temp` REAL NOT NULL, PRIMARY KEY(`aircon_information_id`, `year_month`, `operation_mode`))");
        // room_master_table is Room's own bookkeeping table; it holds the identity hash that Room
        // reads on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under its fixed id and overwrites any earlier hash
        // instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4491437841243a551783db8fd172835')");
      }

      // Drops every table listed in createAllTables and then notifies each registered callback;
      // Room uses this when it rebuilds the schema by discarding existing data. room_master_table
      // is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a FOREIGN KEY, so the drop order carries no constraint.
        _db.execSQL("DROP TABLE IF EXISTS `aircon_information`");
        _db.execSQL("DROP TABLE IF EXISTS `wifi_interface_information`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_info`");
        _db.execSQL("DROP TABLE IF EXISTS `app_setting_information`");
        _db.execSQL("DROP TABLE IF EXISTS `account_information`");
        _db.execSQL("DROP TABLE IF EXISTS `unread_notification_information`");
        _db.execSQL("DROP TABLE IF EXISTS `timezone_master`");
        _db.execSQL("DROP TABLE IF EXISTS `operation_data_hourly`");
        _db.execSQL("DROP TABLE IF EXISTS `operation_data_daily`");
        _db.execSQL("DROP TABLE IF EXISTS `operation_data_monthly`");
        // mCallbacks can be null, hence the check; the index loop reads the list size once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. mDatabase is set first, so the invalidation tracker and any callback
      // that queries through this database find it open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up table-change tracking on this connection before user callbacks run, so changes
        // from this point on can reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before a migration runs; createAllTables declares
      // no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no FTS tables, no sync triggers need restoring after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file, stopping at the first table that differs. Tables are checked in
      // creation order, and a failed result carries the table name, the entity class and both
      // layouts.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial map capacity matches the column count, 24 here. Each Column records name,
        // type, NOT NULL flag, primary-key position (0 for none) and default value, which is null
        // for every column in this file.
        final HashMap<String, TableInfo.Column> _columnsAirconInformation = new HashMap<String, TableInfo.Column>(24);
        // Primary-key position 1 marks aircon_information_id as the first and only key column,
        // matching PRIMARY KEY(`aircon_information_id`) in createAllTables.
        _columnsAirconInformation.put("aircon_information_id", new TableInfo.Column("aircon_information_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("aircon_display_order", new TableInfo.Column("aircon_display_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("aircon_name", new TableInfo.Column("aircon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("cooling_only", new TableInfo.Column("cooling_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("auto_operation_temperature", new TableInfo.Column("auto_operation_temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("auto_operation_preset_temp_auto", new TableInfo.Column("auto_operation_preset_temp_auto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("cool_operation_temperature", new TableInfo.Column("cool_operation_temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("cool_operation_preset_temp_auto", new TableInfo.Column("cool_operation_preset_temp_auto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("warm_operation_temperature", new TableInfo.Column("warm_operation_temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("warm_operation_preset_temp_auto", new TableInfo.Column("warm_operation_preset_temp_auto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("dry_operation_temperature", new TableInfo.Column("dry_operation_temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("dry_operation_preset_temp_auto", new TableInfo.Column("dry_operation_preset_temp_auto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("forgotten_information", new TableInfo.Column("forgotten_information", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("last_distance", new TableInfo.Column("last_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("last_distance_time", new TableInfo.Column("last_distance_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("operation_mode", new TableInfo.Column("operation_mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("vacant_property_operation_mode", new TableInfo.Column("vacant_property_operation_mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("vacant_property_cool_temperature", new TableInfo.Column("vacant_property_cool_temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("vacant_property_cool_preset_temp_auto", new TableInfo.Column("vacant_property_cool_preset_temp_auto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("vacant_property_hot_temperature", new TableInfo.Column("vacant_property_hot_temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirconInformation.put("vacant_property_hot_preset_temp_auto", new TableInfo.Column("vacant_property_hot_preset_temp_auto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table, which matches the plain CREATE
        // TABLE above.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirconInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirconInformation = new HashSet<TableInfo.Index>(0);
        // Every column in the expected layout is marked CREATED_FROM_ENTITY, so the layout
        // describes the entity rather than the file.
        final TableInfo _infoAirconInformation = new TableInfo("aircon_information", _columnsAirconInformation, _foreignKeysAirconInformation, _indicesAirconInformation);
        final TableInfo _existingAirconInformation = TableInfo.read(_db, "aircon_information");
        // equals compares the table name, columns, foreign keys and indices. A column with another
        // type, a different NOT NULL flag or a shifted key position fails the check. For example,
        // if the file had aircon_name as NOT NULL, the check fails here and no later table is
        // examined.
        if (! _infoAirconInformation.equals(_existingAirconInformation)) {
          // The message names the table with its entity class and prints the expected layout
          // before the one found, so a mismatch report shows both. RoomOpenHelper turns a false
          // result into a failed open.
          return new RoomOpenHelper.ValidationResult(false, "aircon_information(jp.co.solvirel.smartmair.entity.AirconInformationEntity).\n"
                  + " Expected:\n" + _infoAirconInformation + "\n"
                  + " Found:\n" + _existingAirconInformation);
        }
        // Wi-Fi layout: only aircon_information_id is NOT NULL, as the key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsWifiInterfaceInformation = new HashMap<String, TableInfo.Column>(6);
        _columnsWifiInterfaceInformation.put("ip_address", new TableInfo.Column("ip_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInterfaceInformation.put("aircon_information_id", new TableInfo.Column("aircon_information_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInterfaceInformation.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInterfaceInformation.put("apMode", new TableInfo.Column("apMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInterfaceInformation.put("https_connections", new TableInfo.Column("https_connections", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInterfaceInformation.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiInterfaceInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifiInterfaceInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifiInterfaceInformation = new TableInfo("wifi_interface_information", _columnsWifiInterfaceInformation, _foreignKeysWifiInterfaceInformation, _indicesWifiInterfaceInformation);
        final TableInfo _existingWifiInterfaceInformation = TableInfo.read(_db, "wifi_interface_information");
        if (! _infoWifiInterfaceInformation.equals(_existingWifiInterfaceInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "wifi_interface_information(jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity).\n"
                  + " Expected:\n" + _infoWifiInterfaceInformation + "\n"
                  + " Found:\n" + _existingWifiInterfaceInformation);
        }
        // Ten columns, matching the ten in favorite_info's CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsFavoriteInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsFavoriteInfo.put("aircon_info_id", new TableInfo.Column("aircon_info_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 and 2 must match the order in PRIMARY KEY(`aircon_info_id`, `favorite_id`);
        // with the two positions swapped, validation would fail.
        _columnsFavoriteInfo.put("favorite_id", new TableInfo.Column("favorite_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteInfo.put("favorite_name", new TableInfo.Column("favorite_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteInfo.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteInfo.put("operation_mode", new TableInfo.Column("operation_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteInfo.put("wind_flow", new TableInfo.Column("wind_flow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteInfo.put("wind_direction_vertical", new TableInfo.Column("wind_direction_vertical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteInfo.put("wind_direction_horizontal", new TableInfo.Column("wind_direction_horizontal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteInfo.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteInfo.put("entrust", new TableInfo.Column("entrust", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteInfo = new TableInfo("favorite_info", _columnsFavoriteInfo, _foreignKeysFavoriteInfo, _indicesFavoriteInfo);
        final TableInfo _existingFavoriteInfo = TableInfo.read(_db, "favorite_info");
        if (! _infoFavoriteInfo.equals(_existingFavoriteInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_info(jp.co.solvirel.smartmair.entity.FavoriteInfoEntity).\n"
                  + " Expected:\n" + _infoFavoriteInfo + "\n"
                  + " Found:\n" + _existingFavoriteInfo);
        }
        // App-setting layout with 15 columns keyed on _id. The NOT NULL flags must mirror the
        // CREATE TABLE statement: for example, privacy_policy_version is true but
        // privacy_policy_agreement is false.
        final HashMap<String, TableInfo.Column> _columnsAppSettingInformation = new HashMap<String, TableInfo.Column>(15);
        _columnsAppSettingInformation.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("terms_of_service_agreement", new TableInfo.Column("terms_of_service_agreement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("operation_mode", new TableInfo.Column("operation_mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("setting_language", new TableInfo.Column("setting_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("notice_view_history", new TableInfo.Column("notice_view_history", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("electricity_unit_price", new TableInfo.Column("electricity_unit_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("electricity_bill_currency", new TableInfo.Column("electricity_bill_currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("temperature_unit", new TableInfo.Column("temperature_unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("terms_of_service_language", new TableInfo.Column("terms_of_service_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("terms_of_service_version", new TableInfo.Column("terms_of_service_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("privacy_policy_language", new TableInfo.Column("privacy_policy_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("privacy_policy_version", new TableInfo.Column("privacy_policy_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("privacy_policy_agreement", new TableInfo.Column("privacy_policy_agreement", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingInformation.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettingInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSettingInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettingInformation = new TableInfo("app_setting_information", _columnsAppSettingInformation, _foreignKeysAppSettingInformation, _indicesAppSettingInformation);
        final TableInfo _existingAppSettingInformation = TableInfo.read(_db, "app_setting_information");
        if (! _infoAppSettingInformation.equals(_existingAppSettingInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "app_setting_information(jp.co.solvirel.smartmair.entity.AppSettingInformationEntity).\n"
                  + " Expected:\n" + _infoAppSettingInformation + "\n"
                  + " Found:\n" + _existingAppSettingInformation);
        }
        // Account layout keyed on account_information_id; login_type and force_logout are the only
        // NOT NULL columns besides the key.
        final HashMap<String, TableInfo.Column> _columnsAccountInformation = new HashMap<String, TableInfo.Column>(6);
        _columnsAccountInformation.put("account_information_id", new TableInfo.Column("account_information_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInformation.put("account_mail_address", new TableInfo.Column("account_mail_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInformation.put("account_pass", new TableInfo.Column("account_pass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // update_time is expected as TEXT here; an INTEGER column on disk would fail the check.
        _columnsAccountInformation.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInformation.put("login_type", new TableInfo.Column("login_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInformation.put("force_logout", new TableInfo.Column("force_logout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountInformation = new TableInfo("account_information", _columnsAccountInformation, _foreignKeysAccountInformation, _indicesAccountInformation);
        final TableInfo _existingAccountInformation = TableInfo.read(_db, "account_information");
        if (! _infoAccountInformation.equals(_existingAccountInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "account_information(jp.co.solvirel.smartmair.entity.AccountInformationEntity).\n"
                  + " Expected:\n" + _infoAccountInformation + "\n"
                  + " Found:\n" + _existingAccountInformation);
        }
        // Notification layout: four columns keyed on notice_id, with is_notified and is_read NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsUnreadNotificationInformation = new HashMap<String, TableInfo.Column>(4);
        _columnsUnreadNotificationInformation.put("notice_id", new TableInfo.Column("notice_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadNotificationInformation.put("is_notified", new TableInfo.Column("is_notified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadNotificationInformation.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnreadNotificationInformation.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnreadNotificationInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnreadNotificationInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnreadNotificationInformation = new TableInfo("unread_notification_information", _columnsUnreadNotificationInformation, _foreignKeysUnreadNotificationInformation, _indicesUnreadNotificationInformation);
        final TableInfo _existingUnreadNotificationInformation = TableInfo.read(_db, "unread_notification_information");
        if (! _infoUnreadNotificationInformation.equals(_existingUnreadNotificationInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "unread_notification_information(jp.co.solvirel.smartmair.entity.UnreadNotificationInformationEntity).\n"
                  + " Expected:\n" + _infoUnreadNotificationInformation + "\n"
                  + " Found:\n" + _existingUnreadNotificationInformation);
        }
        // Timezone layout: five columns keyed on timezone_id. countryName is camel case on disk
        // and must be spelled the same way here.
        final HashMap<String, TableInfo.Column> _columnsTimezoneMaster = new HashMap<String, TableInfo.Column>(5);
        _columnsTimezoneMaster.put("timezone_id", new TableInfo.Column("timezone_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimezoneMaster.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimezoneMaster.put("name_of_a_city", new TableInfo.Column("name_of_a_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimezoneMaster.put("gmt_offset", new TableInfo.Column("gmt_offset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimezoneMaster.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimezoneMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimezoneMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimezoneMaster = new TableInfo("timezone_master", _columnsTimezoneMaster, _foreignKeysTimezoneMaster, _indicesTimezoneMaster);
        final TableInfo _existingTimezoneMaster = TableInfo.read(_db, "timezone_master");
        if (! _infoTimezoneMaster.equals(_existingTimezoneMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "timezone_master(jp.co.solvirel.smartmair.entity.TimezoneMasterEntity).\n"
                  + " Expected:\n" + _infoTimezoneMaster + "\n"
                  + " Found:\n" + _existingTimezoneMaster);
        }
        // Hourly layout: all ten columns are NOT NULL, and three of them form the key.
        final HashMap<String, TableInfo.Column> _columnsOperationDataHourly = new HashMap<String, TableInfo.Column>(10);
        _columnsOperationDataHourly.put("aircon_information_id", new TableInfo.Column("aircon_information_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataHourly.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1, 2 and 3 on aircon_information_id, date_hour and operation_mode follow
        // the order of the PRIMARY KEY clause. update_time, at position 0, is NOT NULL but not
        // part of the key.
        _columnsOperationDataHourly.put("date_hour", new TableInfo.Column("date_hour", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataHourly.put("operation_mode", new TableInfo.Column("operation_mode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataHourly.put("power_consumption", new TableInfo.Column("power_consumption", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataHourly.put("efic", new TableInfo.Column("efic", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataHourly.put("ac_capacity", new TableInfo.Column("ac_capacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataHourly.put("outdoor_temp", new TableInfo.Column("outdoor_temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataHourly.put("temp_setting", new TableInfo.Column("temp_setting", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataHourly.put("indoor_temp", new TableInfo.Column("indoor_temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperationDataHourly = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperationDataHourly = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperationDataHourly = new TableInfo("operation_data_hourly", _columnsOperationDataHourly, _foreignKeysOperationDataHourly, _indicesOperationDataHourly);
        final TableInfo _existingOperationDataHourly = TableInfo.read(_db, "operation_data_hourly");
        if (! _infoOperationDataHourly.equals(_existingOperationDataHourly)) {
          return new RoomOpenHelper.ValidationResult(false, "operation_data_hourly(jp.co.solvirel.smartmair.entity.OperationDataHourlyEntity).\n"
                  + " Expected:\n" + _infoOperationDataHourly + "\n"
                  + " Found:\n" + _existingOperationDataHourly);
        }
        // The daily layout mirrors the hourly one, with date at key position 2.
        final HashMap<String, TableInfo.Column> _columnsOperationDataDaily = new HashMap<String, TableInfo.Column>(10);
        _columnsOperationDataDaily.put("aircon_information_id", new TableInfo.Column("aircon_information_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataDaily.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataDaily.put("date", new TableInfo.Column("date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataDaily.put("operation_mode", new TableInfo.Column("operation_mode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataDaily.put("power_consumption", new TableInfo.Column("power_consumption", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataDaily.put("efic", new TableInfo.Column("efic", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataDaily.put("ac_capacity", new TableInfo.Column("ac_capacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataDaily.put("outdoor_temp", new TableInfo.Column("outdoor_temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataDaily.put("temp_setting", new TableInfo.Column("temp_setting", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataDaily.put("indoor_temp", new TableInfo.Column("indoor_temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperationDataDaily = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperationDataDaily = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperationDataDaily = new TableInfo("operation_data_daily", _columnsOperationDataDaily, _foreignKeysOperationDataDaily, _indicesOperationDataDaily);
        final TableInfo _existingOperationDataDaily = TableInfo.read(_db, "operation_data_daily");
        if (! _infoOperationDataDaily.equals(_existingOperationDataDaily)) {
          return new RoomOpenHelper.ValidationResult(false, "operation_data_daily(jp.co.solvirel.smartmair.entity.OperationDataDailyEntity).\n"
                  + " Expected:\n" + _infoOperationDataDaily + "\n"
                  + " Found:\n" + _existingOperationDataDaily);
        }
        // The monthly layout mirrors the hourly one, with year_month at key position 2; this is
        // the last table checked.
        final HashMap<String, TableInfo.Column> _columnsOperationDataMonthly = new HashMap<String, TableInfo.Column>(10);
        _columnsOperationDataMonthly.put("aircon_information_id", new TableInfo.Column("aircon_information_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataMonthly.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataMonthly.put("year_month", new TableInfo.Column("year_month", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataMonthly.put("operation_mode", new TableInfo.Column("operation_mode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataMonthly.put("power_consumption", new TableInfo.Column("power_consumption", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataMonthly.put("efic", new TableInfo.Column("efic", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataMonthly.put("ac_capacity", new TableInfo.Column("ac_capacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataMonthly.put("outdoor_temp", new TableInfo.Column("outdoor_temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataMonthly.put("temp_setting", new TableInfo.Column("temp_setting", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationDataMonthly.put("indoor_temp", new TableInfo.Column("indoor_temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperationDataMonthly = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperationDataMonthly = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperationDataMonthly = new TableInfo("operation_data_monthly", _columnsOperationDataMonthly, _foreignKeysOperationDataMonthly, _indicesOperationDataMonthly);
        final TableInfo _existingOperationDataMonthly = TableInfo.read(_db, "operation_data_monthly");
        if (! _infoOperationDataMonthly.equals(_existingOperationDataMonthly)) {
          return new RoomOpenHelper.ValidationResult(false, "operation_data_monthly(jp.co.solvirel.smartmair.entity.OperationDataMonthlyEntity).\n"
                  + " Expected:\n" + _infoOperationDataMonthly + "\n"
                  + " Found:\n" + _existingOperationDataMonthly);
        }
        // Reached only when all ten tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4491437841243a551783db8fd172835", "5f32adb0004198f2ee2a529d89b13561");
    // The helper configuration takes the context and file name from the Room configuration and
    // installs the callback built above. Creation, migration, validation and open therefore all go
    // through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder configuration. The helper is returned unopened; the
    // file opens when a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table that observers may watch; writes to any of them are reported to observers
  // registered for that table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to map to base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must be the exact table names from createAllTables; a table left out here would
    // not report its changes to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "aircon_information","wifi_interface_information","favorite_info","app_setting_information","account_information","unread_notification_information","timezone_master","operation_data_hourly","operation_data_daily","operation_data_monthly");
  }

  // Deletes all rows from every table but keeps the schema; it must run off the main thread.
  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    // Takes the writable database from the open helper, opening the file if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all ten deletes. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `aircon_information`");
      _db.execSQL("DELETE FROM `wifi_interface_information`");
      _db.execSQL("DELETE FROM `favorite_info`");
      _db.execSQL("DELETE FROM `app_setting_information`");
      _db.execSQL("DELETE FROM `account_information`");
      _db.execSQL("DELETE FROM `unread_notification_information`");
      _db.execSQL("DELETE FROM `timezone_master`");
      _db.execSQL("DELETE FROM `operation_data_hourly`");
      _db.execSQL("DELETE FROM `operation_data_daily`");
      _db.execSQL("DELETE FROM `operation_data_monthly`");
      // This only marks the transaction as successful; the commit happens in endTransaction in the
      // finally block.
      super.setTransactionSuccessful();
    } finally {
      // The steps in this finally block run whether or not the deletes succeeded.
      super.endTransaction();
      // The FULL WAL checkpoint copies the write-ahead log back into the main file. The cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction open. After a nested call, endTransaction leaves the outer transaction active
      // and inTransaction stays true.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation reports needing, so
  // Room can check, when the database is built, that those converters were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AirconInformationDao.class, AirconInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WifiInterfaceInformationDao.class, WifiInterfaceInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteInfoDao.class, FavoriteInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingInformationDao.class, AppSettingInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountInformationDao.class, AccountInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnreadNotificationInformationDao.class, UnreadNotificationInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimezoneMasterDao.class, TimezoneMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperationDataHourlyDao.class, OperationDataHourlyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperationDataDailyDao.class, OperationDataDailyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperationDataMonthlyDao.class, OperationDataMonthlyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are required, so a new empty set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist at schema version 1, so the spec map is ignored and an empty list is
  // returned.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns the one AirconInformationDao for this database and creates it on the first call.
  @Override
  public AirconInformationDao airconInformationDao() {
    // Fast path: once the field is set, callers read it without taking the lock.
    if (_airconInformationDao != null) {
      return _airconInformationDao;
    } else {
      // Locks on this database instance. The same monitor guards all ten DAO fields, so two
      // threads building different DAOs for the first time wait on each other briefly.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and acquiring the lock; this check keeps the DAO from being replaced by a
        // second instance.
        if(_airconInformationDao == null) {
          _airconInformationDao = new AirconInformationDao_Impl(this);
        }
        // Returning inside the block reads the field while the lock still guarantees that it is
        // set.
        return _airconInformationDao;
      }
    }
  }

  // Same double-checked pattern as airconInformationDao, applied to the Wi-Fi interface DAO.
  @Override
  public WifiInterfaceInformationDao wifiInterfaceInformationDao() {
    if (_wifiInterfaceInformationDao != null) {
      return _wifiInterfaceInformationDao;
    } else {
      synchronized(this) {
        if(_wifiInterfaceInformationDao == null) {
          _wifiInterfaceInformationDao = new WifiInterfaceInformationDao_Impl(this);
        }
        return _wifiInterfaceInformationDao;
      }
    }
  }

  // Favorite DAO, created lazily like the others; every call after the first returns the same
  // object.
  @Override
  public FavoriteInfoDao favoriteInfoDao() {
    if (_favoriteInfoDao != null) {
      return _favoriteInfoDao;
    } else {
      synchronized(this) {
        if(_favoriteInfoDao == null) {
          _favoriteInfoDao = new FavoriteInfoDao_Impl(this);
        }
        return _favoriteInfoDao;
      }
    }
  }

  // App-setting DAO; the field is written only inside the synchronized block.
  @Override
  public AppSettingInformationDao appSettingInformationDao() {
    if (_appSettingInformationDao != null) {
      return _appSettingInformationDao;
    } else {
      synchronized(this) {
        if(_appSettingInformationDao == null) {
          _appSettingInformationDao = new AppSettingInformationDao_Impl(this);
        }
        return _appSettingInformationDao;
      }
    }
  }

  // Account DAO. A null field is the only sign that the DAO has not been built yet, and this class
  // never resets a DAO field to null.
  @Override
  public AccountInformationDao accountInformationDao() {
    if (_accountInformationDao != null) {
      return _accountInformationDao;
    } else {
      synchronized(this) {
        if(_accountInformationDao == null) {
          _accountInformationDao = new AccountInformationDao_Impl(this);
        }
        return _accountInformationDao;
      }
    }
  }

  // Notification DAO, built with this database passed to its constructor like every other DAO
  // here.
  @Override
  public UnreadNotificationInformationDao unreadNotificationInformationDao() {
    if (_unreadNotificationInformationDao != null) {
      return _unreadNotificationInformationDao;
    } else {
      synchronized(this) {
        if(_unreadNotificationInformationDao == null) {
          _unreadNotificationInformationDao = new UnreadNotificationInformationDao_Impl(this);
        }
        return _unreadNotificationInformationDao;
      }
    }
  }

  // Timezone DAO, with the same lazy, locked creation.
  @Override
  public TimezoneMasterDao timezoneMasterDao() {
    if (_timezoneMasterDao != null) {
      return _timezoneMasterDao;
    } else {
      synchronized(this) {
        if(_timezoneMasterDao == null) {
          _timezoneMasterDao = new TimezoneMasterDao_Impl(this);
        }
        return _timezoneMasterDao;
      }
    }
  }

  // Hourly operation-data DAO; the daily and monthly accessors below follow the same pattern.
  @Override
  public OperationDataHourlyDao operationDataHourlyDao() {
    if (_operationDataHourlyDao != null) {
      return _operationDataHourlyDao;
    } else {
      synchronized(this) {
        if(_operationDataHourlyDao == null) {
          _operationDataHourlyDao = new OperationDataHourlyDao_Impl(this);
        }
        return _operationDataHourlyDao;
      }
    }
  }

  @Override
  public OperationDataDailyDao operationDataDailyDao() {
    if (_operationDataDailyDao != null) {
      return _operationDataDailyDao;
    } else {
      synchronized(this) {
        if(_operationDataDailyDao == null) {
          _operationDataDailyDao = new OperationDataDailyDao_Impl(this);
        }
        return _operationDataDailyDao;
      }
    }
  }

  // Last accessor. A new table needs its own field and an accessor in this form. It also needs
  // matching entries in createAllTables, dropAllTables, onValidateSchema,
  // createInvalidationTracker, clearAllTables and getRequiredTypeConverters, and the identity hash
  // changes with it.
  @Override
  public OperationDataMonthlyDao operationDataMonthlyDao() {
    if (_operationDataMonthlyDao != null) {
      return _operationDataMonthlyDao;
    } else {
      synchronized(this) {
        if(_operationDataMonthlyDao == null) {
          _operationDataMonthlyDao = new OperationDataMonthlyDao_Impl(this);
        }
        return _operationDataMonthlyDao;
      }
    }
  }
}
