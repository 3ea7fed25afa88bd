/*
 * Weekly timer query request holding an aircon ID and a week ID; contents starts null.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

/**
 * Entityクラス
 * 1週間タイマー通信要求
 */
public class RequestWeeklyTimerEntity {

	public Contents contents;

	public class Contents {
		public String airconId;
		public String weekId;
	}
}
