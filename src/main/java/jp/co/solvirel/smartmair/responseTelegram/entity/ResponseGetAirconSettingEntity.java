/*
 * Receives an aircon setting response: an Integer result code plus a contents object. Contents
 * holds account and aircon ids, several Integer settings, LED and auto-heating states, high and
 * low temperatures, and the total account count. Unknown JSON keys are ignored at both levels, so
 * extra fields from the server do not stop parsing.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseGetAirconSettingEntity {
    /**
     * Boxed Integer, so result stays null when the response leaves it out.
     */
    private Integer result;
    private Contents contents;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Contents getContents() {
        return contents;
    }

    public void setContents(Contents contents) {
        this.contents = contents;
    }

    // ① contents
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Contents {

        private String accountId;
        private String airconId;
        /**
         * These Integer fields read as null when their keys are absent, so a caller must check for
         * null before unboxing any of them into an int.
         */
        private Integer forgottenInformation;
        private Integer errorInformation;
        private Integer watchSetting;
        private Integer tempInformation;
        /**
         * Unlike the Integer fields, ledStat and autoHeating are primitives set to 0 up front. A
         * response that lacks them therefore reads as 0 rather than null, and their getters never
         * return null.
         */
        private int ledStat = 0;
        private int autoHeating = 0;
        private Integer highTemp;
        private Integer lowTemp;
        private Integer numOfAccount; //全アカウント数

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAirconId() {
            return airconId;
        }

        public void setAirconId(String airconId) {
            this.airconId = airconId;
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

        public int getLedStat() {
            return ledStat;
        }

        /**
         * Takes an int, so once ledStat is set a caller can only change it to another number;
         * there is no absent state as there is for the Integer fields.
         */
        public void setLedStat(int ledStat) {
            this.ledStat = ledStat;
        }

        public int getAutoHeating() {
            return autoHeating;
        }

        public void setAutoHeating(int autoHeating) {
            this.autoHeating = autoHeating;
        }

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

        public Integer getNumOfAccount(){
            return numOfAccount;
        }

        public void setNumOfAccount(final Integer numOfAccount){
            this.numOfAccount = numOfAccount;
        }
    }
}
