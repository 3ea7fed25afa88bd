/*
 * Thin wrapper over OperationDataDailyDao for one aircon's daily operation rows: full list,
 * inclusive range, insert and two kinds of delete. Days are ints in yyyyMMdd form, so bounds
 * compare numerically and a month's first and last day as bounds cover that whole month.
 */
package jp.co.solvirel.smartmair.repository;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.dao.OperationDataDailyDao;
import jp.co.solvirel.smartmair.entity.OperationDataDailyEntity;
import jp.co.solvirel.smartmair.util.Database;

/**
 * 稼働データ (daily, keyed yyyyMMdd)
 */
public class OperationDataDailyRepository {

  private final OperationDataDailyDao dao;

  public OperationDataDailyRepository() {
    dao = Database.open(AirconApp.getInstance().getApplicationContext()).operationDataDailyDao();
  }

  public List<OperationDataDailyEntity> getList(String airconId) {
    return dao.getList(airconId);
  }

  /**
   * Rows from minValue to maxValue, both included.
   */
  public List<OperationDataDailyEntity> getList(String airconId, int minValue, int maxValue) {
    return dao.getListBetween(airconId, minValue, maxValue);
  }

  public void insert(OperationDataDailyEntity entity) {
    dao.insert(entity);
  }

  /**
   * Deletes the aircon's rows older than date; the row at date stays.
   */
  public void delete(String airconId, int date) {
    // Rows exactly at date are kept, so passing the oldest day to retain keeps that day.
    dao.deleteBefore(airconId, date);
  }

  public void delete(String airconId, int date, String operationMode) {
    // Overload that also takes the operation mode; it calls the DAO's delete, not deleteBefore.
    dao.delete(airconId, date, operationMode);
  }
}
