/*
 * Holds the state of one air conditioner for list display, as the fields read by the constructors
 * and setters. The mode, preset temperature and preset-temperature-auto accessors each call
 * getTempSettingType() first. When the vacant-property entity reports itself active, they read and
 * write that entity's fields; otherwise they use this object's own mode and per-mode fields.
 * Display helpers turn that effective state into string resource IDs, drawable IDs and formatted
 * temperature text. getAirconDetailInfo copies the control fields into a new Aircon.
 */
package jp.co.solvirel.smartmair.model;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Util;

public class AirconList {
	private String airconId;
	private String airconName;

	/**
	 * Raw run state; getOperation() treats 0 as stopped and any other value as running.
	 */
	private int operation;
	/**
	 * Mode codes used in this class: 0 Auto, 1 Cool, 2 Hot, 3 Fan, 4 Dry, 99 connection error.
	 */
	private int operationMode;
	private double indoorTemp;

	/*
	 * 設定温度。 空気調和機の設定温度は、「部屋温度」ではなく、目標とする温度。
	 */
	private double autoTemp;
	private double coolTemp;
	private double hotTemp;
	private double dryTemp;

	/*
	 * 運転モード「Auto」、「Cool」、「Hot」もしくは「Dry」のプリセット温度を自動で
	 * セットする場合にtrue。 なお、運転モードが「Fan」の場合はセットされない。
	 */
	private boolean isPresetTempAutoForAuto = false;
	private boolean isPresetTempAutoForCool = false;
	private boolean isPresetTempAutoForHot = false;
	private boolean isPresetTempAutoForDry = false;

	private int airFlow;
	private int windDirectionUD;
	private int windDirectionLR;
	private double outdoorTemp;
	private boolean isError;
	private Integer timestamp;
	
	private int entrust;

	// APモードの場合（true）
	private boolean apMode;
	// 登録済みの場合（true）、未登録の場合（false）
	private boolean registered;
	// ファームウェア種別
	private String firmType;
	// 無線モジュールファームウェアバージョン
	private String wirelessFirmVer;
	// MCUファームウェアバージョン
	private String mcuFirmVer;
	// デバイス共通リモコンリストを更新する場合はtrue
	private boolean updateFlag;
	// デバイス共通リモコンリスト
	private ArrayList remoteList = new ArrayList();
	/**
	 * Only read for Auto mode in getOperationModeIm, where a value of 1 selects the cool image and
	 * anything else the hot image.
	 */
	private int coolHotJudge;
	private boolean airconError;
	
	/**
	 * Every constructor resets this to false; only the setter changes it afterwards.
	 */
	private boolean statChangeFlag;
	
	/* 温度の単位 */
	private Constants.TempUnitType tempUnit = Constants.TempUnitType.Celsius;

	/** 空調機の並び替え順の値 */
	private int airconDisplayOrder;
	private String errorCode;
	
	/**
	 * isCoolingOnly() treats 1 as cooling-only and any other value as not.
	 */
	private int coolingOnly;
	
	private long statReceiveDate;
	
	private int modelNo;

	// セルフクリーン運転中かどうか
	private boolean isSelfCleanOperation;
	
	// 無人物件
	private VacantPropertyEntity vacantProperty = new VacantPropertyEntity();

	/**
	 * 通信エラーかどうかを返す。 通信エラーを表す運転モードは99。
	 */
	public boolean hasConnectionError() {
		// Reads the operationMode field directly, so a vacant-property mode of 99 does not make
		// this return true.
		return this.operationMode == 99;
	}

	public int getModelNo() {
		return modelNo;
	}

	public void setModelNo(int modelNo) {
		this.modelNo = modelNo;
	}

