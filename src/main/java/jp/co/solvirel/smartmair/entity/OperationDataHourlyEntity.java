/*
 * Carries one hour of operation figures for one air conditioner, keyed by airconInformationId plus
 * a single int dateHour. It has the same String mode and double readings as the daily and monthly
 * entities. Values pass through the setters unchanged with no validation, so the encoding of
 * dateHour and the units of each reading come from the caller. The fields use a leading underscore
 * while the accessors use plain names.
 */
package jp.co.solvirel.smartmair.entity;

public class OperationDataHourlyEntity {

    /**
     * The underscore prefix is why the setters can assign without this: the parameter names never
     * shadow these fields.
     */
    private String _airconInformationId;
    private int _updateTime;
    /**
     * Date and hour share one int; nothing here checks how they are packed, and it reads 0 until
     * set.
     */
    private int _dateHour;
    private String _operationMode;
    private double _powerConsumption;
    private double _efic;
    private double _acCapacity;
    private double _outdoorTemp;
    private double _tempSetting;
    private double _indoorTemp;

    // region get/set

    public String getAirconInformationId() {
        return _airconInformationId;
    }

    public void setAirconInformationId(String airconInformationId) {
        _airconInformationId = airconInformationId;
    }

    public int getUpdateTime() {
        return _updateTime;
    }

    public void setUpdateTime(int updateTime) {
        _updateTime = updateTime;
    }

    public int getDateHour() {
        return _dateHour;
    }

    public void setDateHour(int dateHour) {
        _dateHour = dateHour;
    }
    public String getOperationMode() {
        return _operationMode;
    }

    public void setOperationMode(String operationMode) {
        _operationMode = operationMode;
    }

    /**
     * Returns 0.0 when never set, the same as a genuine zero consumption.
     */
    public double getPowerConsumption() {
        return _powerConsumption;
    }

    public void setPowerConsumption(double powerConsumption) {
        _powerConsumption = powerConsumption;
    }

    public double getEfic() {
        return _efic;
    }

    public void setEfic(double efic) {
        _efic = efic;
    }

    public double getAcCapacity() {
        return _acCapacity;
    }

    public void setAcCapacity(double acCapacity) {
        _acCapacity = acCapacity;
    }

    public double getOutdoorTemp() {
        return _outdoorTemp;
    }

    public void setOutdoorTemp(double outdoorTemp) {
        _outdoorTemp = outdoorTemp;
    }

    public double getTempSetting() {
        return _tempSetting;
    }

    public void setTempSetting(double tempSetting) {
        _tempSetting = tempSetting;
    }

    public double getIndoorTemp() {
        return _indoorTemp;
    }

    public void setIndoorTemp(double indoorTemp) {
        _indoorTemp = indoorTemp;
    }

    // endregion get/set
}
