/*
 * One aggregated operation data record for one unit and period. aggregateUnit says how to read
 * aggregatePeriod. The temperatures and efic are boxed and may be null where a value is absent,
 * while power consumption and capacity are primitives and always hold a number. AggregateUnitType
 * turns the telegram's string code into the unit. All fields are final and set in one constructor.
 */
package jp.co.solvirel.smartmair.model;

import jp.co.solvirel.smartmair.util.Constants;

/**
 * 運転データ: one unit, aggregate period and operation mode
 */
public class OperationDataEntity {

    /**
     * 集計単位
     */
    public enum AggregateUnitType {
        Hourly("0"),
        Daily("1"),
        Monthly("2");

        private final String rawValue;

        AggregateUnitType(final String rawValue) {
            this.rawValue = rawValue;
        }

        /**
         * @param rawValue the telegram's aggregateUnit ("0" hourly, "1" daily, "2" monthly)
         * @return its unit; null for any other value
         */
        public static AggregateUnitType getAggregateUnitForInt(final String rawValue) {
            // Compares the constant's own value against the argument, so a null argument simply
            // returns null without throwing. "1" gives Daily, while "3" or " 1" give null.
            for (AggregateUnitType type : values()) {
                if (type.rawValue.equals(rawValue)) {
                    return type;
                }
            }
            return null;
        }
    }

    private final String airconId;
    /**
     * May be null when it came from an unmatched getAggregateUnitForInt lookup.
     */
    private final AggregateUnitType aggregateUnit;
    // yyyyMMddHH, yyyyMMdd or yyyyMM by the unit
    private final int aggregatePeriod;
    /**
     * Boxed so that a missing reading stays null. Callers must check for null before unboxing
     * this, tempSetting, indoorTemp or efic.
     */
    private final Double outdoorTemp;
    private final Double tempSetting;
    private final Double indoorTemp;
    private final Constants.OperationDataOperationModeType operationMode;
    private final double powerConsumption;
    private final Double efic;
    private final double acCapacity;

    public OperationDataEntity(final String airconId, final AggregateUnitType aggregateUnit, final int aggregatePeriod,
                               final Double outdoorTemp, final Double tempSetting, final Double indoorTemp,
                               final Constants.OperationDataOperationModeType operationMode, final double powerConsumption,
                               final Double efic, final double acCapacity) {
        this.airconId = airconId;
        this.aggregateUnit = aggregateUnit;
        this.aggregatePeriod = aggregatePeriod;
        this.outdoorTemp = outdoorTemp;
        this.tempSetting = tempSetting;
        this.indoorTemp = indoorTemp;
        this.operationMode = operationMode;
        this.powerConsumption = powerConsumption;
        this.efic = efic;
        this.acCapacity = acCapacity;
    }

    public String getAirconId() {
        return airconId;
    }

    public AggregateUnitType getAggregateUnit() {
        return aggregateUnit;
    }

    public int getAggregatePeriod() {
        return aggregatePeriod;
    }

    public Double getOutdoorTemp() {
        return outdoorTemp;
    }

    public Double getTempSetting() {
        return tempSetting;
    }

    public Double getIndoorTemp() {
        return indoorTemp;
    }

    public Constants.OperationDataOperationModeType getOperationMode() {
        return operationMode;
    }

    public double getPowerConsumption() {
        return powerConsumption;
    }

    public Double getEfic() {
        return efic;
    }

    public double getAcCapacity() {
        return acCapacity;
    }
}
