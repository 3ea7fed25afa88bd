/*
 * Wraps four cloud APIs for the account's registered mail address: reading it, checking whether it
 * is on the mail suppression list, sending a test mail and taking it off suppression. Each method
 * turns the request into JSON with TelegramMapper and posts it through StubHttpClient.getAwsJson
 * to its own Constants endpoint. The reply is parsed into either a typed response or a bare
 * ResultCode. No state is kept, so the calls can be made in any order.
 */
package jp.co.solvirel.smartmair.repository;

import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestDeleteMailSuppressionTargetEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAccountMailAddressEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetMailSuppressionTargetEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSendTestMailEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAccountMailAddressEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetMailSuppressionTargetEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * 登録メールアドレス
 */
public class RegisteredEmailAddressRepository {

  // 登録メールアドレス取得
  public ResponseGetAccountMailAddressEntity getAccountEmailAddress(RequestGetAccountMailAddressEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_GET_ACCOUNT_MAIL_ADDRESS(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResponseGetAccountMailAddressEntity.class);
  }

  // メール配信停止対象か取得
  public ResponseGetMailSuppressionTargetEntity getMailSuppressionTarget(RequestGetMailSuppressionTargetEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_GET_MAIL_SUPPRESSION_TARGET(), TelegramMapper.entityToJson(request));
    // The typed response carries the suppression state; deleteMailSuppressionTarget below is the
    // call that changes it.
    return TelegramMapper.jsonToObject(telegram, ResponseGetMailSuppressionTargetEntity.class);
  }

  // テストメール送信
  public ResultCode sendTestMail(RequestSendTestMailEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_SEND_TEST_MAIL(), TelegramMapper.entityToJson(request));
    // Only the ResultCode is read back, so whether the mail went out is known only through that
    // code.
    return TelegramMapper.jsonToObject(telegram, ResultCode.class);
  }

  // メール配信再開
  public ResultCode deleteMailSuppressionTarget(RequestDeleteMailSuppressionTargetEntity request) {
    String telegram = StubHttpClient.getAwsJson(Constants.API_DELETE_MAIL_SUPPRESSION_TARGET(), TelegramMapper.entityToJson(request));
    return TelegramMapper.jsonToObject(telegram, ResultCode.class);
  }
}
