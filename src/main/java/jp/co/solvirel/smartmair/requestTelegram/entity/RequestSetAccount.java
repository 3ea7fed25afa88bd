/*
 * Account update request whose nested Contents carries the account ID, the language and, only when
 * it is not null, the login type.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Entityクラス
 * アカウント情報更新
 *
 */
public class RequestSetAccount {

	public Contents contents;

	public class Contents {
		public String accountId;
		public String userLanguage;
		// Left out when only the language changes.
		@JsonInclude(JsonInclude.Include.NON_NULL)
		public Integer loginType;
	}
}
