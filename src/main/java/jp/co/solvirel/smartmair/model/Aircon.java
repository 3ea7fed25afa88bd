/*
 * Holds one unit's reported state and settings, and routes edits of the preset mode, temperature
 * and auto flag to one of two value sets. Every preset accessor asks getTempSettingType afresh.
 * While vacantProperty reports vacancy, it reads and writes the VacantPropertyEntity fields;
 * otherwise it uses this object's own per-mode fields. Changing the vacant flag between a read and
 * a write therefore changes the target. Temperatures and auto flags exist only for modes 0, 1, 2
 * and 4. Mode 3 and any other code read back as 99.9 or false, and writes for them are dropped.
 * getAirconList copies the whole state into an AirconList.
 */
package jp.co.solvirel.smartmair.model;

import jp.co.solvirel.smartmair.util.Constants;

/**
 * エアコン状態
 * One unit's state for the detail screen and the save paths. The preset accessors follow the
 * vacant-property flag in the same way as AirconList.
 */
public class Aircon {

    private String airconId;
    private String airconName;
    // 運転 0:停止 1:運転
    private int operation;
    // 運転モード 0:Auto 1:Cool 2:Hot 3:Fan 4:Dry 99:通信エラー
    private int operationMode;

    // 設定温度
    private double autoTemp;
    /**
     * Normal-set temperatures, one per mode. While not vacant, setPresetTemp writes the one
     * matching operationMode; Fan has no slot.
     */
    private double coolTemp;
    private double hotTemp;
    private double dryTemp;

    /**
     * Normal-set auto flags, one per mode, reached through isPresetTempAuto and setPresetTempAuto
     * while not vacant.
     */
    private boolean isPresetTempAutoForAuto;
    private boolean isPresetTempAutoForCool;
    private boolean isPresetTempAutoForHot;
    private boolean isPresetTempAutoForDry;

    private int airFlow;
    private int windDirectionUD;
    private int windDirectionLR;
    private double indoorTemp;
    private double outdoorTemp;
    private boolean isInaccurateOutdoorTemp;
    private int entrust;
    private int modelNo;
    private int coolingOnly;

    // セルフクリーン運転中かどうか
    private boolean isSelfCleanOperation;
    // セルフクリーンのリセット要求
    private boolean isSelfCleanReset;
    // 自動暖房
    private boolean isAutoHeating;
    // 無人物件
    private VacantPropertyEntity vacantProperty = new VacantPropertyEntity();
    // 在宅不要モード (null when the unit did not report it)
    private HomeLeaveModeEntity homeLeaveModeForCooling;
    private HomeLeaveModeEntity homeLeaveModeForHeating;

    // "" or "00" when the unit reports no error
    private String errorCode;
    private boolean isTimerSetting;
    private String firmType;
    private String wirelessFirmVer;
    private String mcuFirmVer;
    private boolean updateFlag;
    private Integer result;
    /**
     * Has a setter but no getter here; its only use in this class is being handed to the
     * AirconList constructor.
     */
    private Integer timestamp;
    // 状態受信日時 (seconds since 1970)
    private long statReceiveDate;

    /**
     * Keeps the default VacantPropertyEntity, so the preset accessors work at once.
     * getTempSettingType dereferences vacantProperty on every call, so it must never become null.
     */
    public Aircon() {
    }

    /**
     * Takes no coolingOnly, error code, firmware, timestamp, self-clean reset, auto-heating or
     * home-leave values. These stay at 0, false or null until their setters run, and getAirconList
     * passes them on unchanged.
     */
    public Aircon(String airconId, String airconName, int operation, int operationMode,
                  double autoTemp, double coolTemp, double hotTemp, double dryTemp,
                  boolean isPresetTempAutoForAuto, boolean isPresetTempAutoForCool,
                  boolean isPresetTempAutoForHot, boolean isPresetTempAutoForDry,
                  int airFlow, int windDirectionUD, int windDirectionLR,
                  double indoorTemp, double outdoorTemp, int entrust, int modelNo,
                  boolean isSelfCleanOperation, VacantPropertyEntity vacantProperty) {
        this.airconId = airconId;
        this.airconName = airconName;
        this.operation = operation;
        this.operationMode = operationMode;
        this.autoTemp = autoTemp;
        this.coolTemp = coolTemp;
        this.hotTemp = hotTemp;
        this.dryTemp = dryTemp;
        this.isPresetTempAutoForAuto = isPresetTempAutoForAuto;
        this.isPresetTempAutoForCool = isPresetTempAutoForCool;
        this.isPresetTempAutoForHot = isPresetTempAutoForHot;
        this.isPresetTempAutoForDry = isPresetTempAutoForDry;
        this.airFlow = airFlow;
        this.windDirectionUD = windDirectionUD;
        this.windDirectionLR = windDirectionLR;
        this.indoorTemp = indoorTemp;
        this.outdoorTemp = outdoorTemp;
        this.entrust = entrust;
        this.modelNo = modelNo;
        this.isSelfCleanOperation = isSelfCleanOperation;
        this.vacantProperty = vacantProperty;
    }

