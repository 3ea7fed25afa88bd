/*
 * Login-notice request carrying an account ID and a device ID; contents stays null until a caller
 * creates it.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

/**
 * Entityクラス
 * ログイン通知のアカウントIDの確認
 *
 */
public class RequestSetLoginManagementEntity {

	public Contents contents;

	public class Contents {
		public String accountId;
		public String deviceId;
	}
}
