/*
 * Holds the settings used while the unit is in vacant-property mode. These are whether the mode is
 * on, its operation mode, and a temperature for each of cooling, heating, auto and dry, each
 * paired with a boolean flag. The encouragement day and the probable evacuation each have a
 * temperature and a flag as well. It is a plain data holder: nothing here checks a temperature's
 * range or ties it to the operation mode.
 */
package jp.co.solvirel.smartmair.model;

/**
 * 無人物件設定
 * The presets used while the unit is in vacant-property mode, apart from the normal ones.
 */
public class VacantPropertyEntity {

    // 無人物件モードかどうか
    private boolean isVacantProperty;
    // 無人物件時の運転モード
    private int vacantPropertyOperationMode;

    /**
     * Doubles, so non-integer temperatures can be held; no range is checked here.
     */
    private double vacantPropertyCoolTemp;
    private double vacantPropertyHotTemp;
    private double vacantPropertyAutoTemp;
    private double vacantPropertyDryTemp;

    /**
     * Each flag belongs to the temperature of the same mode above and is stored independently of
     * it.
     */
    private boolean isVacantPropertyCoolPresetTempAuto;
    private boolean isVacantPropertyHotPresetTempAuto;
    private boolean isVacantPropertyAutoPresetTempAuto;
    private boolean isVacantPropertyDryPresetTempAuto;

    // 奨励日
    private double encouragementDayTemp;
    private boolean isEncouragementDay;
    // 退避見込み
    private double evacuationProbableTemp;
    private boolean isEvacuationProbable;

    /**
     * Leaves every field at its Java default: false, 0 and 0.0.
     */
    public VacantPropertyEntity() {
    }

    /**
     * Sets the mode, the cooling and heating temperatures with their flags, and the encouragement
     * and evacuation pairs. The auto and dry temperatures and flags keep 0.0 and false until their
     * setters run. Parameters alternate temperature and flag, unlike the field order, so argument
     * positions must be matched with care.
     */
    public VacantPropertyEntity(final boolean isVacantProperty, final int vacantPropertyOperationMode,
                                final double vacantPropertyCoolTemp, final boolean isVacantPropertyCoolPresetTempAuto,
                                final double vacantPropertyHotTemp, final boolean isVacantPropertyHotPresetTempAuto,
                                final double encouragementDayTemp, final boolean isEncouragementDay,
                                final double evacuationProbableTemp, final boolean isEvacuationProbable) {
        this.isVacantProperty = isVacantProperty;
        this.vacantPropertyOperationMode = vacantPropertyOperationMode;
        this.vacantPropertyCoolTemp = vacantPropertyCoolTemp;
        this.isVacantPropertyCoolPresetTempAuto = isVacantPropertyCoolPresetTempAuto;
        this.vacantPropertyHotTemp = vacantPropertyHotTemp;
        this.isVacantPropertyHotPresetTempAuto = isVacantPropertyHotPresetTempAuto;
        this.encouragementDayTemp = encouragementDayTemp;
        this.isEncouragementDay = isEncouragementDay;
        this.evacuationProbableTemp = evacuationProbableTemp;
        this.isEvacuationProbable = isEvacuationProbable;
    }

    /**
     * The boolean accessors follow the bean convention, isVacantProperty and setVacantProperty, so
     * the "is" of the field name appears only once.
     */
    public boolean isVacantProperty() {
        return isVacantProperty;
    }

    public void setVacantProperty(final boolean isVacantProperty) {
        this.isVacantProperty = isVacantProperty;
    }

    public int getVacantPropertyOperationMode() {
        return vacantPropertyOperationMode;
    }

    public void setVacantPropertyOperationMode(final int vacantPropertyOperationMode) {
        this.vacantPropertyOperationMode = vacantPropertyOperationMode;
    }

    public double getVacantPropertyCoolTemp() {
        return vacantPropertyCoolTemp;
    }

    public void setVacantPropertyCoolTemp(final double vacantPropertyCoolTemp) {
        this.vacantPropertyCoolTemp = vacantPropertyCoolTemp;
    }

    public double getVacantPropertyHotTemp() {
        return vacantPropertyHotTemp;
    }

    public void setVacantPropertyHotTemp(final double vacantPropertyHotTemp) {
        this.vacantPropertyHotTemp = vacantPropertyHotTemp;
    }

    public double getVacantPropertyAutoTemp() {
        return vacantPropertyAutoTemp;
    }

    public void setVacantPropertyAutoTemp(final double vacantPropertyAutoTemp) {
        this.vacantPropertyAutoTemp = vacantPropertyAutoTemp;
    }

    public double getVacantPropertyDryTemp() {
        return vacantPropertyDryTemp;
    }

    public void setVacantPropertyDryTemp(final double vacantPropertyDryTemp) {
        this.vacantPropertyDryTemp = vacantPropertyDryTemp;
    }

    public boolean isVacantPropertyCoolPresetTempAuto() {
        return isVacantPropertyCoolPresetTempAuto;
    }

    public void setVacantPropertyCoolPresetTempAuto(final boolean isVacantPropertyCoolPresetTempAuto) {
        this.isVacantPropertyCoolPresetTempAuto = isVacantPropertyCoolPresetTempAuto;
    }

    public boolean isVacantPropertyHotPresetTempAuto() {
        return isVacantPropertyHotPresetTempAuto;
    }

    public void setVacantPropertyHotPresetTempAuto(final boolean isVacantPropertyHotPresetTempAuto) {
        this.isVacantPropertyHotPresetTempAuto = isVacantPropertyHotPresetTempAuto;
    }

    public boolean isVacantPropertyAutoPresetTempAuto() {
        return isVacantPropertyAutoPresetTempAuto;
    }

    public void setVacantPropertyAutoPresetTempAuto(final boolean isVacantPropertyAutoPresetTempAuto) {
        this.isVacantPropertyAutoPresetTempAuto = isVacantPropertyAutoPresetTempAuto;
    }

    public boolean isVacantPropertyDryPresetTempAuto() {
        return isVacantPropertyDryPresetTempAuto;
    }

    public void setVacantPropertyDryPresetTempAuto(final boolean isVacantPropertyDryPresetTempAuto) {
        this.isVacantPropertyDryPresetTempAuto = isVacantPropertyDryPresetTempAuto;
    }
}
