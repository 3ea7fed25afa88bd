/*
 * Declares inserts, deletes and range reads on per-day operation records for one aircon at a time.
 */
package jp.co.solvirel.smartmair.dao;

import java.util.List;

import jp.co.solvirel.smartmair.entity.OperationDataDailyEntity;

/**
 * Access to operation_data_daily, keyed by aircon id, day (yyyyMMdd) and operation mode.
 */
public interface OperationDataDailyDao {
    void insert(OperationDataDailyEntity entity);

    void delete(String airconId, int date, String operationMode);

    /**
     * date uses the same yyyyMMdd int form as the key, so numeric order matches day order.
     */
    void deleteBefore(String airconId, int date);

    void deleteByAirconId(String airconId);

    List<OperationDataDailyEntity> getList(String airconId);

    List<OperationDataDailyEntity> getListBetween(String airconId, int minValue, int maxValue);
}
