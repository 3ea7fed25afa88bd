/*
 * Sends weekly-timer and calendar requests to the cloud through StubHttpClient.getAwsJson and
 * returns the raw JSON reply string without parsing it. Only the weekly timer fetch builds its own
 * request body, through RequestWeeklyTimerMapper. The other four methods take ready-made JSON from
 * the caller and differ only in the Constants endpoint they post to.
 */
package jp.co.solvirel.smartmair.repository;

import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.mapper.RequestWeeklyTimerMapper;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * 週間タイマー
 */
public class WeeklyTimerRepository {

  // 週間タイマー情報取得
  public String getWeeklyTimerInformationFromAws(String airconId, String weekId) {
    String json = new RequestWeeklyTimerMapper().getInfoMapper(airconId, weekId);
    return StubHttpClient.getAwsJson(Constants.API_GET_WEEKLY_TIMER(), json);
  }

  // 週間タイマー情報更新
  public String updateWeeklyTimerToAws(String json) {
    return StubHttpClient.getAwsJson(Constants.API_UPDATE_WEEKLY_TIMER(), json);
  }

  // カレンダーでの使用有無確認
  public String checkCalenderFromAws(String json) {
    return StubHttpClient.getAwsJson(Constants.API_CHECK_CALENDER(), json);
  }

  // カレンダー情報取得
  public String getCalendarInfoFromAws(String json) {
    return StubHttpClient.getAwsJson(Constants.API_GET_CALENDAR_INFO(), json);
  }

  // カレンダー情報設定
  public String setCalendarInfoToAws(String json) {
    return StubHttpClient.getAwsJson(Constants.API_SET_CALENDAR_INFO(), json);
  }
}
