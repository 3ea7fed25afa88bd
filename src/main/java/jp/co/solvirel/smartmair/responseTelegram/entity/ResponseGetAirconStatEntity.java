/*
 * Receives an aircon status response: command, API version, operator id, timestamp and result,
 * plus a map from string keys to status objects. Each AirconStat holds operation and mode codes, a
 * set temperature per mode, air flow and wind directions, indoor and outdoor temperatures, a
 * receive time, a firm type, Wireless and Mcu firmware versions, and four preset auto flags.
 * Unknown JSON keys are ignored at every nested level.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseGetAirconStatEntity {

    private String command;
    private String apiVer;
    /**
     * operatorId and timestamp carry explicit JSON names that match the field names; the other
     * fields bind through their getters and setters.
     */
    @JsonProperty("operatorId")
    private String operatorId;
    @JsonProperty("timestamp")
    private Integer timestamp;
    private Integer result;
    /**
     * The field name starts with a capital A, but Jackson names the property after
     * getAirconStatMap and setAirconStatMap, so the JSON key is airconStatMap. Each string key
     * maps to one AirconStat.
     */
    private Map<String, AirconStat> AirconStatMap;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getApiVer() {
        return apiVer;
    }

    public void setApiVer(String apiVer) {
        this.apiVer = apiVer;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Map<String, AirconStat> getAirconStatMap() {
        return AirconStatMap;
    }

    /**
     * Keeps the caller's map itself, so entries the caller adds later appear through
     * getAirconStatMap.
     */
    public void setAirconStatMap(Map<String, AirconStat> airconStatMap) {
        this.AirconStatMap = airconStatMap;
    }

    /**
     * An inner, non-static class, so each AirconStat belongs to an enclosing
     * ResponseGetAirconStatEntity; Wireless and Mcu are nested one level further in the same way.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class AirconStat {

        /**
         * Codes are kept as Integer rather than int, so absent keys stay null instead of reading
         * as 0.
         */
        private Integer operation;
        private Integer operationMode;
        /**
         * Each mode keeps its own set temperature as a Double, so fractional values fit, and any
         * one of them can be null when the response leaves it out.
         */
        private Double autoTemp;
        private Double coolTemp;
        private Double hotTemp;
        private Double dryTemp;
        private Integer airFlow;
        private Integer windDirectionUD;
        private Integer windDirectionLR;
        private Double indoorTemp;
        private Double outdoorTemp;
        private Integer entrust;


        /**
         * A primitive long, so it reads 0 until setStatReceiveDate is called and is never null.
         */
        private long statReceiveDate;

        private String firmType;

        /**
         * wireless and mcu are null when the response lacks them, so a caller must check them
         * before reading firmVer.
         */
        private Wireless wireless;
        private Mcu mcu;

        // Presetにおける温調時、各モード時のAutoフラグ
        private boolean isPresetTempAutoForAuto = false;
        private boolean isPresetTempAutoForCool = false;
        private boolean isPresetTempAutoForHot = false;
        private boolean isPresetTempAutoForDry = false;

        /**
         * The getters return the stored boxed value, so unboxing operation or operationMode after
         * the response left them out throws NullPointerException.
         */
        public Integer getOperation() {
            return operation;
        }

        public void setOperation(Integer operation) {
            this.operation = operation;
        }

        public Integer getOperationMode() {
            return operationMode;
        }

        public void setOperationMode(Integer operationMode) {
            this.operationMode = operationMode;
        }

        public Double getAutoTemp() {
            return autoTemp;
        }

        public void setAutoTemp(Double autoTemp) {
            this.autoTemp = autoTemp;
        }

        public Double getCoolTemp() {
            return coolTemp;
        }

        public void setCoolTemp(Double coolTemp) {
            this.coolTemp = coolTemp;
        }

        public Double getHotTemp() {
            return hotTemp;
        }

        public void setHotTemp(Double hotTemp) {
            this.hotTemp = hotTemp;
        }

        public Double getDryTemp() {
            return dryTemp;
        }

        public void setDryTemp(Double dryTemp) {
            this.dryTemp = dryTemp;
        }

        public Integer getAirFlow() {
            return airFlow;
        }

        public void setAirFlow(Integer airFlow) {
            this.airFlow = airFlow;
        }

        public Integer getWindDirectionUD() {
            return windDirectionUD;
        }

        public void setWindDirectionUD(Integer windDirectionUD) {
            this.windDirectionUD = windDirectionUD;
        }

        public Integer getWindDirectionLR() {
            return windDirectionLR;
        }

        public void setWindDirectionLR(Integer windDirectionLR) {
            this.windDirectionLR = windDirectionLR;
        }

        public Double getIndoorTemp() {
            return indoorTemp;
        }

        public void setIndoorTemp(Double indoorTemp) {
            this.indoorTemp = indoorTemp;
        }

        public Double getOutdoorTemp() {
            return outdoorTemp;
        }

        public void setOutdoorTemp(Double outdoorTemp) {
            this.outdoorTemp = outdoorTemp;
        }

        public String getFirmType() {
            return firmType;
        }

        public void setFirmType(String firmType) {
            this.firmType = firmType;
        }

        public Wireless getWireless() {
            return wireless;
        }

        public void setWireless(Wireless wireless) {
            this.wireless = wireless;
        }

        /**
         * Wireless and Mcu each hold one firmVer string, so the two firmware versions are read and
         * stored separately.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public class Wireless {

            private String firmVer;

            public String getFirmVer() {
                return firmVer;
            }

            public void setFirmVer(String firmVer) {
                this.firmVer = firmVer;
            }

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public class Mcu {

            private String firmVer;

            public String getFirmVer() {
                return firmVer;
            }

            public void setFirmVer(String firmVer) {
                this.firmVer = firmVer;
            }

        }

        public Mcu getMcu() {
            return mcu;
        }

        public void setMcu(Mcu mcu) {
            this.mcu = mcu;
        }

        public Integer getEntrust() {
            return entrust;
        }

        public void setEntrust(Integer entrust) {
            this.entrust = entrust;
        }

        public long getStatReceiveDate() { return statReceiveDate; }

        public void setStatReceiveDate(long statReceiveDate) { this.statReceiveDate = statReceiveDate; }

        /**
         * Each preset flag starts false and changes only through its setter. The is-prefixed
         * getters and matching setters form the Jackson properties presetTempAutoForAuto,
         * presetTempAutoForCool, presetTempAutoForHot and presetTempAutoForDry.
         */
        public void setPresetTempAutoForAuto(final boolean isPresetTempAutoForAuto) {
            this.isPresetTempAutoForAuto = isPresetTempAutoForAuto;
        }
        public boolean isPresetTempAutoForAuto() {
            return isPresetTempAutoForAuto;
        }

        public void setPresetTempAutoForCool(final boolean isPresetTempAutoForCool) {
            this.isPresetTempAutoForCool = isPresetTempAutoForCool;
        }
        public boolean isPresetTempAutoForCool() {
            return isPresetTempAutoForCool;
        }

        public void setPresetTempAutoForHot(final boolean isPresetTempAutoForHot) {
            this.isPresetTempAutoForHot= isPresetTempAutoForHot;
        }
        public boolean isPresetTempAutoForHot() {
            return isPresetTempAutoForHot;
        }

        public void setPresetTempAutoForDry(final boolean isPresetTempAutoForDry) {
            this.isPresetTempAutoForDry = isPresetTempAutoForDry;
        }

        public boolean isPresetTempAutoForDry() {
            return isPresetTempAutoForDry;
        }

    }

}
