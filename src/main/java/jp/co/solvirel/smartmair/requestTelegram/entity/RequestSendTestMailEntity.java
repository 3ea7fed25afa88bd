/*
 * Test-mail request whose constructor creates the contents object and stores the given account ID
 * in it; Jackson leaves out the accountId key when that value is null.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Entityクラス
 * テストメール送信要求
 */
public class RequestSendTestMailEntity {

	public Contents contents;

	public RequestSendTestMailEntity (String accountId) {
		this.contents = new Contents ();
		this.contents.accountId = accountId;
	}

	public class Contents {
		@JsonInclude(JsonInclude.Include.NON_NULL)
		public String accountId;
	}
}
