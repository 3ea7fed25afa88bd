/*
 * Holds one air conditioner state as a plain bean. It is either filled field by field through its
 * setters or copied in one step from an Aircon model by the second constructor. Nothing here
 * checks the value ranges named in the field comments; the fields only store what they are given.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.HomeLeaveModeEntity;

/**
 * エアコン状態 (airconStat)
 * The state that travels Base64-encoded in the "airconStat" of getAirconStat and setAirconStat;
 * AirconStatCoder turns it into the blob and back.
 */
public class AirconStat {

    private int modelNo;
    // 0:停止 1:運転
    private int operation;
    // 0:Auto 1:Cool 2:Hot 3:Fan 4:Dry (the mode being set, vacant-property or normal)
    private int operationMode;
    private double presetTemp;
    private boolean isPresetTempAuto;
    private int airFlow;
    private int windDirectionUD;
    private int windDirectionLR;
    private double indoorTemp;
    private double outdoorTemp;
    private int entrust;
    // 冷暖判定 1:冷房 2:暖房 while in Auto
    private int coolHotJudge;
    private boolean isVacantProperty;
    private boolean isSelfCleanOperation;
    private boolean isSelfCleanReset;
    private boolean isAutoHeating;
    // 在宅不要モード状態の要求
    private boolean canHomeLeaveModeStatusRequest;
    // "" or "00" when there is no error
    private String errorCode = "";
    private HomeLeaveModeEntity homeLeaveModeForCooling;
    private HomeLeaveModeEntity homeLeaveModeForHeating;

    /**
     * Leaves every number at zero, every flag false and both home-leave entries null, except
     * errorCode, which starts as an empty string.
     */
    public AirconStat() {
    }

    /**
     * The state to send for this aircon: its preset mode, temperature and controls.
     */
    public AirconStat(final Aircon aircon) {
        // Copies each field from the Aircon getters. coolHotJudge and
        // canHomeLeaveModeStatusRequest are not copied, so a state built here carries 0 and false
        // for them until their setters run.
        this.modelNo = aircon.getModelNo();
        this.operation = aircon.getOperation();
        // operationMode takes the preset operation mode, the one being set, rather than any
        // current mode of the unit.
        this.operationMode = aircon.getPresetOperationMode();
        this.presetTemp = aircon.getPresetTemp();
        this.isPresetTempAuto = aircon.isPresetTempAuto();
        this.airFlow = aircon.getAirFlow();
        this.windDirectionUD = aircon.getWindDirectionUD();
        this.windDirectionLR = aircon.getWindDirectionLR();
        this.indoorTemp = aircon.getIndoorTemp();
        this.outdoorTemp = aircon.getOutdoorTemp();
        this.entrust = aircon.getEntrust();
        // Only the boolean taken from the unit's vacant-property state is kept, not the state
        // object itself.
        this.isVacantProperty = aircon.getVacantProperty().isVacantProperty();
        this.isSelfCleanOperation = aircon.isSelfCleanOperation();
        this.isSelfCleanReset = aircon.isSelfCleanReset();
        this.isAutoHeating = aircon.isAutoHeating();
        // A null error code becomes an empty string, so a state built from an Aircon never carries
        // null here; setErrorCode stores whatever it is given, null included.
        this.errorCode = aircon.getErrorCode() == null ? "" : aircon.getErrorCode();
        // Stores whatever objects these getters return, without making copies of its own.
        this.homeLeaveModeForCooling = aircon.getHomeLeaveModeForCooling();
        this.homeLeaveModeForHeating = aircon.getHomeLeaveModeForHeating();
    }

    public int getModelNo() {
        return modelNo;
    }

    public void setModelNo(final int modelNo) {
        this.modelNo = modelNo;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(final int operation) {
        this.operation = operation;
    }

    public int getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(final int operationMode) {
        this.operationMode = operationMode;
    }

    public double getPresetTemp() {
        return presetTemp;
    }

    public void setPresetTemp(final double presetTemp) {
        this.presetTemp = presetTemp;
    }

    /**
     * This flag is separate from presetTemp, which still holds a number while the flag is true.
     */
    public boolean isPresetTempAuto() {
        return isPresetTempAuto;
    }

    public void setPresetTempAuto(final boolean isPresetTempAuto) {
        this.isPresetTempAuto = isPresetTempAuto;
    }

    public int getAirFlow() {
        return airFlow;
    }

    public void setAirFlow(final int airFlow) {
        this.airFlow = airFlow;
    }

    public int getWindDirectionUD() {
        return windDirectionUD;
    }

    public void setWindDirectionUD(final int windDirectionUD) {
        this.windDirectionUD = windDirectionUD;
    }

    public int getWindDirectionLR() {
        return windDirectionLR;
    }

    public void setWindDirectionLR(final int windDirectionLR) {
        this.windDirectionLR = windDirectionLR;
    }

    public double getIndoorTemp() {
        return indoorTemp;
    }

    public void setIndoorTemp(final double indoorTemp) {
        this.indoorTemp = indoorTemp;
    }

    public double getOutdoorTemp() {
        return outdoorTemp;
    }

    public void setOutdoorTemp(final double outdoorTemp) {
        this.outdoorTemp = outdoorTemp;
    }

    public int getEntrust() {
        return entrust;
    }

    public void setEntrust(final int entrust) {
        this.entrust = entrust;
    }

    /**
     * Stays 0 unless this setter runs, because the Aircon constructor does not fill it; 0 is
     * outside the 1 and 2 listed for the field.
     */
    public int getCoolHotJudge() {
        return coolHotJudge;
    }

    public void setCoolHotJudge(final int coolHotJudge) {
        this.coolHotJudge = coolHotJudge;
    }

    public boolean isVacantProperty() {
        return isVacantProperty;
    }

    public void setVacantProperty(final boolean isVacantProperty) {
        this.isVacantProperty = isVacantProperty;
    }

    public boolean isSelfCleanOperation() {
        return isSelfCleanOperation;
    }

    public void setSelfCleanOperation(final boolean isSelfCleanOperation) {
        this.isSelfCleanOperation = isSelfCleanOperation;
    }

    public boolean isSelfCleanReset() {
        return isSelfCleanReset;
    }

    public void setSelfCleanReset(final boolean isSelfCleanReset) {
        this.isSelfCleanReset = isSelfCleanReset;
    }

    public boolean isAutoHeating() {
        return isAutoHeating;
    }

    public void setAutoHeating(final boolean isAutoHeating) {
        this.isAutoHeating = isAutoHeating;
    }

    public boolean canHomeLeaveModeStatusRequest() {
        return canHomeLeaveModeStatusRequest;
    }

    /**
     * Only this setter can make the flag true; neither constructor sets it.
     */
    public void setCanHomeLeaveModeStatusRequest(final boolean canHomeLeaveModeStatusRequest) {
        this.canHomeLeaveModeStatusRequest = canHomeLeaveModeStatusRequest;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public HomeLeaveModeEntity getHomeLeaveModeForCooling() {
        return homeLeaveModeForCooling;
    }

    public void setHomeLeaveModeForCooling(final HomeLeaveModeEntity homeLeaveModeForCooling) {
        this.homeLeaveModeForCooling = homeLeaveModeForCooling;
    }

    public HomeLeaveModeEntity getHomeLeaveModeForHeating() {
        return homeLeaveModeForHeating;
    }

    public void setHomeLeaveModeForHeating(final HomeLeaveModeEntity homeLeaveModeForHeating) {
        this.homeLeaveModeForHeating = homeLeaveModeForHeating;
    }
}