    /**
     * Makes the list row for this unit, e.g. to redraw it with the state a server answered.
     * The vacantProperty reference is shared, as in AirconList.getAirconDetailInfo.
     */
    public AirconList getAirconList() {
        AirconList airconList = new AirconList(airconId, airconName, operation, operationMode, indoorTemp,
                autoTemp, coolTemp, hotTemp, dryTemp, airFlow, windDirectionUD, windDirectionLR, outdoorTemp,
                timestamp, entrust, coolingOnly, modelNo, isSelfCleanOperation, vacantProperty);
        // The AirconList constructor has no parameters for the per-mode auto flags, so they are
        // copied one by one.
        airconList.setPresetTempAutoForAuto(isPresetTempAutoForAuto);
        airconList.setPresetTempAutoForCool(isPresetTempAutoForCool);
        airconList.setPresetTempAutoForHot(isPresetTempAutoForHot);
        airconList.setPresetTempAutoForDry(isPresetTempAutoForDry);
        airconList.setErrorCode(errorCode);
        // A unit is marked in error only for a non-empty code other than "00". For example, null,
        // "" and "00" give false, while "01" gives true.
        airconList.setAirconError(errorCode != null && !errorCode.isEmpty() && !errorCode.equals("00"));
        airconList.setFirmType(firmType);
        airconList.setWirelessFirmVer(wirelessFirmVer);
        airconList.setMcuFirmVer(mcuFirmVer);
        airconList.setUpdateFlag(updateFlag);
        airconList.setStatReceiveDate(statReceiveDate);
        return airconList;
    }

    private Constants.TempSettingType getTempSettingType() {
        // Evaluated on each call, never cached, so every preset accessor follows the current
        // vacant flag.
        return vacantProperty.isVacantProperty() ?
                Constants.TempSettingType.VacantProperty : Constants.TempSettingType.Normal;
    }

    /**
     * The operation mode being set: the vacant-property one while vacant, else the normal one.
     */
    public int getPresetOperationMode() {
        switch (getTempSettingType()) {
            case VacantProperty:
                return vacantProperty.getVacantPropertyOperationMode();
            default:
                return operationMode;
        }
    }

    /**
     * Writes only the set in use. While vacant, operationMode is left unchanged, so
     * getOperationModeTemp keeps following the normal mode.
     */
    public void setPresetOperationMode(final int operationMode) {
        switch (getTempSettingType()) {
            case VacantProperty:
                vacantProperty.setVacantPropertyOperationMode(operationMode);
                break;
            default:
                this.operationMode = operationMode;
                break;
        }
    }

    /**
     * プリセット温度: the temperature stored for the preset operation mode; 99.9 for Fan and unknown modes.
     */
    public double getPresetTemp() {
        // The vacant branch picks its field by the vacant mode, the normal branch by
        // operationMode. For example, when vacant with vacant mode 1 it returns the vacant cool
        // temperature. Vacant mode 3 returns 99.9 here, and normal mode 3 returns 99.9 through
        // getOperationModeTemp.
        switch (getTempSettingType()) {
            case VacantProperty:
                switch (vacantProperty.getVacantPropertyOperationMode()) {
                    case 0: // Auto
                        return vacantProperty.getVacantPropertyAutoTemp();
                    case 1: // Cool
                        return vacantProperty.getVacantPropertyCoolTemp();
                    case 2: // Hot
                        return vacantProperty.getVacantPropertyHotTemp();
                    case 4: // Dry
                        return vacantProperty.getVacantPropertyDryTemp();
                    default:
                        return 99.9;
                }
            default:
                return getOperationModeTemp();
        }
    }

