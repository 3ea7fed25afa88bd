/*
 * Option-setting request that pairs a fixed API version and a device ID, given at construction,
 * with a Contents object set afterwards. Contents is a static nested class, so callers can build
 * it without an outer instance, fill it through setters and then pass it to setContents. Every
 * setting is a boxed Integer or a String, so any of them can be left null. Only ledStat and
 * airconStat carry Jackson's NON_NULL rule and are dropped from the serialized form when unset.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * ユーザの設定情報を要求する電文
 *
 */
public class RequestSetOptionSettingEntity {

    /**
     * コンストラクタ
     * @param deviceId デバイスID
     */
    public RequestSetOptionSettingEntity(String deviceId) {
        // Only the device ID is set here; contents stays null until setContents is called.
        this.deviceId = deviceId;
    }

    /**
     * APIバージョン
     */
    private final String apiVer = "1.1";

    /**
     * コンテンツ
     */
    private Contents contents;

    /**
     * デバイスID
     */
    public String deviceId;

    /**
     * Returns null if setContents has not been called yet.
     */
    public Contents getContents() {
        return contents;
    }

    /**
     * apiVer is private and final with no setter, so this value is always "1.1" and this getter is
     * the only way to read it.
     */
    public String getApiVer() {
        return apiVer;
    }

    /**
     * Replaces any earlier contents; passing null clears it again.
     */
    public void setContents(Contents contents) {
        this.contents = contents;
    }

    /**
     * Being static, this class can be created with a plain new Contents() and reused apart from
     * any request object.
     */
    public static class Contents {

        /**
         * エアコンID
         */
        private String airconId;

        /**
         * アカウントID
         */
        private String accountId;

        /**
         * 自動送風
         */
        private Integer autoHeating;

        /**
         * 消し忘れ情報通知
         */
        private Integer forgottenInformation;

        /**
         * エラー情報通知
         */
        private Integer errorInformation;

        /**
         * 温度情報通知
         */
        private Integer tempInformation;

        /**
         * 監視設定
         */
        private Integer watchSetting;

        /**
         * LED状態
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        private Integer ledStat;

        /**
         * 高温下限値
         */
        private Integer highTemp;

        /**
         * 低温上限値
         */
        private Integer lowTemp;

        /**
         * エアコン状態
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        private String airconStat;

        /**
         * エアコン名
         */
        private String airconName;

        public String getAirconId() {
            return airconId;
        }

        public void setAirconId(String airconId) {
            this.airconId = airconId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        /**
         * Like the other Integer settings, this returns null when nothing was set, so callers must
         * not unbox it without checking.
         */
        public Integer getAutoHeating() {
            return autoHeating;
        }

        /**
         * Null when no LED state was set; under NON_NULL the key is then left out of the JSON
         * entirely.
         */
        public Integer getLedStat() {
            return ledStat;
        }

        public void setLedStat(Integer ledStat) { this.ledStat = ledStat; }

        public void setAutoHeating(Integer autoHeating) {
            this.autoHeating = autoHeating;
        }

        /**
         * highTemp and lowTemp are whole-number Integers here, unlike other requests where they
         * may be typed differently.
         */
        public Integer getHighTemp() {
            return highTemp;
        }

        public void setHighTemp(Integer highTemp) {
            this.highTemp = highTemp;
        }

        public Integer getLowTemp() {
            return lowTemp;
        }

        public void setLowTemp(Integer lowTemp) {
            this.lowTemp = lowTemp;
        }

        public Integer getForgottenInformation() {
            return forgottenInformation;
        }

        public void setForgottenInformation(Integer forgottenInformation) {
            this.forgottenInformation = forgottenInformation;
        }

        public Integer getErrorInformation() {
            return errorInformation;
        }

        public void setErrorInformation(Integer errorInformation) {
            this.errorInformation = errorInformation;
        }

        public Integer getTempInformation() {
            return tempInformation;
        }

        public void setTempInformation(Integer tempInformation) {
            this.tempInformation = tempInformation;
        }

        public Integer getWatchSetting() {
            return watchSetting;
        }

        public void setWatchSetting(Integer watchSetting) {
            this.watchSetting = watchSetting;
        }

        /**
         * airconStat is also NON_NULL, so leaving it unset removes the key instead of sending a
         * null value.
         */
        public void setAirconStat(String airconStat) { this.airconStat = airconStat; }

        public String getAirconStat() { return airconStat; }

        public void setAirconName(String airconName) { this.airconName = airconName; }

        public String getAirconName() { return airconName; }

    }
}
