/*
 * Connects the app to three places: a device whose URLs MakeBeaverApi builds from an IP address, a
 * firmware API, and the local database table of Wi-Fi interface records. Each network call turns a
 * request entity into a string with TelegramMapper.entityToJson and posts it with StubHttpClient.
 * The reply is then either returned as a raw string or mapped to a response entity with
 * TelegramMapper.jsonToObject. The database methods pass straight to the DAO of the AppDatabase
 * opened in the constructor. No method keeps any state besides that handle.
 */
package jp.co.solvirel.smartmair.repository;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.AppDatabase;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetFirmwareEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconStatToWifiEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseSetAirconStatToWifiEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseUpdateAccountInfoEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseUpdateFirmwareEntity;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.MakeBeaverApi;
import jp.co.solvirel.smartmair.util.TelegramMapper;

public class WifiInterfaceRepository {

  /**
   * Opened once per repository instance; every database method below goes through its
   * wifiInterfaceInformationDao().
   */
  private AppDatabase db;

  public WifiInterfaceRepository() {
    // Opens the database against the application context taken from AirconApp.getInstance().
    db = Database.open(AirconApp.getInstance().getApplicationContext());
  }

  /**
   * The HTTPS and HTTP variants differ only in the URL MakeBeaverApi builds for the same IP
   * address. Both share getDeviceInfo and return the reply string unparsed.
   */
  public String getDeviceInfoHttps(final String ipAddress, final RequestWifiInterfaceEntity entity) {
    return getDeviceInfo(MakeBeaverApi.getDeviceInfoApiHttps(ipAddress), entity);
  }

  public String getDeviceInfoHttp(final String ipAddress, final RequestWifiInterfaceEntity entity) {
    return getDeviceInfo(MakeBeaverApi.getDeviceInfoApiHttp(ipAddress), entity);
  }

  /**
   * Shared by both device-info entry points: it converts the request and posts it to whichever URL
   * the caller picked.
   */
  private String getDeviceInfo(final String url, final RequestWifiInterfaceEntity entity) {
    String json = TelegramMapper.entityToJson(entity);
    return StubHttpClient.sendWifiInterface(url, json);
  }

  // 空調情報取得
  public ResponseSetAirconStatToWifiEntity getAirconStat(String ipAddress, RequestWifiInterfaceEntity entity) {
    // Posts to the status URL for ipAddress and maps the reply to
    // ResponseSetAirconStatToWifiEntity, the same type the settings change below returns.
    String json = TelegramMapper.entityToJson(entity);
    String telegram = StubHttpClient.sendWifiInterface(MakeBeaverApi.getAirconStatApi(ipAddress), json);
    return TelegramMapper.jsonToObject(telegram, ResponseSetAirconStatToWifiEntity.class);
  }

  // 空調リモコン設定変更
  public ResponseSetAirconStatToWifiEntity registerAirconControll(String ipAddress, RequestSetAirconStatToWifiEntity entity) {
    // Same steps as getAirconStat, but it sends a settings request to the set-status URL instead.
    String json = TelegramMapper.entityToJson(entity);
    String telegram = StubHttpClient.sendWifiInterface(MakeBeaverApi.setAirconStatApi(ipAddress), json);
    return TelegramMapper.jsonToObject(telegram, ResponseSetAirconStatToWifiEntity.class);
  }

  // リモコンアカウント更新
  public ResponseUpdateAccountInfoEntity updateAccountInfo(String ipAddress, RequestWifiInterfaceEntity entity) {
    String json = TelegramMapper.entityToJson(entity);
    // Uses the general RequestWifiInterfaceEntity as the request and parses the reply as
    // ResponseUpdateAccountInfoEntity.
    String telegram = StubHttpClient.sendWifiInterface(MakeBeaverApi.updateAccountInfoApi(ipAddress), json);
    return TelegramMapper.jsonToObject(telegram, ResponseUpdateAccountInfoEntity.class);
  }

