/*
 * Contract for storing and pruning one aircon's monthly operation rows: callers write whole rows,
 * delete by exact key, by a cutoff or by aircon, and read all rows or a bounded range.
 */
package jp.co.solvirel.smartmair.dao;

import java.util.List;

import jp.co.solvirel.smartmair.entity.OperationDataMonthlyEntity;

/**
 * Access to operation_data_monthly, keyed by aircon id, month (yyyyMM) and operation mode.
 */
public interface OperationDataMonthlyDao {
    void insert(OperationDataMonthlyEntity entity);

    void delete(String airconId, int yearMonth, String operationMode);

    void deleteBefore(String airconId, int yearMonth);

    void deleteByAirconId(String airconId);

    List<OperationDataMonthlyEntity> getList(String airconId);

    List<OperationDataMonthlyEntity> getListBetween(String airconId, int minValue, int maxValue);
}
