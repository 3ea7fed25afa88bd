/*
 * Mutable record of one air conditioner's stored settings: name and display order, a target
 * temperature and preset-auto flag per mode, location and distance data, and a separate group of
 * vacant-property settings. It has no logic; values go in through the 18-argument constructor or
 * the setters and come back unchanged from the getters. Six fields start with set values that
 * neither constructor touches, so they keep those values until a setter changes them.
 */
package jp.co.solvirel.smartmair.entity;

public class AirconInformationEntity {

    /**
     * Starts at 0 and, like the five fields below it, is set by neither constructor; it changes
     * only through its setter.
     */
    private Integer operationMode = 0;
    /**
     * The initial values 2, 31.0 and 10.0 are just starting values; these fields are boxed, so a
     * setter can make them null, and callers that then unbox them get a NullPointerException.
     */
    private Integer vacantPropertyOperationMode = 2;
    private Double vacantPropertyCoolTemperature = 31.0;
    /**
     * The vacant-property preset-auto flags stay false until their setters run; no constructor
     * sets them.
     */
    private boolean isVacantPropertyCoolPresetTempAuto = false;
    private Double vacantPropertyHotTemperature = 10.0;
    private boolean isVacantPropertyHotPresetTempAuto = false;
    
    /**
     * The fields from here on are filled by the full constructor; with the no-argument constructor
     * the primitives stay 0 or false and the rest stay null.
     */
    private String airconInformationId;
    private int airconDisplayOrder;
    private String airconName;
    /**
     * An int rather than a boolean; this class gives its values no meaning and passes them through
     * as they are.
     */
    private int coolingOnly;
    /**
     * The four mode temperatures are primitive doubles, so they default to 0.0 and can never hold
     * null, unlike the boxed location fields below.
     */
    private double autoOperationTemperature;
    private double coolOperationTemperature;
    private double warmOperationTemperature;
    private double dryOperationTemperature;
    private boolean isAutoOperationPresetTempAuto;
    private boolean isCoolOperationPresetTempAuto;
    private boolean isWarmOperationPresetTempAuto;
    private boolean isDryOperationPresetTempAuto;
    /**
     * Boxed, so it is null whenever the constructor received null or the no-argument constructor
     * was used.
     */
    private Double latitude;
    private Double longitude;
    /**
     * updateTime and lastDistanceTime are Integer; this class fixes no unit for them, and unboxing
     * a null one to int throws a NullPointerException.
     */
    private Integer updateTime;
    private Integer forgottenInformation;
    private Double lastDistance;
    private Integer lastDistanceTime;

    /**
     * Default constructor
     */
    public AirconInformationEntity() {
    }

    /**
     * Copies each argument straight into its field with no checks, so nulls and out-of-range
     * numbers are stored as given; operationMode and the vacant-property fields keep their initial
     * values.
     */
    public AirconInformationEntity(String airconInformationId
            , int airconDisplayOrder
            , String airconName
            , int coolingOnly
            , double autoOperationTemperature
            , double coolOperationTemperature
            , double warmOperationTemperature
            , double dryOperationTemperature
            , boolean isAutoOperationPresetTempAuto
            , boolean isCoolOperationPresetTempAuto
            , boolean isWarmOperationPresetTempAuto
            , boolean isDryOperationPresetTempAuto
            , Double latitude
            , Double longitude
            , Integer updateTime
            , Integer forgottenInformation
            , Double lastDistance
            , Integer lastDistanceTime) {
        this.airconInformationId = airconInformationId;
        this.airconDisplayOrder = airconDisplayOrder;
        this.airconName = airconName;
        this.coolingOnly = coolingOnly;
        this.autoOperationTemperature = autoOperationTemperature;
        this.coolOperationTemperature = coolOperationTemperature;
        this.warmOperationTemperature = warmOperationTemperature;
        this.dryOperationTemperature = dryOperationTemperature;
        this.isAutoOperationPresetTempAuto = isAutoOperationPresetTempAuto;
        this.isCoolOperationPresetTempAuto = isCoolOperationPresetTempAuto;
        this.isWarmOperationPresetTempAuto = isWarmOperationPresetTempAuto;
        this.isDryOperationPresetTempAuto = isDryOperationPresetTempAuto;
        this.latitude = latitude;
        this.longitude = longitude;
        this.updateTime = updateTime;
        this.forgottenInformation = forgottenInformation;
        this.lastDistance = lastDistance;
        this.lastDistanceTime = lastDistanceTime;
    }

    public String getAirconInformationId() {
        return airconInformationId;
    }

    public int getAirconDisplayOrder() {
        return airconDisplayOrder;
    }

    public String getAirconName() {
        return airconName;
    }

    public int getCoolingOnly() {
        return coolingOnly;
    }

    public double getAutoOperationTemperature() {
        return autoOperationTemperature;
    }

    public double getCoolOperationTemperature() {
        return coolOperationTemperature;
    }

