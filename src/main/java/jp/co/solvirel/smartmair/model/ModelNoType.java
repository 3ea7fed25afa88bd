/*
 * Maps a unit's model number to one of three capability sets. Each set is stored as a bit mask
 * built from the flags in Feature. Every enable method tests a single bit through has, so adding a
 * capability means adding a flag, OR-ing it into the right constants and adding a getter.
 * getTempItemType picks the set-temperature range from the operation mode and is the same for
 * every type.
 */
package jp.co.solvirel.smartmair.model;

import jp.co.solvirel.smartmair.util.Constants;

/**
 * 機種種別
 * What a unit can do, by the model number it reports. An unknown number counts as Standard.
 */
public enum ModelNoType {
    // 標準機: room and outdoor sensors, power reading, left/right louvres, entrust
    Standard(0, Feature.INDOOR_OUTDOOR_TEMP | Feature.POWER_CONSUMPTION | Feature.WIND_DIRECTION_LR
            | Feature.ENTRUST | Feature.COOL_HOT_JUDGE | Feature.CALL_CENTER),
    // 上位機: every function
    Premium(1, Feature.ALL),
    // 業務用(PAC): no louvre or entrust control, but the vacant-property and monitoring functions
    Pac(2, Feature.INDOOR_OUTDOOR_TEMP | Feature.POWER_CONSUMPTION | Feature.OPERATION_DATA
            | Feature.VACANT_PROPERTY | Feature.PRESET_TEMP_AUTO | Feature.LED_STAT | Feature.TEMP_INFORMATION
            | Feature.OUTDOOR_TEMP_ALWAYS_SHOW);

    /**
     * Each flag is one bit, so a type's mask is their bitwise OR. Standard, for example, is
     * 1+2+32+64+128+16384 = 16611. ALL is (1 << 15) - 1 = 32767, bits 0 to 14, which covers
     * exactly the fifteen flags; a flag at bit 15 would need ALL widened.
     */
    private static final class Feature {
        static final int INDOOR_OUTDOOR_TEMP = 1;
        static final int POWER_CONSUMPTION = 1 << 1;
        static final int OPERATION_DATA = 1 << 2;
        static final int VACANT_PROPERTY = 1 << 3;
        static final int SELF_CLEAN = 1 << 4;
        static final int CALL_CENTER = 1 << 5;
        static final int WIND_DIRECTION_LR = 1 << 6;
        static final int ENTRUST = 1 << 7;
        static final int OUTDOOR_TEMP_ALWAYS_SHOW = 1 << 8;
        static final int AUTO_HEATING = 1 << 9;
        static final int PRESET_TEMP_AUTO = 1 << 10;
        static final int HOME_LEAVE_MODE = 1 << 11;
        static final int LED_STAT = 1 << 12;
        static final int TEMP_INFORMATION = 1 << 13;
        static final int COOL_HOT_JUDGE = 1 << 14;
        static final int ALL = (1 << 15) - 1;
    }

    /**
     * Matched by getModelNoType; two constants sharing a number would make the later one
     * unreachable.
     */
    private final int modelNo;
    /**
     * Bit mask of Feature flags; Pac's is 1+2+4+8+256+1024+4096+8192 = 13583.
     */
    private final int features;

    ModelNoType(final int modelNo, final int features) {
        this.modelNo = modelNo;
        this.features = features;
    }

    /**
     * @param modelNo the unit's model number
     * @return its type; Standard for a number not listed
     */
    public static ModelNoType getModelNoType(final int modelNo) {
        // Scans in declaration order and returns the first match, so 2 gives Pac and 7 gives
        // Standard. A result of Standard cannot tell model 0 apart from an unknown number.
        for (ModelNoType type : values()) {
            if (type.modelNo == modelNo) {
                return type;
            }
        }
        return Standard;
    }

    /**
     * True when any bit of the argument is set in the mask; every caller passes a single flag.
     */
    private boolean has(final int feature) {
        return (features & feature) != 0;
    }

    // 室温・外気温表示
    public boolean enableIndoorAndOutdoorTemp() {
        return has(Feature.INDOOR_OUTDOOR_TEMP);
    }

    // 消費電力量
    public boolean enablePowerConsumption() {
        return has(Feature.POWER_CONSUMPTION);
    }

    // 運転データ
    public boolean enabledOperationData() {
        return has(Feature.OPERATION_DATA);
    }

    // 無人物件
    public boolean enableVacantProperty() {
        return has(Feature.VACANT_PROPERTY);
    }

    // セルフクリーン
    public boolean enableSelfCleanOperation() {
        return has(Feature.SELF_CLEAN);
    }

    // コールセンター電話番号
    public boolean enableCallCenterPhoneNumber() {
        return has(Feature.CALL_CENTER);
    }

    // 左右風向
    public boolean enabledWindDirectionLR() {
        return has(Feature.WIND_DIRECTION_LR);
    }

    // おまかせ
    public boolean enableEntrust() {
        return has(Feature.ENTRUST);
    }

    /**
     * 外気温を常に表示する機種か (its outdoor sensor reads right while stopped; the same in every time zone)
     */
    public boolean enabledAirconDeteilOutdoorTempAlwaysShow(final String timeZone) {
        return has(Feature.OUTDOOR_TEMP_ALWAYS_SHOW);
    }

    // 自動暖房
    public boolean enableAutoHeating() {
        return has(Feature.AUTO_HEATING);
    }

    // 温度設定[自動]
    public boolean enablePresetTempAuto() {
        return has(Feature.PRESET_TEMP_AUTO);
    }

    // 在宅不要モード
    public boolean enableHomeLeaveMode() {
        return has(Feature.HOME_LEAVE_MODE);
    }

    // LED状態
    public boolean enableLedStat() {
        return has(Feature.LED_STAT);
    }

    // 温度お知らせ
    public boolean enableTempInformation() {
        return has(Feature.TEMP_INFORMATION);
    }

    // 冷暖判定 (Auto shows whether it is cooling or heating)
    public boolean enabledCoolHotJudge() {
        return has(Feature.COOL_HOT_JUDGE);
    }

    /**
     * @param operationMode 0:Auto 1:Cool 2:Hot 3:Fan 4:Dry
     * @param isVacantProperty true for the vacant-property presets, which have Cool and Hot only
     * @return the range and step of the set temperature; Fan and unknown modes take Cool's
     */
    public Constants.TempItemType getTempItemType(final int operationMode, final boolean isVacantProperty) {
        // The vacant-property presets take priority over the mode: only 2 selects the hot range,
        // so Auto, Dry and Fan all fall to vacantPropertyCool here.
        if (isVacantProperty) {
            return operationMode == 2 ? Constants.TempItemType.vacantPropertyHot : Constants.TempItemType.vacantPropertyCool;
        }
        switch (operationMode) {
            case 0:
                return Constants.TempItemType.auto;
            case 2:
                return Constants.TempItemType.hot;
            case 4:
                return Constants.TempItemType.dry;
            default:
                return Constants.TempItemType.cool;
        }
    }
}
