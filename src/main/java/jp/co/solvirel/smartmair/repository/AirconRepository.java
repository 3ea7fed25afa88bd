/*
 * Gathers the aircon's three data paths into one object: the cloud, the aircon's own wireless LAN
 * interface, and the device database. Each cloud or interface method turns its request entity into
 * JSON with TelegramMapper and sends it through StubHttpClient. It then either returns the raw
 * response telegram or parses it into a response type. The database methods forward to the aircon,
 * wifi-interface and operation-data DAOs of one AppDatabase opened in the constructor. Nothing is
 * cached between calls, so callers decide when to read the cloud and when to write results back to
 * the database.
 */
package jp.co.solvirel.smartmair.repository;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.AppDatabase;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.entity.AwsRequestSetAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestDeleteAirconSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAirconSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAirconStatEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetConsumptionEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetFirmwareEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetMonthPowerConsumptionEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconAccountEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconNameEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetOptionSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAirconSettingEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAirconStatEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetMonthPowerConsumptionEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseSetOptionSettingEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.MakeBeaverApi;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * エアコン情報(クラウド・無線LAN IF・端末DB)
 */
public class AirconRepository {

  /**
   * Opened once per instance; every database method below goes through this one handle to reach
   * the aircon, wifi-interface and operation-data tables.
   */
  private AppDatabase db;

  public AirconRepository() {
    // Uses the application context of the AirconApp singleton rather than a caller's context, so
    // the repository depends on AirconApp.getInstance() returning the running app.
    db = Database.open(AirconApp.getInstance().getApplicationContext());
  }

  //region クラウド

  // 空調状態取得
  public String getAirconStatAWS(RequestAirconStatEntity request) {
    // Returns the response telegram unparsed; getAirconStat posts to the same endpoint but parses
    // the reply, so the two differ in request type and in who decodes the result.
    return StubHttpClient.getAwsJson(Constants.API_GET_AIRCON_STAT(), TelegramMapper.entityToJson(request));
  }

