/*
 * Declares the reads and writes on the settings row: agreement records for the terms of service
 * and privacy policy, language, timezone, currency, unit price, temperature unit, operation mode
 * and notice history.
 */
package jp.co.solvirel.smartmair.dao;

import java.util.List;

import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;

/**
 * Access to app_setting_information. The app keeps one row; most methods take its _id.
 */
public interface AppSettingInformationDao {
    void insertSetting(AppSettingInformationEntity appSettingInformationEntity);

    void readInfo(AppSettingInformationEntity appSettingInformationEntity);

    void allDelete(AppSettingInformationEntity appSettingInformationEntity);

    void initialize();

    /**
     * Argument order differs from updatePrivacyPolicyAgreement. Here agreement comes first as an
     * int; there languageCd comes first and agreement is a nullable Boolean.
     */
    void updateTermsOfServiceAgreement(int agreement, String languageCd, int version,
            Integer updateTime, int id);

    void updatePrivacyPolicyAgreement(String languageCd, int version, Boolean agreement,
            Integer updateTime, int id);

    void update(String language, String timezone, int setId);

    /**
     * operationMode and updateTime are boxed Integers, so null is accepted at compile time.
     */
    void updateOperationMode(Integer operationMode, Integer updateTime, int id);

    void uploadHistory(String history);

    void updateLanguage(String language, int setId);

    void updateTimezone(String timezone, int setId);

    void updateElectricityBillCurrency(int electricityBillCurrency, int setId);

    void updateElectricityUnitPrice(float electricityUnitPrice, int setId);

    void updateTempUnit(int temperatureUnit, int id);

    /**
     * Takes a value for every settings field in one call, with id first.
     */
    void initialInsert(int id, int termsOfServiceAgreement, Integer operationMode,
            String settingLanguage, String noticeViewHistory, String timezone,
            float electricityUnitPrice, int electricityBillCurrency, int temperatureUnit,
            String termsOfServiceLanguage, int termsOfServiceVersion, String privacyPolicyLanguage,
            int privacyPolicyVersion, Boolean privacyPolicyAgreement, Integer updeteTime);

    AppSettingInformationEntity getAppSetting(int id);

    Integer operationModeSelect(int id);

    int count();

    String getSettingLanguage(int _id);

    /**
     * The notice history is read back as a list of strings, while uploadHistory writes it as a
     * single String.
     */
    List<String> getNoticeViewHistory(int _id);

    String getDisplayLanguage(int _id);

    String getTimezone(int _id);

    int getAgreementJudge(int id);

    int getTempUnit(int id);

    Boolean isPrivacyPolicyAgreement(int id);

    int getMaxIdNum();

    List<AppSettingInformationEntity> getAll();

    /**
     * Takes the id as a String, while the other lookups take an int.
     */
    AppSettingInformationEntity getViewedInformation(String id);
}
