/*
 * Drives the app-initialize screen, whose two confirmed actions wipe local state. The reset signs
 * out when an account exists, rebuilds the database and restarts from the splash screen. The
 * account deletion signs out, deletes the stored accounts and air conditioner data, clears the
 * operation mode and returns to the start-up screen. The `canDeleteAccount` flag is read once at
 * construction from the stored operation mode. Both actions use it: the reset reads it and the
 * deletion turns it off.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AWSCognitoService;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.SplashFragment;
import jp.co.solvirel.smartmair.ui.fragment.StartupFragment;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconInfoUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DatabaseMigration;

/**
 * アプリ初期化画面: resets the app to its first launch, or deletes the account of the remote mode.
 */
public class AppInitializeViewModel extends ViewModel {
    /**
     * Shared by the constructor, which reads the mode, and by `deleteAccount`, which clears the
     * accounts and the mode.
     */
    private final AppSettingUseCase appSettingUseCase = new AppSettingUseCase();
    //アカウント削除ボタン活性: only the remote mode (2) has an account to delete
    private final MutableLiveData<Boolean> canDeleteAccount = new MutableLiveData<>(false);

    public AppInitializeViewModel() {
        // The mode can be null when none has been chosen yet, which is why it is an `Integer` and
        // checked before unboxing.
        Integer operationMode = appSettingUseCase.getOperationMode();
        canDeleteAccount.setValue(operationMode != null && operationMode == 2);
    }

    public MutableLiveData<Boolean> getCanDeleteAccount() {
        return canDeleteAccount;
    }

    /**
     * 戻るボタン押下: back to the app settings screen.
     */
    public void onBack() {
        // A click that `canActionButtonOperation` refuses does nothing, so rapid repeated taps
        // cannot pop the back stack twice.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        MainActivity.instance.popBackStack();
    }

    /**
     * 初期化の説明ボタン押下
     */
    public void onResetInformationButtonClick() {
        AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_account_reset_information, R.string.ok);
    }

    /**
     * 初期化ボタン押下: after a confirmation every table is emptied and the app starts again from
     * the splash screen, as on its first launch.
     */
    public void onResetButtonClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        AlertDialogs.showInitialDialog(
                R.string.app_initial_alert,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> resetApp());
    }

    /**
     * アカウント削除ボタン押下: after a confirmation the account is signed out and its local data
     * deleted, and the start-up screen chooses the mode again.
     */
    public void onAccountDeleteButtonClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        AlertDialogs.showInitialDialog(
                R.string.dialog_account_delete,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> deleteAccount());
    }

    private void resetApp() {
        // Sign-out happens only while the flag is true, i.e. the screen opened in mode 2 and the
        // account has not since been deleted here.
        if (Boolean.TRUE.equals(canDeleteAccount.getValue())) {
            new AWSCognitoService().signOut();
        }
        // The application context is used because the database work is not tied to this screen's
        // lifetime.
        Context context = AirconApp.getInstance().getApplicationContext();
        // 全テーブルを空にし、アプリが持つタイムゾーン一覧を入れ直す
        DatabaseMigration.transferOldDatabase(context, DatabaseMigration.initialize(context));
        // Navigation waits for the user to dismiss the done dialog, so the splash screen is only
        // shown after the database work above has finished.
        AlertDialogs.showDoneInitialDialog(
                R.string.dialog_done_reset,
                R.string.ok,
                (dialog, which) -> {
                    MainActivity.instance.popBackStackWithTag(null);
                    MainActivity.instance.transitFragment(new SplashFragment());
                });
    }

    private void deleteAccount() {
        // The steps run in a fixed order: sign out, delete stored accounts, delete air conditioner
        // info, then clear the mode.
        new AWSCognitoService().signOut();
        appSettingUseCase.deleteAllAcocunt();
        new AirconInfoUseCase().deleteAllAirconInfo();
        // A null mode makes a later constructor leave the delete button disabled and leaves the
        // start-up screen to choose a mode.
        appSettingUseCase.updateOperationMode(null);
        // Turning the flag off keeps a following reset on this screen from signing out a second
        // time.
        canDeleteAccount.setValue(false);
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.transitFragment(new StartupFragment());
    }
}
