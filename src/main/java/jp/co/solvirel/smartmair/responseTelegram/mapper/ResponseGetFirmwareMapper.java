/*
 * Maps firmware responses into lookup structures. getFirmwareList turns the contents array into a
 * map from firm type to its wireless (mFirmVer) and mcu (cFirmVer) version pair. getUpdateFirmware
 * copies one update record, with the version, file list and checksum list for each side, into a
 * FirmwareEntity.
 */
package jp.co.solvirel.smartmair.responseTelegram.mapper;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import jp.co.solvirel.smartmair.responseTelegram.entity.FirmwareEntity;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * [ファームウェア情報についての処理]
 * 
 * 
 */
public class ResponseGetFirmwareMapper {

	private static final String KEY_RESULT = "result";
	private static final String KEY_CONTENTS = "contents";
	
	private static final String KEY_FIRM_TYPE = "firmType";
	private static final String KEY_M_FIRM_VER = "mFirmVer";
	private static final String KEY_M_FIRM_URL_LIST = "mFirmFileList";
	private static final String KEY_M_CHK_SUM_LIST = "mChksumList";
	private static final String KEY_C_FIRM_VER = "cFirmVer";
	private static final String KEY_C_FIRM_URL_LIST = "cFirmFileList";
	private static final String KEY_C_CHK_SUM_LIST = "cChksumList";

	/**
	 * [ファームタイプごとのファームウェアバージョンを取得する]
	 * 
	 */
	public ArrayMap<String, FirmVersion> getFirmwareList(String body) {
		ArrayMap<String, FirmVersion> result = new ArrayMap<>();

		LinkedHashMap<?, ?> responseMap = TelegramMapper.jsonToObject(body, LinkedHashMap.class);
		// An unparsable body or a non-zero result returns null rather than an empty map.
		if (null == responseMap) {
			return null;
		}

		int resultFlag = (int) responseMap.get(KEY_RESULT);
		if (resultFlag != 0) {
			return null;
		}

		ArrayList<?> list = (ArrayList<?>) responseMap.get(KEY_CONTENTS);
		// A missing contents array gives an empty map.
		for (int i = 0; i < (list != null ? list.size() : 0); i++) {
			LinkedHashMap<?, ?> map = (LinkedHashMap<?, ?>) ((ArrayList<?>) Objects.requireNonNull(responseMap.get(KEY_CONTENTS))).get(i);

			FirmVersion firmVersion = new FirmVersion();
			firmVersion.setWirelessVersion((String) map.get(KEY_M_FIRM_VER));
			firmVersion.setMcuVersion((String) map.get(KEY_C_FIRM_VER));
			// All entries share one map keyed by firmType, so a repeated type keeps only the last
			// entry's versions.
			result.put((String) map.get(KEY_FIRM_TYPE), firmVersion);

			// Clearing the parsed maps afterwards does not affect the strings already copied into
			// FirmVersion.
			map.clear();
		}

		responseMap.clear();

		return result;
	}

	/**
	 * [ファームウェア更新情報を取得する]
	 * 
	 * 
	 */
	@SuppressWarnings("unchecked")
	public FirmwareEntity getUpdateFirmware(String body) {
		// An entity is returned in every case; for an unparsable body it comes back with no result
		// set.
		FirmwareEntity result = new FirmwareEntity();

		LinkedHashMap<?, ?> map = TelegramMapper.jsonToObject(body, LinkedHashMap.class);
		if (null == map)
			return result;

		// On result 0 the record fields are copied only if contents exists, and otherwise only
		// result 0 is set. Any other code is copied into result with no other fields.
		if ((int) map.get(KEY_RESULT) == 0) {
			LinkedHashMap<String, Object> contentsMap = (LinkedHashMap<String, Object>) map.get(KEY_CONTENTS);
			result.setResult(0);
			if (null != contentsMap) {
				result.setFirmType((String) contentsMap.get(KEY_FIRM_TYPE));
				result.setCFirmVer((String) contentsMap.get(KEY_C_FIRM_VER));
				result.setCFirmUrlList((ArrayList<String>) contentsMap.get(KEY_C_FIRM_URL_LIST));
				result.setCChkSumList((ArrayList<String>) contentsMap.get(KEY_C_CHK_SUM_LIST));
				result.setMFirmVer((String) contentsMap.get(KEY_M_FIRM_VER));
				result.setMFirmUrlList((ArrayList<String>) contentsMap.get(KEY_M_FIRM_URL_LIST));
				result.setMChkSumList((ArrayList<String>) contentsMap.get(KEY_M_CHK_SUM_LIST));
			}

		} else {
			result.setResult((Integer) map.get(KEY_RESULT));
		}

		map.clear();

		return result;
	}

	/**
	 * An inner class whose setters are package-private, so only code in this package fills in the
	 * versions, while callers can read them.
	 */
	public class FirmVersion {
		private String wirelessVersion;
		private String mcuVersion;

		public String getWirelessVersion() {
			return wirelessVersion;
		}

		void setWirelessVersion(String wirelessVersion) {
			this.wirelessVersion = wirelessVersion;
		}

		public String getMcuVersion() {
			return mcuVersion;
		}

		void setMcuVersion(String mcuVersion) {
			this.mcuVersion = mcuVersion;
		}
	}
}
