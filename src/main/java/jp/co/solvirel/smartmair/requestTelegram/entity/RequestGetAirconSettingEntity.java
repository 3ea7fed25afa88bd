/*
 * Request body for fetching one aircon's settings. The account and aircon IDs sit in a nested
 * Contents object, which stays null until setContents is called.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

/**
 * Entityクラス
 * エアコン設定情報取得
 *
 */
public class RequestGetAirconSettingEntity {

	private Contents contents;

	public Contents getContents() {
		return contents;
	}

	public void setContents(Contents contents) {
		this.contents = contents;
	}

	/**
	 * Inner, non-static class, so a Contents instance needs an enclosing entity, as in entity.new
	 * Contents().
	 */
	public class Contents {
		private String accountId;
		private String airconId;

		public String getAccountId() {
			return accountId;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		public String getAirconId() {
			return airconId;
		}

		public void setAirconId(String airconId) {
			this.airconId = airconId;
		}
	}
}
