/*
 * Weekly timer update request carrying an aircon ID, a week ID and up to six timer slots, plus a
 * device ID read from Android's secure ANDROID_ID setting via the application's content resolver
 * when the object is built. Contents and TimerSetting are inner classes, so each must be created
 * through an outer instance. A TimerSetting's values are fixed by its constructor and can only be
 * read back through getters.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import android.provider.Settings;

import jp.co.solvirel.smartmair.AirconApp;

/*
 * 1週間タイマー更新要求
 */
public class RequestWeeklyTimerUpdateEntity {

    //デバイスIdの取得
	private String deviceId =
			Settings.Secure.getString(AirconApp.getInstance().getContentResolver(),
					Settings.Secure.ANDROID_ID);

    public String getDeviceId () {
        return this.deviceId;
    }

	public Contents contents;

	public class Contents {
		public String airconId;
		public String weekId;
		/**
		 * Each slot is its own field rather than an array entry; a slot that is never assigned
		 * stays null.
		 */
		public TimerSetting timerSetting1;
		public TimerSetting timerSetting2;
		public TimerSetting timerSetting3;
		public TimerSetting timerSetting4;
		public TimerSetting timerSetting5;
		public TimerSetting timerSetting6;
	}

	public void setContents(Contents contents) {
		this.contents = contents;
	}

	public class TimerSetting {
		private int timerExecution;
		private String timerTime;
		private int operation;
		private int operationMode;
		private double tempsetting;
		private int airFlow;
		private int windDirectionUD;
		private int windDirectionLR;
		private int entrust;

		/**
		 * Arguments are stored as given, with no range checks; because there are no setters, a
		 * slot is changed by building a new TimerSetting.
		 */
		public TimerSetting(int timerExecution, String timerTime, int operation, int operationMode,
				double tempsetting, int airFlow,
				int windDirectionUD, int windDirectionLR, int entrust) {

			this.timerExecution = timerExecution;
			this.timerTime = timerTime;
			this.operation = operation;
			this.operationMode = operationMode;
			this.tempsetting = tempsetting;
			this.airFlow = airFlow;
			this.windDirectionUD = windDirectionUD;
			this.windDirectionLR = windDirectionLR;
			this.entrust = entrust;
		}

		public int getTimerExecution() {
			return timerExecution;
		}

		public String getTimerTime() {
			return timerTime;
		}

		public int getOperation() {
			return operation;
		}

		public int getOperationMode() {
			return operationMode;
		}

		public double getTempsetting() {
			return tempsetting;
		}

		public int getAirFlow() {
			return airFlow;
		}

		public int getWindDirectionUD() {
			return windDirectionUD;
		}

		public int getWindDirectionLR() {
			return windDirectionLR;
		}

		public int getEntrust() {
			return entrust;
		}
	}


}
