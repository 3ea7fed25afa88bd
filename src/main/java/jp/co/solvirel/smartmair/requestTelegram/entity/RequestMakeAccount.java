/*
 * Account creation request whose public fields sit in a nested Contents; contents starts null and
 * must be filled before use.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

/**
 * Entityクラス
 * アカウント作成
 *
 */
public class RequestMakeAccount {

	public Contents contents;

	public class Contents {
		public String accountId;
		public String mailAddress;
		public String userLanguage;
		public int loginType;
	}
}
