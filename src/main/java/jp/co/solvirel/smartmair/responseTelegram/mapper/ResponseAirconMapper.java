/*
 * Converts JSON response telegrams into Aircon and AirconList models by merging live status from
 * the telegram with settings stored in an AirconInformationEntity. Two telegram shapes are
 * handled: one where each aircon's airconStat is a nested JSON object, and a Wi-Fi shape where
 * airconStat is a Base64 string that AirconStatCoder decodes into an AirconStat. Every public
 * method parses with TelegramMapper into a LinkedHashMap, checks the result code, copies fields,
 * empties the parsed maps and returns the model. Any exception is logged and turned into a null
 * return. Two instance fields carry results from one call into later calls on the same instance.
 */
package jp.co.solvirel.smartmair.responseTelegram.mapper;

import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.AirconList;
import jp.co.solvirel.smartmair.model.HomeLeaveModeEntity;
import jp.co.solvirel.smartmair.model.ModelNoType;
import jp.co.solvirel.smartmair.model.VacantPropertyEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.util.AirconStatCoder;
import jp.co.solvirel.smartmair.util.AirconStatUtil;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * Not stateless: airconListMapping appends to airconLists, and airconInfoMapping and
 * airconStatSaveMapping both write and return the aircon field, so reusing one instance can return
 * objects built by earlier calls.
 */
public class ResponseAirconMapper {

    private static final String TAG = "ResponseAirconMapper";

    /**
     * JSON key names read from parsed telegrams. Some constant names differ from their values, for
     * example KEY_ERROR_CODE reads "airconError" and the home leave mode keys read the
     * "...RuleInCooling" and "...RuleInHeating" names, so grep for the string value when matching
     * against a telegram.
     */
    private static final String KEY_RESULT = "result";
    private static final String KEY_CONTENTS = "contents";
    private static final String KEY_AIRCON_STAT = "airconStat";
    private static final String KEY_MODEL_NO = "modelNo";
    private static final String KEY_VACANT_PROPERTY = "vacantProperty";
    private static final String KEY_OPERATION_MODE2 = "operationMode2";
    private static final String KEY_OPERATION = "operation";
    private static final String KEY_INDOOR_TEMP = "indoorTemp";
    private static final String KEY_AIR_FLOW = "airFlow";
    private static final String KEY_WIND_DIRECTION_UD = "windDirectionUD";
    private static final String KEY_WIND_DIRECTION_LR = "windDirectionLR";
    private static final String KEY_OUTDOOR_TEMP = "outdoorTemp";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_ENTRUST = "entrust";
    private static final String KEY_TEMPERATURE = "temperature";
    private static final String KEY_PRESET_TEMP_AUTO = "presetTempAuto";
    private static final String KEY_ERROR_CODE = "airconError";
    private static final String KEY_STAT_RECEIVE_DATE = "statReceiveDate";
    private static final String KEY_AUTO_HEATING = "autoHeating";
    private static final String KEY_FIRM_TYPE = "firmType";
    private static final String KEY_FIRM_VER = "firmVer";
    private static final String KEY_WIRELESS = "wireless";
    private static final String KEY_MCU = "mcu";
    private static final String KEY_COOL_HOT_JUDGE = "coolHotJudge";
    private static final String KEY_REMOTE_LIST = "remoteList";
    private static final String KEY_OPERATION_MODE = "operationMode";
    private static final String KEY_TIMER_SETTING = "timerSetting";
    private static final String KEY_HOME_LEAVE_MODE = "homeLeaveMode";
    private static final String KEY_HOME_LEAVE_MODE_TEMP_RULE_FOR_COOLING = "determineTempRuleInCooling";
    private static final String KEY_HOME_LEAVE_MODE_TEMP_SETTING_FOR_COOLING = "setTempRuleInCooling";
    private static final String KEY_HOME_LEAVE_MODE_FAN_SPEED_FOR_COOLING = "fanSpeedRuleInCooling";
    private static final String KEY_HOME_LEAVE_MODE_TEMP_RULE_FOR_HEATING = "determineTempRuleInHeating";
    private static final String KEY_HOME_LEAVE_MODE_TEMP_SETTING_FOR_HEATING = "setTempRuleInHeating";
    private static final String KEY_HOME_LEAVE_MODE_FAN_SPEED_FOR_HEATING = "fanSpeedRuleInHeating";

    /**
     * Output list for airconListMapping. Each call appends to it and returns it, and nothing in
     * this class empties it, so a second call on the same instance also returns the entries from
     * the first call, including entries added before a call that ended in an exception.
     */
    private List<AirconList> airconLists = new ArrayList<>();
    /**
     * Shared result slot for airconInfoMapping and airconStatSaveMapping. When a call builds
     * nothing new it still returns or updates whatever object is left here from an earlier call,
     * or null if none was ever built.
     */
    private Aircon aircon;

