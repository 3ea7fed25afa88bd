/*
 * Holds the cloud API addresses and the coded values the app stores and sends. Every API_ method
 * builds its URL at call time from the volatile apiBaseUrl, so a base set with setApiBaseUrl
 * applies to every later call. The enums pair each value with its stored or wire code. Their
 * lookups fall back to a default for unknown codes, except OperationModeType, which returns null.
 */
package jp.co.solvirel.smartmair.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.co.solvirel.smartmair.R;

/**
 * 定数・区分値
 */
public final class Constants {

    /**
     * The private constructor leaves only static members to use.
     */
    private Constants() {
    }

    /**
     * Default address of the cloud service: the domain the app probes for network reachability.
     */
    private static final String DEFAULT_API_BASE_URL = "https://api.aircon-cloud.example";

    /**
     * Every cloud URL starts with this address. The system property "smartmair.apiBaseUrl" sets it at
     * start; tests and the start command point it at a service on this machine with setApiBaseUrl.
     */
    private static volatile String apiBaseUrl = System.getProperty("smartmair.apiBaseUrl", DEFAULT_API_BASE_URL);

    /**
     * Reads the volatile field, so a base set on another thread is seen here.
     */
    public static String getApiBaseUrl() {
        return apiBaseUrl;
    }

    /**
     * @param baseUrl e.g. "http://127.0.0.1:8443"; a trailing "/" is dropped, null restores the default
     */
    public static void setApiBaseUrl(final String baseUrl) {
        // Trailing slashes are stripped in a loop, so a base ending in "//" loses both, and api()
        // then adds exactly one "/" before the path.
        String url = baseUrl == null ? DEFAULT_API_BASE_URL : baseUrl;
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        // A single volatile write; URL strings that callers already built keep the old base.
        apiBaseUrl = url;
    }

    private static String api(final String path) {
        // Joins base and path with one "/", so "getAirconStat" becomes the base followed by
        // "/getAirconStat"; paths carry no leading slash.
        return apiBaseUrl + "/" + path;
    }

    // エアコン状態取得
    public static String API_GET_AIRCON_STAT() {
        // These are methods rather than constant fields, so each call picks up whatever base is
        // current.
        return api("getAirconStat");
    }

    // エアコン状態設定
    public static String API_SET_AIRCON_STAT() {
        return api("setAirconStat");
    }

    // エアコン登録解除
    public static String API_DELETE_AIRCON_SETTING() {
        return api("deleteAirconSetting");
    }

    // エアコンとアカウントの紐付け
    public static String API_SET_AIRCON_ACCOUNT() {
        return api("setAirconAccount");
    }

    // エアコン名設定
    public static String API_SET_AIRCON_NAME() {
        return api("setAirconName");
    }

    // オプション設定取得
    public static String API_GET_AIRCON_SETTING() {
        return api("getAirconSetting");
    }

    // オプション設定
    public static String API_SET_OPTION_SETTING() {
        return api("setOptionSetting");
    }

    // ファームウェア情報取得
    public static String API_GET_FIRMWARE() {
        return api("getFirmware");
    }

    // 消費電力量履歴取得
    public static String API_GET_CONSUMPTION() {
        return api("getConsumption");
    }

    // 当月消費電力量取得
    public static String API_GET_MONTH_POWER_CONSUMPTION() {
        return api("getMonthPowerConsumption");
    }

    // 運転データ取得
    public static String API_GET_OPERATION_DATA_INFO() {
        return api("getOperationDataInfo");
    }

    // 運転データ収集設定
    public static String API_UPDATE_OPERATION_DATA_COLLECTION() {
        return api("updateOperationDataCollection");
    }

    // ウィークリータイマー取得
    public static String API_GET_WEEKLY_TIMER() {
        return api("getWeeklyTimer");
    }

    // ウィークリータイマー更新
    public static String API_UPDATE_WEEKLY_TIMER() {
        return api("updateWeeklyTimer");
    }

    // カレンダー設定確認
    public static String API_CHECK_CALENDER() {
        return api("checkCalender");
    }

    // カレンダー情報取得
    public static String API_GET_CALENDAR_INFO() {
        return api("getCalendarInfo");
    }

    // カレンダー情報設定
    public static String API_SET_CALENDAR_INFO() {
        return api("setCalendarInfo");
    }

    // 接続先取得
    public static String API_GET_ENDPOINT() {
        return api("getEndpoint");
    }

    // ログイン管理
    public static String API_SET_LOGIN_MANAGEMENT() {
        return api("setLoginManagement");
    }

