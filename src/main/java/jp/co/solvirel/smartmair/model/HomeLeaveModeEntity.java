/*
 * Mutable holder for one home-leave-mode setting: judge temperature, set temperature and air flow,
 * all 0 until set. OptionSettingDisplayedValueEntity copies it field by field, so a new field here
 * must also be added to its copy method.
 */
package jp.co.solvirel.smartmair.model;

/**
 * 在宅不要モード設定 (one for cooling, one for heating)
 */
public class HomeLeaveModeEntity {

    // 判定温度: the room temperature at which the mode steps in (°C)
    private double tempRule;
    // 設定温度 (°C)
    private double tempSetting;
    // 風量
    private int airFlow;

    public double getTempRule() {
        return tempRule;
    }

    public void setTempRule(final double tempRule) {
        this.tempRule = tempRule;
    }

    public double getTempSetting() {
        return tempSetting;
    }

    public void setTempSetting(final double tempSetting) {
        this.tempSetting = tempSetting;
    }

    public int getAirFlow() {
        return airFlow;
    }

    public void setAirFlow(final int airFlow) {
        this.airFlow = airFlow;
    }
}
