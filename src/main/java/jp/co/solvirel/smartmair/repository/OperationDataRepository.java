/*
 * Sends the operation-data collection setting to the cloud and returns the parsed ResultCode; the
 * local operation-data tables are handled by the hourly, daily and monthly repositories.
 */
package jp.co.solvirel.smartmair.repository;

import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestUpdateOperationDataCollectionEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * 運転データ(クラウド)
 */
public class OperationDataRepository {

  // 運転データ収集設定変更
  public ResultCode updateOperationDataCollection(RequestUpdateOperationDataCollectionEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_UPDATE_OPERATION_DATA_COLLECTION(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResultCode.class);
  }
}
