/*
 * Models an operation data response as a tree bound by explicit JSON names. Contents holds an
 * operationDataCollection string, a today int, an unobtainedData int and a list of aggregate
 * units. Each unit has a name and a list of periods. Each period carries outdoor, setting and
 * indoor temperatures and a list of entries, each with an operation mode string, power
 * consumption, efic and acCapacity. The nested classes are static, so Jackson can build them
 * without an enclosing instance.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ResponseGetOperationDataInfoEntity {
    /**
     * A primitive int, unlike the Integer result in the other response classes, so a missing
     * result reads as 0.
     */
    @JsonProperty("result")
    private int result;
    @JsonProperty("contents")
    private Contents contents;

    // Getters and Setters
    public int getResult() {
        return result;
    }

    public void setResult(final int result) {
        this.result = result;
    }

    public Contents getContents() {
        return contents;
    }

    public void setContents(final Contents contents) {
        this.contents = contents;
    }

    public static class Contents {
        @JsonProperty("operationDataCollection")
        private String operationDataCollection;
        /**
         * today and unobtainedData are primitives, so keys absent from the response read as 0.
         */
        @JsonProperty("today")
        private int today;
        @JsonProperty("aggregateUnitData")
        private List<AggregateUnitData> aggregateUnitData;
        @JsonProperty("unobtainedData")
        private int unobtainedData;

        public String getOperationDataCollection() {
            return operationDataCollection;
        }

        /**
         * Parses the stored string as a decimal int and returns true only when it equals 1. For
         * example, "0" gives false and "01" gives true; a null or non-numeric string makes
         * Integer.parseInt throw NumberFormatException.
         */
        public boolean getOperationDataCollectionHasBoolean() {
            return (Integer.parseInt(operationDataCollection) == 1);
        }

        /**
         * Stores the raw string as given. Parsing happens only when
         * getOperationDataCollectionHasBoolean is called, so a bad value surfaces there and not
         * during deserialization.
         */
        public void setOperationDataCollection(final String operationDataCollection) {
            this.operationDataCollection = operationDataCollection;
        }

        public int getToday() {
            return today;
        }

        public void setToday(final int today) {
            this.today = today;
        }

        public List<AggregateUnitData> getAggregateUnitData() {
            return aggregateUnitData;
        }

        public void setAggregateUnitData(final List<AggregateUnitData> aggregateUnitData) {
            this.aggregateUnitData = aggregateUnitData;
        }

        public int getUnobtainedData() {
            return unobtainedData;
        }

        public void setUnobtainedData(final int unobtainedData) {
            this.unobtainedData = unobtainedData;
        }
    }

    public static class AggregateUnitData {
        @JsonProperty("aggregateUnit")
        private String aggregateUnit;
        /**
         * The element type is the lower-case aggregatePeriodData class declared below, which has
         * the same name as this field.
         */
        @JsonProperty("aggregatePeriodData")
        private List<aggregatePeriodData> aggregatePeriodData;

        public String getAggregateUnit() {
            return aggregateUnit;
        }

        public void setAggregateUnit(final String aggregateUnit) {
            this.aggregateUnit = aggregateUnit;
        }

        public List<aggregatePeriodData> getAggregatePeriodData() {
            return aggregatePeriodData;
        }

        /**
         * Keeps the caller's list itself, so later changes the caller makes to it show through
         * getAggregatePeriodData.
         */
        public void setAggregatePeriodData(final List<aggregatePeriodData> aggregatePeriodData) {
            this.aggregatePeriodData = aggregatePeriodData;
        }
    }

    public static class aggregatePeriodData {
        @JsonProperty("aggregatePeriod")
        private int aggregatePeriod;
        @JsonProperty("outdoorTemp")
        private Double outdoorTemp;
        @JsonProperty("tempSetting")
        private Double tempSetting;
        @JsonProperty("indoorTemp")
        private Double indoorTemp;
        @JsonProperty("operationModeData")
        private List<OperationModedata> operationModeData;

        public int getAggregatePeriod() {
            return aggregatePeriod;
        }

        public void setAggregatePeriod(final int aggregatePeriod) {
            this.aggregatePeriod = aggregatePeriod;
        }

        public Double getOutdoorTemp() {
            return outdoorTemp;
        }

        public void setOutdoorTemp(final Double outdoorTemp) {
            this.outdoorTemp = outdoorTemp;
        }

        public Double getTempSetting() {
            return tempSetting;
        }

        public void setTempSetting(final Double tempSetting) {
            this.tempSetting = tempSetting;
        }

        public Double getIndoorTemp() {
            return indoorTemp;
        }

        public void setIndoorTemp(final Double indoorTemp) {
            this.indoorTemp = indoorTemp;
        }

        public List<OperationModedata> getOperationModeData() {
            return operationModeData;
        }

        public void setOperationModeData(final List<OperationModedata> operationModeData) {
            this.operationModeData = operationModeData;
        }
    }

    public static class OperationModedata {
        @JsonProperty("operationMode")
        private String operationMode;
        /**
         * All three measures are Double, so each can be fractional or null on its own.
         */
        @JsonProperty("powerConsumption")
        private Double powerConsumption;
        @JsonProperty("efic")
        private Double efic;
        @JsonProperty("acCapacity")
        private Double acCapacity;

        public String getOperationMode() {
            return operationMode;
        }

        public void setOperationMode(final String operationMode) {
            this.operationMode = operationMode;
        }

        public Double getPowerConsumption() {
            return powerConsumption;
        }

        public void setPowerConsumption(final Double powerConsumption) {
            this.powerConsumption = powerConsumption;
        }

        public Double getEfic() {
            return efic;
        }

        public void setEfic(final Double efic) {
            this.efic = efic;
        }

        public Double getAcCapacity() {
            return acCapacity;
        }

        public void setAcCapacity(final Double acCapacity) {
            this.acCapacity = acCapacity;
        }
    }
}