	/**
	 * Fills the entity created at field initialisation rather than replacing it; this object's own
	 * operation, airFlow and modelNo stay at their default of 0.
	 */
	public AirconList(String airconId, String airconName, double autoTemp, double coolTemp,
			double hotTemp, double dryTemp, int operationMode, 
			int vacantPropertyOperationMode, double vacantPropertyCoolTemp, double vacantPropertyHotTemp, double vacantPropertyAutoTemp, double vacantPropertyDryTemp) {
		
		this.airconId = airconId;
		this.airconName = airconName;
		this.autoTemp = autoTemp;
		this.coolTemp = coolTemp;
		this.hotTemp = hotTemp;
		this.dryTemp = dryTemp;
		this.operationMode = operationMode;
		
		// Whether these values take effect depends on the entity's isVacantProperty(), which
		// decides if the preset accessors route here.
		this.vacantProperty.setVacantPropertyOperationMode(vacantPropertyOperationMode);
		this.vacantProperty.setVacantPropertyCoolTemp(vacantPropertyCoolTemp);
		this.vacantProperty.setVacantPropertyHotTemp(vacantPropertyHotTemp);
		this.vacantProperty.setVacantPropertyAutoTemp(vacantPropertyAutoTemp);
		this.vacantProperty.setVacantPropertyDryTemp(vacantPropertyDryTemp);

		statChangeFlag = false;
	}

	/**
	 * 
	 * @param airconId
	 * @param airconName
	 * @param operation
	 * @param operationMode
	 * @param indoorTemp
	 * @param autoTemp
	 * @param coolTemp
	 * @param hotTemp
	 * @param dryTemp
	 * @param airFlow
	 * @param windDirectionUD
	 * @param windDirectionLR
	 * @param outdoorTemp
	 * @param timestamp
	 * @param entrust
	 * @param coolingOnly
	 * @param modelNo :機種ID
	 * @param isSelfCleanOperation :セルフクリーン運転中かどうか（true=セルフクリーン運転中、false=そうじゃない）
	 * @param vacantProperty :無人物件
	 */
	public AirconList(String airconId, String airconName, int operation,
			int operationMode, double indoorTemp, double autoTemp,
			double coolTemp, double hotTemp, double dryTemp, int airFlow, int windDirectionUD,
			int windDirectionLR, double outdoorTemp , Integer timestamp, int entrust, int coolingOnly, int modelNo,
			boolean isSelfCleanOperation, VacantPropertyEntity vacantProperty)
	{
		this.airconId = airconId;
		this.airconName = airconName;
		this.operation = operation;
		this.operationMode = operationMode;
		this.indoorTemp = indoorTemp;
		this.autoTemp = autoTemp;
		this.coolTemp = coolTemp;
		this.hotTemp = hotTemp;
		this.dryTemp = dryTemp;
		this.airFlow = airFlow;
		this.windDirectionUD = windDirectionUD;
		this.windDirectionLR = windDirectionLR;
		this.outdoorTemp = outdoorTemp;
		this.timestamp = timestamp;
		this.entrust = entrust;
		this.coolingOnly = coolingOnly;

		this.modelNo = modelNo;
		this.isSelfCleanOperation = isSelfCleanOperation;
		// Replaces the default entity; it must be non-null because getTempSettingType() calls a
		// method on it.
		this.vacantProperty = vacantProperty;

		statChangeFlag = false;
	}
	
	/**
	 * Only the fields listed here are set; modelNo stays 0 and all per-mode temperatures stay 0.0.
	 */
	public AirconList(String airconId, String airconName, boolean isError,
			int operationMode, double indoorTemp) {
		this.airconId = airconId;
		this.airconName = airconName;
		this.isError = isError;
		this.operationMode = operationMode;
		this.indoorTemp = indoorTemp;
		statChangeFlag = false;
	}

	public String getAirconId() {
		return airconId;
	}

	public String getAirconName() {
		return airconName;
	}

	public boolean getOperation() {
		// Any nonzero value, e.g. 2, counts as running.
		if (operation == 0) {
			return false;
		} else {
			// 0以外の値
			return true;
		}
	}
	
	public int getOperationData() {
		return this.operation;
	}

	public int getOperationMode() {
		return operationMode;
	}

	/**
	 * 運転モードを表す文字列のリソースIDを返す。
	 */
	public int getOperationModeStr() {
		// Uses the effective mode, so a vacant-property mode takes precedence over operationMode
		// when that entity is active.
		switch (getPresetOperationMode()) {
			case 1: // Cool
				return R.string.cool_mode;

			case 2: // Hot
				return R.string.hot_mode;

			case 3: // Fan
				return R.string.air_flow_mode;

			case 4: // Dry
				return R.string.dry_mode;

			case 99: // 通信エラー
				return R.string.error_operation_mode;

			// Codes outside 0 to 4 and 99 fall here, e.g. a mode of 7 is shown as Auto.
			case 0: // Auto以外の値もAutoとして表示
			default:
				return R.string.auto_mode;
		}
	}
	
