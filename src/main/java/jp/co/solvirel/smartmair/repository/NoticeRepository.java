/*
 * Fetches notices from the cloud and tracks which notice numbers have been read. The read history
 * is kept as comma-joined text in the app settings. getNoticeViewHistory splits every returned
 * string into one list, and addNoticeViewHistory appends a new number and writes the whole list
 * back joined.
 */
package jp.co.solvirel.smartmair.repository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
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

  // 既読のお知らせ番号 (the history is kept as one comma-separated string)
  public List<String> getNoticeViewHistory() {
    List<String> numbers = new ArrayList<>();
    for (String history : Database.open(AirconApp.getInstance().getApplicationContext())
            .appSettingInformationDao().getNoticeViewHistory(0)) {
      // "3,7" adds "3" and "7"; null or empty entries are skipped, because splitting "" would add
      // one blank number.
      if (history != null && !history.isEmpty()) {
        numbers.addAll(Arrays.asList(history.split(",")));
      }
    }
    return numbers;
  }

  // 既読のお知らせ番号を追加
  public void addNoticeViewHistory(String informationNo) {
    List<String> numbers = getNoticeViewHistory();
    // Skipping duplicates keeps each number once in the stored string, so adding "7" to "3,7"
    // writes nothing.
    if (numbers.contains(informationNo)) {
      return;
    }
    numbers.add(informationNo);
    Database.open(AirconApp.getInstance().getApplicationContext())
            .appSettingInformationDao().uploadHistory(TextUtils.join(",", numbers));
  }
}
