/*
 * Mutable holder for app-wide settings: electricity unit price and currency, temperature unit,
 * language and timezone, notice history, and the language, version and agreement state of the
 * terms of service and privacy policy. It only stores values; each getter returns what the
 * matching setter last wrote. _id and temperatureUnit start with set values, and every other field
 * starts at the Java default.
 */
package jp.co.solvirel.smartmair.entity;

import jp.co.solvirel.smartmair.util.Constants;

public class AppSettingInformationEntity {

    /**
     * Starts at 1 rather than 0; only set_id changes it.
     */
    private int _id = 1;
    private float electricityUnitPrice;
    /**
     * Integer, so it is null until set, and unboxing it then throws a NullPointerException.
     */
    private Integer operationMode;
    private String settingLanguage;
    private String noticeViewHistory;
    private String timezone;
    /**
     * Held as an int, unlike the Boolean privacyPolicyAgreement below; it is 0 until set.
     */
    private int termsOfServiceAgreement;
    /**
     * Defaults to the raw value of the Celsius entry in Constants.TempUnitType, read when each
     * instance is created.
     */
    private int temperatureUnit = Constants.TempUnitType.Celsius.rawValue();
    private int electricityBillCurrency;
    private Integer updateTime;
    private String termsOfServiceLanguage;
    private int termsOfServiceVersion;
    private String privacyPolicyLanguage;
    private int privacyPolicyVersion;
    /**
     * A boxed Boolean that stays null until set, so unboxing the result of
     * isPrivacyPolicyAgreement into a boolean throws a NullPointerException in that case.
     */
    private Boolean privacyPolicyAgreement;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getTermsOfServiceAgreement() {
        return termsOfServiceAgreement;
    }

    public void setTermsOfServiceAgreement(int termsOfServiceAgreement) {
        this.termsOfServiceAgreement = termsOfServiceAgreement;
    }

    public Integer getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(Integer operationMode) {
        this.operationMode = operationMode;
    }

    public String getSettingLanguage() {
        return settingLanguage;
    }

    public void setSettingLanguage(String settingLanguage) {
        this.settingLanguage = settingLanguage;
    }

    public String getNoticeViewHistory() {
        return noticeViewHistory;
    }

    public void setNoticeViewHistory(String noticeViewHistory) {
        this.noticeViewHistory = noticeViewHistory;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public float getElectricityUnitPrice() {
        return electricityUnitPrice;
    }

    public void setElectricityUnitPrice(float electricityUnitPrice) {
        this.electricityUnitPrice = electricityUnitPrice;
    }

    public int getElectricityBillCurrency() {
        return electricityBillCurrency;
    }

    public void setElectricityBillCurrency(int electricityBillCurrency) {
        this.electricityBillCurrency = electricityBillCurrency;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public Integer getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
    }

    public String getTermsOfServiceLanguage() {
        return termsOfServiceLanguage;
    }

    public void setTermsOfServiceLanguage(final String termsOfServiceLanguage) {
        this.termsOfServiceLanguage = termsOfServiceLanguage;
    }

    public int getTermsOfServiceVersion() {
        return termsOfServiceVersion;
    }

    public void setTermsOfServiceVersion(final int termsOfServiceVersion) {
        this.termsOfServiceVersion = termsOfServiceVersion;
    }

    public String getPrivacyPolicyLanguage() {
        return privacyPolicyLanguage;
    }

    public void setPrivacyPolicyLanguage(final String privacyPolicyLanguage) {
        this.privacyPolicyLanguage = privacyPolicyLanguage;
    }

    public int getPrivacyPolicyVersion() {
        return privacyPolicyVersion;
    }

    public void setPrivacyPolicyVersion(final int privacyPolicyVersion) {
        this.privacyPolicyVersion = privacyPolicyVersion;
    }

    public Boolean isPrivacyPolicyAgreement() {
        return privacyPolicyAgreement;
    }

    public void setPrivacyPolicyAgreement(final Boolean privacyPolicyAgreement) {
        this.privacyPolicyAgreement = privacyPolicyAgreement;
    }
}
