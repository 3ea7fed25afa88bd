/*
 * Request sent to the unit's wireless LAN interface to change its settings. It is an envelope of
 * command, API version, operator, device and timestamp around a contents map. The map is a
 * LinkedHashMap, so its keys iterate, and are written out, in the order they were put in. Every
 * field is a reference type and starts null.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import java.util.LinkedHashMap;

/**
 * Entityクラス
 * 無線LAN IFへの空調設定変更(オプション設定)
 *
 */
public class RequestSetAirconStatToWifiEntity {

	private String command;
	private String apiVer;
	private String operatorId;
	private String deviceId;
	/**
	 * Integer, so it may be null and goes no higher than 2147483647.
	 */
	private Integer timestamp;
	// airconId, autoHeating, airconStat, ledStat
	private LinkedHashMap<String, Object> contents;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getApiVer() {
		return apiVer;
	}

	public void setApiVer(String apiVer) {
		this.apiVer = apiVer;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public Integer getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Integer timestamp) {
		this.timestamp = timestamp;
	}

	public LinkedHashMap<String, Object> getContents() {
		return contents;
	}

	public void setContents(LinkedHashMap<String, Object> contents) {
		this.contents = contents;
	}
}
