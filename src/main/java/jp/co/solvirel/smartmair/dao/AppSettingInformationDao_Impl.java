/*
 * Maps the app_setting_information table to and from AppSettingInformationEntity through a Room
 * database. It inserts whole rows, deletes one row or all of them, updates single columns keyed by
 * _id, and reads rows or single columns back. Each write binds every placeholder and runs its
 * statement inside a transaction, marks success, and then ends the transaction. The methods that
 * acquire a shared statement also release it in finally. Each read takes a pooled RoomSQLiteQuery,
 * runs it through DBUtil.query and maps the cursor, then closes the cursor before releasing the
 * query. The privacy policy agreement is stored as 1, 0 or NULL and read back as true, false or
 * null. All statement objects are built once against the one RoomDatabase passed to the
 * constructor.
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

import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;

/**
 * Implements each AppSettingInformationDao method with fixed SQL strings and explicit parameter
 * binding. The column names used here must match the table schema exactly, or the column lookups
 * throw at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingInformationDao_Impl implements AppSettingInformationDao {

    // Database that every statement and query runs against. Transactions and queries go through
    // it, so RoomDatabase's threading checks apply to every method here, such as refusing
    // main-thread access unless the builder allowed it.
    private final RoomDatabase __db;

    // Inserts a whole entity into all 15 columns. insertSetting and readInfo both use it.
    private final EntityInsertionAdapter<AppSettingInformationEntity> __insertionAdapterOfAppSettingInformationEntity;

    // Deletes the single row whose _id equals the entity's id; every other field of the entity is
    // ignored.
    private final EntityDeletionOrUpdateAdapter<AppSettingInformationEntity> __deletionAdapterOfAppSettingInformationEntity;

    // A SharedSQLiteStatement compiles its SQL on the first acquire and hands back that same
    // compiled statement while it is not in use. A concurrent second caller gets a fresh statement
    // instead, so each acquire below is paired with a release in finally. This one deletes every
    // row.
    private final SharedSQLiteStatement __preparedStmtOfInitialize;

    // Sets the four terms-of-service columns of one row. The placeholder order is agreement,
    // language, version, update time, then _id.
    private final SharedSQLiteStatement __preparedStmtOfUpdateTermsOfServiceAgreement;

    // Placeholder order is language, version, agreement, update time, then _id. The agreement sits
    // third here, while in the terms statement it comes first.
    private final SharedSQLiteStatement __preparedStmtOfUpdatePrivacyPolicyAgreement;

    // Changes language and timezone together and leaves update_time untouched.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    // Sets operation_mode and update_time of one row.
    private final SharedSQLiteStatement __preparedStmtOfUpdateOperationMode;

    // Has no WHERE clause, so each execution overwrites notice_view_history on every row in the
    // table.
    private final SharedSQLiteStatement __preparedStmtOfUploadHistory;

    // This statement and the next four each set one column of the row whose _id matches. None of
    // them touches update_time.
    private final SharedSQLiteStatement __preparedStmtOfUpdateLanguage;

    private final SharedSQLiteStatement __preparedStmtOfUpdateTimezone;

    private final SharedSQLiteStatement __preparedStmtOfUpdateElectricityBillCurrency;

    private final SharedSQLiteStatement __preparedStmtOfUpdateElectricityUnitPrice;

    private final SharedSQLiteStatement __preparedStmtOfUpdateTempUnit;

    // Positional INSERT without a column list, so its 15 values land in the table's declared
    // column order. The binds in initialInsert assume that order equals the adapter's column list;
    // a different order would put values in the wrong columns.
    private final SharedSQLiteStatement __preparedStmtOfInitialInsert;

    // Builds every statement wrapper against the one database. No SQL is compiled here, because
    // createQuery is called only when a statement is first acquired.
    public AppSettingInformationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppSettingInformationEntity = new EntityInsertionAdapter<AppSettingInformationEntity>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR ABORT, a constraint failure throws SQLiteConstraintException
                // rather than replacing or skipping the row. The caller's transaction then ends
                // without being marked successful and is rolled back.
                return "INSERT OR ABORT INTO `app_setting_information` (`_id`,`terms_of_service_agreement`,`operation_mode`,`setting_language`,`notice_view_history`,`timezone`,`electricity_unit_price`,`electricity_bill_currency`,`temperature_unit`,`terms_of_service_language`,`terms_of_service_version`,`privacy_policy_language`,`privacy_policy_version`,`privacy_policy_agreement`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppSettingInformationEntity value) {
                // Primitive fields are bound directly. The boxed and String fields below are
                // checked first because bindString rejects null and unboxing a null Integer for
                // bindLong would throw NullPointerException.
                stmt.bindLong(1, value.get_id());
                stmt.bindLong(2, value.getTermsOfServiceAgreement());
                if (value.getOperationMode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getOperationMode());
                }
                if (value.getSettingLanguage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSettingLanguage());
                }
                if (value.getNoticeViewHistory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNoticeViewHistory());
                }
                if (value.getTimezone() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTimezone());
                }
                // The float price is widened to double for binding. Widening is exact, so 27.5f is
                // stored as 27.5 and getFloat later returns the same float.
                stmt.bindDouble(7, value.getElectricityUnitPrice());
                stmt.bindLong(8, value.getElectricityBillCurrency());
                stmt.bindLong(9, value.getTemperatureUnit());
                if (value.getTermsOfServiceLanguage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTermsOfServiceLanguage());
                }
                stmt.bindLong(11, value.getTermsOfServiceVersion());
                if (value.getPrivacyPolicyLanguage() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPrivacyPolicyLanguage());
                }
                stmt.bindLong(13, value.getPrivacyPolicyVersion());
                // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays
                // SQL NULL, so a null value remains distinct from false.
                final Integer _tmp;
                if (value.isPrivacyPolicyAgreement() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isPrivacyPolicyAgreement() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp);
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getUpdateTime());
                }
            }
        };
        // Room's deletion adapter binds only the key, so two entities with the same _id delete the
        // same row.
        this.__deletionAdapterOfAppSettingInformationEntity = new EntityDeletionOrUpdateAdapter<AppSettingInformationEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `app_setting_information` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppSettingInformationEntity value) {
                stmt.bindLong(1, value.get_id());
            }
        };
        this.__preparedStmtOfInitialize = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM app_setting_information";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTermsOfServiceAgreement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET terms_of_service_agreement = ? , terms_of_service_language = ?, terms_of_service_version = ?, update_time =? WHERE _id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePrivacyPolicyAgreement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET privacy_policy_language = ?, privacy_policy_version = ?, privacy_policy_agreement = ?, update_time =? WHERE _id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET setting_language = ? , timezone = ? WHERE _id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOperationMode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET operation_mode = ?, update_time = ? WHERE _id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUploadHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET notice_view_history = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLanguage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET setting_language = ?  WHERE _id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTimezone = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET timezone = ?  WHERE _id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateElectricityBillCurrency = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET electricity_bill_currency = ?  WHERE _id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateElectricityUnitPrice = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET electricity_unit_price = ?  WHERE _id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTempUnit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE app_setting_information SET temperature_unit = ?  WHERE _id = ?";
                return _query;
            }
        };
        // Uses a plain INSERT, whose default conflict action in SQLite is ABORT, so a constraint
        // failure throws just as with the adapter's insert.
        this.__preparedStmtOfInitialInsert = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "insert into app_setting_information values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                return _query;
            }
        };
    }

    // Inserts one new row in its own transaction. If the insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the insert back.
    @Override
    public void insertSetting(final AppSettingInformationEntity appSettingInformationEntity) {
        // Throws IllegalStateException when called from a coroutine context that inherited a
        // suspending Room transaction without actually being inside it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppSettingInformationEntity.insert(appSettingInformationEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts the given entity as a new row, using the same adapter and transaction handling as
    // insertSetting. Nothing is read or returned.
    @Override
    public void readInfo(final AppSettingInformationEntity appSettingInformationEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppSettingInformationEntity.insert(appSettingInformationEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes only the row whose _id matches the entity's id, not the whole table; initialize is
    // the method that clears every row. If no row matches, nothing changes and no error is raised.
    @Override
    public void allDelete(final AppSettingInformationEntity appSettingInformationEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, and that count is discarded here.
            __deletionAdapterOfAppSettingInformationEntity.handle(appSettingInformationEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Clears the table by deleting every row. Afterwards count returns 0, and getMaxIdNum also
    // returns 0 because MAX over no rows yields NULL, which getInt reads as 0.
    @Override
    public void initialize() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so the shared statement is freed even when the delete throws.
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

    // Sets agreement, language, version and update time on one row. If no row has that id, the
    // UPDATE matches nothing and the method returns normally.
    @Override
    public void updateTermsOfServiceAgreement(final int agreement, final String languageCd,
            final int version, final Integer updateTime, final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTermsOfServiceAgreement.acquire();
        // Indexes 1 to 5 follow the placeholders in the SQL: the four SET values in order, then
        // the WHERE _id.
        _stmt.bindLong(1, agreement);
        if (languageCd == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, languageCd);
        }
        _stmt.bindLong(3, version);
        // A null updateTime writes SQL NULL into update_time; it does not keep the old value.
        if (updateTime == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindLong(4, updateTime);
        }
        _stmt.bindLong(5, id);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows, and that count is discarded.
            // Zero matched rows is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTermsOfServiceAgreement.release(_stmt);
        }
    }

    // Same shape as the terms update, but the SQL puts the language first and the agreement third,
    // so index 3 carries the agreement. A null agreement is stored as NULL, true as 1 and false as
    // 0.
    @Override
    public void updatePrivacyPolicyAgreement(final String languageCd, final int version,
            final Boolean agreement, final Integer updateTime, final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrivacyPolicyAgreement.acquire();
        if (languageCd == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, languageCd);
        }
        _stmt.bindLong(2, version);
        // Converts the Boolean in two steps so that null never reaches bindLong, where unboxing it
        // would throw.
        final Integer _tmp;
        if (agreement == null) {
            _tmp = null;
        } else {
            _tmp = agreement ? 1 : 0;
        }
        if (_tmp == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindLong(3, _tmp);
        }
        if (updateTime == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindLong(4, updateTime);
        }
        _stmt.bindLong(5, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePrivacyPolicyAgreement.release(_stmt);
        }
    }

    // Updates language and timezone of one row in a single statement, so both change together or
    // neither does. update_time keeps its old value. Passing null for either argument stores NULL
    // in that column.
    @Override
    public void update(final String language, final String timezone, final int setId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        if (language == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, language);
        }
        if (timezone == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, timezone);
        }
        _stmt.bindLong(3, setId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    // A null operationMode or updateTime each stores NULL. operationModeSelect then returns null
    // for that row, just as it does when the row does not exist.
    @Override
    public void updateOperationMode(final Integer operationMode, final Integer updateTime,
            final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOperationMode.acquire();
        if (operationMode == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, operationMode);
        }
        if (updateTime == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, updateTime);
        }
        _stmt.bindLong(3, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOperationMode.release(_stmt);
        }
    }

    // Overwrites notice_view_history on every row, because the SQL has no WHERE clause. With an
    // empty table it changes nothing and returns normally.
    @Override
    public void uploadHistory(final String history) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUploadHistory.acquire();
        if (history == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, history);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUploadHistory.release(_stmt);
        }
    }

    // Changes setting_language for one row; getSettingLanguage and getDisplayLanguage both read
    // this column back.
    @Override
    public void updateLanguage(final String language, final int setId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanguage.acquire();
        if (language == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, language);
        }
        _stmt.bindLong(2, setId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLanguage.release(_stmt);
        }
    }

    // Changes only timezone for one row; update is the method that sets it together with the
    // language.
    @Override
    public void updateTimezone(final String timezone, final int setId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimezone.acquire();
        if (timezone == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, timezone);
        }
        _stmt.bindLong(2, setId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTimezone.release(_stmt);
        }
    }

    // Writes the currency as an integer code. The value is not range-checked, so any int is stored
    // as given.
    @Override
    public void updateElectricityBillCurrency(final int electricityBillCurrency, final int setId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateElectricityBillCurrency.acquire();
        _stmt.bindLong(1, electricityBillCurrency);
        _stmt.bindLong(2, setId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateElectricityBillCurrency.release(_stmt);
        }
    }

    // The float is widened to double for binding. getAppSetting and getAll read it back with
    // getFloat, so a value such as 0.1f round-trips to the same float.
    @Override
    public void updateElectricityUnitPrice(final float electricityUnitPrice, final int setId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateElectricityUnitPrice.acquire();
        _stmt.bindDouble(1, electricityUnitPrice);
        _stmt.bindLong(2, setId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateElectricityUnitPrice.release(_stmt);
        }
    }

    // Writes the temperature unit code that getTempUnit reads back.
    @Override
    public void updateTempUnit(final int temperatureUnit, final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTempUnit.acquire();
        _stmt.bindLong(1, temperatureUnit);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTempUnit.release(_stmt);
        }
    }

    // Inserts a full row from separate arguments instead of from an entity. The parameter order
    // follows the column order that the positional INSERT relies on. A constraint failure throws
    // and rolls the transaction back.
    @Override
    public void initialInsert(final int id, final int termsOfServiceAgreement,
            final Integer operationMode, final String settingLanguage,
            final String noticeViewHistory, final String timezone,
            final float electricityUnitPrice, final int electricityBillCurrency,
            final int temperatureUnit, final String termsOfServiceLanguage,
            final int termsOfServiceVersion, final String privacyPolicyLanguage,
            final int privacyPolicyVersion, final Boolean privacyPolicyAgreement,
            final Integer updeteTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInitialInsert.acquire();
        // Index 1 is _id and index 15 is the update time. Each index must line up with the column
        // at the same position in the table definition.
        _stmt.bindLong(1, id);
        _stmt.bindLong(2, termsOfServiceAgreement);
        if (operationMode == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindLong(3, operationMode);
        }
        if (settingLanguage == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, settingLanguage);
        }
        if (noticeViewHistory == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, noticeViewHistory);
        }
        if (timezone == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindString(6, timezone);
        }
        _stmt.bindDouble(7, electricityUnitPrice);
        _stmt.bindLong(8, electricityBillCurrency);
        _stmt.bindLong(9, temperatureUnit);
        if (termsOfServiceLanguage == null) {
            _stmt.bindNull(10);
        } else {
            _stmt.bindString(10, termsOfServiceLanguage);
        }
        _stmt.bindLong(11, termsOfServiceVersion);
        if (privacyPolicyLanguage == null) {
            _stmt.bindNull(12);
        } else {
            _stmt.bindString(12, privacyPolicyLanguage);
        }
        _stmt.bindLong(13, privacyPolicyVersion);
        // Same three-way Boolean mapping as the adapter: null to NULL, true to 1, false to 0.
        final Integer _tmp;
        if (privacyPolicyAgreement == null) {
            _tmp = null;
        } else {
            _tmp = privacyPolicyAgreement ? 1 : 0;
        }
        if (_tmp == null) {
            _stmt.bindNull(14);
        } else {
            _stmt.bindLong(14, _tmp);
        }
        if (updeteTime == null) {
            _stmt.bindNull(15);
        } else {
            _stmt.bindLong(15, updeteTime);
        }
        __db.beginTransaction();
        try {
            // The rowid that executeInsert returns is discarded.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInitialInsert.release(_stmt);
        }
    }

    // Returns the row with the given _id as a new entity, or null when no row has it. If several
    // rows matched, only the first would be read.
    @Override
    public AppSettingInformationEntity getAppSetting(final int id) {
        final String _sql = "SELECT * FROM app_setting_information WHERE _id = ?";
        // Takes a query object from Room's shared pool. The finally block closes the cursor and
        // then returns the query to the pool, so neither leaks when mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // Passing false returns the live cursor instead of a copy held in memory; the null signal
        // means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name instead of assumed from SELECT * order. A missing
            // column throws IllegalArgumentException here rather than silently reading the wrong
            // column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTermsOfServiceAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_service_agreement");
            final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
            final int _cursorIndexOfSettingLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_language");
            final int _cursorIndexOfNoticeViewHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_view_history");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfElectricityUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity_unit_price");
            final int _cursorIndexOfElectricityBillCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity_bill_currency");
            final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_unit");
            final int _cursorIndexOfTermsOfServiceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_service_language");
            final int _cursorIndexOfTermsOfServiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_service_version");
            final int _cursorIndexOfPrivacyPolicyLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_language");
            final int _cursorIndexOfPrivacyPolicyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_version");
            final int _cursorIndexOfPrivacyPolicyAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_agreement");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final AppSettingInformationEntity _result;
            // moveToFirst returns false on an empty result, and that is how a missing id turns
            // into a null return.
            if (_cursor.moveToFirst()) {
                _result = new AppSettingInformationEntity();
                _result.set_id(_cursor.getInt(_cursorIndexOfId));
                _result.setTermsOfServiceAgreement(_cursor.getInt(_cursorIndexOfTermsOfServiceAgreement));
                if (_cursor.isNull(_cursorIndexOfOperationMode)) {
                    _result.setOperationMode(null);
                } else {
                    _result.setOperationMode(_cursor.getInt(_cursorIndexOfOperationMode));
                }
                if (_cursor.isNull(_cursorIndexOfSettingLanguage)) {
                    _result.setSettingLanguage(null);
                } else {
                    _result.setSettingLanguage(_cursor.getString(_cursorIndexOfSettingLanguage));
                }
                if (_cursor.isNull(_cursorIndexOfNoticeViewHistory)) {
                    _result.setNoticeViewHistory(null);
                } else {
                    _result.setNoticeViewHistory(_cursor.getString(_cursorIndexOfNoticeViewHistory));
                }
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                    _result.setTimezone(null);
                } else {
                    _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                }
                // getInt and getFloat return 0 for a NULL column, so these non-nullable fields
                // read as 0 if NULL was ever stored there.
                _result.setElectricityUnitPrice(_cursor.getFloat(_cursorIndexOfElectricityUnitPrice));
                _result.setElectricityBillCurrency(_cursor.getInt(_cursorIndexOfElectricityBillCurrency));
                _result.setTemperatureUnit(_cursor.getInt(_cursorIndexOfTemperatureUnit));
                if (_cursor.isNull(_cursorIndexOfTermsOfServiceLanguage)) {
                    _result.setTermsOfServiceLanguage(null);
                } else {
                    _result.setTermsOfServiceLanguage(_cursor.getString(_cursorIndexOfTermsOfServiceLanguage));
                }
                _result.setTermsOfServiceVersion(_cursor.getInt(_cursorIndexOfTermsOfServiceVersion));
                if (_cursor.isNull(_cursorIndexOfPrivacyPolicyLanguage)) {
                    _result.setPrivacyPolicyLanguage(null);
                } else {
                    _result.setPrivacyPolicyLanguage(_cursor.getString(_cursorIndexOfPrivacyPolicyLanguage));
                }
                _result.setPrivacyPolicyVersion(_cursor.getInt(_cursorIndexOfPrivacyPolicyVersion));
                // Two steps turn the stored integer into a Boolean: NULL gives null, 0 gives
                // false, and any other value, such as 1 or 2, gives true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPrivacyPolicyAgreement)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPrivacyPolicyAgreement);
                }
                final Boolean _tmp1;
                if (_tmp == null) {
                    _tmp1 = null;
                } else {
                    _tmp1 = _tmp != 0;
                }
                _result.setPrivacyPolicyAgreement(_tmp1);
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _result.setUpdateTime(null);
                } else {
                    _result.setUpdateTime(_cursor.getInt(_cursorIndexOfUpdateTime));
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

    // Returns null both when the row is missing and when its operation_mode is NULL, so callers
    // cannot tell these two cases apart from the result.
    @Override
    public Integer operationModeSelect(final int id) {
        final String _sql = "SELECT operation_mode FROM app_setting_information WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
                // Column index 0 is valid because the SELECT names exactly one column.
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

    // COUNT(*) always yields one row, so the else branch only guards against an empty cursor. An
    // empty table gives 0.
    @Override
    public int count() {
        final String _sql = "SELECT count(*) FROM app_setting_information;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    // Returns the language of one row. A null result means either that no row has the id or that
    // its setting_language is NULL.
    @Override
    public String getSettingLanguage(final int _id) {
        final String _sql = "SELECT setting_language FROM app_setting_information  WHERE _id = ?;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, _id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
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

    // Returns notice_view_history from every row whose _id is strictly greater than the argument.
    // For rows with _id 1, 2 and 3 and an argument of 1, two entries come back. SQLite matches
    // column names case-insensitively, so _Id refers to _id. Row order is not fixed because there
    // is no ORDER BY, and NULL values stay in the list as null entries.
    @Override
    public List<String> getNoticeViewHistory(final int _id) {
        final String _sql = "SELECT notice_view_history FROM app_setting_information WHERE _Id > ?;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, _id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized from getCount up front. An empty result gives an empty list, never
            // null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the same query with the same null handling as getSettingLanguage.
    @Override
    public String getDisplayLanguage(final int _id) {
        final String _sql = "SELECT setting_language FROM app_setting_information WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, _id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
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

    // Returns null for a missing row and also for a NULL timezone.
    @Override
    public String getTimezone(final int _id) {
        final String _sql = "SELECT timezone FROM app_setting_information WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, _id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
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

    // Returns the stored terms agreement integer, or 0 when no row has the id. A missing row
    // therefore reads the same as a stored 0.
    @Override
    public int getAgreementJudge(final int id) {
        final String _sql = "SELECT terms_of_service_agreement FROM app_setting_information WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    // Returns 0 when no row matches, which looks the same as a stored unit code of 0.
    @Override
    public int getTempUnit(final int id) {
        final String _sql = "SELECT temperature_unit FROM app_setting_information WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    // Three-way result: true for any nonzero value, false for 0, and null for a NULL column or a
    // missing row.
    @Override
    public Boolean isPrivacyPolicyAgreement(final int id) {
        final String _sql = "SELECT privacy_policy_agreement FROM app_setting_information WHERE _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp == null) {
                    _result = null;
                } else {
                    _result = _tmp != 0;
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

    // MAX over an empty table returns one row holding NULL, which getInt reads as 0, so an empty
    // table gives 0. With _id values 1 and 4 the result is 4.
    @Override
    public int getMaxIdNum() {
        final String _sql = "SELECT MAX(_id) FROM app_setting_information";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    // Maps every row of the table into a list, in no fixed order since there is no ORDER BY. An
    // empty table yields an empty list.
    @Override
    public List<AppSettingInformationEntity> getAll() {
        final String _sql = "SELECT * FROM app_setting_information";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTermsOfServiceAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_service_agreement");
            final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
            final int _cursorIndexOfSettingLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_language");
            final int _cursorIndexOfNoticeViewHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_view_history");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfElectricityUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity_unit_price");
            final int _cursorIndexOfElectricityBillCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity_bill_currency");
            final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_unit");
            final int _cursorIndexOfTermsOfServiceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_service_language");
            final int _cursorIndexOfTermsOfServiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_service_version");
            final int _cursorIndexOfPrivacyPolicyLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_language");
            final int _cursorIndexOfPrivacyPolicyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_version");
            final int _cursorIndexOfPrivacyPolicyAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_agreement");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // Each pass through the loop builds a fresh entity, so the list never shares one
            // entity between rows.
            final List<AppSettingInformationEntity> _result = new ArrayList<AppSettingInformationEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AppSettingInformationEntity _item;
                _item = new AppSettingInformationEntity();
                _item.set_id(_cursor.getInt(_cursorIndexOfId));
                _item.setTermsOfServiceAgreement(_cursor.getInt(_cursorIndexOfTermsOfServiceAgreement));
                if (_cursor.isNull(_cursorIndexOfOperationMode)) {
                    _item.setOperationMode(null);
                } else {
                    _item.setOperationMode(_cursor.getInt(_cursorIndexOfOperationMode));
                }
                if (_cursor.isNull(_cursorIndexOfSettingLanguage)) {
                    _item.setSettingLanguage(null);
                } else {
                    _item.setSettingLanguage(_cursor.getString(_cursorIndexOfSettingLanguage));
                }
                if (_cursor.isNull(_cursorIndexOfNoticeViewHistory)) {
                    _item.setNoticeViewHistory(null);
                } else {
                    _item.setNoticeViewHistory(_cursor.getString(_cursorIndexOfNoticeViewHistory));
                }
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                    _item.setTimezone(null);
                } else {
                    _item.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                }
                _item.setElectricityUnitPrice(_cursor.getFloat(_cursorIndexOfElectricityUnitPrice));
                _item.setElectricityBillCurrency(_cursor.getInt(_cursorIndexOfElectricityBillCurrency));
                _item.setTemperatureUnit(_cursor.getInt(_cursorIndexOfTemperatureUnit));
                if (_cursor.isNull(_cursorIndexOfTermsOfServiceLanguage)) {
                    _item.setTermsOfServiceLanguage(null);
                } else {
                    _item.setTermsOfServiceLanguage(_cursor.getString(_cursorIndexOfTermsOfServiceLanguage));
                }
                _item.setTermsOfServiceVersion(_cursor.getInt(_cursorIndexOfTermsOfServiceVersion));
                if (_cursor.isNull(_cursorIndexOfPrivacyPolicyLanguage)) {
                    _item.setPrivacyPolicyLanguage(null);
                } else {
                    _item.setPrivacyPolicyLanguage(_cursor.getString(_cursorIndexOfPrivacyPolicyLanguage));
                }
                _item.setPrivacyPolicyVersion(_cursor.getInt(_cursorIndexOfPrivacyPolicyVersion));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPrivacyPolicyAgreement)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPrivacyPolicyAgreement);
                }
                final Boolean _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmp != 0;
                }
                _item.setPrivacyPolicyAgreement(_tmp_1);
                // Reads update_time into a temporary first, with the same NULL check that
                // getAppSetting applies directly.
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmp_2);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Finds the first row whose notice_view_history equals the given string exactly. A null
    // argument binds NULL, and NULL = NULL is never true in SQL, so null input always returns
    // null.
    @Override
    public AppSettingInformationEntity getViewedInformation(final String id) {
        final String _sql = "SELECT * FROM app_setting_information WHERE notice_view_history = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTermsOfServiceAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_service_agreement");
            final int _cursorIndexOfOperationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_mode");
            final int _cursorIndexOfSettingLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_language");
            final int _cursorIndexOfNoticeViewHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_view_history");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfElectricityUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity_unit_price");
            final int _cursorIndexOfElectricityBillCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity_bill_currency");
            final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_unit");
            final int _cursorIndexOfTermsOfServiceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_service_language");
            final int _cursorIndexOfTermsOfServiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_service_version");
            final int _cursorIndexOfPrivacyPolicyLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_language");
            final int _cursorIndexOfPrivacyPolicyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_version");
            final int _cursorIndexOfPrivacyPolicyAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_policy_agreement");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final AppSettingInformationEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new AppSettingInformationEntity();
                _result.set_id(_cursor.getInt(_cursorIndexOfId));
                _result.setTermsOfServiceAgreement(_cursor.getInt(_cursorIndexOfTermsOfServiceAgreement));
                if (_cursor.isNull(_cursorIndexOfOperationMode)) {
                    _result.setOperationMode(null);
                } else {
                    _result.setOperationMode(_cursor.getInt(_cursorIndexOfOperationMode));
                }
                if (_cursor.isNull(_cursorIndexOfSettingLanguage)) {
                    _result.setSettingLanguage(null);
                } else {
                    _result.setSettingLanguage(_cursor.getString(_cursorIndexOfSettingLanguage));
                }
                if (_cursor.isNull(_cursorIndexOfNoticeViewHistory)) {
                    _result.setNoticeViewHistory(null);
                } else {
                    _result.setNoticeViewHistory(_cursor.getString(_cursorIndexOfNoticeViewHistory));
                }
                if (_cursor.isNull(_cursorIndexOfTimezone)) {
                    _result.setTimezone(null);
                } else {
                    _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                }
                _result.setElectricityUnitPrice(_cursor.getFloat(_cursorIndexOfElectricityUnitPrice));
                _result.setElectricityBillCurrency(_cursor.getInt(_cursorIndexOfElectricityBillCurrency));
                _result.setTemperatureUnit(_cursor.getInt(_cursorIndexOfTemperatureUnit));
                if (_cursor.isNull(_cursorIndexOfTermsOfServiceLanguage)) {
                    _result.setTermsOfServiceLanguage(null);
                } else {
                    _result.setTermsOfServiceLanguage(_cursor.getString(_cursorIndexOfTermsOfServiceLanguage));
                }
                _result.setTermsOfServiceVersion(_cursor.getInt(_cursorIndexOfTermsOfServiceVersion));
                if (_cursor.isNull(_cursorIndexOfPrivacyPolicyLanguage)) {
                    _result.setPrivacyPolicyLanguage(null);
                } else {
                    _result.setPrivacyPolicyLanguage(_cursor.getString(_cursorIndexOfPrivacyPolicyLanguage));
                }
                _result.setPrivacyPolicyVersion(_cursor.getInt(_cursorIndexOfPrivacyPolicyVersion));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfPrivacyPolicyAgreement)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfPrivacyPolicyAgreement);
                }
                final Boolean _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _tmp != 0;
                }
                _result.setPrivacyPolicyAgreement(_tmp_1);
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _result.setUpdateTime(null);
                } else {
                    _result.setUpdateTime(_cursor.getInt(_cursorIndexOfUpdateTime));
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

    // Returns an empty list because no type converters are used; the Boolean mapping is written
    // inline in the bind and read code.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
