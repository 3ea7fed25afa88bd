/*
 * Updates language, timezone and temperature unit in the same settings row that
 * AppSettingRepository reads, addressing it with AppSettingRepository.SETTING_ID. Each method is
 * one DAO call, and unlike AppSettingRepository's updates none of them pass a timestamp.
 */
package jp.co.solvirel.smartmair.repository;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.dao.AppSettingInformationDao;
import jp.co.solvirel.smartmair.util.Database;

/**
 * 言語・タイムゾーン設定
 */
public class LanguageTimezoneSettingRepository {

  private final AppSettingInformationDao dao;

  public LanguageTimezoneSettingRepository() {
    dao = Database.open(AirconApp.getInstance().getApplicationContext()).appSettingInformationDao();
  }

  public void settingUpdate(String language) {
    dao.updateLanguage(language, AppSettingRepository.SETTING_ID);
  }

  /**
   * The language as stored now.
   */
  public String confirmDb() {
    // Reads back through getSettingLanguage, so it returns the value settingUpdate just wrote.
    return dao.getSettingLanguage(AppSettingRepository.SETTING_ID);
  }

  public void settingUpdateTimezone(String timezone) {
    dao.updateTimezone(timezone, AppSettingRepository.SETTING_ID);
  }

  public void updateTempUnit(int temperatureUnit) {
    dao.updateTempUnit(temperatureUnit, AppSettingRepository.SETTING_ID);
  }

  public String getDisplayLanguage() {
    return dao.getDisplayLanguage(AppSettingRepository.SETTING_ID);
  }
}
