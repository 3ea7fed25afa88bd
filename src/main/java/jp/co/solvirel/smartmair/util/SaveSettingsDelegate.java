/*
 * Callbacks for a finished settings save and a temperature-unit selection.
 */
package jp.co.solvirel.smartmair.util;

public interface SaveSettingsDelegate {
    /**
     * 設定の登録完了イベントハンドラー
     */
    void doneSaveSettings();

    /**
     * 温度単位の選択状態イベントハンドラー
     */
    void setSelectionTempUnit(final int option);
}
