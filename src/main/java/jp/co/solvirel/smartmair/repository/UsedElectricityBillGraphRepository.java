/*
 * Serves the electricity-bill graph. It asks the cloud for consumption over a range of months and
 * stores the currency and unit price in the app settings row. The cloud call builds its own
 * request instead of taking one from the caller.
 */
package jp.co.solvirel.smartmair.repository;

import java.util.Date;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.dao.AppSettingInformationDao;
import jp.co.solvirel.smartmair.network.StubHttpClient;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetConsumptionEntity;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.DateUtil;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * 電気代グラフ(クラウドの電力使用量と端末の電気料金設定)
 */
public class UsedElectricityBillGraphRepository {

  private final AppSettingInformationDao dao;

  public UsedElectricityBillGraphRepository() {
    dao = Database.open(AirconApp.getInstance().getApplicationContext()).appSettingInformationDao();
  }

  // アプリ設定情報が未登録か
  public boolean isEmpty() {
    // Counts every settings row, not only the SETTING_ID row.
    return dao.count() == 0;
  }

  // 期間(年月)の電力使用量取得
  public String getElectricEnergiesInformations(String airconId, Date start, Date end) {
    RequestGetConsumptionEntity request = new RequestGetConsumptionEntity();
    // Contents is an inner class of the request, hence request.new before its fields are set.
    request.contents = request.new Contents();
    request.contents.airconId = airconId;
    // Only year and month survive formatting, so any day in a month gives the same bound, and
    // start and end in one month request that month alone.
    request.contents.startYM = DateUtil.formatToStringFromDate(start, "yyyyMM");
    request.contents.endYM = DateUtil.formatToStringFromDate(end, "yyyyMM");
    return StubHttpClient.getAwsJson(Constants.API_GET_CONSUMPTION(), TelegramMapper.entityToJson(request));
  }

  public void updateElectricityBillCurrency(int currency) {
    dao.updateElectricityBillCurrency(currency, AppSettingRepository.SETTING_ID);
  }

  public void updateElectricityUnitPrice(float unitPrice) {
    dao.updateElectricityUnitPrice(unitPrice, AppSettingRepository.SETTING_ID);
  }
}
