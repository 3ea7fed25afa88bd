/*
 * Wraps the login and account cloud APIs. Each method serialises its request with TelegramMapper,
 * sends it through StubHttpClient.getAwsJson and parses the reply as a ResultCode. The exception
 * is requestGetAirconForMoving, which builds its own request from the app's account and device ids
 * and returns the raw telegram.
 */
package jp.co.solvirel.smartmair.repository;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAirconForMoving;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestMakeAccount;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAccount;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetLoginManagementEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * ログイン関連のクラウドAPI。呼び出し元のワーカースレッドで同期実行する。
 */
public class LoginRepository {

  // ログイン端末登録
  public ResultCode setLoginManagement(RequestSetLoginManagementEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_SET_LOGIN_MANAGEMENT(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResultCode.class);
  }

  // アカウント作成
  public ResultCode makeAccount(RequestMakeAccount request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_MAKE_ACCOUNT(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResultCode.class);
  }

  // アカウント情報更新(1:アカウントなし)
  public ResultCode setAccount(RequestSetAccount request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_SET_ACCOUNT(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResultCode.class);
  }

  // 機種変更時のエアコン一覧取得(応答電文のまま返す)
  public String requestGetAirconForMoving() {
    RequestGetAirconForMoving request = new RequestGetAirconForMoving();
    // Contents is an inner class of the request, hence request.new; the ids are written only after
    // it exists.
    request.contents = request.new Contents();
    // Both ids are read from the AirconApp singleton at call time, so the caller passes nothing
    // and the request reflects whichever account is current.
    request.contents.accountId = AirconApp.getInstance().getAccountId();
    request.contents.deviceId = AirconApp.getInstance().getDeviceIdString();
    return StubHttpClient.getAwsJson(Constants.API_GET_AIRCON_FOR_MOVING(), TelegramMapper.entityToJson(request));
  }
}
