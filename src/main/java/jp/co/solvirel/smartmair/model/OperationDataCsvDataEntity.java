/*
 * Flattens hourly, daily and monthly operation data rows into one immutable row shape for CSV
 * output. Each public constructor reads its own entity's period field and delegates to the private
 * constructor. That constructor converts the mode string once, through
 * OperationDataOperationModeType.init, so every row holds the enum. The row does not record which
 * table it came from, so the caller must know whether the date is hourly, daily or monthly.
 */
package jp.co.solvirel.smartmair.model;

import jp.co.solvirel.smartmair.entity.OperationDataDailyEntity;
import jp.co.solvirel.smartmair.entity.OperationDataHourlyEntity;
import jp.co.solvirel.smartmair.entity.OperationDataMonthlyEntity;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * 運転データCSVの1行
 */
public class OperationDataCsvDataEntity {

    // yyyyMMddHH, yyyyMMdd or yyyyMM by the table it came from
    private final int date;
    private final Constants.OperationDataOperationModeType operationMode;
    private final double powerConsumption;
    private final double efic;
    private final double acCapacity;
    private final double outdoorTemp;
    private final double indoorTemp;
    private final double tempSetting;

    /**
     * Takes getDateHour as the date, so the value is in yyyyMMddHH form.
     */
    public OperationDataCsvDataEntity(final OperationDataHourlyEntity entity) {
        this(entity.getDateHour(), entity.getOperationMode(), entity.getPowerConsumption(), entity.getEfic(),
                entity.getAcCapacity(), entity.getOutdoorTemp(), entity.getIndoorTemp(), entity.getTempSetting());
    }

    /**
     * Takes getDate, so the value is in yyyyMMdd form.
     */
    public OperationDataCsvDataEntity(final OperationDataDailyEntity entity) {
        this(entity.getDate(), entity.getOperationMode(), entity.getPowerConsumption(), entity.getEfic(),
                entity.getAcCapacity(), entity.getOutdoorTemp(), entity.getIndoorTemp(), entity.getTempSetting());
    }

    /**
     * Takes getYearMonth, so the value is in yyyyMM form.
     */
    public OperationDataCsvDataEntity(final OperationDataMonthlyEntity entity) {
        this(entity.getYearMonth(), entity.getOperationMode(), entity.getPowerConsumption(), entity.getEfic(),
                entity.getAcCapacity(), entity.getOutdoorTemp(), entity.getIndoorTemp(), entity.getTempSetting());
    }

    /**
     * Shared by all three adapters so the mode conversion and field order exist only once; the
     * other values are stored exactly as given.
     */
    private OperationDataCsvDataEntity(final int date, final String operationMode, final double powerConsumption,
                                       final double efic, final double acCapacity, final double outdoorTemp,
                                       final double indoorTemp, final double tempSetting) {
        this.date = date;
        this.operationMode = Constants.OperationDataOperationModeType.init(operationMode);
        this.powerConsumption = powerConsumption;
        this.efic = efic;
        this.acCapacity = acCapacity;
        this.outdoorTemp = outdoorTemp;
        this.indoorTemp = indoorTemp;
        this.tempSetting = tempSetting;
    }

    public int getDate() {
        return date;
    }

    public Constants.OperationDataOperationModeType getOperationMode() {
        return operationMode;
    }

    public double getPowerConsumption() {
        return powerConsumption;
    }

    public double getEfic() {
        return efic;
    }

    public double getAcCapacity() {
        return acCapacity;
    }

    public double getOutdoorTemp() {
        return outdoorTemp;
    }

    public double getIndoorTemp() {
        return indoorTemp;
    }

    public double getTempSetting() {
        return tempSetting;
    }
}
