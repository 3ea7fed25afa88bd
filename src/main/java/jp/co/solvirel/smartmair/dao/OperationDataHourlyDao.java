/*
 * Declares the hourly operation-data operations on one aircon: an overwriting insert, three delete
 * scopes, ordered reads and a newest-row lookup.
 */
package jp.co.solvirel.smartmair.dao;

import java.util.List;

import jp.co.solvirel.smartmair.entity.OperationDataHourlyEntity;

/**
 * Access to operation_data_hourly, keyed by aircon id, hour (yyyyMMddHH) and operation mode.
 */
public interface OperationDataHourlyDao {
    void insert(OperationDataHourlyEntity entity);

    void delete(String airconId, int dateHour, String operationMode);

    void deleteBefore(String airconId, int dateHour);

    void deleteByAirconId(String airconId);

    List<OperationDataHourlyEntity> getList(String airconId);

    /**
     * minValue and maxValue are hour keys in the same form as dateHour.
     */
    List<OperationDataHourlyEntity> getListBetween(String airconId, int minValue, int maxValue);

    OperationDataHourlyEntity getLatest(String airconId);
}
