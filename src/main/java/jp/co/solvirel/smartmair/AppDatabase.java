/*
 * Declares the Room database whose instance AirconApp.onCreate gets from DatabaseMigration and
 * exposes through AirconApp.getDatabase.
 */
package jp.co.solvirel.smartmair;

import androidx.room.RoomDatabase;

import jp.co.solvirel.smartmair.dao.AccountInformationDao;
import jp.co.solvirel.smartmair.dao.AirconInformationDao;
import jp.co.solvirel.smartmair.dao.AppSettingInformationDao;
import jp.co.solvirel.smartmair.dao.FavoriteInfoDao;
import jp.co.solvirel.smartmair.dao.OperationDataDailyDao;
import jp.co.solvirel.smartmair.dao.OperationDataHourlyDao;
import jp.co.solvirel.smartmair.dao.OperationDataMonthlyDao;
import jp.co.solvirel.smartmair.dao.TimezoneMasterDao;
import jp.co.solvirel.smartmair.dao.UnreadNotificationInformationDao;
import jp.co.solvirel.smartmair.dao.WifiInterfaceInformationDao;

/**
 * Room generates the concrete subclass; each abstract method returns the DAO for one group of
 * stored data, and callers reach the tables only through these DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract AirconInformationDao airconInformationDao();
    public abstract WifiInterfaceInformationDao wifiInterfaceInformationDao();
    public abstract FavoriteInfoDao favoriteInfoDao();
    public abstract AppSettingInformationDao appSettingInformationDao();
    public abstract AccountInformationDao accountInformationDao();
    public abstract UnreadNotificationInformationDao unreadNotificationInformationDao();
    public abstract TimezoneMasterDao timezoneMasterDao();
    public abstract OperationDataHourlyDao operationDataHourlyDao();
    public abstract OperationDataDailyDao operationDataDailyDao();
    public abstract OperationDataMonthlyDao operationDataMonthlyDao();
}