    // アカウント作成
    public static String API_MAKE_ACCOUNT() {
        return api("makeAccount");
    }

    // アカウント情報設定
    public static String API_SET_ACCOUNT() {
        return api("setAccount");
    }

    // 機種変更時のエアコン取得
    public static String API_GET_AIRCON_FOR_MOVING() {
        return api("getAirconForMoving");
    }

    // 登録メールアドレス取得
    public static String API_GET_ACCOUNT_MAIL_ADDRESS() {
        return api("getAccountMailAddress");
    }

    // メール配信停止対象取得
    public static String API_GET_MAIL_SUPPRESSION_TARGET() {
        return api("getMailSuppressionTarget");
    }

    // テストメール送信
    public static String API_SEND_TEST_MAIL() {
        return api("sendTestMail");
    }

    // メール配信停止解除
    public static String API_DELETE_MAIL_SUPPRESSION_TARGET() {
        return api("deleteMailSuppressionTarget");
    }

    // お知らせ取得
    public static String API_GET_NOTICE() {
        return api("getNotice");
    }

    // 消し忘れ通知
    public static String API_SEND_FORGOTTEN_MANAGEMENT() {
        return api("sendForgottenManagement");
    }

    /**
     * Builds for outside sale set this: they do not create accounts from the app.
     */
    private static final boolean EXTERNAL = false;

    public static boolean isExternal() {
        // EXTERNAL is a compile-time false, so this always returns false in this build.
        return EXTERNAL;
    }

    /**
     * Whether the app runs in demo mode (operation mode 0).
     */
    public static boolean isDemo() {
        // The mode is boxed; a null mode counts as not demo, and the null check comes before
        // unboxing.
        final Integer mode = jp.co.solvirel.smartmair.AirconApp.getInstance().getMode();
        return mode != null && mode == 0;
    }

    /**
     * Monthly consumption (kWh) that demo mode shows, oldest first; the last is the current month.
     */
    public static final List<Double> DEMO_ELECTRIC = Collections.unmodifiableList(Arrays.asList(
            182.4, 151.0, 128.6, 96.2, 88.5, 120.3, 210.7, 265.9, 188.1, 102.4, 95.8, 140.6));

    /**
     * ボタン連打防止の待ち時間
     */
    public enum ButtonOperationDelayType {
        /**
         * The delay is in milliseconds: NONE is 0, SHORT is 500.
         */
        NONE(0),
        SHORT(500);

        private final long delayMillis;

        ButtonOperationDelayType(final long delayMillis) {
            this.delayMillis = delayMillis;
        }

        public long getDelayMillis() {
            return delayMillis;
        }
    }

    /**
     * 画面種別 (the id travels in a Bundle as "startingPointScreen")
     */
    public enum ScreenType {
        /**
         * None (id 0) is also the result valueOf(int) gives for an id that no constant has.
         */
        None(0),
        A04Login(4),
        A21LanguageTimezoneSetting(21),
        A24Splash(24);

        private final int id;

