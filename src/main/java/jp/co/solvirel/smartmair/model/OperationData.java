package jp.co.solvirel.smartmair.model;

/**
 * 運転データ
 */
public class OperationData {
}
