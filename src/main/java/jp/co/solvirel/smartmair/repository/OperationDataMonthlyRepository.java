/*
 * Thin wrapper over OperationDataMonthlyDao for one aircon's monthly operation rows: full list,
 * inclusive range, insert and two kinds of delete. Months are ints in yyyyMM form, so bounds
 * compare numerically and a year's month 01 to month 12 as bounds cover that year.
 */
package jp.co.solvirel.smartmair.repository;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.dao.OperationDataMonthlyDao;
import jp.co.solvirel.smartmair.entity.OperationDataMonthlyEntity;
import jp.co.solvirel.smartmair.util.Database;

/**
 * 稼働データ (monthly, keyed yyyyMM)
 */
public class OperationDataMonthlyRepository {

  private final OperationDataMonthlyDao dao;

  public OperationDataMonthlyRepository() {
    dao = Database.open(AirconApp.getInstance().getApplicationContext()).operationDataMonthlyDao();
  }

  public List<OperationDataMonthlyEntity> getList(String airconId) {
    return dao.getList(airconId);
  }

  /**
   * Rows from minValue to maxValue, both included.
   */
  public List<OperationDataMonthlyEntity> getList(String airconId, int minValue, int maxValue) {
    return dao.getListBetween(airconId, minValue, maxValue);
  }

  public void insert(OperationDataMonthlyEntity entity) {
    dao.insert(entity);
  }

  /**
   * Deletes the aircon's rows older than yearMonth; the row at yearMonth stays.
   */
  public void delete(String airconId, int yearMonth) {
    // The row at yearMonth is kept, so passing the oldest month to retain keeps that month.
    dao.deleteBefore(airconId, yearMonth);
  }

  public void delete(String airconId, int yearMonth, String operationMode) {
    // Overload that also takes the operation mode; it calls the DAO's delete, not deleteBefore.
    dao.delete(airconId, yearMonth, operationMode);
  }
}
