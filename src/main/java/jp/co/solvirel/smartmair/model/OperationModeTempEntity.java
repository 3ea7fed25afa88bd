/*
 * Immutable pairing of a set temperature with an operation mode number, both fixed when it is
 * constructed.
 */
package jp.co.solvirel.smartmair.model;

/**
 * 運転モード×設定温度
 */
public class OperationModeTempEntity {

    private final double temperature;
    private final int operationMode;

    public OperationModeTempEntity(final double temperature, final int operationMode) {
        this.temperature = temperature;
        this.operationMode = operationMode;
    }

    public double getTemperature() {
        return temperature;
    }

    public int getOperationMode() {
        return operationMode;
    }
}