	public int getOperationModeIm() {
		// Unlike getOperationModeStr, an unknown code here falls through to the error image, not
		// the Auto one.
		switch (getPresetOperationMode()) {
			case 0: // Auto
				// For Auto, a model that cannot judge cool or hot uses the Fan image; otherwise
				// coolHotJudge picks the Cool (1) or Hot image.
				if (!ModelNoType.getModelNoType(modelNo).enabledCoolHotJudge()) {
					return R.drawable.im_airconditioner_enabled_3;
				}
				if (getCoolHotJudge() == 1) {
					return R.drawable.im_airconditioner_enabled_1;
				}
				return R.drawable.im_airconditioner_enabled_2;

			case 1: // Cool
				 return R.drawable.im_airconditioner_enabled_1;

			case 2: // Hot
				return R.drawable.im_airconditioner_enabled_2;

			case 3: // Fan
				return R.drawable.im_airconditioner_enabled_3;

			case 4: // Dry
				return R.drawable.im_airconditioner_enabled_4;

			case 99: // 通信エラー
			default:
				return R.drawable.im_airconditioner_enabled_9;
		}
	}

	/**
	 * プリセット温度を文字列で返す。 ただし、temperatureUnitがCelsiusでない場合は、華氏に変換する。
	 * エラーの場合は"-"、プリセット温度が静的な温度（99.9）の場合は"--.-"を返す。
	 * 
	 * @return プリセット温度の文字列
	 */
	public String getPresetTempString() {
		// The error flag is checked before any mode lookup, so an errored unit shows "-" even with
		// a valid preset.
		if (this.isError) {
			return "-";
		}
		double temp = getPresetTemp();
		// getPresetTemp returns 99.9 for Fan, error or unknown modes, e.g. mode 3 yields "--.-".
		if (temp == 99.9) {
			return "--.-";
		}
		// String.valueOf prints the double as is, e.g. a Celsius preset of 25.0 gives "25.0"; for
		// other units the value goes through Util.temperatureCtoF.
		return String.valueOf(this.tempUnit.isCelsius() ? temp : Util.temperatureCtoF(temp));
	}
	
