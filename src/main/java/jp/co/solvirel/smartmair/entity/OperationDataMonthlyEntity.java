/*
 * Carries one month of operation figures for one air conditioner, keyed by airconInformationId
 * plus an int yearMonth. Its String mode and double readings are the same as in the daily and
 * hourly entities. It is a passive holder: each setter stores its argument as given and each
 * getter returns it. Month encoding, units and the meaning of operationMode are fixed by the code
 * that fills and reads it, not here.
 */
package jp.co.solvirel.smartmair.entity;

public class OperationDataMonthlyEntity {
    private String airconInformationId;
    /**
     * Stored as an int, like the other operation-data entities; it reads 0 until set.
     */
    private int updateTime;
    /**
     * The month key is a single int with no range or format check, so any value, including 0 or a
     * negative one, is accepted.
     */
    private int yearMonth;
    private String operationMode;
    /**
     * Defaults to 0.0 when never set, which is indistinguishable from a real zero reading.
     */
    private double powerConsumption;
    private double efic;
    private double acCapacity;
    private double outdoorTemp;
    private double tempSetting;
    private double indoorTemp;

    //region get/set

    public String getAirconInformationId() {
        return airconInformationId;
    }

    public void setAirconInformationId(String airconInformationId) {
        this.airconInformationId = airconInformationId;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public int getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(int yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public double getPowerConsumption() {
        return powerConsumption;
    }

    public void setPowerConsumption(double powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    public double getEfic() {
        return efic;
    }

    public void setEfic(double efic) {
        this.efic = efic;
    }

    public double getAcCapacity() {
        return acCapacity;
    }

    public void setAcCapacity(double acCapacity) {
        this.acCapacity = acCapacity;
    }

    public double getOutdoorTemp() {
        return outdoorTemp;
    }

    public void setOutdoorTemp(double outdoorTemp) {
        this.outdoorTemp = outdoorTemp;
    }

    public double getTempSetting() {
        return tempSetting;
    }

    public void setTempSetting(double tempSetting) {
        this.tempSetting = tempSetting;
    }

    public double getIndoorTemp() {
        return indoorTemp;
    }

    public void setIndoorTemp(double indoorTemp) {
        this.indoorTemp = indoorTemp;
    }

    //endregion get/set
}