    /**
     * Builds one AirconList per stored aircon, walking dbAirconLists in order and looking each
     * aircon up by its information id in the telegram's contents map. Telegram status fields such
     * as operation, air flow and temperatures are combined with stored per-mode temperatures. When
     * both wireless and mcu data are present, firmware versions are compared against firmwareList.
     * Returns the shared airconLists field, or null when the telegram reports Code.ERROR or any
     * step throws.
     */
    public List<AirconList> airconListMapping(String responseTelegram, List<AirconInformationEntity> dbAirconLists, ArrayMap<String, ResponseGetFirmwareMapper.FirmVersion> firmwareList, Integer appMode){
        try {
            // If parsing yields null, every branch is skipped and the current airconLists is
            // returned unchanged, which may be empty or hold earlier results.
            LinkedHashMap linkedHashMap = TelegramMapper.jsonToObject(responseTelegram, LinkedHashMap.class);

            if (linkedHashMap != null) {

                // The result value is unboxed, so a missing "result" key throws
                // NullPointerException, which the outer catch turns into a null return. Any
                // non-zero result takes the else branch and produces placeholder entries for every
                // stored aircon.
                if ((Integer) linkedHashMap.get(KEY_RESULT) == 0) {

                    LinkedHashMap<String, Object> contents = (LinkedHashMap<String, Object>) linkedHashMap.get(KEY_CONTENTS);
                    // Output order follows dbAirconLists, not the telegram. An aircon whose id has
                    // no entry in contents adds nothing, so the returned list can be shorter than
                    // dbAirconLists.
                    for (AirconInformationEntity dbAircon : dbAirconLists) {

                        // Checked inside the loop, so with a null contents the response is
                        // re-parsed as a ResultCode once per stored aircon. A non-error result
                        // code adds nothing for that aircon and moves on. With an empty
                        // dbAirconLists the check is never reached.
                        if (contents != null) {

                            // A duplicated information id in dbAirconLists finds the same map
                            // object again. Because that map is emptied at the end of the first
                            // pass, the second pass sees no airconStat key and gets a placeholder
                            // entry instead of real status.
                            LinkedHashMap<String, Object> airconInfoMap = (LinkedHashMap<String, Object>) contents.get(dbAircon.getAirconInformationId());
                            if (airconInfoMap != null) {

                                // Key present with a JSON null value falls into the inner null
                                // check and adds nothing. Only a missing key produces the
                                // placeholder from the else branch.
                                if (airconInfoMap.containsKey(KEY_AIRCON_STAT)) {

                                    LinkedHashMap<String, Object> airconStat = (LinkedHashMap<String, Object>) airconInfoMap.get(KEY_AIRCON_STAT);
                                    if(airconStat != null) {
                                        // A missing modelNo stays 0, and that 0 is what
                                        // ModelNoType.getModelNoType receives when deciding
                                        // whether presetTempAuto may be read.
                                        int modelNo = 0;
                                        if (airconStat.containsKey(KEY_MODEL_NO)){
                                            modelNo = (Integer) airconStat.get(KEY_MODEL_NO);
                                        }
                                        // True only for exactly 1. A value of 2 or 0 gives false,
                                        // and a key present with a null value throws on unboxing.
                                        boolean isVacantProperty = airconStat.containsKey(KEY_VACANT_PROPERTY) && (Integer) airconStat.get(KEY_VACANT_PROPERTY) == 1;
                                        // All vacant property settings except the on/off flag come
                                        // from the stored entity, not the telegram. The
                                        // encouragement-day and evacuation fields are always the
                                        // fixed 25.0 and false set just below.
                                        int vpOperationMode = dbAircon.getVacantPropertyOperationMode();
                                        double vpCoolTemperature = dbAircon.getVacantPropertyCoolTemperature();
                                        boolean vpCoolPresetTempAuto = dbAircon.isVacantPropertyCoolPresetTempAuto();
                                        double vpHotTemperature = dbAircon.getVacantPropertyHotTemperature();
                                        boolean vpHotPresetTempAuto = dbAircon.isVacantPropertyHotPresetTempAuto();
                                        double vpEncouragementDayTemperature = 25.0;
                                        boolean isVacantPropertyEncouragementDay = false;
                                        double vpEvacuationProbableTemperature = 25.0;
                                        boolean isVacantPropertyEvacuationProbable = false;
                                        VacantPropertyEntity vacantPropertyEntity = new VacantPropertyEntity(isVacantProperty,
                                                vpOperationMode, vpCoolTemperature, vpCoolPresetTempAuto, vpHotTemperature, vpHotPresetTempAuto,
                                                vpEncouragementDayTemperature, isVacantPropertyEncouragementDay,
                                                vpEvacuationProbableTemperature, isVacantPropertyEvacuationProbable);

                                        String airconId = dbAircon.getAirconInformationId();
                                        String airconName = dbAircon.getAirconName();
                                        // operation, airFlow, windDirectionUD, windDirectionLR,
                                        // operationMode, temperature and coolHotJudge are read
                                        // without a containsKey check. A missing key, or a value
                                        // that is not an Integer where int is cast, throws and
                                        // makes the whole call return null.
                                        int operation = (int) airconStat.get(KEY_OPERATION);
                                        int dbOperateionMode = dbAircon.getOperationMode();
                                        // Going through toString accepts either an integer or a
                                        // decimal JSON number. For example, 24 becomes "24" and
                                        // then 24.0, while 24.5 stays 24.5. A missing key gives 0.
                                        // A key present with a null value makes requireNonNull
                                        // throw.
                                        double indoorTemperature = airconStat.containsKey(KEY_INDOOR_TEMP) ? Double.valueOf(Objects.requireNonNull(airconStat.get(KEY_INDOOR_TEMP)).toString()) : 0;

                                        double autoTemp = dbAircon.getAutoOperationTemperature();
                                        double coolTemp = dbAircon.getCoolOperationTemperature();
                                        double hotTemp = dbAircon.getWarmOperationTemperature();
                                        double dryTemp = dbAircon.getDryOperationTemperature();

                                        int airFlow = (int) airconStat.get(KEY_AIR_FLOW);
                                        int windDirectionUD = (int) airconStat.get(KEY_WIND_DIRECTION_UD);
                                        int windDirectionLR = (int) airconStat.get(KEY_WIND_DIRECTION_LR);
                                        double outdoorTemperature = airconStat.containsKey(KEY_OUTDOOR_TEMP) ? Double.valueOf(Objects.requireNonNull(airconStat.get(KEY_OUTDOOR_TEMP)).toString()) : 0;
                                        // Taken from the top level of the telegram, so every
                                        // aircon built in this loop gets the same timestamp. The
                                        // cast requires an Integer, so any other boxed number type
                                        // throws ClassCastException.
                                        Integer timestamp = (Integer) linkedHashMap.get(KEY_TIMESTAMP);
                                        // A missing entrust key defaults to 0. A present key must
                                        // hold an Integer.
                                        int entrust = airconStat.containsKey(KEY_ENTRUST) ? (int) airconStat.get(KEY_ENTRUST) : 0;
                                        int coolingOnly = dbAircon.getCoolingOnly();
                                        boolean selfCleanOperation = false;
                                        // Self-clean is reported only when operationMode2 is
                                        // exactly 1. Any other value, or a missing key, leaves it
                                        // false.
                                        if (airconStat.containsKey(KEY_OPERATION_MODE2))
                                            if ((Integer) airconStat.get(KEY_OPERATION_MODE2) == 1)
                                                selfCleanOperation = true;

                                        AirconList airconList = new AirconList(airconId, airconName, operation, dbOperateionMode, indoorTemperature,
                                                autoTemp, coolTemp, hotTemp, dryTemp, airFlow,
                                                windDirectionUD, windDirectionLR, outdoorTemperature, timestamp, entrust, coolingOnly, modelNo, selfCleanOperation, vacantPropertyEntity);

                                        // The preset temperature is mandatory. Unlike indoorTemp,
                                        // it has no default, so a missing or null value throws.
                                        double presetTemp = Double.valueOf(Objects.requireNonNull(airconStat.get(KEY_TEMPERATURE)).toString());
                                        boolean presetTempAuto = false;
                                        // Two conditions are needed for true: the key must exist
                                        // and the model must allow it. For example, presetTempAuto
                                        // 1 on a model whose type disables it still gives false,
                                        // and on an enabling model 0 gives false.
                                        if (airconStat.containsKey(KEY_PRESET_TEMP_AUTO)) {
                                            boolean enablePresetTempAutoByModel = ModelNoType.getModelNoType(modelNo).enablePresetTempAuto();
                                            if (enablePresetTempAutoByModel) {
                                                presetTempAuto = (int) airconStat.get(KEY_PRESET_TEMP_AUTO) == 1;
                                            }
                                        }
                                        airconList.setPresetOperationMode((int) airconStat.get(KEY_OPERATION_MODE));
                                        airconList.setPresetTemp(presetTemp);
                                        airconList.setPresetTempAuto(presetTempAuto);
                                        // Only ever sets the error flag to true. For example, "00"
                                        // or a missing value leaves the flag at whatever
                                        // AirconList starts with, while "05" sets it to true.
                                        String errorCode = (String) airconStat.get(KEY_ERROR_CODE);
                                        if (errorCode != null && !errorCode.equals("00")) airconList.setAirconError(true);
                                        // Entries built from telegram status are marked registered
                                        // with apMode 0, the same as the placeholder entries
                                        // elsewhere in this class.
                                        airconList.setRegistered(true);
                                        airconList.setApMode(0);

                                        airconList.setCoolHotJudge((int) airconStat.get(KEY_COOL_HOT_JUDGE));

                                        // Parsed with Integer.valueOf, so the value must fit in an
                                        // int. Anything above 2147483647, or a non-integer string,
                                        // throws NumberFormatException and the call returns null.
                                        if (airconInfoMap.containsKey(KEY_STAT_RECEIVE_DATE)) {
                                            int statReceiveDate =  Integer.valueOf(airconInfoMap.get(KEY_STAT_RECEIVE_DATE).toString());
                                            airconList.setStatReceiveDate(statReceiveDate);
                                        }
                                        // A missing firmType gives null, which is later used as
                                        // the lookup key into firmwareList.
                                        airconList.setFirmType((String) airconInfoMap.get(KEY_FIRM_TYPE));

                                        // Both wireless and mcu keys must exist for either version
                                        // to be read. If only one is present, neither version is
                                        // set and the update flag is forced to false in the else
                                        // branch.
                                        if (airconInfoMap.containsKey(KEY_WIRELESS) && airconInfoMap.containsKey(KEY_MCU)) {
                                            LinkedHashMap<String, Object> wirelessMap = (LinkedHashMap<String, Object>) airconInfoMap.get(KEY_WIRELESS);
                                            if (wirelessMap != null) {
                                                airconList.setWirelessFirmVer((String) wirelessMap.get(KEY_FIRM_VER));
                                                // The nested map is emptied right after its version
                                                // string is copied. Nothing later in this method
                                                // reads it again.
                                                wirelessMap.clear();
                                            }
                                            LinkedHashMap<String, Object> mcuMap = (LinkedHashMap<String, Object>) airconInfoMap.get(KEY_MCU);
                                            if (mcuMap != null) {
                                                airconList.setMcuFirmVer((String) mcuMap.get(KEY_FIRM_VER));
                                                mcuMap.clear();
                                            }

                                            // Reset first so that the checks below can only raise
                                            // the flag. The wireless and MCU comparisons each set
                                            // it to true independently, and neither sets it back
                                            // to false.
                                            airconList.setUpdateFlag(false);

                                            // Update checks run only when appMode is non-null and
                                            // non-zero and the firmware list was fetched. Under
                                            // mode 0 the flag stays false even when versions
                                            // differ.
                                            if(appMode != null && appMode != 0 && firmwareList != null){

                                                String firmType = airconList.getFirmType();

                                                // Compares the aircon's version with the expected
                                                // version for its firmware type. For example, a
                                                // wireless version "1.0" against a listed "1.1" sets
                                                // the flag. A firmware type with no entry in
                                                // firmwareList leaves the flag false.
                                                if (airconList.getWirelessFirmVer() != null && firmwareList.get(firmType) != null) {
                                                    if (!airconList.getWirelessFirmVer().equals(Objects.requireNonNull(firmwareList.get(firmType)).getWirelessVersion()))
                                                        airconList.setUpdateFlag(true);
                                                }
                                                // Either mismatch alone is enough. If wireless
                                                // matches but MCU differs, the flag still ends up
                                                // true.
                                                if (airconList.getMcuFirmVer() != null && firmwareList.get(firmType) != null) {
                                                    if (!airconList.getMcuFirmVer().equals(Objects.requireNonNull(firmwareList.get(firmType)).getMcuVersion()))
                                                        airconList.setUpdateFlag(true);
                                                }
                                            }
                                        }
                                        else{
                                            airconList.setUpdateFlag(false);
                                        }

                                        // Display order is copied from storage so that the caller
                                        // can sort entries, because list order here follows
                                        // dbAirconLists.
                                        airconList.setAirconDisplayOrder(dbAircon.getAirconDisplayOrder());

                                        // Added before the map is cleared. The AirconList already
                                        // holds copies of every value it needs.
                                        airconLists.add(airconList);
                                        // Empties the parsed status map once its values are
                                        // copied.
                                        airconStat.clear();
                                    }

                                } else {
                                    // The telegram lists this aircon but has no airconStat key, so
                                    // a placeholder is built with fixed constructor arguments and
                                    // the aircon's display order, like errorAirconList does.
                                    String airconId = dbAircon.getAirconInformationId();
                                    String airconName = dbAircon.getAirconName();

                                    AirconList airconList = new AirconList(airconId, airconName, true, 99, 99.9);
                                    airconList.setRegistered(true);
                                    airconList.setApMode(0);

                                    airconList.setAirconDisplayOrder(dbAircon.getAirconDisplayOrder());

                                    airconLists.add(airconList);
                                }
                                // Emptying the per-aircon map here is what makes a repeated id in
                                // dbAirconLists produce a placeholder on its second visit.
                                airconInfoMap.clear();
                            }
                        } else {
                            // The same telegram is parsed again as a ResultCode. Only a result
                            // equal to Code.ERROR aborts with null; any other value lets the loop
                            // continue.
                            ResultCode resultCode = TelegramMapper.jsonToObject(responseTelegram, ResultCode.class);
                            if (resultCode != null) {
                                if (resultCode.getResult() == Code.ERROR) {
                                    return null;
                                }
                            }
                        }
                    }
                    // Runs after the loop, so every aircon has already read from contents before
                    // it is emptied.
                    if (contents != null) contents.clear();

                } else {

                    // Any non-zero result maps each stored aircon to a placeholder entry, so the
                    // returned list has one entry per element of dbAirconLists and nothing comes
                    // from the telegram.
                    for (AirconInformationEntity dbAircon : dbAirconLists) {
                        String airconId = dbAircon.getAirconInformationId();
                        String airconName = dbAircon.getAirconName();

                        AirconList airconList = new AirconList(airconId, airconName, true, 99, 99.9);
                        airconList.setRegistered(true);
                        airconList.setApMode(0);

                        airconList.setAirconDisplayOrder(dbAircon.getAirconDisplayOrder());

                        airconLists.add(airconList);
                    }
                }
                // The root map is emptied once all branches have finished reading from it,
                // including the timestamp read inside the loop.
                linkedHashMap.clear();
            }

            return airconLists;
        } catch (Exception e) {
            // Any exception, such as a missing mandatory key or a wrong cast, ends the call with
            // null. Entries appended to airconLists before the exception remain there.
            Log.e("AirconAppDebugLog:", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Builds a single AirconList from a Wi-Fi telegram whose airconStat is a Base64 string. When
     * dbAircon is available, stored per-mode and vacant property temperatures are used; otherwise
     * fixed defaults are used. Decoded status then overwrites the live fields. Returns null on
     * Code.ERROR or any exception, and may also return null when contents is missing but the
     * result is not Code.ERROR.
     */
    public AirconList wifiAirconListMapping(String responseTelegram, String airconId, String airconName, AirconInformationEntity dbAircon){
        try {
            LinkedHashMap linkedHashMap = TelegramMapper.jsonToObject(responseTelegram, LinkedHashMap.class);
            AirconList airconList = null;
            if (linkedHashMap != null) {

                // A missing result key throws on unboxing and leads to a null return. A non-zero
                // result returns errorAirconList for dbAircon.
                if ((Integer)linkedHashMap.get(KEY_RESULT) == 0) {

                    LinkedHashMap<String, Object> contents = (LinkedHashMap<String, Object>) linkedHashMap.get(KEY_CONTENTS);
                    if(contents != null) {

                        // リモコンリスト取得
                        ArrayList remoteList = (ArrayList) contents.get(KEY_REMOTE_LIST);

                        // airconstatBase64を取得
                        String airconStatBase64 = (String) contents.get(KEY_AIRCON_STAT);
                        // Both null and "" count as missing status and lead to errorAirconList
                        // instead of decoding.
                        if (airconStatBase64 != null && !airconStatBase64.equals("")) {

                            // The constructor receives stored temperatures for each mode, plus the
                            // stored operation mode and vacant property values. Cooling-only and
                            // display order are copied only in this branch.
                            if (dbAircon != null) {
                                airconList = new AirconList(airconId, airconName, dbAircon.getAutoOperationTemperature(),
                                        dbAircon.getCoolOperationTemperature(), dbAircon.getWarmOperationTemperature(), dbAircon.getDryOperationTemperature(),
                                        dbAircon.getOperationMode(), dbAircon.getVacantPropertyOperationMode(), dbAircon.getVacantPropertyCoolTemperature(), dbAircon.getVacantPropertyHotTemperature(),99.9, 99.9);
                                airconList.setAirconDisplayOrder(dbAircon.getAirconDisplayOrder());
                                airconList.setCoolingOnly(dbAircon.getCoolingOnly());
                            } else {
                                // Without a stored entity, every temperature argument is 99.9 and
                                // the display order is 0. Cooling-only is not set in this branch.
                                airconList = new AirconList(airconId, airconName, 99.9, 99.9, 99.9, 99.9, 0, 2, 99.9, 99.9,99.9, 99.9);
                                airconList.setAirconDisplayOrder(0);
                            }
                            // statusBase64をstatに変換
                            AirconStat status = AirconStatCoder.fromBase64(new AirconStat(), airconStatBase64);

                            // The decoded AirconStat is the only source of live values in this
                            // method. Nothing from the nested JSON object format is read here.
                            int modelNo = status.getModelNo();
                            int operationMode = status.getOperationMode();
                            boolean isVacantProperty = status.isVacantProperty();
                            double presetTemperature = status.getPresetTemp();
                            boolean presetTempAuto = status.isPresetTempAuto();
                            airconList.setModelNo(modelNo);
                            // Only the vacant on/off flag is updated from the decoded status. The
                            // remaining vacant property values keep what the constructor set.
                            airconList.getVacantProperty().setVacantProperty(isVacantProperty);
                            airconList.setPresetOperationMode(operationMode);
                            airconList.setPresetTemp(presetTemperature);
                            airconList.setPresetTempAuto(presetTempAuto);

                            airconList.setOperation(status.getOperation());
                            airconList.setAirFlow(status.getAirFlow());
                            airconList.setWindDirectionUD(status.getWindDirectionUD());
                            airconList.setWindDirectionLR(status.getWindDirectionLR());
                            airconList.setIndoorTemp(status.getIndoorTemp());
                            airconList.setOutdoorTemp(status.getOutdoorTemp());
                            // The timestamp comes from the top level of the telegram, not from the
                            // decoded status, and must be an Integer or the cast throws.
                            airconList.setTimestamp((Integer) linkedHashMap.get(KEY_TIMESTAMP));
                            // The remote list is passed on as a raw list exactly as parsed. It is
                            // null when the key is absent.
                            airconList.setRemoteList(remoteList);
                            airconList.setErrorCode(status.getErrorCode());
                            airconList.setCoolHotJudge(status.getCoolHotJudge());
                            airconList.setEntrust(status.getEntrust());
                            airconList.setSelfCleanOperation(status.isSelfCleanOperation());
                            // The receive time is taken from GetTimeStamp.getUnixTime() at mapping
                            // time, not from a telegram field, unlike the nested JSON object path,
                            // which reads statReceiveDate.
                            airconList.setStatReceiveDate(GetTimeStamp.getUnixTime());

                            // Unlike airconListMapping, the wireless and mcu versions here are
                            // read independently: each is copied if present, without requiring the
                            // other.
                            airconList.setFirmType((String)contents.get(KEY_FIRM_TYPE));

                            LinkedHashMap<String, Object> wirelessMap = (LinkedHashMap<String, Object>) contents.get(KEY_WIRELESS);
                            if(wirelessMap != null) {
                                airconList.setWirelessFirmVer((String) wirelessMap.get(KEY_FIRM_VER));
                                wirelessMap.clear();
                            }

                            LinkedHashMap<String, Object> mcuMap = (LinkedHashMap<String, Object>) contents.get(KEY_MCU);
                            if(mcuMap != null) {
                                airconList.setMcuFirmVer((String) mcuMap.get(KEY_FIRM_VER));
                                mcuMap.clear();
                            }

                            // Sets the error flag explicitly in every case. For example, null, ""
                            // and "00" give false, while "05" gives true.
                            if(status.getErrorCode() != null) {
                                if (status.getErrorCode().equals("") || status.getErrorCode().equals("00")) {
                                    airconList.setAirconError(false);
                                }else {
                                    airconList.setAirconError(true);
                                }
                            }else {
                                airconList.setAirconError(false);
                            }
                        } else {
                            Log.d("AirconAppDebugLog:" + "airconMapperError", "airconStatがぬるぽ");
                            // errorAirconList reads from dbAircon, so with a null dbAircon this
                            // path throws and the catch returns null.
                            airconList = errorAirconList(dbAircon);
                        }
                    } else {
                        // A missing contents map leaves airconList null. The method returns null
                        // either through the Code.ERROR check or because nothing was built.
                        ResultCode resultCode = TelegramMapper.jsonToObject(responseTelegram, ResultCode.class);
                        if (resultCode != null) {
                            if (resultCode.getResult() == Code.ERROR) {
                                return null;
                            }
                        }
                    }
                    if(contents != null) contents.clear();
                }
                else{
                    // A non-zero result produces the placeholder entry. With a null dbAircon it
                    // throws and ends in null, as on the empty-status path.
                    airconList = errorAirconList(dbAircon);
                }
                linkedHashMap.clear();
            }
            return airconList;

        }catch (Exception e){
            Log.e("AirconAppDebugLog:", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Builds a detailed Aircon for one stored aircon from a telegram whose contents are keyed by
     * aircon id. Stored per-mode temperatures form the base. The telegram's preset temperature and
     * preset-auto flag then overwrite only the slot for the current operation mode, either in the
     * main settings or in the vacant property settings. Home leave mode, error code, auto heating,
     * timer and firmware data are added after that. The result is written to and returned from the
     * aircon field.
     */
    public Aircon airconInfoMapping(String responseTelegram, AirconInformationEntity dbAircon){
        try {
            LinkedHashMap linkedHashMap = TelegramMapper.jsonToObject(responseTelegram, LinkedHashMap.class);
            Integer result = null;
            if (linkedHashMap != null) {
                // The result code is recorded without being checked, so a non-zero result still
                // builds an Aircon if status is present. It is stored on the model near the end.
                result = (Integer)linkedHashMap.get(KEY_RESULT);
                LinkedHashMap<String, Object> contents = (LinkedHashMap<String, Object>) linkedHashMap.get(KEY_CONTENTS);
                if(contents != null) {
                    // dbAircon must be non-null here. A null dbAircon throws and makes the call
                    // return null.
                    LinkedHashMap<String, Object> airconInfoMap = (LinkedHashMap<String, Object>) contents.get(dbAircon.getAirconInformationId());
                    if(airconInfoMap != null) {
                        LinkedHashMap<String, Object> airconStat = (LinkedHashMap<String, Object>) airconInfoMap.get(KEY_AIRCON_STAT);
                        if(airconStat != null) {
                            // Same conversion as in the list mapping: an integer or decimal JSON
                            // number is turned into a double through its string form, and a
                            // missing key gives 0.
                            double indoorTemp = (
                                    airconStat.containsKey(KEY_INDOOR_TEMP))
                                    ? Double.valueOf(Objects.requireNonNull(airconStat.get(KEY_INDOOR_TEMP)).toString()).doubleValue()
                                    : 0;
                            double outdoorTemp = (
                                    airconStat.containsKey(KEY_OUTDOOR_TEMP))
                                    ? Double.valueOf(Objects.requireNonNull(airconStat.get(KEY_OUTDOOR_TEMP)).toString()).doubleValue()
                                    : 0;

                            boolean selfCleanOperation = false;
                            if (airconStat.containsKey(KEY_OPERATION_MODE2))
                                if ((Integer) airconStat.get(KEY_OPERATION_MODE2) == 1)
                                    selfCleanOperation = true;

                            int modelNo = 0;
                            if (airconStat.containsKey(KEY_MODEL_NO)){
                                modelNo = (Integer) airconStat.get(KEY_MODEL_NO);
                            }

                            boolean isVacantProperty = (airconStat.containsKey(KEY_VACANT_PROPERTY)
                                    && (Integer) airconStat.get(KEY_VACANT_PROPERTY) == 1);

                            // Stored vacant property settings plus the decoded on/off flag. The
                            // encouragement-day and evacuation values are fixed at 25.0 and false.
                            VacantPropertyEntity vacantPropertyEntity = new VacantPropertyEntity(
                                    isVacantProperty,
                                    dbAircon.getVacantPropertyOperationMode(),
                                    dbAircon.getVacantPropertyCoolTemperature(),
                                    dbAircon.isVacantPropertyCoolPresetTempAuto(),
                                    dbAircon.getVacantPropertyHotTemperature(),
                                    dbAircon.isVacantPropertyHotPresetTempAuto(),
                                    25.0D,
                                    false,
                                    25.0D,
                                    false
                            );
                            // Operation, air flow and both wind directions are unboxed from the
                            // telegram without key checks, so a missing one throws. All per-mode
                            // temperatures and preset-auto flags start from storage.
                            aircon = new Aircon(
                                    dbAircon.getAirconInformationId(),
                                    dbAircon.getAirconName(),
                                    (Integer) airconStat.get(KEY_OPERATION),
                                    dbAircon.getOperationMode(),
                                    dbAircon.getAutoOperationTemperature(),
                                    dbAircon.getCoolOperationTemperature(),
                                    dbAircon.getWarmOperationTemperature(),
                                    dbAircon.getDryOperationTemperature(),
                                    dbAircon.isAutoOperationPresetTempAuto(),
                                    dbAircon.isCoolOperationPresetTempAuto(),
                                    dbAircon.isWarmOperationPresetTempAuto(),
                                    dbAircon.isDryOperationPresetTempAuto(),
                                    (Integer) airconStat.get(KEY_AIR_FLOW),
                                    (Integer) airconStat.get(KEY_WIND_DIRECTION_UD),
                                    (Integer) airconStat.get(KEY_WIND_DIRECTION_LR),
                                    indoorTemp,
                                    outdoorTemp,
                                    airconStat.containsKey(KEY_ENTRUST) ? (Integer) airconStat.get(KEY_ENTRUST) : 0,
                                    modelNo,
                                    selfCleanOperation,
                                    vacantPropertyEntity
                            );

                            // The preset temperature must be present and non-null, or the call
                            // returns null.
                            double preset = Double.valueOf(Objects.requireNonNull(airconStat.get(KEY_TEMPERATURE)).toString());
                            boolean presetTempAuto = false;
                            if(airconStat.containsKey(KEY_PRESET_TEMP_AUTO)) {
                                boolean enablePresetTempAutoByModel = ModelNoType.getModelNoType(modelNo).enablePresetTempAuto();
                                if(enablePresetTempAutoByModel) {
                                    presetTempAuto = (Integer) airconStat.get(KEY_PRESET_TEMP_AUTO) == 1;
                                }
                            }
                            // The current operation mode is mandatory and must be an Integer.
                            int operationMode = (Integer) airconStat.get(KEY_OPERATION_MODE);

                            // 運転モードと設定温度の設定
                            Constants.TempSettingType tempSettingType = AirconStatUtil.getTempSettingType(modelNo, isVacantProperty);
                            Constants.OperationModeType operationModeType = Constants.OperationModeType.init(operationMode);

                            // The TempSettingType from model number and vacant flag chooses where
                            // the preset goes. For example, under Normal with operation mode Cool,
                            // coolTemp and the cool preset-auto flag are overwritten while the
                            // auto, hot and dry slots keep their stored values. Any other
                            // TempSettingType value writes nothing.
                            switch (tempSettingType) {
                                case Normal:
                                    aircon.setOperationMode(operationMode);
                                    switch (operationModeType){
                                        case Auto:
                                            aircon.setAutoTemp(preset);
                                            aircon.setPresetTempAutoForAuto(presetTempAuto);
                                            break;
                                        case Cool:
                                            aircon.setCoolTemp(preset);
                                            aircon.setPresetTempAutoForCool(presetTempAuto);
                                            break;
                                        case Hot:
                                            aircon.setHotTemp(preset);
                                            aircon.setPresetTempAutoForHot(presetTempAuto);
                                            break;
                                        case Dry:
                                            aircon.setDryTemp(preset);
                                            aircon.setPresetTempAutoForDry(presetTempAuto);
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                // Under VacantProperty the main operation mode is left at its
                                // stored value. Only the vacant property entity receives the mode
                                // and the preset for Auto, Cool, Hot or Dry.
                                case VacantProperty:
                                    aircon.getVacantProperty().setVacantPropertyOperationMode(operationMode);
                                    switch (operationModeType) {
                                        case Auto:
                                            aircon.getVacantProperty().setVacantPropertyAutoTemp(preset);
                                            aircon.getVacantProperty().setVacantPropertyAutoPresetTempAuto(presetTempAuto);
                                            break;
                                        case Cool:
                                            aircon.getVacantProperty().setVacantPropertyCoolTemp(preset);
                                            aircon.getVacantProperty().setVacantPropertyCoolPresetTempAuto(presetTempAuto);
                                            break;
                                        case Hot:
                                            aircon.getVacantProperty().setVacantPropertyHotTemp(preset);
                                            aircon.getVacantProperty().setVacantPropertyHotPresetTempAuto(presetTempAuto);
                                            break;
                                        case Dry:
                                            aircon.getVacantProperty().setVacantPropertyDryTemp(preset);
                                            aircon.getVacantProperty().setVacantPropertyDryPresetTempAuto(presetTempAuto);
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                            }

                            // A homeLeaveMode key holding JSON null passes this check, and the
                            // helpers below then throw on the null map, which ends the call with
                            // null.
                            if (airconStat.containsKey(KEY_HOME_LEAVE_MODE)) {

                                LinkedHashMap<String, Object> homeLeaveMode = (LinkedHashMap<String, Object>) airconStat.get(KEY_HOME_LEAVE_MODE);

                                // Each helper returns null when the key is missing or the text
                                // does not parse, so one bad value only drops its own rule set
                                // rather than failing the call.
                                Double determineTempRuleCooling = getContentValueAsDouble(homeLeaveMode, KEY_HOME_LEAVE_MODE_TEMP_RULE_FOR_COOLING);
                                Double setTempRuleCooling = getContentValueAsDouble(homeLeaveMode, KEY_HOME_LEAVE_MODE_TEMP_SETTING_FOR_COOLING);
                                Integer fanSpeedRuleCooling = getContentValueAsInteger(homeLeaveMode, KEY_HOME_LEAVE_MODE_FAN_SPEED_FOR_COOLING);

                                HomeLeaveModeEntity homeLeaveModeForCooling = null;
                                // A rule set is built only when all three values are present and
                                // parse. For example, a cooling temperature rule of 28 with no
                                // cooling fan speed leaves homeLeaveModeForCooling null.
                                if (determineTempRuleCooling != null && setTempRuleCooling != null && fanSpeedRuleCooling != null) {
                                    homeLeaveModeForCooling = new HomeLeaveModeEntity();
                                    homeLeaveModeForCooling.setTempRule(determineTempRuleCooling);
                                    homeLeaveModeForCooling.setTempSetting(setTempRuleCooling);
                                    homeLeaveModeForCooling.setAirFlow(fanSpeedRuleCooling);
                                }

                                Double determineTempRuleHeating = getContentValueAsDouble(homeLeaveMode, KEY_HOME_LEAVE_MODE_TEMP_RULE_FOR_HEATING);
                                Double setTempRuleHeating = getContentValueAsDouble(homeLeaveMode, KEY_HOME_LEAVE_MODE_TEMP_SETTING_FOR_HEATING);
                                Integer fanSpeedRuleHeating = getContentValueAsInteger(homeLeaveMode, KEY_HOME_LEAVE_MODE_FAN_SPEED_FOR_HEATING);

                                HomeLeaveModeEntity homeLeaveModeForHeating = null;
                                if (determineTempRuleHeating != null && setTempRuleHeating != null && fanSpeedRuleHeating != null) {
                                    homeLeaveModeForHeating = new HomeLeaveModeEntity();
                                    homeLeaveModeForHeating.setTempRule(determineTempRuleHeating);
                                    homeLeaveModeForHeating.setTempSetting(setTempRuleHeating);
                                    homeLeaveModeForHeating.setAirFlow(fanSpeedRuleHeating);
                                }

                                // All or nothing: if either side is incomplete, neither is stored,
                                // and the Aircon keeps whatever home leave values its constructor
                                // gave it.
                                if (homeLeaveModeForCooling != null && homeLeaveModeForHeating != null) {
                                    aircon.setHomeLeaveModeForCooling(homeLeaveModeForCooling);
                                    aircon.setHomeLeaveModeForHeating(homeLeaveModeForHeating);
                                }
                            }

                            // A missing error code is stored as "00", so later checks see a value
                            // rather than null.
                            String errorCode = (String) airconStat.get(KEY_ERROR_CODE);
                            if(errorCode != null){
                                aircon.setErrorCode(errorCode);
                            } else {
                                aircon.setErrorCode("00");
                            }

                            // A present key with a null value counts as 0. Only exactly 1 enables
                            // auto heating, and 2 gives false. A missing key also gives false.
                            if(airconInfoMap.containsKey(KEY_AUTO_HEATING)) {
                                Integer autoHeatingInt = (Integer) airconInfoMap.get(KEY_AUTO_HEATING);
                                if(autoHeatingInt == null){autoHeatingInt = 0;}
                                boolean autoHeating = (autoHeatingInt == 1);
                                aircon.setAutoHeating(autoHeating);
                            }else{
                                aircon.setAutoHeating(false);
                            }

                            // Must fit in an int because of Integer.valueOf. A value that does not
                            // fit, or that is not an integer, throws and the call returns null.
                            if (airconInfoMap.containsKey(KEY_STAT_RECEIVE_DATE)) {
                                int statReceiveDate =  Integer.valueOf(airconInfoMap.get(KEY_STAT_RECEIVE_DATE).toString());

                                aircon.setStatReceiveDate(statReceiveDate);
                            }

                            // Parsed through its string form and treated as on only when the value
                            // is 1. A missing key leaves the Aircon's default untouched.
                            if(airconInfoMap.containsKey(KEY_TIMER_SETTING)) {
                                int timerSetting = Integer.valueOf(airconInfoMap.get(KEY_TIMER_SETTING).toString());
                                aircon.setTimerSetting(timerSetting==1);
                            }

                            aircon.setFirmType((String)airconInfoMap.get(KEY_FIRM_TYPE));

                            LinkedHashMap<String, Object> wireless = (LinkedHashMap<String, Object>) airconInfoMap.get(KEY_WIRELESS);
                            if(wireless != null) {
                                aircon.setWirelessFirmVer((String) wireless.get(KEY_FIRM_VER));
                                wireless.clear();
                            }
                            LinkedHashMap<String, Object> mcu = (LinkedHashMap<String, Object>) airconInfoMap.get(KEY_MCU);
                            if(mcu != null) {
                                aircon.setMcuFirmVer((String) mcu.get(KEY_FIRM_VER));
                                mcu.clear();
                            }

                            // Cooling-only comes from storage, not the telegram.
                            aircon.setCoolingOnly(dbAircon.getCoolingOnly());

                            // Stores the raw result code read at the start, which may be non-zero.
                            aircon.setResult(result);

                            airconStat.clear();
                        }
                        airconInfoMap.clear();
                    }
                    // Reached whenever contents is non-null, even if no matching aircon was found.
                    // In that case the field keeps its earlier value and that value is returned.
                    contents.clear();
                }else {
                    // Only Code.ERROR returns null immediately. Other results fall through and
                    // return the existing aircon field, which can be an object from an earlier
                    // call.
                    ResultCode resultCode = TelegramMapper.jsonToObject(responseTelegram, ResultCode.class);
                    if (resultCode != null) {
                        if (resultCode.getResult() == Code.ERROR) {
                            return null;
                        }
                    }
                }
                linkedHashMap.clear();
            }
            // This returns the shared field, not a local, so the object may come from a previous
            // call when this telegram did not yield status for the aircon.
            return aircon;
        }catch (Exception e){
            Log.e("AirconAppDebugLog:", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Builds an Aircon to be saved, from a telegram whose contents hold airconStat directly rather
     * than keyed by aircon id. The per-mode preset logic follows airconInfoMapping, but the
     * VacantProperty branch covers only Cool and Hot, and no home leave, auto heating or timer
     * data is read. Writes to and returns the aircon field.
     */
    public Aircon airconStatSaveMapping(String responseTelegram, AirconInformationEntity dbAircon){
        try {
            LinkedHashMap linkedHashMap = TelegramMapper.jsonToObject(responseTelegram, LinkedHashMap.class);
            if (linkedHashMap != null) {
                // Status, receive date and firmware are read from contents itself. The aircon id
                // used for the model comes only from dbAircon.
                LinkedHashMap<String, Object> contents = (LinkedHashMap<String, Object>) linkedHashMap.get(KEY_CONTENTS);
                if (contents != null) {
                    //DB保存用の処理
                    LinkedHashMap<String, Object> airconStat = (LinkedHashMap<String, Object>) contents.get(KEY_AIRCON_STAT);
                    if (airconStat != null) {
                        double indoorTemp = (
                                airconStat.containsKey(KEY_INDOOR_TEMP))
                                ? Double.valueOf(Objects.requireNonNull(airconStat.get(KEY_INDOOR_TEMP)).toString()).doubleValue()
                                : 0;
                        double outdoorTemp = (
                                airconStat.containsKey(KEY_OUTDOOR_TEMP))
                                ? Double.valueOf(Objects.requireNonNull(airconStat.get(KEY_OUTDOOR_TEMP)).toString()).doubleValue()
                                : 0;

                        // True only for exactly 1. A missing key gives false, and a present key
                        // with a null value throws on unboxing.
                        boolean isVacantProperty;
                        if (airconStat.containsKey(KEY_VACANT_PROPERTY)) {
                            isVacantProperty = (Integer) airconStat.get(KEY_VACANT_PROPERTY) == 1;
                        } else {
                            isVacantProperty = false;
                        }

                        boolean selfCleanOperation = false;
                        if (airconStat.containsKey(KEY_OPERATION_MODE2))
                            if ((Integer) airconStat.get(KEY_OPERATION_MODE2) == 1)
                                selfCleanOperation = true;

                        int modelNo = 0;
                        if (airconStat.containsKey(KEY_MODEL_NO)){
                            modelNo = (Integer) airconStat.get(KEY_MODEL_NO);
                        }

                        VacantPropertyEntity vacantPropertyEntity = new VacantPropertyEntity(
                                isVacantProperty,
                                dbAircon.getVacantPropertyOperationMode(),
                                dbAircon.getVacantPropertyCoolTemperature(),
                                dbAircon.isVacantPropertyCoolPresetTempAuto(),
                                dbAircon.getVacantPropertyHotTemperature(),
                                dbAircon.isVacantPropertyHotPresetTempAuto(),
                                25D,
                                false,
                                25D,
                                false
                        );

                        // Replaces the shared field as soon as the base Aircon exists, before the
                        // preset is applied, so a later exception in this method leaves a partly
                        // filled object in the field even though the call returns null.
                        this.aircon = new Aircon(
                                dbAircon.getAirconInformationId(),
                                dbAircon.getAirconName(),
                                (Integer) airconStat.get(KEY_OPERATION),
                                dbAircon.getOperationMode(),
                                dbAircon.getAutoOperationTemperature(),
                                dbAircon.getCoolOperationTemperature(),
                                dbAircon.getWarmOperationTemperature(),
                                dbAircon.getDryOperationTemperature(),
                                dbAircon.isAutoOperationPresetTempAuto(),
                                dbAircon.isCoolOperationPresetTempAuto(),
                                dbAircon.isWarmOperationPresetTempAuto(),
                                dbAircon.isDryOperationPresetTempAuto(),
                                (Integer) airconStat.get(KEY_AIR_FLOW),
                                (Integer) airconStat.get(KEY_WIND_DIRECTION_UD),
                                (Integer) airconStat.get(KEY_WIND_DIRECTION_LR),
                                indoorTemp,
                                outdoorTemp,
                                airconStat.containsKey(KEY_ENTRUST) ? (Integer) airconStat.get(KEY_ENTRUST) : 0,
                                modelNo,
                                selfCleanOperation,
                                vacantPropertyEntity
                        );

                        // The operation mode and preset temperature are mandatory. A missing or
                        // null value throws and leads to a null return.
                        int operationMode = (int)airconStat.get(KEY_OPERATION_MODE);
                        double preset = Double.valueOf(Objects.requireNonNull(airconStat.get(KEY_TEMPERATURE)).toString());
                        boolean presetTempAuto = false;
                        if(airconStat.containsKey(KEY_PRESET_TEMP_AUTO)) {
                            boolean enablePresetTempAutoByModel = ModelNoType.getModelNoType(modelNo).enablePresetTempAuto();
                            if(enablePresetTempAutoByModel) {
                                presetTempAuto = (Integer) airconStat.get(KEY_PRESET_TEMP_AUTO) == 1;
                            }
                        }

                        // 運転モードと設定温度の設定
                        Constants.TempSettingType tempSettingType = AirconStatUtil.getTempSettingType(modelNo, isVacantProperty);
                        Constants.OperationModeType operationModeType = Constants.OperationModeType.init(operationMode);

                        // Under Normal, all four modes receive the preset. Under VacantProperty
                        // only Cool and Hot do: for example, vacant with Dry sets the vacant
                        // operation mode but leaves every vacant temperature unchanged.
                        switch (tempSettingType) {
                            case Normal:
                                aircon.setOperationMode(operationMode);
                                switch (operationModeType) {
                                    case Auto:
                                        aircon.setAutoTemp(preset);
                                        aircon.setPresetTempAutoForAuto(presetTempAuto);
                                        break;
                                    case Cool:
                                        aircon.setCoolTemp(preset);
                                        aircon.setPresetTempAutoForCool(presetTempAuto);
                                        break;
                                    case Hot:
                                        aircon.setHotTemp(preset);
                                        aircon.setPresetTempAutoForHot(presetTempAuto);
                                        break;
                                    case Dry:
                                        aircon.setDryTemp(preset);
                                        aircon.setPresetTempAutoForDry(presetTempAuto);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case VacantProperty:
                                aircon.getVacantProperty().setVacantPropertyOperationMode(operationMode);
                                switch (operationModeType) {
                                    case Cool:
                                        aircon.getVacantProperty().setVacantPropertyCoolTemp(preset);
                                        aircon.getVacantProperty().setVacantPropertyCoolPresetTempAuto(presetTempAuto);
                                        break;
                                    case Hot:
                                        aircon.getVacantProperty().setVacantPropertyHotTemp(preset);
                                        aircon.getVacantProperty().setVacantPropertyHotPresetTempAuto(presetTempAuto);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                        }

                        // As in airconInfoMapping, a missing error code becomes "00".
                        String errorCode = (String) airconStat.get(KEY_ERROR_CODE);
                        if (errorCode != null) {
                            aircon.setErrorCode(errorCode);
                        } else {
                            aircon.setErrorCode("00");
                        }

                        // Assigned to a long but parsed with Integer.valueOf, so the value is
                        // still limited to the int range.
                        if (contents.containsKey(KEY_STAT_RECEIVE_DATE)) {

                            long statReceiveDate = Integer.valueOf(contents.get(KEY_STAT_RECEIVE_DATE).toString());
                            aircon.setStatReceiveDate(statReceiveDate);
                        }

                        aircon.setFirmType((String) contents.get(KEY_FIRM_TYPE));
                        LinkedHashMap<String, Object> wireless = (LinkedHashMap<String, Object>) contents.get(KEY_WIRELESS);
                        if(wireless != null) {
                            aircon.setWirelessFirmVer((String) wireless.get(KEY_FIRM_VER));
                            wireless.clear();
                        }
                        LinkedHashMap<String, Object> mcu = (LinkedHashMap<String, Object>) contents.get(KEY_MCU);
                        if(mcu != null) {
                            aircon.setMcuFirmVer((String) mcu.get(KEY_FIRM_VER));
                            mcu.clear();
                        }

                        // Cooling-only comes from storage.
                        aircon.setCoolingOnly(dbAircon.getCoolingOnly());

                        airconStat.clear();
                    }
                    contents.clear();
                }else {
                    // テレグラムの結果コードが99なら不正
                    ResultCode resultCode = TelegramMapper.jsonToObject(responseTelegram, ResultCode.class);
                    // Only Code.ERROR returns null here. Any other result continues to setResult
                    // below, which updates the aircon field from an earlier call.
                    if (resultCode != null) {
                        if (resultCode.getResult() == Code.ERROR) {
                            return null;
                        }
                    }
                }

                // Runs on every non-null parse, including when no status was present. If the field
                // has never been set, this dereference throws and the call returns null.
                this.aircon.setResult((Integer)linkedHashMap.get(KEY_RESULT));

                linkedHashMap.clear();
            }
            // Returns the shared field, possibly built by an earlier call when this telegram had
            // no airconStat.
            return this.aircon;
        }catch (Exception e){
            Log.e("AirconAppDebugLog:", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Builds an Aircon from a Wi-Fi telegram whose airconStat is a Base64 string, merging it with
     * stored settings. Result codes 0, 1, 10, 11 and 12 are accepted. Any other result returns
     * null without error, as do missing status, a null stored entity, or any exception. Uses a
     * local result, not the aircon field.
     */
    public Aircon wifiAirconInfoMapping(String responseTelegram, AirconInformationEntity airconInformationEntity){
        try {
            LinkedHashMap linkedHashMap = TelegramMapper.jsonToObject(responseTelegram, LinkedHashMap.class);
            Aircon mapAircon = null;
            if (linkedHashMap != null) {
                // Switching on a null boxed result throws NullPointerException, so a telegram
                // without a result key returns null through the catch.
                switch ((Integer)linkedHashMap.get(KEY_RESULT)) {
                    // These five codes share one path. Any other code goes straight to default,
                    // leaves mapAircon null, and the method returns null.
                    case 0:
                    case 1:
                    case 10:
                    case 11:
                    case 12:
                        LinkedHashMap<String, Object> contents = (LinkedHashMap<String, Object>) linkedHashMap.get(KEY_CONTENTS);
                        if(contents != null) {
                            // airconstatBase64を取得
                            String airconStatBase64 = (String) contents.get(KEY_AIRCON_STAT);
                            // Null or "" status skips decoding and falls through to the ResultCode
                            // check, then to default. mapAircon stays null.
                            if (airconStatBase64!=null && !airconStatBase64.equals("")) {
                                // statusBase64をstatに変換
                                AirconStat stat = AirconStatCoder.fromBase64(new AirconStat(), airconStatBase64);

                                // Model number and vacant flag are taken from the decoded status
                                // and then drive getTempSettingType, the same way the nested JSON
                                // object path uses the telegram keys.
                                int modelNo = stat.getModelNo();
                                boolean isVacantProperty = stat.isVacantProperty();
                                // The vacant property values come from airconInformationEntity,
                                // with the encouragement-day and evacuation temperatures fixed at
                                // 99.9 here rather than the 25.0 used by the nested JSON object
                                // mappers.
                                VacantPropertyEntity vacantPropertyEntity = new VacantPropertyEntity(
                                        isVacantProperty,
                                        airconInformationEntity.getVacantPropertyOperationMode(),
                                        airconInformationEntity.getVacantPropertyCoolTemperature(),
                                        airconInformationEntity.isVacantPropertyCoolPresetTempAuto(),
                                        airconInformationEntity.getVacantPropertyHotTemperature(),
                                        airconInformationEntity.isVacantPropertyHotPresetTempAuto(),
                                        99.9D,
                                        false,
                                        99.9D,
                                        false
                                );

                                // Every live value comes from the decoded AirconStat, so no key
                                // can be missing here. Stored per-mode temperatures and
                                // preset-auto flags form the base that the switch below partly
                                // overwrites.
                                mapAircon = new Aircon(
                                        airconInformationEntity.getAirconInformationId(),
                                        airconInformationEntity.getAirconName(),
                                        stat.getOperation(),
                                        airconInformationEntity.getOperationMode(),
                                        airconInformationEntity.getAutoOperationTemperature(),
                                        airconInformationEntity.getCoolOperationTemperature(),
                                        airconInformationEntity.getWarmOperationTemperature(),
                                        airconInformationEntity.getDryOperationTemperature(),
                                        airconInformationEntity.isAutoOperationPresetTempAuto(),
                                        airconInformationEntity.isCoolOperationPresetTempAuto(),
                                        airconInformationEntity.isWarmOperationPresetTempAuto(),
                                        airconInformationEntity.isDryOperationPresetTempAuto(),
                                        stat.getAirFlow(),
                                        stat.getWindDirectionUD(),
                                        stat.getWindDirectionLR(),
                                        stat.getIndoorTemp(),
                                        stat.getOutdoorTemp(),
                                        stat.getEntrust(),
                                        stat.getModelNo(),
                                        stat.isSelfCleanOperation(),
                                        vacantPropertyEntity
                                );

                                int operationMode = stat.getOperationMode();
                                double preset = stat.getPresetTemp();
                                boolean presetTempAuto = stat.isPresetTempAuto();

                                // 運転モードと設定温度の設定
                                Constants.TempSettingType tempSettingType = AirconStatUtil.getTempSettingType(modelNo, isVacantProperty);
                                Constants.OperationModeType operationModeType = Constants.OperationModeType.init(operationMode);

                                // Same placement rules as airconInfoMapping: Normal writes the
                                // main mode and that mode's temperature slot, and VacantProperty
                                // writes into the vacant property entity for Auto, Cool, Hot or
                                // Dry.
                                switch (tempSettingType) {
                                    case Normal:
                                        mapAircon.setOperationMode(operationMode);
                                        switch (operationModeType) {
                                            case Auto:
                                                mapAircon.setAutoTemp(preset);
                                                mapAircon.setPresetTempAutoForAuto(presetTempAuto);
                                                break;
                                            case Cool:
                                                mapAircon.setCoolTemp(preset);
                                                mapAircon.setPresetTempAutoForCool(presetTempAuto);
                                                break;
                                            case Hot:
                                                mapAircon.setHotTemp(preset);
                                                mapAircon.setPresetTempAutoForHot(presetTempAuto);
                                                break;
                                            case Dry:
                                                mapAircon.setDryTemp(preset);
                                                mapAircon.setPresetTempAutoForDry(presetTempAuto);
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    case VacantProperty:
                                        mapAircon.getVacantProperty().setVacantPropertyOperationMode(operationMode);
                                        switch (operationModeType) {
                                            case Auto:
                                                mapAircon.getVacantProperty().setVacantPropertyAutoTemp(preset);
                                                mapAircon.getVacantProperty().setVacantPropertyAutoPresetTempAuto(presetTempAuto);
                                                break;
                                            case Cool:
                                                mapAircon.getVacantProperty().setVacantPropertyCoolTemp(preset);
                                                mapAircon.getVacantProperty().setVacantPropertyCoolPresetTempAuto(presetTempAuto);
                                                break;
                                            case Hot:
                                                mapAircon.getVacantProperty().setVacantPropertyHotTemp(preset);
                                                mapAircon.getVacantProperty().setVacantPropertyHotPresetTempAuto(presetTempAuto);
                                                break;
                                            case Dry:
                                                mapAircon.getVacantProperty().setVacantPropertyDryTemp(preset);
                                                mapAircon.getVacantProperty().setVacantPropertyDryPresetTempAuto(presetTempAuto);
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                }

                                // Home leave settings come already decoded from AirconStat. As in
                                // the nested JSON object path, they are stored only when both
                                // cooling and heating are present.
                                HomeLeaveModeEntity homeLeaveModeForCooling = stat.getHomeLeaveModeForCooling();
                                HomeLeaveModeEntity homeLeaveModeForHeating = stat.getHomeLeaveModeForHeating();
                                if (homeLeaveModeForCooling != null && homeLeaveModeForHeating != null) {
                                    mapAircon.setHomeLeaveModeForCooling(homeLeaveModeForCooling);
                                    mapAircon.setHomeLeaveModeForHeating(homeLeaveModeForHeating);
                                }

                                mapAircon.setFirmType((String) contents.get(KEY_FIRM_TYPE));

                                LinkedHashMap<String, Object> wireless = (LinkedHashMap<String, Object>) contents.get(KEY_WIRELESS);
                                if (wireless != null) {
                                    mapAircon.setWirelessFirmVer((String) wireless.get(KEY_FIRM_VER));
                                    wireless.clear();
                                }
                                LinkedHashMap<String, Object> mcu = (LinkedHashMap<String, Object>) contents.get(KEY_MCU);
                                if (mcu != null) {
                                    mapAircon.setMcuFirmVer((String) mcu.get(KEY_FIRM_VER));
                                    mcu.clear();
                                }

                                // Auto heating is read from contents, not from the decoded status.
                                // A present null value counts as 0, so only exactly 1 gives true.
                                if(contents.containsKey(KEY_AUTO_HEATING)) {
                                    Integer autoHeatingInt = (Integer) contents.get(KEY_AUTO_HEATING);
                                    if(autoHeatingInt == null) {autoHeatingInt = 0;}
                                    boolean autoHeating = (autoHeatingInt == 1);
                                    mapAircon.setAutoHeating(autoHeating);
                                }else{
                                    mapAircon.setAutoHeating(false);
                                }
                                // The error code is copied as decoded, with no substitution of
                                // "00" for null, unlike the nested JSON object mappers.
                                mapAircon.setErrorCode(stat.getErrorCode());
                                // The top-level timestamp must be an Integer or the cast throws.
                                mapAircon.setTimestamp((Integer) linkedHashMap.get(KEY_TIMESTAMP));

                                // The receive time is the device time at mapping, from
                                // GetTimeStamp.getUnixTime().
                                mapAircon.setStatReceiveDate(GetTimeStamp.getUnixTime());

                                mapAircon.setCoolingOnly(airconInformationEntity.getCoolingOnly());

                                // The only exit from the switch that leaves a built Aircon. Every
                                // other path in the accepted-code case falls through into default.
                                break;
                            }else {
                                // Missing status with a non-error result falls through into
                                // default and the method returns null because mapAircon was never
                                // built.
                                ResultCode resultCode = TelegramMapper.jsonToObject(responseTelegram, ResultCode.class);
                                if (resultCode != null) {
                                    if (resultCode.getResult() == Code.ERROR) {
                                        return null;
                                    }
                                }
                            }
                        }else {
                            // A missing contents map is handled the same way: return null on
                            // Code.ERROR, otherwise fall through with mapAircon still null.
                            ResultCode resultCode = TelegramMapper.jsonToObject(responseTelegram, ResultCode.class);
                            if (resultCode != null) {
                                if (resultCode.getResult() == Code.ERROR) {
                                    return null;
                                }
                            }
                        }
                    default:
                        break;
                }

                // The accepted result code, for example 10, is stored on the model so that callers
                // can tell which of the five codes produced it.
                if(mapAircon != null) mapAircon.setResult((Integer)linkedHashMap.get(KEY_RESULT));

                linkedHashMap.clear();
            }
            return mapAircon;
        }catch (Exception e){
            Log.e("AirconAppDebugLog:", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Returns null for a missing key or text that is not a number. For example, 26 becomes "26"
     * and then 26.0, "26.5" becomes 26.5, and "abc" becomes null. A null map, or a present key
     * with a null value, throws NullPointerException, which is not caught here and propagates to
     * the caller's catch.
     */
    private Double getContentValueAsDouble(LinkedHashMap<String, Object> contentMap, String key) {

        if (!contentMap.containsKey(key)) {
            return null;
        }

        try {
            return Double.valueOf(contentMap.get(key).toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Integer getContentValueAsInteger(LinkedHashMap<String, Object> contentMap, String key) {

        if (!contentMap.containsKey(key)) {
            return null;
        }

        try {
            // Integer.valueOf rejects decimals. For example, 2 gives 2, but a JSON 2.0 reaches
            // here as "2.0" and gives null, which then drops the whole home leave rule set that
            // needed it.
            return Integer.valueOf(contentMap.get(key).toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Builds the placeholder entry used when a Wi-Fi telegram has no usable status or a non-zero
     * result. It uses the same fixed constructor arguments, registered flag and apMode 0 as the
     * inline placeholders in airconListMapping. dbAircon must be non-null.
     */
    private AirconList errorAirconList(AirconInformationEntity dbAircon){
        AirconList airconList = new AirconList(dbAircon.getAirconInformationId(), dbAircon.getAirconName(), true, 99, 99.9);
        airconList.setRegistered(true);
        airconList.setApMode(0);

        airconList.setAirconDisplayOrder(dbAircon.getAirconDisplayOrder());
        return airconList;
    }
}
