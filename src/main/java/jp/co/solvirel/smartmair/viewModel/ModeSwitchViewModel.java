/*
 * Handles the operation-mode screen, switching between home-only use (mode 1) and remote control
 * (mode 2). `initialize` fills the entity through `Load` and mirrors its mode into two check-state
 * LiveData values. Every path that does not change the mode calls `showOperationMode`, so the
 * checks always fall back to the stored mode. Switching to home-only happens here after two
 * confirmations. Switching to remote only opens the login screen.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AWSCognitoService;
import jp.co.solvirel.smartmair.model.ModeSwitchViewModelEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.LoginFragment;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.modeSwitch.Load;
import jp.co.solvirel.smartmair.usecase.modeSwitch.MoveAppSetting;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * [操作モード切替画面] 画面: home only (operation mode 1) or remote control (operation mode 2).
 */
public class ModeSwitchViewModel extends ViewModel {
    private static final String TAG = "ModeSwitchViewModel";
    private static final int MODE_INDOOR_ONLY = 1;
    private static final int MODE_REMOTE = 2;

    /**
     * Filled by `Load` in `initialize`; its operation mode is what the checks and the tap handlers
     * compare against.
     */
    private final ModeSwitchViewModelEntity entity = new ModeSwitchViewModelEntity();
    //遷移元画面
    private Constants.ScreenType startingPointScreen = Constants.ScreenType.None;
    private final MutableLiveData<Boolean> isButtonBackVisibility = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> isInternalChecked = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isExternalChecked = new MutableLiveData<>(false);

    public void setStartingPointScreen(Constants.ScreenType screenType) {
        this.startingPointScreen = screenType;
    }

    /**
     * 設定の読み込み. The back button only shows when the app settings screen opened this one.
     */
    public void initialize() {
        new Load(entity).load();
        // Only the default `None` start point shows the back button.
        isButtonBackVisibility.setValue(startingPointScreen == Constants.ScreenType.None);
        showOperationMode();
    }

    public LiveData<Boolean> getIsButtonBackVisibility() {
        return isButtonBackVisibility;
    }

    public LiveData<Boolean> getIsInternalChecked() {
        return isInternalChecked;
    }

    public LiveData<Boolean> getIsExternalChecked() {
        return isExternalChecked;
    }

    /**
     * アプリ設定画面に遷移
     */
    public void clickMoveAppSetting() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        new MoveAppSetting().moveAppSetting(false);
    }

    /**
     * 自宅のみ利用を選択: leaving the remote mode asks twice, since the account's data on the
     * server is no longer used.
     */
    public void onClickInternal() {
        // A tap on the mode already in force, or a refused click, changes nothing and only resets
        // both checks to the stored mode.
        if (entity.getOperationMode() == MODE_INDOOR_ONLY
                || !MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            showOperationMode();
            return;
        }
        // The mode changes only if both dialogs are answered yes; a no at either step restores the
        // checks.
        AlertDialogs.showYesNoDialog(
                R.string.mode_switch_indoor_only,
                R.string.mode_switch_delete_server,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> AlertDialogs.showYesNoDialog(
                        R.string.mode_switch_indoor_only,
                        R.string.mode_switch_delete_server_reconfirmation,
                        R.string.dialog_answer_yes,
                        R.string.dialog_answer_no,
                        (dialog2, which2) -> switchToIndoorOnly(),
                        (dialog2, which2) -> showOperationMode()),
                (dialog, which) -> showOperationMode());
    }

    /**
     * 遠隔操作を選択: the remote mode needs an account, so the login screen follows; a login
     * stores the remote mode.
     */
    public void onClickExternal() {
        // As with the home-only button, a tap on the current mode or a refused click just restores
        // the checks.
        if (entity.getOperationMode() == MODE_REMOTE
                || !MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            showOperationMode();
            return;
        }
        AlertDialogs.showYesNoDialog(
                R.string.mode_switch_remote,
                R.string.mode_switch_create_account,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> MainActivity.instance.transitFragmentWithTag(new LoginFragment(), "startUp"),
                (dialog, which) -> showOperationMode());
    }

    private void switchToIndoorOnly() {
        Log.d(TAG, "switch to operation mode " + MODE_INDOOR_ONLY);
        // The order is: sign out, persist mode 1, update the in-memory entity, then refresh the
        // checks and the header so they read the new mode.
        new AWSCognitoService().signOut();
        new AppSettingUseCase().updateOperationMode(MODE_INDOOR_ONLY);
        entity.setOperationMode(MODE_INDOOR_ONLY);
        showOperationMode();
        MainActivity.instance.setHeaderContents();
        MainActivity.showToastToShortLength(R.string.mode_switch_switch_operation_mode_success);
    }

    private void showOperationMode() {
        // A mode other than 1 or 2, such as one not yet chosen, leaves both checks off.
        isInternalChecked.setValue(entity.getOperationMode() == MODE_INDOOR_ONLY);
        isExternalChecked.setValue(entity.getOperationMode() == MODE_REMOTE);
    }
}
