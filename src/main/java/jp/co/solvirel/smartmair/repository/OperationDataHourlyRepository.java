/*
 * Thin wrapper over OperationDataHourlyDao for one aircon's hourly operation rows: full list,
 * inclusive range, newest row, insert and two kinds of delete. Hours are ints in yyyyMMddHH form,
 * so bounds compare numerically and a day's hour 00 to hour 23 as bounds cover that whole day. Ten
 * digits still fit in an int, which tops out at 2147483647.
 */
package jp.co.solvirel.smartmair.repository;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.dao.OperationDataHourlyDao;
import jp.co.solvirel.smartmair.entity.OperationDataHourlyEntity;
import jp.co.solvirel.smartmair.util.Database;

/**
 * 稼働データ (hourly, keyed yyyyMMddHH)
 */
public class OperationDataHourlyRepository {

  private final OperationDataHourlyDao dao;

  public OperationDataHourlyRepository() {
    dao = Database.open(AirconApp.getInstance().getApplicationContext()).operationDataHourlyDao();
  }

  public List<OperationDataHourlyEntity> getList(String airconId) {
    return dao.getList(airconId);
  }

  /**
   * Rows from minValue to maxValue, both included.
   */
  public List<OperationDataHourlyEntity> getList(String airconId, int minValue, int maxValue) {
    return dao.getListBetween(airconId, minValue, maxValue);
  }

  /**
   * The newest stored hour of the aircon, or null.
   */
  public OperationDataHourlyEntity getOne(String airconId) {
    // Returns the single row the DAO's getLatest query yields for this aircon.
    return dao.getLatest(airconId);
  }

  public void insert(OperationDataHourlyEntity entity) {
    dao.insert(entity);
  }

  /**
   * Deletes the aircon's rows older than dateHour; the row at dateHour stays.
   */
  public void delete(String airconId, int dateHour) {
    // The row at dateHour is kept, so passing the oldest hour to retain keeps that hour.
    dao.deleteBefore(airconId, dateHour);
  }

  public void delete(String airconId, int dateHour, String operationMode) {
    // Overload that also takes the operation mode; it calls the DAO's delete, not deleteBefore.
    dao.delete(airconId, dateHour, operationMode);
  }
}
