/*
 * Supports the first screen. It checks whether any account is stored and recreates the settings
 * row with defaults on first launch. It also reads the timezone master, so a timezone can be
 * listed or matched by its offset string. The chosen language and timezone are then written back
 * into the same row with updateAppSettingInformation.
 */
package jp.co.solvirel.smartmair.repository;

import java.util.ArrayList;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.AppDatabase;
import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;
import jp.co.solvirel.smartmair.entity.TimezoneMasterEntity;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.GetTimeStamp;

/**
 * スプラッシュ画面
 */
public class SplashRepository {

  private final AppDatabase db;

  public SplashRepository() {
    db = Database.open(AirconApp.getInstance().getApplicationContext());
  }

  public boolean isEmptyAccountInformation() {
    return db.accountInformationDao().count() == 0;
  }

  /**
   * Replaces the settings with the first-launch row: no language, timezone or operation mode
   * yet, terms not agreed, Celsius.
   */
  public void initialInsertAppSettingInformation() {
    // Clearing and inserting run in one transaction, so a failed insert rolls back the clear as
    // well and the table is not left empty.
    db.runInTransaction(() -> {
      db.appSettingInformationDao().initialize();
      // Arguments are positional and several share a type, so their order must match the DAO's
      // parameter list exactly.
      db.appSettingInformationDao().initialInsert(AppSettingRepository.SETTING_ID, 0, null, "", "", "",
          0f, 0, Constants.TempUnitType.Celsius.rawValue(), "", 0, "", 0, null,
          GetTimeStamp.getTimeStamp());
    });
  }

  public AppSettingInformationEntity getAppSettingInformation() {
    return db.appSettingInformationDao().getAppSetting(AppSettingRepository.SETTING_ID);
  }

  /**
   * The timezone ids of timezone_master.
   */
  public ArrayList<String> getTimezoneList() {
    ArrayList<String> timezoneList = new ArrayList<>();
    // Keeps the DAO's order and copies only the id of each row.
    for (TimezoneMasterEntity entity : db.timezoneMasterDao().getAll()) {
      timezoneList.add(entity.getTimezoneId());
    }
    return timezoneList;
  }

  public TimezoneMasterEntity getTimezoneFromOffset(String offset) {
    return db.timezoneMasterDao().getTimezoneFromOffset(offset);
  }

  public void updateAppSettingInformation(String language, String timezone) {
    db.appSettingInformationDao().update(language, timezone, AppSettingRepository.SETTING_ID);
  }
}
