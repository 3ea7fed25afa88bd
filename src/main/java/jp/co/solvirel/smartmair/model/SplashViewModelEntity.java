/*
 * Holds the app settings read while the splash screen loads (display language, time zone with its
 * GMT offset, operation mode, terms-of-service agreement flag and the selectable time zones), each
 * behind a plain getter and setter.
 */
package jp.co.solvirel.smartmair.model;

import java.util.ArrayList;

/**
 * スプラッシュ画面で読み込んだアプリ設定
 */
public class SplashViewModelEntity {

    /**
     * The string fields start as "" rather than null, so a reader of an unset value still gets a
     * string.
     */
    private String displayLanguage = "";
    private String timeZone = "";
    private String gmtOffset = "";
    /**
     * Boxed, so it stays null until setOperationMode is called, and unboxing it before then
     * throws.
     */
    private Integer operationMode;
    private int termsOfServiceAgreementFlag;
    private ArrayList<String> timeZoneList = new ArrayList<>();

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public void setDisplayLanguage(final String displayLanguage) {
        this.displayLanguage = displayLanguage;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    public void setGmtOffset(final String gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public Integer getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(final Integer operationMode) {
        this.operationMode = operationMode;
    }

    public int getTermsOfServiceAgreementFlag() {
        return termsOfServiceAgreementFlag;
    }

    public void setTermsOfServiceAgreementFlag(final int termsOfServiceAgreementFlag) {
        this.termsOfServiceAgreementFlag = termsOfServiceAgreementFlag;
    }

    /**
     * Returns the held list itself, not a copy, so a caller adding to it changes this entity.
     */
    public ArrayList<String> getTimeZoneList() {
        return timeZoneList;
    }

    public void setTimeZoneList(final ArrayList<String> timeZoneList) {
        this.timeZoneList = timeZoneList;
    }
}
