/*
 * Carries one day of operation figures for one air conditioner, keyed by airconInformationId plus
 * an int date, with a String operation mode and double readings for power consumption, efic,
 * capacity, and outdoor, set and indoor temperature. It is a plain holder: setters store values
 * unchanged and getters return them. Units and the date encoding are therefore decided by whatever
 * code fills it. Apart from its time key it has the same fields as the hourly and monthly
 * entities.
 */
package jp.co.solvirel.smartmair.entity;

public class OperationDataDailyEntity {
    private String airconInformationId;
    /**
     * An int here, unlike the String update time in the account entity; it reads 0 until set.
     */
    private int updateTime;
    /**
     * The day key is one plain int; nothing here checks its format.
     */
    private int date;
    private String operationMode;
    /**
     * Primitive doubles default to 0.0, so a reading that was never set cannot be told apart from
     * a real zero.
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

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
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