	/**
	 * 室温を返す。
	 */
	public String getIndoorTempString() {
		ModelNoType md = ModelNoType.getModelNoType(modelNo);
		// Models whose type disables indoor and outdoor temperature show "-" just like an error.
		if (this.isError || !md.enableIndoorAndOutdoorTemp()) {
			return "-";
		}
		// Locale.US keeps the decimal separator a dot on any device locale, and %.1f always gives
		// one decimal, e.g. 23.0 becomes "23.0"; non-Celsius values go through
		// Util.temperatureCtoFandFloor.
		return String.format(Locale.US, "%.1f", this.tempUnit.isCelsius() ?
				this.indoorTemp : Util.temperatureCtoFandFloor(this.indoorTemp));
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public double getAutoTemp() {
		return autoTemp;
	}

	public void setAutoTemp(double autoTemp) {
		this.autoTemp = autoTemp;
	}

	public double getCoolTemp() {
		return coolTemp;
	}

	public void setCoolTemp(double coolTemp) {
		this.coolTemp = coolTemp;
	}

	public double getHotTemp() {
		return hotTemp;
	}

	public void setHotTemp(double hotTemp) {
		this.hotTemp = hotTemp;
	}

	public double getDryTemp() {
		return dryTemp;
	}

	public void setDryTemp(double dryTemp) {
		this.dryTemp = dryTemp;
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

	public double getOutdoorTemp() {
		return outdoorTemp;
	}

	public boolean isError() {
		return isError;
	}

	public Integer getTimestamp() {
		return timestamp;
	}

	public boolean getApMode() {
		return apMode;
	}

	public boolean isApMode() {
		return apMode;
	}

	public void setApMode(int apMode) {
		// Only 1 turns AP mode on; 0 or any other value turns it off.
		this.apMode = (apMode == 1);
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public String getFirmType() {
		return firmType;
	}

	public void setFirmType(String firmType) {
		this.firmType = firmType;
	}

	public String getWirelessFirmVer() {
		return wirelessFirmVer;
	}
	
	public void setWirelessFirmVer(String wirelessFirmVer) {
		this.wirelessFirmVer = wirelessFirmVer;
	}
	
	public String getMcuFirmVer() {
		return mcuFirmVer;
	}
	
	public void setMcuFirmVer(String mcuFirmVer) {
		this.mcuFirmVer = mcuFirmVer;
	}
	
	public boolean isUpdateFlag() {
		return updateFlag;
	}
	
	public void setUpdateFlag(boolean updateFlag) {
		this.updateFlag = updateFlag;
	}
	
	public ArrayList getRemoteList() {
		return remoteList;
	}
	
	/**
	 * Replaces the list reference; the empty list created at field initialisation is used until
	 * this is called.
	 */
	public void setRemoteList(ArrayList remoteList) {
		this.remoteList = remoteList;
	}
	
	public void setAirconName(String airconName) {
		this.airconName = airconName;
	}
	
	public void setOperationMode(int operationMode) {
		this.operationMode = operationMode;
	}
	
	public void setIndoorTemp(final double indoorTemp) {
		this.indoorTemp = indoorTemp;
	}
	
	public void setAirFlow(int airFlow) {
		this.airFlow = airFlow;
	}
	
	public void setWindDirectionUD(int windDirectionUD) {
		this.windDirectionUD = windDirectionUD;
	}
	
	public void setWindDirectionLR(int windDirectionLR) {
		this.windDirectionLR = windDirectionLR;
	}
	
	public void setOutdoorTemp(double outdoorTemp) {
		this.outdoorTemp = outdoorTemp;
	}
	
	public void setError(boolean isError) {
		this.isError = isError;
	}
	
	public void setTimestamp(Integer timestamp) {
		this.timestamp = timestamp;
	}
	
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public int getCoolHotJudge() {
		return coolHotJudge;
	}

	public void setCoolHotJudge(int coolHotJudge) {
		this.coolHotJudge = coolHotJudge;
	}

	public boolean isAirconError() {
		return airconError;
	}

	public void setAirconError(boolean airconError) {
		this.airconError = airconError;
	}
	
	public boolean isStatChangeFlag() {
		return statChangeFlag;
	}

	public void setStatChangeFlag(boolean statChangeFlag) {
		this.statChangeFlag = statChangeFlag;
	}

	public int getAirconDisplayOrder() {
		return airconDisplayOrder;
	}

	public void setAirconDisplayOrder(int airconDisplayOrder) {
		this.airconDisplayOrder = airconDisplayOrder;
	}
	
	public int getEntrust() {
		return entrust;
	}

	public void setEntrust(int entrust) {
		this.entrust = entrust;
	}

	public long getStatReceiveDate() {
		return statReceiveDate;
	}

	public void setStatReceiveDate(final long statReceiveDate) {
		this.statReceiveDate = statReceiveDate;
	}
	
	public int getCoolingOnly() {
		return coolingOnly;
	}

	public void setCoolingOnly(int coolingOnly) {
		this.coolingOnly = coolingOnly;
	}
	
	/**
	 * セルフクリーン運転中かどうかを取得する。
	 */
	public boolean isSelfCleanOperation() {
		return isSelfCleanOperation;
	}

	/**
	 * セルフクリーン運転中かどうかを設定する。
	 */
	public void setSelfCleanOperation(boolean isSelfCleanOperation) {
		this.isSelfCleanOperation = isSelfCleanOperation;
	}

	/**
	 * 無人物件オブジェクトを返す。
	 */
	public VacantPropertyEntity getVacantProperty() {
		return vacantProperty;
	}

	/**
	 * @param vacantProperty 無人物件オブジェクト
	 */
	public void setVacantProperty(VacantPropertyEntity vacantProperty) {
		this.vacantProperty = vacantProperty;
	}

	/**
	 * IUが冷房専用かどうかを返す。
	 */
	public boolean isCoolingOnly() {
		return coolingOnly == 1;
	}

	private Constants.TempSettingType getTempSettingType() {
		// The single switch point for every preset accessor: the vacant-property entity's own flag
		// decides which set of fields is used.
		return vacantProperty.isVacantProperty() ?
				Constants.TempSettingType.VacantProperty : Constants.TempSettingType.Normal;
	}

	public int getPresetOperationMode() {
		switch (getTempSettingType()) {
			case VacantProperty:
				return vacantProperty.getVacantPropertyOperationMode();
			default:
				return operationMode;
		}
	}

	/**
	 * Writes the same store that getPresetOperationMode reads, so in vacant-property mode
	 * operationMode itself is left unchanged.
	 */
	public void setPresetOperationMode(int operationMode) {
		switch (getTempSettingType()) {
			case VacantProperty:
				vacantProperty.setVacantPropertyOperationMode(operationMode);
				break;
			default:
				this.operationMode = operationMode;
				break;
		}
	}

	/**
	 * 空気調和機のプリセット温度を返す。 プリセット温度とは、"空気調和機に送信する温度"を意味する。
	 * 運転モードがAuto、Cool、Hot、Dryの際は、
	 * 各プリセット温度を返す。上記以外のモード、またデータが無い場合は静的な温度（99.9）を返す。
	 *
	 */
	public double getPresetTemp() {
		// Each branch maps the active mode to its per-mode temperature; e.g. normal settings with
		// operationMode 2 return hotTemp.
		switch (getTempSettingType()) {
			case VacantProperty:
				switch (vacantProperty.getVacantPropertyOperationMode()) {
					case 1: // Cool
						return vacantProperty.getVacantPropertyCoolTemp();
					case 2: // Hot
						return vacantProperty.getVacantPropertyHotTemp();
					case 4: // Dry
						return vacantProperty.getVacantPropertyDryTemp();
					case 0: // Auto
						return vacantProperty.getVacantPropertyAutoTemp();
					default:
						// Fan (3), error (99) and unknown modes have no preset temperature and
						// return the sentinel 99.9.
						return 99.9;
				}
			default:
				switch (operationMode) {
					case 1: // Cool
						return coolTemp;
					case 2: // Hot
						return hotTemp;
					case 4: // Dry
						return dryTemp;
					case 0: // Auto
						return autoTemp;
					default:
						return 99.9;
				}
		}
	}

	/**
	 * プリセット温度を設定する。
	 * 運転モードによって、設定される項目が切り替わる。
	 * @param temp
	 */
	public void setPresetTemp(final double temp) {
		// Set the mode first: the temperature goes into the slot for the current effective mode,
		// and for Fan, 99 or unknown modes nothing is stored.
		switch (getTempSettingType()) {
			case VacantProperty:
				switch (vacantProperty.getVacantPropertyOperationMode()) {
					case 1: // Cool
						vacantProperty.setVacantPropertyCoolTemp(temp);
						break;
					case 2: // Hot
						vacantProperty.setVacantPropertyHotTemp(temp);
						break;
					case 4: // Dry
						vacantProperty.setVacantPropertyDryTemp(temp);
						break;
					case 0: // Auto
						vacantProperty.setVacantPropertyAutoTemp(temp);
						break;
				}
				break;
			default:
				switch (operationMode) {
					case 1: // Cool
						coolTemp = temp;
						break;
					case 2: // Hot
						hotTemp = temp;
						break;
					case 4: // Dry
						dryTemp = temp;
						break;
					case 0: // Auto
						autoTemp = temp;
						break;
				}
				break;
		}
	}

	/**
	 * プリセットテンプ自動のフラグを切り替える。
	 * @param isPresetTempAuto true = 運転モード切り替え時に、プリセットテンプを自動で設定、falseだと現在のテンプのまま
	 */
	public void setPresetTempAuto(final boolean isPresetTempAuto) {
		// Like setPresetTemp, the flag lands in the slot for the current effective mode and is
		// dropped for modes without a preset temperature.
		switch (getTempSettingType()) {
			case VacantProperty:
				switch (vacantProperty.getVacantPropertyOperationMode()) {
					case 1: // Cool
						vacantProperty.setVacantPropertyCoolPresetTempAuto(isPresetTempAuto);
						break;
					case 2: // Hot
						vacantProperty.setVacantPropertyHotPresetTempAuto(isPresetTempAuto);
						break;
					case 4: // Dry
						vacantProperty.setVacantPropertyDryPresetTempAuto(isPresetTempAuto);
						break;
					case 0: // Auto
						vacantProperty.setVacantPropertyAutoPresetTempAuto(isPresetTempAuto);
						break;
				}
				break;
			default:
				switch (operationMode) {
					case 1: // Cool
						isPresetTempAutoForCool = isPresetTempAuto;
						break;
					case 2: // Hot
						isPresetTempAutoForHot = isPresetTempAuto;
						break;
					case 4: // Dry
						isPresetTempAutoForDry = isPresetTempAuto;
						break;
					case 0: // Auto
						isPresetTempAutoForAuto = isPresetTempAuto;
						break;
				}
				break;
		}
	}

	public Aircon getAirconDetailInfo() {
		// Copies the control fields and the four auto flags; name, temperatures read from the
		// unit, error state and tempUnit are not copied.
		Aircon aircon = new Aircon();
		aircon.setAirconId(this.airconId);
		aircon.setOperation(this.operation);
		// Copies the operationMode field itself, not the effective mode from
		// getPresetOperationMode.
		aircon.setOperationMode(this.operationMode);
		aircon.setAutoTemp(this.autoTemp);
		aircon.setCoolTemp(this.coolTemp);
		aircon.setHotTemp(this.hotTemp);
		aircon.setDryTemp(this.dryTemp);
		aircon.setPresetTempAutoForAuto(this.isPresetTempAutoForAuto);
		aircon.setPresetTempAutoForCool(this.isPresetTempAutoForCool);
		aircon.setPresetTempAutoForHot(this.isPresetTempAutoForHot);
		aircon.setPresetTempAutoForDry(this.isPresetTempAutoForDry);
		aircon.setAirFlow(this.airFlow);
		aircon.setWindDirectionUD(this.windDirectionUD);
		aircon.setWindDirectionLR(this.windDirectionLR);
		aircon.setEntrust(this.entrust);
		aircon.setModelNo(this.modelNo);
		aircon.setSelfCleanOperation(this.isSelfCleanOperation);
		// Passes this object's entity reference to the setter.
		aircon.setVacantProperty(this.vacantProperty);
		return aircon;
	}

	/**
	 * 温度の単位を取得する。
	 * @return　温度の単位
	 */
	public Constants.TempUnitType getTempUnit() {
		return tempUnit;
	}

	/**
	 * 温度の単位を設定する。
	 * @param tempUnit 温度の単位
	 */
	public void setTempUnit(Constants.TempUnitType tempUnit) {
		this.tempUnit = tempUnit;
	}

	public boolean isPresetTempAutoForAuto() {
		return isPresetTempAutoForAuto;
	}

	public void setPresetTempAutoForAuto(final boolean isPresetTempAutoForAuto) {
		this.isPresetTempAutoForAuto = isPresetTempAutoForAuto;
	}

	public boolean isPresetTempAutoForCool() {
		return isPresetTempAutoForCool;
	}

	public void setPresetTempAutoForCool(boolean isPresetTempAutoForCool) {
		this.isPresetTempAutoForCool = isPresetTempAutoForCool;
	}

	public boolean isPresetTempAutoForHot() {
		return isPresetTempAutoForHot;
	}

	public void setPresetTempAutoForHot(boolean isPresetTempAutoForHot) {
		this.isPresetTempAutoForHot = isPresetTempAutoForHot;
	}

	public boolean isPresetTempAutoForDry() {
		return isPresetTempAutoForDry;
	}

	public void setPresetTempAutoForDry(boolean isPresetTempAutoForDry) {
		this.isPresetTempAutoForDry = isPresetTempAutoForDry;
	}

	public boolean isPresetTempAuto() {
		// Mirrors setPresetTempAuto, reading the flag for the current effective mode.
		switch (getTempSettingType()) {
			case VacantProperty:
				switch (vacantProperty.getVacantPropertyOperationMode()) {
					case 1: // Cool
						return vacantProperty.isVacantPropertyCoolPresetTempAuto();
					case 2: // Hot
						return vacantProperty.isVacantPropertyHotPresetTempAuto();
					case 4: // Dry
						return vacantProperty.isVacantPropertyDryPresetTempAuto();
					case 0: // Auto
						return vacantProperty.isVacantPropertyAutoPresetTempAuto();
				}
				// A vacant-property mode without a preset temperature leaves the inner switch and
				// reaches the final return of false.
				break;
			default:
				switch (operationMode) {
					case 1: // Cool
						return isPresetTempAutoForCool;
					case 2: // Hot
						return isPresetTempAutoForHot;
					case 4: // Dry
						return isPresetTempAutoForDry;
					case 0: // Auto
						return isPresetTempAutoForAuto;
				}
		}
		// Also reached for normal settings in Fan, error or unknown modes, so those always report
		// false.
		return false;
	}
}