    /**
     * Fan (3) and unknown modes match no case in either set, so the temperature is silently
     * dropped and a later getPresetTemp still returns 99.9.
     */
    public void setPresetTemp(final double temp) {
        switch (getTempSettingType()) {
            case VacantProperty:
                switch (vacantProperty.getVacantPropertyOperationMode()) {
                    case 0: // Auto
                        vacantProperty.setVacantPropertyAutoTemp(temp);
                        break;
                    case 1: // Cool
                        vacantProperty.setVacantPropertyCoolTemp(temp);
                        break;
                    case 2: // Hot
                        vacantProperty.setVacantPropertyHotTemp(temp);
                        break;
                    case 4: // Dry
                        vacantProperty.setVacantPropertyDryTemp(temp);
                        break;
                }
                break;
            default:
                switch (operationMode) {
                    case 0: // Auto
                        autoTemp = temp;
                        break;
                    case 1: // Cool
                        coolTemp = temp;
                        break;
                    case 2: // Hot
                        hotTemp = temp;
                        break;
                    case 4: // Dry
                        dryTemp = temp;
                        break;
                }
                break;
        }
    }

    /**
     * Mode 3 and unknown modes return false in both sets: the vacant switch breaks out, and the
     * normal switch falls through, to the final return.
     */
    public boolean isPresetTempAuto() {
        switch (getTempSettingType()) {
            case VacantProperty:
                switch (vacantProperty.getVacantPropertyOperationMode()) {
                    case 0: // Auto
                        return vacantProperty.isVacantPropertyAutoPresetTempAuto();
                    case 1: // Cool
                        return vacantProperty.isVacantPropertyCoolPresetTempAuto();
                    case 2: // Hot
                        return vacantProperty.isVacantPropertyHotPresetTempAuto();
                    case 4: // Dry
                        return vacantProperty.isVacantPropertyDryPresetTempAuto();
                }
                break;
            default:
                switch (operationMode) {
                    case 0: // Auto
                        return isPresetTempAutoForAuto;
                    case 1: // Cool
                        return isPresetTempAutoForCool;
                    case 2: // Hot
                        return isPresetTempAutoForHot;
                    case 4: // Dry
                        return isPresetTempAutoForDry;
                }
        }
        return false;
    }

    /**
     * Like setPresetTemp, this ignores Fan and unknown modes, so isPresetTempAuto stays false for
     * them.
     */
    public void setPresetTempAuto(final boolean isPresetTempAuto) {
        switch (getTempSettingType()) {
            case VacantProperty:
                switch (vacantProperty.getVacantPropertyOperationMode()) {
                    case 0: // Auto
                        vacantProperty.setVacantPropertyAutoPresetTempAuto(isPresetTempAuto);
                        break;
                    case 1: // Cool
                        vacantProperty.setVacantPropertyCoolPresetTempAuto(isPresetTempAuto);
                        break;
                    case 2: // Hot
                        vacantProperty.setVacantPropertyHotPresetTempAuto(isPresetTempAuto);
                        break;
                    case 4: // Dry
                        vacantProperty.setVacantPropertyDryPresetTempAuto(isPresetTempAuto);
                        break;
                }
                break;
            default:
                switch (operationMode) {
                    case 0: // Auto
                        isPresetTempAutoForAuto = isPresetTempAuto;
                        break;
                    case 1: // Cool
                        isPresetTempAutoForCool = isPresetTempAuto;
                        break;
                    case 2: // Hot
                        isPresetTempAutoForHot = isPresetTempAuto;
                        break;
                    case 4: // Dry
                        isPresetTempAutoForDry = isPresetTempAuto;
                        break;
                }
                break;
        }
    }

    /**
     * The normal temperature stored for operationMode; 99.9 for Fan and unknown modes.
     */
    public double getOperationModeTemp() {
        // Always reads the normal fields, even while vacant, unlike getPresetTemp.
        switch (operationMode) {
            case 0: // Auto
                return autoTemp;
            case 1: // Cool
                return coolTemp;
            case 2: // Hot
                return hotTemp;
            case 4: // Dry
                return dryTemp;
            default:
                return 99.9;
        }
    }

    public String getAirconId() {
        return airconId;
    }

    public void setAirconId(final String airconId) {
        this.airconId = airconId;
    }

    public String getAirconName() {
        return airconName;
    }

