/*
 * Aircon account setting request; contents starts null, so a caller must create it through an
 * outer instance before filling its four strings.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

/**
 * Entityクラス
 * エアコンアカウント設定要求
 */
public class RequestSetAirconAccountEntity {

	public Contents contents;

	public class Contents {
		public String airconId;
		public String airconName;
		public String accountId;
		public String deviceId;
	}
}