  // Wifi情報更新
  public void updateWifiInfoDB(String ipAddress, String airconId) {
    // Rewrites the stored IP address of the record for airconId; note the argument order, IP
    // address first.
    db.wifiInterfaceInformationDao().updateIpAddress(ipAddress, airconId);
  }

  // Wifi情報登録
  public void insertWifiInfoDB(WifiInterfaceInfoEntity entity) {
    db.wifiInterfaceInformationDao().insert(entity);
  }

  // Wifi情報削除
  public void deleteWifiInfoDB() {
    // Takes no filter argument, unlike deleteWifiInfoDBById below, which narrows the delete to one
    // airconId.
    db.wifiInterfaceInformationDao().deleteWifiData();
  }

  // Wifi情報削除(IDで)
  public void deleteWifiInfoDBById(String airconId) {
    db.wifiInterfaceInformationDao().deleteWifiDataById(airconId);
  }

  // Wifi情報登録有無(Wifi情報登録数取得)
  public int issetWifiInfoDB() {
    // Returns the record count rather than a flag, so 0 means no Wi-Fi record is stored.
    return db.wifiInterfaceInformationDao().count();
  }

  // Wifi情報登録有無(Wifi情報登録有無)
  public boolean issetLocalAircon(String airconId) {
    // Turns the DAO's integer into a boolean: any nonzero value, for example 1 or 2, gives true
    // and only 0 gives false.
    return db.wifiInterfaceInformationDao().issetAircon(airconId) != 0;
  }

  // airconIdのWifi情報取得
  public WifiInterfaceInfoEntity getLocalAircon(String airconId) {
    return db.wifiInterfaceInformationDao().getById(airconId);
  }

  // ipaddressからローカル空調情報取得
  public WifiInterfaceInfoEntity getLocalAirconByIpAddress(final String ipAddress) {
    return db.wifiInterfaceInformationDao().getByIpAddress(ipAddress);
  }

  // Wifi情報取得
  public List<WifiInterfaceInfoEntity> getWifiInfo() {
    return db.wifiInterfaceInformationDao().getAll();
  }

  // ファームウェア情報取得API(機器種別での指定)
  public String getFirmwareOnFirmType(RequestGetFirmwareEntity request) {
    String json = TelegramMapper.entityToJson(request);
    // Unlike the device calls, this goes to the fixed firmware API from Constants through
    // postNoAuthorizationApi and returns the reply string unparsed.
    return StubHttpClient.postNoAuthorizationApi(Constants.API_GET_FIRMWARE(), json);
  }

  // ファームウェア更新
  public ResponseUpdateFirmwareEntity updateFirmware(RequestWifiInterfaceEntity request, String ipAddress) {
    String json = TelegramMapper.entityToJson(request);
    // The parameter order is request first, then ipAddress, the reverse of the status methods. The
    // reply is mapped to ResponseUpdateFirmwareEntity.
    String telegram = StubHttpClient.sendWifiInterface(MakeBeaverApi.updateFirewareApi(ipAddress), json);
    return TelegramMapper.jsonToObject(telegram, ResponseUpdateFirmwareEntity.class);
  }

  // 空調アカウント解除
  public String deleteAirconAccount(RequestWifiInterfaceEntity request, String ipAddress) {
    String json = TelegramMapper.entityToJson(request);
    // Returns the device's reply unparsed, as setNetworkInfo below also does.
    return StubHttpClient.sendWifiInterface(MakeBeaverApi.deleteAccountInfoApi(ipAddress), json);
  }

  // 空調ネットワーク情報設定
  public String setNetworkInfo(RequestWifiInterfaceEntity request, String ipAddress) {
    String json = TelegramMapper.entityToJson(request);
    return StubHttpClient.sendWifiInterface(MakeBeaverApi.setNetworkInfoApi(ipAddress), json);
  }
}
