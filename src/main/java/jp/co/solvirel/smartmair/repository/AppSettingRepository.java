/*
 * Reads and writes the single app-settings row through AppSettingInformationDao, always addressing
 * it by SETTING_ID. Besides plain getters and updaters, it decides whether the terms of service or
 * the privacy policy must be agreed again. It compares the stored agreed language with the current
 * language setting, and the stored agreed version with a number read from string resources. A
 * missing row falls back to null, "" or 0, so the checks still run before the row exists.
 */
package jp.co.solvirel.smartmair.repository;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.dao.AppSettingInformationDao;
import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.GetTimeStamp;

/**
 * アプリケーション設定情報
 */
public class AppSettingRepository {

  // The app keeps a single settings row.
  public static final int SETTING_ID = 1;

  private final AppSettingInformationDao dao;

  public AppSettingRepository() {
    dao = Database.open(AirconApp.getInstance().getApplicationContext()).appSettingInformationDao();
  }

  public AppSettingInformationEntity getAppSetting() {
    return dao.getAppSetting(SETTING_ID);
  }

  /**
   * The first row, or null while none is stored.
   */
  public AppSettingInformationEntity getAll() {
    List<AppSettingInformationEntity> all = dao.getAll();
    // Unlike getAppSetting this ignores SETTING_ID and returns whatever row the DAO lists first.
    return all.isEmpty() ? null : all.get(0);
  }

  public void insertAppSetting(AppSettingInformationEntity entity) {
    dao.insertSetting(entity);
  }

  /**
   * 利用モード (0: demo, 1: home only, 2: remote); null while none is chosen.
   */
  public Integer getOperationMode() {
    return dao.operationModeSelect(SETTING_ID);
  }

  public void updateOperationMode(Integer operationMode) {
    dao.updateOperationMode(operationMode, GetTimeStamp.getTimeStamp(), SETTING_ID);
  }

  public String getLanguage() {
    return dao.getSettingLanguage(SETTING_ID);
  }

  public String getTimeZone() {
    return dao.getTimezone(SETTING_ID);
  }

  public Constants.TempUnitType getTempUnit() {
    // Converts the stored raw value with TempUnitType.init; SplashRepository stores
    // Celsius.rawValue() on first launch.
    return Constants.TempUnitType.init(dao.getTempUnit(SETTING_ID));
  }

  public void updateTermsOfServiceAgreement(int agreement, String language, int version) {
    // The update passes the current timestamp along with the agreement, language and version.
    dao.updateTermsOfServiceAgreement(agreement, language, version, GetTimeStamp.getTimeStamp(), SETTING_ID);
  }

  /**
   * A stored null counts as not agreed.
   */
  public boolean isPrivacyPolicyAgreement() {
    return Boolean.TRUE.equals(dao.isPrivacyPolicyAgreement(SETTING_ID));
  }

  public String getTermsOfServiceLanguage() {
    AppSettingInformationEntity entity = getAppSetting();
    // Gives null for a missing row, while the privacy-policy getter below gives "";
    // isOtherLanguage treats both as no agreed language.
    return entity == null ? null : entity.getTermsOfServiceLanguage();
  }

  /**
   * Never null: a missing value reads as "".
   */
  public String getPrivacyPolicyLanguage() {
    AppSettingInformationEntity entity = getAppSetting();
    if (entity == null || entity.getPrivacyPolicyLanguage() == null) {
      return "";
    }
    return entity.getPrivacyPolicyLanguage();
  }

  public int getPrivacyPolicyVersion() {
    AppSettingInformationEntity entity = getAppSetting();
    // Gives 0 without a row, which is below any positive resource version, so the version test
    // then reports a re-agree.
    return entity == null ? 0 : entity.getPrivacyPolicyVersion();
  }

  /**
   * 利用規約の再同意が必要か (言語変更またはバージョン更新)
   */
  public boolean canReAgreeTermsOfService() {
    return canReAgreeTermsOfServiceLanguage() || canReAgreeTermsOfServiceVersion();
  }

  /**
   * True when the terms were agreed in a language other than the app's current one. With no
   * agreed language stored there is nothing to re-agree to.
   */
  public boolean canReAgreeTermsOfServiceLanguage() {
    return isOtherLanguage(getTermsOfServiceLanguage());
  }

  /**
   * True when the agreed version is older than the one this build shows.
   */
  public boolean canReAgreeTermsOfServiceVersion() {
    AppSettingInformationEntity entity = getAppSetting();
    int version = entity == null ? 0 : entity.getTermsOfServiceVersion();
    // Example: agreed version 2 with terms_of_service_version "3" gives 2 < 3, so true; a missing
    // row gives 0, which is also true for any positive resource version.
    return version < currentVersion(R.string.terms_of_service_version);
  }

  /**
   * プライバシーポリシーの再同意が必要か (言語変更またはバージョン更新)
   */
  public boolean canReAgreePrivacyPolicy() {
    // The same two tests as the terms pair, inlined; getPrivacyPolicyLanguage never returns null,
    // so an unagreed policy passes the language test as false and rests on the version test.
    return isOtherLanguage(getPrivacyPolicyLanguage())
        || getPrivacyPolicyVersion() < currentVersion(R.string.privacy_policy_version);
  }

  private boolean isOtherLanguage(String agreedLanguage) {
    if (agreedLanguage == null || agreedLanguage.isEmpty()) {
      return false;
    }
    // getLanguage() reads the row again; a null current language with a stored agreed one counts
    // as different, and an agreed "ja" with a current "en" gives true.
    return !agreedLanguage.equals(getLanguage());
  }

  private static int currentVersion(int resId) {
    // The resource must hold a plain decimal integer, otherwise Integer.parseInt throws
    // NumberFormatException out of the re-agree checks.
    return Integer.parseInt(AirconApp.getInstance().getString(resId));
  }

  /**
   * Stores the privacy-policy agreement for this language and policy version.
   */
  public void updatePrivacyPolicyAgreement(String language, int version) {
    // Always writes true as the agreement flag, so isPrivacyPolicyAgreement reads true afterwards.
    dao.updatePrivacyPolicyAgreement(language, version, true, GetTimeStamp.getTimeStamp(), SETTING_ID);
  }
}
