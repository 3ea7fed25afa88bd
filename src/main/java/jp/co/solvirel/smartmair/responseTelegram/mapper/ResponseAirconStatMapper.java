/*
 * Turns an air-conditioner status response JSON into a ResponseGetAirconStatEntity.
 * ErrorChecker.checkResult screens the body first, then TelegramMapper parses it into nested
 * LinkedHashMaps. The header fields are copied, and for each requested id the map under contents
 * is read into an AirconStat entry. Entries go into an insertion-ordered map keyed by id, so the
 * result follows the order of airconIdList.
 */
package jp.co.solvirel.smartmair.responseTelegram.mapper;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;

import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAirconStatEntity;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * [エアコン稼動状態についての処理]
 * 
 * 
 */
public class ResponseAirconStatMapper{

	private static final String KEY_COMMAND = "command";
	private static final String KEY_API_VER = "apiVer";
	private static final String KEY_OPERATOR_ID = "operatorId";
	private static final String KEY_TIME_STAMP = "timestamp";
	private static final String KEY_RESULT = "result";
	private static final String KEY_CONTENTS = "contents";

	/**
	 * These keys are read from the per-unit airconStat object, except firmType, which sits one
	 * level up in the unit's own map.
	 */
	private static final String KEY_AIRCON_STAT = "airconStat";
	private static final String KEY_OPERATION = "operation";
	private static final String KEY_OPERATION_MODE = "operationMode";
	private static final String KEY_TEMPERATURE = "temperature";

	/**
	 * プリセットフラグ
	 */
	private static final String KEY_PRESET_TEMP_AUTO = "presetTempAuto";

	private static final String KEY_AIR_FLOW = "airFlow";
	private static final String KEY_WIND_DIRECTION_UD = "windDirectionUD";
	private static final String KEY_WIND_DIRECTION_LR = "windDirectionLR";
	private static final String KEY_INDOOR_TEMP = "indoorTemp";
	private static final String KEY_OUTDOOR_TEMP = "outdoorTemp";
	private static final String KEY_STAT_RECEIVE_DATE = "statReceiveDate";

	/**
	 * 委託運転許可
	 */
	private static final String KEY_ENTRUST = "entrust";

	/**
	 * ファームタイプ,無線制御部および機器制御部のバージョン
	 */
	private static final String KEY_FIRM_TYPE = "firmType";
	private static final String KEY_WIRELESS = "wireless";
	private static final String KEY_FIRM_VER = "firmVer";
	private static final String KEY_MCU = "mcu";

