/*
 * Push-token registration request. The constructor creates the nested Contents and fills in the
 * account ID and token, so contents is set as soon as the object exists.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

/**
 * Entityクラス
 * プッシュ通知用デバイストークン登録
 *
 */
public class RequestSetDeviceTokenEntity {

	public Contents contents;

	public RequestSetDeviceTokenEntity(String accountId, String token) {
		this.contents = new Contents();
		this.contents.accountId = accountId;
		this.contents.token = token;
	}

	public class Contents {
		public String accountId;
		public String token;
	}
}
