/*
 * Drives the wireless LAN setup screen, from sending the Wi-Fi credentials to confirming that the
 * aircon has joined the network. A tap checks the SSID, password and device Wi-Fi, shows progress
 * and hands off to the presenter, whose Listener callback runs the setup use case with the shared
 * observer. On completion a confirm dialog starts a polling loop run by nextAction on the
 * main-thread handler: each round restarts Wi-Fi detection, waits, then asks whether the aircon is
 * still in AP mode. Success leads to a completion dialog and the aircon list; after the round
 * limit the user can retry or cancel, and cancelling deletes the aircon info. The loop shares
 * retryCount, isStartWifiSearch, isNotShowAgainChecked and the check dialog between its steps.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.network.WifiDetectionService;
import jp.co.solvirel.smartmair.presenter.WirelessLANSettingPresenter;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.ui.fragment.InstructionFindAirconFragment;
import jp.co.solvirel.smartmair.ui.fragment.InstructionWirelessLanInitializationFragment;
import jp.co.solvirel.smartmair.usecase.WirelessLANSettingUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconListUseCase;
import jp.co.solvirel.smartmair.util.AirconRegisterOverCapacityException;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Instruction;
import jp.co.solvirel.smartmair.util.TooManyRequestsException;
import jp.co.solvirel.smartmair.util.VersionUpException;

import org.greenrobot.eventbus.EventBus;

public class WirelessLANSettingViewModel extends ViewModel implements WirelessLANSettingPresenter.Listener {
    /**
     * Fraction passed to the percentage progress dialog whenever polling starts, from the confirm
     * dialog or from the retry dialog.
     */
    public static final double PERCENTAGE = 0.8;

    private final static String TAG = "WirelessLANSettingViewModel";

    /**
     * Delay before the first polling round after matchAirconInfo.
     */
    private final static int DO_SEARCH_WIFI_INTERFACE_WAIT = 5 * 1000; // 5s
    /**
     * Round limit for polling. The count rises at the start of each round, so the 120th failed
     * AP-mode check opens the retry dialog. With 5s between rounds, that is about 5 + 120 × 5 =
     * 605 seconds before the user is asked.
     */
    private final static int MAX_RETRY_COUNT = 120;
    private final static int WAITE_TIME = 5 * 1000; // 5s

    /**
     * Steps of the polling state machine. Each do/done method returns the next step. inProgress
     * means a delayed post or a dialog will resume the chain, and finished falls to the default
     * branch and stops it.
     */
    private enum ActionedStatusType {
        doSearchWifiInterface,  // WiFi接続確認
        doneSearchWifiInterface,  // WiFi接続確認完了
        doMatchAirconInfo,  // エアコン一致判定
        doneMatchAirconInfo,  // エアコン一致判定完了
        doneMatchAirconInfoHasError,  // エアコン一致判定完了（不一致）
        doDeleteAirconInfo,  // エアコン情報削除
        doneDeleteAirconInfo,  // エアコン情報削除完了
        inProgress,
        finished
    }

    public MutableLiveData<String> ssid = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    /**
     * Polling round counter, starting at 0. matchAirconInfo resets it and doSearchWifiInterface
     * increments it.
     */
    public final MutableLiveData<Integer> retryCount = new MutableLiveData<>(0);

    /**
     * The Wi-Fi check dialog appears on rounds divisible by this value: 24, 48, 72 and 96. Round
     * 120 is excluded by shouldShowWifiConnectionCheckDialog.
     */
    private static final int WIFI_CONNECTION_CHECK_THRESHOLD = 24;

    private String airconId;
    private String airconName;
    private String ipAddress;
    private Instruction instruction;
    private String ssidValue;

    private AlertDialog wifiConnectionCheckDialog;

    /**
     * True while polling has started the detection service. It decides between start and restart,
     * and gates the public start/stop methods.
     */
    private boolean isStartWifiSearch = false;
    /**
     * Copied from the dialog checkbox when either button is pressed, and cleared at the start of
     * each polling run, so the choice lasts only for one run.
     */
    private boolean isNotShowAgainChecked = false;

    /**
     * Runs polling steps and dialog work on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every lanSetup call. Only onError and onComplete act. Each path dismisses the
     * progress dialog shown by setupWifiInterface before showing its next dialog.
     */
    private Observer<Object> observer = new Observer<Object>() {

        @Override
        public void onSubscribe(Disposable d) {
        }
        @Override
        public void onNext(Object o) {
        }
        @Override
        public void onError(Throwable e) {
            // A null throwable is logged with an empty message and then falls through to the
            // generic error branch.
            Log.e(TAG, e != null ? e.getMessage() : "", e);

            // Like the branches below, this branch dismisses the progress dialog before showing
            // its choice.
            if (e instanceof AirconRegisterOverCapacityException) {
                // Registration over capacity: yes goes to the wireless LAN initialization
                // instruction screen, and no clears the back stack and opens the aircon list.
                handler.post(() -> {
                    MainActivity.instance.dismissProgressDialog();
                    AlertDialogs.showModalDialog(R.string.dialog_aircon_register_title, R.string.dialog_aircon_register_over_capacity, R.string.dialog_answer_yes, R.string.dialog_answer_no, (dialog, which) -> {
                            goWirelessLanInitialization();
                        }, (dialog, which) -> {
                            goAirconList();
                        }, null);
                });
                return;
            }

            if (e instanceof TooManyRequestsException) {
                handler.post(() -> {
                    MainActivity.instance.dismissProgressDialog();
                    // Rate limited: yes reruns the whole setupWifiInterface, including validation
                    // and the Wi-Fi check, and no only closes the dialog.
                    AlertDialogs.showYesNoDialog(R.string.notitle, R.string.dialog_too_many_requests, R.string.dialog_answer_yes, R.string.dialog_answer_no, (dialog, which) -> {
                        setupWifiInterface();
                    }, (dialog, which) -> {
                    }, getErrorCode());
                });
                return;
            }

            // Version-up errors show no dialog here; handling is left to subscribers of
            // AppVersionUpEvent.
            if (e instanceof VersionUpException) {
                handler.post(() -> {
                    MainActivity.instance.dismissProgressDialog();
                    EventBus.getDefault().post(new AppVersionUpEvent(true));
                });
                return;
            }

            // Any other error gets the generic error dialog, whose yes button retries through
            // setupWifiInterface.
            handler.post(() -> {
                MainActivity.instance.dismissProgressDialog();
                AlertDialogs.createErrorLinkConfirmDialog(R.string.dialog_account_info_update, R.string.dialog_unexpected_error_retry_link, R.string.dialog_answer_yes, R.string.dialog_answer_no, (dialog, which) -> {
                    setupWifiInterface();
                }, (dialog, which) -> {
                }, getErrorCode());
            });
        }


        @Override
        public void onComplete() {
            // Unlike onError, this dismisses progress on the calling thread and posts only the
            // confirm dialog to the handler.
            MainActivity.instance.dismissProgressDialog();
            handler.post(() -> showConnectConfirmDialog());
        }
    };

    private final AirconListUseCase airconListUseCase = new AirconListUseCase();
    private final WifiDetectionService wifiDetectionService = WifiDetectionService.getInstance();

    private WirelessLANSettingPresenter presenter = new WirelessLANSettingPresenter(this);

    /**
     * Must run before any button handler, because setup, matching and deletion all read airconId.
     * A null instruction makes back navigation go to the aircon list and skips the instruction
     * dialog.
     */
    public void init(String airconId, String airconName, String ipAddress, Instruction instruction) {
        this.airconId = airconId;
        this.airconName = airconName;
        this.ipAddress = ipAddress;
        this.instruction = instruction;
    }

    /**
     * Called through the presenter Listener after commitSettings. It reads ssid and password at
     * call time, so edits made while progress is showing are included.
     */
    @Override
    public void commitSettingsInProgress() {
        // API実行
        new WirelessLANSettingUseCase().lanSetup(observer, airconId, airconName, ipAddress, ssid.getValue(), password.getValue());
    }

    /**
     * Debounces rapid taps with the SHORT delay before starting setup.
     */
    public void onClickSettingButton() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT))
            return;

        setupWifiInterface();
    }

    private void setupWifiInterface() {
        // Kept in a field so the Wi-Fi check dialog can put the SSID into its message later during
        // polling.
        ssidValue = ssid.getValue();
        boolean isSsid = null != ssidValue && !ssidValue.isEmpty();
        String pass = password.getValue();
        boolean isPassword = null != pass && !pass.isEmpty();
        // Both fields must be non-null and non-empty. For example, SSID "Home" with an empty
        // password shows the required-input dialog and sends nothing.
        if (!isSsid || !isPassword) {
            AlertDialogs.showNormalDialog(R.string.dialog_wifi_interface_setup, R.string.need, R.string.button_ok);
            return;
        }
        // Without a device Wi-Fi connection, the user is sent toward system settings and no
        // request is made.
        boolean hasWifiConnected = AirconApp.getInstance().hasWifiConnected();
        if (!hasWifiConnected) {
            showWifiConnectedRationaleDialog();
            return;
        }

        // This progress dialog stays open until an observer callback dismisses it.
        MainActivity.instance.showProgressDialog();
        presenter.commitSettings(airconId);
    }

    /**
     * Single-button dialog whose button opens the system Wi-Fi settings. The button is debounced
     * like the screen buttons.
     */
    public void showWifiConnectedRationaleDialog() {
        AlertDialogs.showNormalDialog(MainActivity.instance.getText(R.string.notitle),
                MainActivity.instance.getText(R.string.dialog_wifi_connected_text),
                MainActivity.instance.getText(R.string.dialog_answer_settings),
                (dialog, which) -> {
                    if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT))
                        return;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                    MainActivity.instance.startActivity(intent);
                });
    }

    private void goAirconList() {
        // 一度履歴をクリアしてから画面遷移する
        MainActivity.instance.popBackStackWithTag(null);
        AirconListFragment airconListFragment = new AirconListFragment();
        MainActivity.instance.transitFragment(airconListFragment);
    }

    /**
     * Puts instruction in the arguments without a null check. Its only caller, onBackButtonClick,
     * reaches it only when instruction is non-null.
     */
    private void goFindAircon() {
        Bundle instructionBundle = new Bundle();
        instructionBundle.putSerializable("instructionData", instruction);
        InstructionFindAirconFragment instructionFindAirconFragment = new InstructionFindAirconFragment();
        instructionFindAirconFragment.setArguments(instructionBundle);
        MainActivity.instance.transitFragment(instructionFindAirconFragment);
    }

    private void goWirelessLanInitialization() {

        InstructionWirelessLanInitializationFragment fragment = new InstructionWirelessLanInitializationFragment();
        // Arguments are attached only when there is an instruction, so a null instruction leaves
        // the fragment without arguments.
        if (instruction != null) {
            Bundle instructionBundle = new Bundle();
            instructionBundle.putSerializable("instructionData", instruction);
            fragment.setArguments(instructionBundle);
        }

        MainActivity.instance.transitFragment(fragment);
    }

    /**
     * 説明画面を表示するかどうか判定
     *
     * @return 説明画面を表示する際はtrue
     */
    private boolean isShowInstructionDialog() {
        if (instruction == null) {
            return false;
        }

        // True when either the aircon type is SEPARATE or the remote type is OTHER; for example, a
        // SEPARATE aircon with any remote type shows it.
        if (Instruction.InstructionAirconType.SEPARATE.equals(instruction.getAirconType())
                || Instruction.InstructionRemoconType.OTHER.equals(instruction.getRemoconType())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Shows the extra note for those aircon or remote types. Its OK button continues to the normal
     * completion dialog.
     */
    private void showInstructionDialog() {

        View contentView = LayoutInflater.from(AirconApp.getInstance().getApplicationContext()).inflate(R.layout.instruction_dialog, null);
        TextView instructionDescription = contentView.findViewById(R.id.instruction_description);
        instructionDescription.setText(MainActivity.instance.getString(R.string.wireless_lan_setting_separate_aircon_message));

        AlertDialogs.showInstructionDialog(contentView, R.string.button_ok, (dialog, which) -> {
            showCompleteDialog();
        });
    }

    /**
     * Shown after lanSetup completes. OK opens the percentage progress dialog and starts polling,
     * which is what closes that dialog later.
     */
    private void showConnectConfirmDialog() {
        AlertDialogs.showDoneInitialDialog(R.string.wireless_lan_setting_connect_progress_message, R.string.button_ok, (dialog, i) -> {
            MainActivity.instance.showProgressPercentageDialog(PERCENTAGE);
            matchAirconInfo();
        });
    }

    /**
     * Final step of a successful run: OK leads to the aircon list.
     */
    private void showCompleteDialog() {
        AlertDialogs.showDoneInitialDialog(R.string.wireless_lan_setting_register_completed, R.string.button_ok, (dialog, which) -> {
            goAirconList();
        });
    }

    /**
     * Goes back to the find-aircon instruction when an instruction was given, otherwise to the
     * aircon list.
     */
    public void onBackButtonClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT))
            return;

        if (instruction != null) {
            goFindAircon();
        } else {
            goAirconList();
        }
    }

    /**
     * WiFi接続確認を開始
     */
    public void startWifiDetectionService() {
        // Does nothing unless polling has already started the service, so resuming the screen
        // restarts detection only mid-poll.
        if (isStartWifiSearch) {
            wifiDetectionService.start();
        }
    }


    /**
     * WiFi接続確認を終了
     */
    public void stopWifiDetectionService() {
        // Also does nothing outside polling. isStartWifiSearch stays set, so a later start call
        // can resume detection.
        if (isStartWifiSearch) {
            wifiDetectionService.stop();
        }
    }

    @NonNull
    private ErrorCodeEntity getErrorCode() {
        // May return the application's shared error code object, which is then changed here, so
        // the A10 view type stays on it. A fresh entity is used only when none exists.
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (errorCode == null) {
            errorCode = new ErrorCodeEntity();
        }
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A10WirelessLANSetting);
        return errorCode;
    }

    /**
     * Begins a polling run from zero. The first round is posted after the 5s wait instead of
     * running at once.
     */
    private void matchAirconInfo() {
        retryCount.setValue(0);
        isNotShowAgainChecked = false;
        handler.postDelayed(() -> nextAction(ActionedStatusType.doSearchWifiInterface), DO_SEARCH_WIFI_INTERFACE_WAIT);
    }

    private void showMatchAirconRetryDialog() {
        // Shown when rounds run out. Yes starts a fresh run with its count reset, and no stops
        // detection for good and shows the cancel notice.
        AlertDialogs.showModalDialog(
                R.string.notitle, R.string.dialog_wireless_lan_setting_match_Aircon_error_retry,
                R.string.dialog_answer_yes, R.string.dialog_answer_no,
                (dialog, which) -> {
                    MainActivity.instance.showProgressPercentageDialog(PERCENTAGE);
                    matchAirconInfo();
                },
                (dialog, which) -> {
                    isStartWifiSearch = false;
                    wifiDetectionService.stop();
                    showRetryCancelDialog();
                },
                null
        );
    }

    private void showRetryCancelDialog() {
        // After the cancel notice, OK deletes the aircon info and then returns to the aircon list
        // through the state machine.
        AlertDialogs.showDoneInitialDialog(R.string.wireless_lan_setting_retry_cancel, R.string.button_ok, (dialog, which) -> {
            nextAction(ActionedStatusType.doDeleteAirconInfo);
        });
    }

    private int getRetryCount() {
        // Treats a null LiveData value as 0 so the arithmetic never unboxes null.
        if (null != retryCount.getValue()) {
            return retryCount.getValue();
        } else {
            return 0;
        }
    }

    /**
     * Runs steps one after another by recursion until one returns inProgress. For example,
     * doSearchWifiInterface leads to doneSearchWifiInterface, which posts the next check and
     * returns inProgress. That maps to finished, which hits default and stops, so each chain is
     * short.
     */
    private void nextAction(ActionedStatusType statusType) {
        switch (statusType) {
            case doSearchWifiInterface:
                nextAction(doSearchWifiInterface());
                break;
            case doneSearchWifiInterface:
                nextAction(doneSearchWifiInterface());
                break;
            case doMatchAirconInfo:
                nextAction(doMatchAirconInfo());
                break;
            case doneMatchAirconInfo:
                nextAction(doneMatchAirconInfo());
                break;
            case doneMatchAirconInfoHasError:
                nextAction(doneMatchAirconInfoHasError());
                break;
            case doDeleteAirconInfo:
                nextAction(doDeleteAirconInfo());
                break;
            case doneDeleteAirconInfo:
                nextAction(doneDeleteAirconInfo());
                break;
            case inProgress:
                nextAction(ActionedStatusType.finished);
                break;
            default:
                break;
        }
    }

    private ActionedStatusType doSearchWifiInterface() {
        // Incremented before the dialog check, so the first round is 1, not 0, and round 120 never
        // shows the dialog.
        retryCount.setValue(getRetryCount() + 1);
        // The dialog appears only on threshold rounds, and only if the user did not tick the
        // checkbox earlier in this run.
        if (shouldShowWifiConnectionCheckDialog() && !isNotShowAgainChecked) {
            showWifiConnectionCheckDialog();
        }
        // The first round starts the service and later rounds restart it, so each check follows a
        // fresh detection pass.
        if (!isStartWifiSearch) {
            isStartWifiSearch = true;
            wifiDetectionService.start();
        } else {
            wifiDetectionService.restart();
        }

        return ActionedStatusType.doneSearchWifiInterface;
    }

    private ActionedStatusType doneSearchWifiInterface() {
        // Gives detection 5s before the AP-mode check, and returns inProgress so this chain ends
        // until the post runs.
        handler.postDelayed(() -> nextAction(ActionedStatusType.doMatchAirconInfo), WAITE_TIME);
        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doMatchAirconInfo() {
        // A null result, meaning the state is unknown, is handled like an aircon still in AP mode
        // and counts as a failed round.
        Boolean statusWlanApModeFlag = airconListUseCase.isApModeAircon(airconId);
        if (statusWlanApModeFlag == null) {
            return ActionedStatusType.doneMatchAirconInfoHasError;
        }

        if (statusWlanApModeFlag) {
            return ActionedStatusType.doneMatchAirconInfoHasError;
        }

        return ActionedStatusType.doneMatchAirconInfo;
    }


    private ActionedStatusType doneMatchAirconInfo() {
        // Success cleanup: closes progress and any check dialog, and stops detection before the
        // final dialogs so no further rounds can start.
        MainActivity.instance.dismissProgressPercentageDialog();
        dismissWifiConnectionCheckDialog();
        wifiDetectionService.stop();
        isStartWifiSearch = false;

        if (isShowInstructionDialog()) {
            showInstructionDialog();
        } else {
            showCompleteDialog();
        }

        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doneMatchAirconInfoHasError() {
        // Uses >= so a count that ever passes the limit still stops polling.
        if (getRetryCount() >= MAX_RETRY_COUNT) {
            MainActivity.instance.dismissProgressPercentageDialog();
            dismissWifiConnectionCheckDialog();
            wifiDetectionService.stop();
            isStartWifiSearch = false;
            showMatchAirconRetryDialog();
        } else {
            Log.d(TAG, String.format("エアコン一致判定リトライ回数: %d", getRetryCount()));
            // Goes straight back to the next round within the same nextAction chain, without
            // waiting.
            return ActionedStatusType.doSearchWifiInterface;
        }

        return ActionedStatusType.inProgress;
    }

    private ActionedStatusType doDeleteAirconInfo() {
        // Uses the same airconId that was sent in the setup request.
        new WirelessLANSettingUseCase().deleteAirconInfo(airconId);
        return ActionedStatusType.doneDeleteAirconInfo;
    }

    private ActionedStatusType doneDeleteAirconInfo() {
        goAirconList();
        return ActionedStatusType.inProgress;
    }

    private void showWifiConnectionCheckDialog() {
        // Prevents a second copy when the dialog from an earlier threshold round is still open.
        if (wifiConnectionCheckDialog != null && wifiConnectionCheckDialog.isShowing()) {
            // ダイアログが表示されていれば何もしない
            return;
        }
        View contentView = LayoutInflater.from(AirconApp.getInstance().getApplicationContext()).inflate(R.layout.wifi_connection_check_dialog, null);
        final CheckBox checkbox = contentView.findViewById(R.id.checkbox_no_show_again);
        checkbox.setText(MainActivity.instance.getText(R.string.no_show_again));
        // Fills the message with the SSID saved when setup began, not the current field value.
        String message = String.format(MainActivity.instance.getText(R.string.dialog_wifi_connection_check_message).toString(), ssidValue);
        wifiConnectionCheckDialog = AlertDialogs.createModalDialog(
                contentView,
                R.string.notitle,
                message,
                R.string.dialog_answer_settings,
                R.string.dialog_answer_close,
                (dialog, which) -> {
                    // The checkbox is read only when a button is pressed, so closing the dialog
                    // any other way leaves the flag unchanged.
                    isNotShowAgainChecked = checkbox.isChecked();

                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                    MainActivity.instance.startActivity(intent);
                },
                (dialog, which) -> {
                    isNotShowAgainChecked = checkbox.isChecked();
                }
        );
    }

    private void dismissWifiConnectionCheckDialog() {
        // The field is cleared after dismissal so the showing check in
        // showWifiConnectionCheckDialog creates a new dialog next time.
        if (wifiConnectionCheckDialog != null) {
            wifiConnectionCheckDialog.dismiss();
            wifiConnectionCheckDialog = null;
        }
    }

    private boolean shouldShowWifiConnectionCheckDialog() {
        // Example: round 48 gives 48 % 24 == 0, so the dialog shows, while round 50 does not.
        int retryCount = getRetryCount();

        // 最大リトライ回数に達した場合は表示しない
        if (retryCount == MAX_RETRY_COUNT) {
            return false;
        }

        // WIFI_CONNECTION_CHECK_THRESHOLDで割り切れる場合に表示する
        return retryCount % WIFI_CONNECTION_CHECK_THRESHOLD == 0;
    }
}