    public void setAirconName(final String airconName) {
        this.airconName = airconName;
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

    public double getAutoTemp() {
        return autoTemp;
    }

    public void setAutoTemp(final double autoTemp) {
        this.autoTemp = autoTemp;
    }

    public double getCoolTemp() {
        return coolTemp;
    }

    public void setCoolTemp(final double coolTemp) {
        this.coolTemp = coolTemp;
    }

    public double getHotTemp() {
        return hotTemp;
    }

    public void setHotTemp(final double hotTemp) {
        this.hotTemp = hotTemp;
    }

    public double getDryTemp() {
        return dryTemp;
    }

    public void setDryTemp(final double dryTemp) {
        this.dryTemp = dryTemp;
    }

    public boolean isPresetTempAutoForAuto() {
        return isPresetTempAutoForAuto;
    }

    public void setPresetTempAutoForAuto(final boolean isPresetTempAutoForAuto) {
        this.isPresetTempAutoForAuto = isPresetTempAutoForAuto;
    }

    public boolean isPresetTempAutoForCool() {
        return isPresetTempAutoForCool;
    }

    public void setPresetTempAutoForCool(final boolean isPresetTempAutoForCool) {
        this.isPresetTempAutoForCool = isPresetTempAutoForCool;
    }

    public boolean isPresetTempAutoForHot() {
        return isPresetTempAutoForHot;
    }

    public void setPresetTempAutoForHot(final boolean isPresetTempAutoForHot) {
        this.isPresetTempAutoForHot = isPresetTempAutoForHot;
    }

    public boolean isPresetTempAutoForDry() {
        return isPresetTempAutoForDry;
    }

    public void setPresetTempAutoForDry(final boolean isPresetTempAutoForDry) {
        this.isPresetTempAutoForDry = isPresetTempAutoForDry;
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

    /**
     * The indoor and outdoor temperatures have no setters; only the full constructor sets them,
     * and otherwise they stay 0.0.
     */
    public double getIndoorTemp() {
        return indoorTemp;
    }

    public double getOutdoorTemp() {
        return outdoorTemp;
    }

    public boolean isInaccurateOutdoorTemp() {
        return isInaccurateOutdoorTemp;
    }

    public void setInaccurateOutdoorTemp(final boolean isInaccurateOutdoorTemp) {
        this.isInaccurateOutdoorTemp = isInaccurateOutdoorTemp;
    }

    public int getEntrust() {
        return entrust;
    }

    public void setEntrust(final int entrust) {
        this.entrust = entrust;
    }

    public int getModelNo() {
        return modelNo;
    }

    public void setModelNo(final int modelNo) {
        this.modelNo = modelNo;
    }

    public int getCoolingOnly() {
        return coolingOnly;
    }

    public void setCoolingOnly(final int coolingOnly) {
        this.coolingOnly = coolingOnly;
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

    /**
     * Returns the held object itself, so changing its vacant flag or values changes what the
     * preset accessors read and write.
     */
    public VacantPropertyEntity getVacantProperty() {
        return vacantProperty;
    }

    /**
     * Replaces the object the preset accessors consult, and it takes effect from their next call.
     * It must not be null, because getTempSettingType calls into it.
     */
    public void setVacantProperty(final VacantPropertyEntity vacantProperty) {
        this.vacantProperty = vacantProperty;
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

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isTimerSetting() {
        return isTimerSetting;
    }

    public void setTimerSetting(final boolean isTimerSetting) {
        this.isTimerSetting = isTimerSetting;
    }

    public String getFirmType() {
        return firmType;
    }

    public void setFirmType(final String firmType) {
        this.firmType = firmType;
    }

    public String getWirelessFirmVer() {
        return wirelessFirmVer;
    }

    public void setWirelessFirmVer(final String wirelessFirmVer) {
        this.wirelessFirmVer = wirelessFirmVer;
    }

    public String getMcuFirmVer() {
        return mcuFirmVer;
    }

    public void setMcuFirmVer(final String mcuFirmVer) {
        this.mcuFirmVer = mcuFirmVer;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(final boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(final Integer result) {
        this.result = result;
    }

    public void setTimestamp(final Integer timestamp) {
        this.timestamp = timestamp;
    }

    public long getStatReceiveDate() {
        return statReceiveDate;
    }

    public void setStatReceiveDate(final long statReceiveDate) {
        this.statReceiveDate = statReceiveDate;
    }
}