        ScreenType(final int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * @return the type with this id, None for an unknown id
         */
        public static ScreenType valueOf(final int id) {
            // A linear scan over the constants; this int overload sits beside the valueOf(String)
            // that every enum gets.
            for (ScreenType type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return None;
        }
    }

    /**
     * ログイン種別 (stored as its id)
     */
    public enum LoginType {
        /**
         * Id 0 covers email login and accounts with no login type saved, and init falls back to
         * it.
         */
        EmailOrUnset(0, "Email"),
        Google(1, "Google"),
        Facebook(2, "Facebook"),
        Apple(3, "Apple");

        private final int id;
        private final String name;

        LoginType(final int id, final String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * @return the login type with this id (account_information.login_type), EmailOrUnset for an unknown one
         */
        public static LoginType init(final int id) {
            // For example, init(2) gives Facebook and init(7) gives EmailOrUnset.
            for (LoginType type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return EmailOrUnset;
        }
    }

    /**
     * 温度単位 (rawValue is what app_setting_information.temperature_unit holds)
     */
    public enum TempUnitType {
        /**
         * scaleStringId is a string resource id that the operation-data CSV uses as a header.
         */
        Celsius(0, "°C", R.string.operation_data_csv_header_celsius),
        Fahrenheit(1, "°F", R.string.operation_data_csv_header_fahrenheit);

        private final int rawValue;
        private final String displayString;
        private final int scaleStringId;

        TempUnitType(final int rawValue, final String displayString, final int scaleStringId) {
            this.rawValue = rawValue;
            this.displayString = displayString;
            this.scaleStringId = scaleStringId;
        }

        public int rawValue() {
            return rawValue;
        }

        public boolean isCelsius() {
            return this == Celsius;
        }

        public String getDisplayString() {
            return displayString;
        }

        public int getScaleStringId() {
            return scaleStringId;
        }

        /**
         * @return the unit with this raw value, Celsius for an unknown one
         */
        public static TempUnitType init(final int rawValue) {
            // Only 1 maps to Fahrenheit; any other stored value, negatives included, reads as
            // Celsius.
            return rawValue == Fahrenheit.rawValue ? Fahrenheit : Celsius;
        }
    }

    /**
     * 温度の増減
     */
    public enum TempAddType {
        None,
        Add,
        Sub
    }

    /**
     * 温度設定種別 (normal or vacant-property presets)
     */
    public enum TempSettingType {
        Normal,
        VacantProperty
    }

    /**
     * 温度項目: the range and step (°C) that a temperature setting may take
     */
    public enum TempItemType {
        /**
         * Each row is min, max and step in °C; cool runs from 18.0 to 32.0 in 0.5 steps, which
         * allows (32 − 18) / 0.5 + 1 = 29 settings.
         */
        auto(18.0, 30.0, 0.5),
        cool(18.0, 32.0, 0.5),
        hot(16.0, 30.0, 0.5),
        dry(18.0, 30.0, 0.5),
        /**
         * The vacant-property and home-leave rows step in whole degrees, so 26.0 to 35.0 allows
         * ten values.
         */
        vacantPropertyCool(26.0, 35.0, 1.0),
        vacantPropertyHot(5.0, 20.0, 1.0),
        homeLeaveModeTempRuleForCooling(26.0, 35.0, 1.0),
        homeLeaveModeTempRuleForHeating(5.0, 20.0, 1.0),
        homeLeaveModeTempSettingForCooling(18.0, 32.0, 1.0),
        homeLeaveModeTempSettingForHeating(16.0, 30.0, 1.0),
        /**
         * tempInformation spans 0 to 52 in 1-degree steps, 53 values.
         */
        tempInformation(0.0, 52.0, 1.0);

        private final double min;
        private final double max;
        private final double add;

        TempItemType(final double min, final double max, final double add) {
            this.min = min;
            this.max = max;
            this.add = add;
        }

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }

        public double getAdd() {
            return add;
        }
    }

    /**
     * 運転モード (the unit's operationMode code)
     */
    public enum OperationModeType {
        Auto(0),
        Cool(1),
        Hot(2),
        SendAir(3),
        Dry(4);

        private final int rawValue;

        OperationModeType(final int rawValue) {
            this.rawValue = rawValue;
        }

        /**
         * @return the mode with this code, null for an unknown one (e.g. 99, no communication)
         */
        public static OperationModeType init(final int rawValue) {
            // Returns null, not a default, for an unknown code, so callers must check the result;
            // init(99) gives null.
            for (OperationModeType type : values()) {
                if (type.rawValue == rawValue) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * 運転データの運転モード (a single digit on the wire and in the tables)
     */
    public enum OperationDataOperationModeType {
        /**
         * The codes are strings, not ints: "1" for cooling, "2" for heating, "0" for the rest.
         */
        Cool("1"),
        Hot("2"),
        Other("0");

        private final String rawValue;

        OperationDataOperationModeType(final String rawValue) {
            this.rawValue = rawValue;
        }

        public String rawValue() {
            return rawValue;
        }

        /**
         * @return the mode with this raw value; anything else counts as Other
         */
        public static OperationDataOperationModeType init(final String rawValue) {
            for (OperationDataOperationModeType type : values()) {
                // The constant's string is the receiver, so a null argument yields Other instead
                // of throwing.
                if (type.rawValue.equals(rawValue)) {
                    return type;
                }
            }
            return Other;
        }
    }

    /**
     * 運転データ収集設定
     */
    public enum OperationDataCollectionType {
        Off("0"),
        On("1");

        private final String rawValue;

        OperationDataCollectionType(final String rawValue) {
            this.rawValue = rawValue;
        }

        public static String toStringValue(final boolean isOn) {
            // toStringValue(true) gives "1" and toStringValue(false) gives "0".
            return (isOn ? On : Off).rawValue;
        }
    }

    // アプリバージョン取得
    public static String API_GET_APP_VERSION() {
        // Follows the same pattern as the other API_ methods, reading the current base on each
        // call.
        return api("getAppVersion");
    }

    // デバイストークン登録
    public static String API_SET_DEVICE_TOKEN() {
        return api("setDeviceToken");
    }
}