	/**
	 * [空調機の稼働状態を取得する]
	 *
	 * @param resultString 稼働状態json文字列
	 * @return 稼働状態オブジェクト
	 */
	public ResponseGetAirconStatEntity jsonToObject(String resultString, List<String> airconIdList) {
		ResponseGetAirconStatEntity response = new ResponseGetAirconStatEntity();

		// Only result codes 0, 1, 8 and 9 are mapped; any other code returns null instead of an
		// entity.
		int checkResult = ErrorChecker.checkResult(resultString);
		if (!(checkResult == 0 || checkResult == 1 || checkResult == 9 || checkResult == 8)) {
			return null;
		}

		try {
			LinkedHashMap jsonMap = TelegramMapper.jsonToObject(resultString, LinkedHashMap.class);
			LinkedHashMap contentsMap = (LinkedHashMap) jsonMap.get(KEY_CONTENTS);

			response.setCommand(jsonMap.get(KEY_COMMAND).toString());
			response.setApiVer(jsonMap.get(KEY_API_VER).toString());
			response.setOperatorId(jsonMap.get(KEY_OPERATOR_ID).toString());
			response.setTimestamp(((Integer) jsonMap.get(KEY_TIME_STAMP)));
			response.setResult(((Integer) jsonMap.get(KEY_RESULT)));

			// With no id list the caller gets only the header fields, and airconStatMap stays
			// unset.
			if (null == airconIdList) {
				return response;
			}

			LinkedHashMap<String, ResponseGetAirconStatEntity.AirconStat> airconStateMap = new LinkedHashMap<>();
			for (String airconId : airconIdList) {
				// AirconStat is an inner class, so it needs an enclosing entity instance; Wireless
				// and Mcu are in turn created from this AirconStat.
				ResponseGetAirconStatEntity.AirconStat airconStatObj = new ResponseGetAirconStatEntity().new AirconStat();
				ResponseGetAirconStatEntity.AirconStat.Wireless wirelessObj = airconStatObj.new Wireless();
				ResponseGetAirconStatEntity.AirconStat.Mcu mcuObj = airconStatObj.new Mcu();

				LinkedHashMap airConMap = (LinkedHashMap) contentsMap.get(airconId);
				LinkedHashMap airconStatMap = (LinkedHashMap) airConMap.get(KEY_AIRCON_STAT);


				airconStatObj.setOperation((Integer) airconStatMap.get(KEY_OPERATION));
				airconStatObj.setOperationMode((Integer) airconStatMap.get(KEY_OPERATION_MODE));

				// Going through toString lets the JSON number be an integer or a decimal: 25
				// parses to 25.0 and 24.5 stays 24.5. The one reading feeds all four mode
				// temperatures.
				Double tempObj = Double.valueOf(airconStatMap.get(KEY_TEMPERATURE).toString());

				airconStatObj.setAutoTemp(tempObj);
				airconStatObj.setCoolTemp(tempObj);
				airconStatObj.setHotTemp(tempObj);
				airconStatObj.setDryTemp(tempObj);

				/**
				 * 応答電文からpresetTempAutoを受け取り値を直接Objectに格納する
				 */
				boolean preTempFlag = Boolean.valueOf(airconStatMap.get(KEY_PRESET_TEMP_AUTO).toString());
				// The flag parsed above is true only for the text true in any letter case;
				// anything else, such as 1, sets false for all four modes.
				airconStatObj.setPresetTempAutoForAuto(preTempFlag);
				airconStatObj.setPresetTempAutoForCool(preTempFlag);
				airconStatObj.setPresetTempAutoForHot(preTempFlag);
				airconStatObj.setPresetTempAutoForDry(preTempFlag);

				airconStatObj.setAirFlow((Integer) airconStatMap.get(KEY_AIR_FLOW));
				airconStatObj.setWindDirectionUD(((Integer) airconStatMap.get(KEY_WIND_DIRECTION_UD)));
				airconStatObj.setWindDirectionLR(((Integer) airconStatMap.get(KEY_WIND_DIRECTION_LR)));


				airconStatObj.setIndoorTemp(Double.valueOf(airconStatMap.get(KEY_INDOOR_TEMP).toString()));
				airconStatObj.setOutdoorTemp(Double.valueOf(airconStatMap.get(KEY_OUTDOOR_TEMP).toString()));

				/**
				 * 機器状態取得日時
				 */
				if (airconStatMap.containsKey(KEY_STAT_RECEIVE_DATE)) {
					// Runs only when the optional key exists; the value is parsed as an int and
					// then widened to long.
					long statReceiveDate = (long) Integer.valueOf(airconStatMap.get(KEY_STAT_RECEIVE_DATE).toString());
					airconStatObj.setStatReceiveDate(statReceiveDate);
				}

				/**
				 * ファームウェアタイプに関する定常処理
				 */
				airconStatObj.setFirmType((String) airConMap.get(KEY_FIRM_TYPE));

				/**
				 * 委託運転に関する定常処理
				 */
				if (airconStatMap.containsKey(KEY_ENTRUST)) {
					// Also optional: without the key the entrust setter is never called.
					airconStatObj.setEntrust((Integer) airconStatMap.get(KEY_ENTRUST));
				}

				// Firmware versions are attached only when both wireless and mcu are present; if
				// either is missing, neither object is set on the entry.
				if (airconStatMap.containsKey(KEY_WIRELESS) && airconStatMap.containsKey(KEY_MCU)) {
					LinkedHashMap wirelessMap = (LinkedHashMap) airconStatMap.get(KEY_WIRELESS);
					LinkedHashMap mcuMap = (LinkedHashMap) airconStatMap.get(KEY_MCU);
					wirelessObj.setFirmVer((String) wirelessMap.get(KEY_FIRM_VER));
					mcuObj.setFirmVer((String) mcuMap.get(KEY_FIRM_VER));

					airconStatObj.setWireless(wirelessObj);
					airconStatObj.setMcu(mcuObj);

					// The parsed sub-maps are emptied after their strings have been copied into
					// the entity.
					wirelessMap.clear();
					mcuMap.clear();
				}
				// A repeated id in airconIdList overwrites the earlier entry but keeps its first
				// position.
				airconStateMap.put(airconId, airconStatObj);
			}

			// Reached only after every id is mapped; an exception on any id leaves the map unset.
			response.setAirconStatMap(airconStateMap);
		} catch (Exception e) {
			// Any exception, such as a missing key or a cast mismatch, is logged, and the partly
			// filled response is still returned rather than null.
			Log.e(ResponseAirconStatMapper.class.getSimpleName(), e.getMessage(), e);
		}

		return response;
	}


}
