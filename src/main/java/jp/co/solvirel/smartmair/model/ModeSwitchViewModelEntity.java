/*
 * Mutable holder for the account information id and operation mode loaded on the mode switch
 * screen; the mode reads 0 until it is set.
 */
package jp.co.solvirel.smartmair.model;

/**
 * 利用モード切替画面で読み込んだ設定
 */
public class ModeSwitchViewModelEntity {

    private String accountInformationId;
    private int operationMode;

    public void setAccountInformationId(final String accountInformationId) {
        this.accountInformationId = accountInformationId;
    }

    public int getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(final int operationMode) {
        this.operationMode = operationMode;
    }
}