  // 空調状態取得(応答を解析して返す)
  public ResponseGetAirconStatEntity getAirconStat(RequestGetAirconStatEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_GET_AIRCON_STAT(), TelegramMapper.entityToJson(request));
    // Parsing here gives callers a typed ResponseGetAirconStatEntity; what an empty or malformed
    // telegram yields is decided by TelegramMapper.
    return TelegramMapper.jsonToObject(telegram, ResponseGetAirconStatEntity.class);
  }

  // 空調状態変更
  public String updateAirconStatAws(RequestWifiInterfaceEntity request) {
    // Shares the API_SET_AIRCON_STAT endpoint with setAirconStat; this variant sends a
    // RequestWifiInterfaceEntity and leaves the reply for the caller to decode.
    return StubHttpClient.getAwsJson(Constants.API_SET_AIRCON_STAT(), TelegramMapper.entityToJson(request));
  }

  // 空調設定変更(状態以外)
  public ResultCode setAirconStat(AwsRequestSetAirconStatEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_SET_AIRCON_STAT(), TelegramMapper.entityToJson(request));
    // The reply is read only as a ResultCode, so any other fields the endpoint returns are
    // dropped.
    return TelegramMapper.jsonToObject(telegram, ResultCode.class);
  }

  // エアコン削除
  public String airconDelete(RequestDeleteAirconSettingEntity request) {
    // Removes the aircon on the cloud side only; the device rows stay until deleteAirconInfoById
    // and deleteOperationData are called.
    return StubHttpClient.getAwsJson(Constants.API_DELETE_AIRCON_SETTING(), TelegramMapper.entityToJson(request));
  }

  // エアコンとアカウントの紐付け
  public ResultCode setAirconAccountAWS(RequestSetAirconAccountEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_SET_AIRCON_ACCOUNT(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResultCode.class);
  }

  // ファームウェア情報取得
  public String getFirmwareList(RequestGetFirmwareEntity request) {
    // Sent through postNoAuthorizationApi rather than getAwsJson, the same path NoticeRepository
    // uses for the notice list.
    return StubHttpClient.postNoAuthorizationApi(Constants.API_GET_FIRMWARE(), TelegramMapper.entityToJson(request));
  }

  // エアコン名変更
  public ResultCode setAirconName(RequestSetAirconNameEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_SET_AIRCON_NAME(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResultCode.class);
  }

  // オプション・設定情報変更
  public ResultCode setOptionSetting(RequestSetOptionSettingEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_SET_OPTION_SETTING(), TelegramMapper.entityToJson(request));
    // Parsed into ResponseSetOptionSettingEntity, which the method hands back through its
    // ResultCode return type.
    return TelegramMapper.jsonToObject(telegram, ResponseSetOptionSettingEntity.class);
  }

  // オプション・設定情報取得
  public ResponseGetAirconSettingEntity getAirconSetting(RequestGetAirconSettingEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_GET_AIRCON_SETTING(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResponseGetAirconSettingEntity.class);
  }

  // 期間の電力使用量取得
  public String getPowerConsumption(RequestGetConsumptionEntity request) {
    // Raw telegram; UsedElectricityBillGraphRepository posts to the same API_GET_CONSUMPTION
    // endpoint but builds the request itself from two dates.
    return StubHttpClient.getAwsJson(Constants.API_GET_CONSUMPTION(), TelegramMapper.entityToJson(request));
  }

  // 当月の電力使用量取得
  public ResponseGetMonthPowerConsumptionEntity getMonthPowerConsumption(RequestGetMonthPowerConsumptionEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_GET_MONTH_POWER_CONSUMPTION(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResponseGetMonthPowerConsumptionEntity.class);
  }

  //endregion

  //region 無線LAN IF

  // 空調状態取得
  public String getAirconListWifi(RequestWifiInterfaceEntity request, String ipAddress) {
    // MakeBeaverApi builds the URL from the aircon's LAN IP address, so this call goes to the unit
    // directly instead of the cloud.
    return StubHttpClient.sendWifiInterface(MakeBeaverApi.getAirconStatApi(ipAddress), TelegramMapper.entityToJson(request));
  }

  // 空調状態変更
  public String updateAirconStatWifi(RequestWifiInterfaceEntity request, String ipAddress) {
    // Counterpart of updateAirconStatAws for a unit on the same network: same request entity type,
    // sent to the address-derived URL instead.
    return StubHttpClient.sendWifiInterface(MakeBeaverApi.setAirconStatApi(ipAddress), TelegramMapper.entityToJson(request));
  }

  //endregion

  //region 端末DB

  public List<AirconInformationEntity> getAirconListDB() {
    return db.airconInformationDao().getAll();
  }

  public AirconInformationEntity getAirconInfoDB(String airconId) {
    return db.airconInformationDao().findById(airconId);
  }

  public void deleteAirconInfoById(String airconId) {
    db.airconInformationDao().deleteById(airconId);
  }

  public void deleteAllAirconInfoDB() {
    // Clears through the DAO's initialize call rather than per-id deletes; operation data rows are
    // not touched here.
    db.airconInformationDao().initialize();
  }

  // 表示順の最大値(未登録なら0)
  public int getMaxDisplayOrder() {
    // The DAO returns a boxed Integer that is null for an empty table, and unboxing that directly
    // would throw; with orders 1, 2 and 3 stored the result is 3.
    Integer max = db.airconInformationDao().getMaxDisplayOrder();
    return max != null ? max : 0;
  }

  public void registerAirconInfoAppDb(AirconInformationEntity entity) {
    db.airconInformationDao().airconInsert(entity);
  }

  public String getAirconName(String airconId) {
    return db.airconInformationDao().getAirconName(airconId);
  }

  public int issetAircon(String airconId) {
    return db.airconInformationDao().issetAircon(airconId);
  }

  public void updateAirconInfo(AirconInformationEntity entity) {
    db.airconInformationDao().updateAirconInfo(entity);
  }

  // 忘れ物検知設定が有効なエアコンの有無
  public boolean isForgottenInfo() {
    // Any nonzero count gives true, so two aircons with the setting on read the same as one.
    return db.airconInformationDao().getForgottenInformationCount() != 0;
  }

  // 無線LAN IF情報の登録数(0:宅外のみ)
  public int isLocalAircon(String airconId) {
    // Reads the wifi-interface table, not the aircon table, although its DAO method has the same
    // name as the one issetAircon calls.
    return db.wifiInterfaceInformationDao().issetAircon(airconId);
  }

  // 操作状態をDBに保存
  public void setAirconStatDB(Aircon aircon) {
    // Writes the mode, per-mode temperatures, auto-preset flags and their vacant-property
    // counterparts in one DAO call, stamped with the current time; getVacantProperty() is
    // dereferenced here, so it must not return null.
    db.airconInformationDao().airconStatUpdate(aircon.getAirconId(), aircon.getAirconName(),
            aircon.getAutoTemp(), aircon.getCoolTemp(), aircon.getHotTemp(), aircon.getDryTemp(),
            aircon.isPresetTempAutoForAuto(), aircon.isPresetTempAutoForCool(),
            aircon.isPresetTempAutoForHot(), aircon.isPresetTempAutoForDry(),
            aircon.getOperationMode(), aircon.getVacantProperty().getVacantPropertyOperationMode(),
            aircon.getVacantProperty().getVacantPropertyCoolTemp(), aircon.getVacantProperty().getVacantPropertyHotTemp(),
            aircon.getVacantProperty().isVacantPropertyCoolPresetTempAuto(),
            aircon.getVacantProperty().isVacantPropertyHotPresetTempAuto(),
            GetTimeStamp.getTimeStamp());
  }

  // 運転データ削除
  public void deleteOperationData(String airconId) {
    // Each granularity lives in its own table, so all three deletes are needed to leave no
    // operation data for the aircon; the aircon row itself is kept.
    db.operationDataHourlyDao().deleteByAirconId(airconId);
    db.operationDataDailyDao().deleteByAirconId(airconId);
    db.operationDataMonthlyDao().deleteByAirconId(airconId);
  }

  //endregion
}