    public double getWarmOperationTemperature() {
        return warmOperationTemperature;
    }

    public double getDryOperationTemperature() {
        return dryOperationTemperature;
    }

    /**
     * Returns the stored Integer as it is, which may be null.
     */
    public Integer getUpdateTime() {
        return updateTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getForgottenInformation() {
        return forgottenInformation;
    }

    public Double getLastDistance() {
        return lastDistance;
    }

    public Integer getLastDistanceTime() {
        return lastDistanceTime;
    }

    public void setAirconInformationId(String airconInformationId) {
        this.airconInformationId = airconInformationId;
    }

    public void setAirconDisplayOrder(int airconDisplayOrder) {
        this.airconDisplayOrder = airconDisplayOrder;
    }

    public void setAirconName(String airconName) {
        this.airconName = airconName;
    }

    public void setCoolingOnly(int coolingOnly) {
        this.coolingOnly = coolingOnly;
    }

    public void setAutoOperationTemperature(double autoOperationTemperature) {
        this.autoOperationTemperature = autoOperationTemperature;
    }

    public void setCoolOperationTemperature(double coolOperationTemperature) {
        this.coolOperationTemperature = coolOperationTemperature;
    }

    public void setWarmOperationTemperature(double warmOperationTemperature) {
        this.warmOperationTemperature = warmOperationTemperature;
    }

    public void setDryOperationTemperature(double dryOperationTemperature) {
        this.dryOperationTemperature = dryOperationTemperature;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
    }

    public void setForgottenInformation(Integer forgottenInformation) {
        this.forgottenInformation = forgottenInformation;
    }

    public void setLastDistance(Double lastDistance) {
        this.lastDistance = lastDistance;
    }

    public void setLastDistanceTime(Integer lastDistanceTime) {
        this.lastDistanceTime = lastDistanceTime;
    }

    public Integer getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(Integer operationMode) {
        this.operationMode = operationMode;
    }

    public Integer getVacantPropertyOperationMode() {
        return vacantPropertyOperationMode;
    }

    /**
     * Accepts null, which replaces the initial value 2.
     */
    public void setVacantPropertyOperationMode(Integer vacantPropertyOperationMode) {
        this.vacantPropertyOperationMode = vacantPropertyOperationMode;
    }

    public Double getVacantPropertyCoolTemperature() {
        return vacantPropertyCoolTemperature;
    }

    public void setVacantPropertyCoolTemperature(Double vacantPropertyCoolTemperature) {
        this.vacantPropertyCoolTemperature = vacantPropertyCoolTemperature;
    }

    public Double getVacantPropertyHotTemperature() {
        return vacantPropertyHotTemperature;
    }

    public void setVacantPropertyHotTemperature(Double vacantPropertyHotTemperature) {
        this.vacantPropertyHotTemperature = vacantPropertyHotTemperature;
    }

    public final boolean isAutoOperationPresetTempAuto() {
        return this.isAutoOperationPresetTempAuto;
    }

    /**
     * The setter name drops the is prefix, but it writes the isAutoOperationPresetTempAuto field;
     * the other flag setters follow the same pattern.
     */
    public final void setAutoOperationPresetTempAuto(boolean autoOperationPresetTempAuto) {
        this.isAutoOperationPresetTempAuto = autoOperationPresetTempAuto;
    }

    public final boolean isCoolOperationPresetTempAuto() {
        return this.isCoolOperationPresetTempAuto;
    }

    public final void setCoolOperationPresetTempAuto(boolean coolOperationPresetTempAuto) {
        this.isCoolOperationPresetTempAuto = coolOperationPresetTempAuto;
    }

    public final boolean isWarmOperationPresetTempAuto() {
        return this.isWarmOperationPresetTempAuto;
    }

    public final void setWarmOperationPresetTempAuto(boolean warmOperationPresetTempAuto) {
        this.isWarmOperationPresetTempAuto = warmOperationPresetTempAuto;
    }

    public final boolean isDryOperationPresetTempAuto() {
        return this.isDryOperationPresetTempAuto;
    }

    public final void setDryOperationPresetTempAuto(boolean dryOperationPresetTempAuto) {
        this.isDryOperationPresetTempAuto = dryOperationPresetTempAuto;
    }

    public final boolean isVacantPropertyCoolPresetTempAuto() {
        return this.isVacantPropertyCoolPresetTempAuto;
    }

    public final void setVacantPropertyCoolPresetTempAuto(final boolean vacantPropertyCoolPresetTempAuto) {
        this.isVacantPropertyCoolPresetTempAuto = vacantPropertyCoolPresetTempAuto;
    }

    public final boolean isVacantPropertyHotPresetTempAuto() {
        return this.isVacantPropertyHotPresetTempAuto;
    }

    public final void setVacantPropertyHotPresetTempAuto(final boolean vacantPropertyHotPresetTempAuto) {
        this.isVacantPropertyHotPresetTempAuto = vacantPropertyHotPresetTempAuto;
    }
}
