/*
 * Request for changing operation-data collection; contents, declared below its class, stays null
 * until a caller creates it from an instance.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

/**
 * Entityクラス
 * 稼働情報収集ON/OFF変更時アプリ画面情報呼び出し
 */
public class RequestUpdateOperationDataCollectionEntity {

	public class Contents {
		public String airconId;
		public String accountId;
		public String operationDataCollection;
	}

	public Contents contents;
}
