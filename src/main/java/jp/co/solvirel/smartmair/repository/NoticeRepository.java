package jp.co.solvirel.smartmair.repository;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestNotificationEntity;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * お知らせ
 */
public class NoticeRepository {

  // お知らせ一覧(詳細)取得
  public String getNoticeListFromAws(RequestNotificationEntity request) {
    return StubHttpClient.postNoAuthorizationApi(Constants.API_GET_NOTICE(), TelegramMapper.entityToJson(request));
  }

  // 既読のお知らせ番号
  public List<String> getNoticeViewHistory() {
    return Database.open(AirconApp.getInstance().getApplicationContext())
            .appSettingInformationDao().getNoticeViewHistory(0);
  }
}
