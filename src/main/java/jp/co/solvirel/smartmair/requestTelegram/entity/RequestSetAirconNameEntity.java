/*
 * Aircon name setting request; contents stays null until a caller builds one through an instance
 * of this class.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

/**
 * Entityクラス
 * エアコン名設定
 */
public class RequestSetAirconNameEntity {

	public Contents contents;

	public class Contents {
		public String airconId;
		public String accountId;
		public String airconName;
	}
}
