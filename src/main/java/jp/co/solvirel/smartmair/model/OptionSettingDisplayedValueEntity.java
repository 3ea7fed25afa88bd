/*
 * Snapshot of the option screen's values, taken from an Aircon. updateAll refreshes everything,
 * and updateHomeLeaveModeSetting refreshes only the two home-leave settings. claer returns the
 * object to its initial state of false and null. The home-leave settings are null until the first
 * update.
 */
package jp.co.solvirel.smartmair.model;

/**
 * オプション設定画面の表示値
 * What the option screen last loaded or saved, so a save can tell what the user changed.
 */
public class OptionSettingDisplayedValueEntity {

    private boolean isAutoHeating = false;
    private HomeLeaveModeEntity homeLeaveModeForCooling;
    private HomeLeaveModeEntity homeLeaveModeForHeating;

    public boolean isAutoHeating() {
        return isAutoHeating;
    }

    public void setAutoHeating(final boolean isAutoHeating) {
        this.isAutoHeating = isAutoHeating;
    }

    public HomeLeaveModeEntity getHomeLeaveModeForCooling() {
        return homeLeaveModeForCooling;
    }

    public HomeLeaveModeEntity getHomeLeaveModeForHeating() {
        return homeLeaveModeForHeating;
    }

    /**
     * Takes auto heating and the home-leave-mode settings from the saved state.
     */
    public void updateAll(final Aircon aircon) {
        this.isAutoHeating = aircon.isAutoHeating();
        updateHomeLeaveModeSetting(aircon);
    }

    /**
     * Takes copies of the home-leave-mode settings, so later edits of the aircon do not show here.
     */
    public void updateHomeLeaveModeSetting(final Aircon aircon) {
        this.homeLeaveModeForCooling = copy(aircon.getHomeLeaveModeForCooling());
        this.homeLeaveModeForHeating = copy(aircon.getHomeLeaveModeForHeating());
    }

    /**
     * 表示値をクリアする
     */
    public void claer() {
        this.isAutoHeating = false;
        this.homeLeaveModeForCooling = null;
        this.homeLeaveModeForHeating = null;
    }

    /**
     * Null stays null. Otherwise each field is copied by hand, so a field added to
     * HomeLeaveModeEntity must also be added here or the snapshot will keep 0.
     */
    private static HomeLeaveModeEntity copy(final HomeLeaveModeEntity source) {
        if (source == null) {
            return null;
        }
        HomeLeaveModeEntity entity = new HomeLeaveModeEntity();
        entity.setTempRule(source.getTempRule());
        entity.setTempSetting(source.getTempSetting());
        entity.setAirFlow(source.getAirFlow());
        return entity;
    }
}
