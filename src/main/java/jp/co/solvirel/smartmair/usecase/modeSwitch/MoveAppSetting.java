/*
 * Navigates toward the app settings screen, asking for confirmation first when there are unsaved
 * edits. moveAppSetting takes the dirty flag. When the flag is true, a yes/no dialog is shown
 * whose Yes listener runs move() and whose No listener does nothing; when it is false, move() runs
 * at once. move() reads the back stack of MainActivity.instance to choose between opening
 * AppSettingsFragment and popping a single entry.
 */
package jp.co.solvirel.smartmair.usecase.modeSwitch;

import android.content.DialogInterface;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AppSettingsFragment;
import jp.co.solvirel.smartmair.util.AlertDialogs;

/**
 * アプリ設定画面に遷移するためのUseCase
 *
 */
public class MoveAppSetting {
    private DialogInterface.OnClickListener moveAction;
    private DialogInterface.OnClickListener noAction;

    /**
     * Both listeners are built once here, so every dialog this instance shows reuses the same
     * pair.
     */
    public MoveAppSetting() {
        moveAction = (dialog, which) -> move();
        noAction = (dialog, which) -> {
            // 何もしない
        };
    }

    public void moveAppSetting(boolean dirtyFlag) {
        // 編集中の状態で画面遷移しようとしているか否かチェック
        boolean isEdit = checkIsEditing(dirtyFlag ? 1 : 0);
        if (isEdit) {
            // 「保存していないですが画面を移行します」のダイアログ
            AlertDialogs.showYesNoDialog(
                R.string.notitle,
                R.string.dialog_reset_edit,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                moveAction,
                noAction);
        } else {
            // ノーチェックなのでそのまま移行
            move();
        }
    }

    /**
     * 編集中か判定
     *
     * @return true:編集中
     */
    private boolean checkIsEditing(int editFlag) {
        // The caller turns the boolean into 1 for true and 0 for false, so only a true dirty flag
        // reaches this as 1 and counts as editing.
        return editFlag == 1;
    }

    private void move() {
        // バックスタックが1件以下ならスタックを空にしてアプリ設定画面へ遷移し、それ以外は1つ前の画面に戻る
        if (MainActivity.instance.getSupportFragmentManager()
                .getBackStackEntryCount() <= 1) {
            MainActivity.instance.popBackStackWithTag(null);
            MainActivity.instance.transitFragment(new AppSettingsFragment());
        }else MainActivity.instance.popBackStack();
    }
}
