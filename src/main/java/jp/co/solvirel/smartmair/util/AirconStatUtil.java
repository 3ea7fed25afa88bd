package jp.co.solvirel.smartmair.util;

public class AirconStatUtil {

    /**
     * 設定温度種別を取得する
     * @param modelNo 機種
     * @param isVacantProperty 空室機能状態
     * @return　TempSettingType
     */
    public static Constants.TempSettingType getTempSettingType(final int modelNo, final boolean isVacantProperty) {
        // 空室機能温度設定
        if (isVacantProperty) {
            return Constants.TempSettingType.VacantProperty;
        }

        return Constants.TempSettingType.Normal;
    }
}
