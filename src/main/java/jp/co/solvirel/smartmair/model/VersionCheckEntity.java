/*
 * Result of the app version check: a result code and whether the app must be updated, both fixed
 * by the constructor.
 */
package jp.co.solvirel.smartmair.model;

/**
 * アプリバージョンチェック結果
 */
public class VersionCheckEntity {

    // 0: 正常 90: 通信エラー, else the server's result
    private int resultCode;
    // アプリの更新が必要か
    private boolean shouldVersionUp;

    public VersionCheckEntity(final int resultCode, final boolean shouldVersionUp) {
        this.resultCode = resultCode;
        this.shouldVersionUp = shouldVersionUp;
    }

    public int getResultCode() {
        return resultCode;
    }

    public boolean isShouldVersionUp() {
        return shouldVersionUp;
    }
}
