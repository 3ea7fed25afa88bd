/*
 * Calendar-info request holding an aircon ID and a settings map, both created together with the
 * object. Every instance reads its device ID from Android's secure ANDROID_ID setting through the
 * application's content resolver when it is built.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import android.provider.Settings;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.solvirel.smartmair.AirconApp;

/**
 * Entityクラス
 * カレンダー情報設定要求
 */
public class RequestSetCalendarInfoEntity {

	public Content contents = new Content ();

	public class Content {
		public String airconId;
		/**
		 * LinkedHashMap keeps keys in insertion order, so settings come out in the order they were
		 * put.
		 */
		public Map<String ,String> settings = new LinkedHashMap<String, String> ();
	}

	//デバイスIdの取得
    private String deviceId =
            Settings.Secure.getString(AirconApp.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

    public String getDeviceId () {
        return this.deviceId;
    }
}
