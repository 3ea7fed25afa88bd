/*
 * Declares operation-data actions: committing the bill and unit settings, toggling data
 * collection, CSV output and fetching aggregated data. Each has a no-op default, so an implementer
 * overrides only those it supports.
 */
package jp.co.solvirel.smartmair.presenter;

import jp.co.solvirel.smartmair.model.OperationDataEntity;

public interface OperationDataPresenterInterface {
    default void commitSettings(int inputBill, String inputUnit) {}

    default void updateOperationDataCollection(String airconInfoId, boolean canOperationDataCollection) {}

    default void doOutputCsv(String airconId, OperationDataEntity.AggregateUnitType aggregateUnit) {}

    default void doGetOperationData(final String airconId,
                                    final OperationDataEntity.AggregateUnitType aggregateUnit,
                                    final int currentDate,
                                    final boolean canGetLatestData) {}
}
