/*
 * Drives an air conditioner's detail screen: it loads the unit's status, mirrors it into LiveData
 * fields the view binds to, and sends the user's edits back to the unit. Loads, saves, name
 * changes in mode 2 and firmware updates first pass an app version check; checkAppVersion records
 * a status and doShowVersionUpObserver resumes the matching action once the check succeeds. A load
 * runs through observer, which refreshes the view, stores or backs up the status, fetches power
 * consumption and may ask the presenter to update the status; the chain ends by posting
 * asyncTaskDone. Button handlers edit airconData in place and set statChangeFlag, then
 * updateControl schedules saveAirconStat two seconds later through DelayTaskTimer, while
 * startCycleUpdate schedules the next silent reload. Every LiveData write uses postValue, so when
 * several writes hit one field before the main thread runs, only the last value reaches observers.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.FavoriteInfo;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.ModelNoType;
import jp.co.solvirel.smartmair.model.OperationModeTempEntity;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.presenter.AirconDetailPresenter;
import jp.co.solvirel.smartmair.presenter.AirconDetailPresenterInterface;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.FavoriteInfoUseCase;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.usecase.WifiInterfaceUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconInfoUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconStatChangeUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconStatSaveUseCase;
import jp.co.solvirel.smartmair.util.AirconInfoLoadUtil;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DelayTaskTimer;
import jp.co.solvirel.smartmair.util.TooManyRequestsException;
import jp.co.solvirel.smartmair.util.UnauthorizedException;
import jp.co.solvirel.smartmair.util.Util;
import jp.co.solvirel.smartmair.util.VersionUpException;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides holding view state, the class is the presenter's listener: the presenter reports the end
 * of a status update or of a Wi-Fi interface refresh through the overridden callbacks, asks for
 * error dialogs through showErrorDialog, and asks for the version-up dialog through
 * showAppVersionUpDialog.
 */
public class AirconDetailViewModel extends ViewModel implements AirconDetailPresenter.Listener {
    private final String TAG = AirconDetailViewModel.class.getSimpleName();

    /**
     * The handler is static and bound to the main looper, so every instance shares it. It moves
     * dialogs and DelayTaskTimer work onto the UI thread, and it runs the delayed auto-cancel of
     * retry dialogs.
     */
    private final static Handler handler = new Handler(Looper.getMainLooper());


    /**
     * These LiveData fields back the screen's bindings. Most have no initial value, so getValue
     * returns null until a first postValue has been delivered on the main thread.
     */
    private MutableLiveData<String> airconName = new MutableLiveData<>();
    private MutableLiveData<Boolean> operation = new MutableLiveData<>();
    private MutableLiveData<String> operationMode = new MutableLiveData<>();
    private MutableLiveData<String> integerTemp = new MutableLiveData<>();
    private MutableLiveData<String> decimalTemp = new MutableLiveData<>();
    private MutableLiveData<Boolean> entrust = new MutableLiveData<>();
    private MutableLiveData<Integer> airFlow = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionUD = new MutableLiveData<>();
    private MutableLiveData<Integer> windDirectionLR = new MutableLiveData<>();
    private MutableLiveData<String> indoorTemp = new MutableLiveData<>();
    private MutableLiveData<String> outdoorTemp = new MutableLiveData<>();
    private MutableLiveData<Boolean> isAutoMode = new MutableLiveData<>();
    private MutableLiveData<Boolean> isCoolMode = new MutableLiveData<>();
    private MutableLiveData<Boolean> isHotMode = new MutableLiveData<>();
    private MutableLiveData<Boolean> isAirFlowMode = new MutableLiveData<>();
    private MutableLiveData<Boolean> isDryMode = new MutableLiveData<>();
    private MutableLiveData<Boolean> isAirconAbnormality = new MutableLiveData<>();
    /**
     * Starts hidden and is changed only when airconStatDataChanged shows a non-empty error code,
     * using the model's call-centre capability.
     */
    public MutableLiveData<Boolean> isHiddenContactCallcenter = new MutableLiveData<>(true);
    private MutableLiveData<String> airconErrorCode = new MutableLiveData<>();
    private MutableLiveData<Boolean> isEditAirconName = new MutableLiveData<>();
    private MutableLiveData<Boolean> isWindDirectionEnabled = new MutableLiveData<>(true);
    /**
     * Plain strings, not LiveData. powerConsumptionObserver fills them with "-" or the fetched
     * value, and setBillingInfo formats them into billingInfo or powerConsumptionInfo.
     */
    private String bill = "";
    private String powerConsumption = "";
    private MutableLiveData<Boolean> firmwareUpdate = new MutableLiveData<>();
    private MutableLiveData<String> firmwareVer = new MutableLiveData<>();
    private MutableLiveData<Boolean> cooling = new MutableLiveData<>();
    /**
     * Starts disabled. airconStatDataChanged recomputes it on every call, even a partial one.
     */
    private MutableLiveData<Boolean> firmwareUpdateBtnEnable = new MutableLiveData<>(false);
    private MutableLiveData<String> temperatureInfo = new MutableLiveData<>();
    private MutableLiveData<String> billingInfo = new MutableLiveData<>();
    private MutableLiveData<String> powerConsumptionInfo = new MutableLiveData<>();
    private MutableLiveData<Boolean> enabledFavoriteBtn = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> enabledOptionBtn = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> enabledWeeklyBtn = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> enabledCalendarBtn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> enabledElectricBtn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> enabledOperationDataBtn = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> enabledAirconOperation = new MutableLiveData<>(false);
    /**
     * Posted false when a load starts and true when a load or save sequence ends, success or
     * failure.
     */
    private MutableLiveData<Boolean> asyncTaskDone = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSelfCleanOperation = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHiddenVacantProperty = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> isVacantProperty = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isEnabledOperationModeAuto = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isEnabledOperationModeCool = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isEnabledOperationModeHot = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isEnabledOperationModeFan = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isEnabledOperationModeDry = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHiddenWifiIcon = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenTimerIcon = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenElectricButton = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenEntrust = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHiddenWindDirectionLR = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHiddenOperationDataButton = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenIndoorAndOutdoorTempInfo = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHiddenBillingInfo = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenPowerConsumption = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenPresetTempAuto = new MutableLiveData<>(true);
    /**
     * True only when powerConsumptionObserver has prefixed the value with a currency symbol;
     * setBillingInfo then leaves off the "kWh" suffix.
     */
    private boolean hasBillUnit;
    public MutableLiveData<String> tempUnitDisplayString = new MutableLiveData<>();
    /**
     * Working copies of the fan-speed and wind-direction steps. The up and down handlers step from
     * these rather than from airconData, so airconStatDataChanged and favoriteBtnClick resync them
     * whenever they apply new values.
     */
    private int airFlowStat;
    private int windDirectionUDStat;
    private int windDirectionLRStat;
    /**
     * A value of 1 marks a cooling-only unit, and onClickOperationMode then refuses a switch to
     * mode 2.
     */
    private int coolingOnly;
    /**
     * Last entrust state applied to the view. onEntrustCheckedChanged compares the switch against
     * it so that echoes of the same value are ignored.
     */
    private boolean tmpEntrust;
    /**
     * Set by every edit and cleared by saveAirconStat. While it is set, startCycleUpdate schedules
     * the pending save instead of a reload, and hasAirconStatusEditing reports it so that a
     * firmware update is refused.
     */
    private boolean statChangeFlag;
    /**
     * Set when an edit switches the unit on or off. statSaveObserver then waits for the user to
     * confirm a dialog before posting asyncTaskDone, and a fresh load clears it.
     */
    private boolean hasOperationUpdate = false;
    private String airconId;
    /**
     * Marks a refresh of the Wi-Fi interface only, with no status fetch. It is cleared in
     * doShowVersionUpObserver for mode 0 and in doneRefreshWifiInterfaceInfo for other modes.
     */
    private boolean isRefreshWifiOnly = false;
    /**
     * Working preset temperature. It is handed to setSplitTemp, which converts it when the unit is
     * not Celsius, so it is held in Celsius like airconData's preset temperature.
     */
    private double temperature;
    private Aircon airconData;
    /**
     * isTimerCheck is passed to each status fetch. isTimerCheckForGetAirconStat records the value
     * used for the fetch in flight; when it is false, observer keeps the earlier isTimerSetting
     * instead of trusting the response's timer flag.
     */
    private boolean isTimerCheck = true;
    private boolean isTimerCheckForGetAirconStat = true;
    private boolean isTimerSetting = false;
    /**
     * Zero means no reload has been scheduled since start or reset. getAirconInfo raises it to 1
     * on the first fetch, startCycleUpdate adds one after each schedule, and the count feeds
     * getCycleTime and the five-reload timer check.
     */
    private int reloadCounter = 0;
    //ダイアログの有効時間(ms)
    private final long DIALOG_AUTO_CANCEL = 15*1000L;
    /**
     * One-shot guard shared by showModalDialog and showRetryDialog: only the first button press in
     * the current retry dialog runs its listener. Opening a new dialog sets it again.
     */
    private boolean canRetryDialogAction;
    /**
     * Enforced by the LengthFilter on the name input, so at most 20 characters can be typed or
     * pasted.
     */
    private final int AIRCON_NAME_MAX_LENGTH = 20;
    /**
     * Set from outside through setModelNo. Some lookups use this field while others use
     * getModelNo, which reads airconData, so the two should agree.
     */
    private int modelNo;
    /**
     * Read once in the constructor. The code branches on the values 0, 1 and 2, and mode 0 takes
     * the demo power-consumption call.
     */
    private int mode;
    private String newAirconName;
    private String timeZone;
    /**
     * Per-mode temperature taken when a load could not be saved locally. It is written back into
     * airconData on the next mode change, favorite or vacant-property switch, and it is dropped by
     * a manual temperature change or a new load.
     */
    private OperationModeTempEntity backupOperationModeTemp = null;
    /**
     * True from the moment updateAirconStatus hands work to the presenter until a presenter
     * callback clears it.
     */
    private boolean isUpdateAirconStatusFromInternal;

    /*
     * app version up check
     */
    private AppVersionCheckStatus status = null;

    /**
     * Names the action that resumes once the version check passes, and that the retry and cancel
     * buttons of a failed check act on.
     */
    private enum AppVersionCheckStatus {
        LOAD,
        SAVE,
        UPDATE_AIRCON_NAME,
        FIRMWARE_UPDATE,
    }

    /**
     * Tab labels for the two favorites; doSetFavoriteName falls back to default labels when no
     * name is stored.
     */
    public MutableLiveData<String> favorite1NameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> favorite2NameLiveData = new MutableLiveData<>();

    /**
     * Shared observer for every version check. On success it dispatches on the status field to
     * resume the load, save, rename or firmware update that was waiting.
     */
    private final Observer<VersionCheckEntity> doShowVersionUpObserver = new Observer<VersionCheckEntity>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(VersionCheckEntity entity) {
            // A null entity is handled exactly like an unexpected error, so the user still gets a
            // retry dialog.
            if (entity == null) {
                Log.d(TAG, "doShowVersionUpObserver.onNext entity=null");
                onError(new Throwable());
                return;
            }

            // 結果コードの判定
            switch (entity.getResultCode()) {
                // Result 0 is the only code that goes on to the version decision; a network
                // exception and any other code each show a retry dialog and stop.
                case 0:
                    break;
                // The dialog's buttons come from the current status, so "yes" repeats the action
                // that was waiting and "no" ends it the same way a failure would.
                case Code.NETWORK_EXCEPTION:
                    MainActivity.instance.dismissProgressDialog();
                    Log.d(TAG, "doShowVersionUpObserver.onNext 通信エラー");
                    AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_network_error_retry, R.string.dialog_answer_yes, R.string.dialog_answer_no, appVersionCheckErrorPositiveAction(status), appVersionCheckErrorNegativeAction(status), getErrorCode());
                    return;
                default:
                    Log.d(TAG, "doShowVersionUpObserver.onNext 予期せぬエラー");
                    onError(new Throwable());
                    return;
            }

            // When an update is required, the event is posted and nothing resumes; the screen that
            // receives the event decides what to do next.
            if (entity.isShouldVersionUp()) {
                // イベントを飛ばして
                EventBus.getDefault().post(new AppVersionUpEvent(entity.isShouldVersionUp()));

                // List画面、Detail画面の分岐は呼び出し元へ
                return;
            } else {
                // status is read here, when the answer arrives, not when the check started.
                switch (status) {
                    case LOAD:
                        // エアコン情報取得
                        if (AirconDetailViewModel.this.mode == 0) {
                            // In mode 0 a Wi-Fi-only refresh ends here and clears its flag, because
                            // there is no interface to refresh. In other modes,
                            // doneRefreshWifiInterfaceInfo clears the flag.
                            if (isRefreshWifiOnly) {
                                isRefreshWifiOnly = false;
                                return;
                            }
                            // Mode 0 fetches the status at once, with no interface refresh.
                            airconInfoUseCase.getAirconInfo(observer, airconId, isTimerCheck);
                        } else {
                            // Other modes refresh the Wi-Fi interface first. The presenter then
                            // calls doneRefreshWifiInterfaceInfo, which fetches the status unless
                            // this was a Wi-Fi-only refresh.
                            presenter.doWifiInterfaceInfoRefresh(airconId);
                        }
                        break;
                    case SAVE:
                        // Sends the airconData prepared by saveAirconStat, which has already
                        // adjusted the temperature and stored it locally.
                        airconStatSaveUseCase.statSave(statSaveObserver, airconData);
                        break;
                    case UPDATE_AIRCON_NAME:
                        // Each rename call uses a new AirconInfoUseCase rather than the shared
                        // airconInfoUseCase field.
                        new AirconInfoUseCase().setAirconName(airconNameObserver, airconId, newAirconName);
                        break;
                    case FIRMWARE_UPDATE:
                        updateFirmware();
                        break;
                    default:
                        Log.d(TAG, "doShowVersionUpObserver.onNext 不明なステータス");
                        onError(new Throwable());
                        break;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any failure of the check itself also ends in a retry dialog tied to the status that
            // was waiting.
            MainActivity.instance.dismissProgressDialog();
            Log.d(TAG, "doShowVersionUpObserver.onError 予期せぬエラー");
            Log.e(TAG, (e != null ? e.getMessage() : ""), e);
            AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_server_error_retry, R.string.dialog_answer_yes, R.string.dialog_answer_no, appVersionCheckErrorPositiveAction(status), appVersionCheckErrorNegativeAction(status), getErrorCode());
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Receives each status fetch. The payload arrives untyped and is cast to Aircon, so any other
     * type would throw a ClassCastException here.
     */
    private Observer observer = new Observer() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object airconInfo) {
            // Replacing airconData first matters: initView, changeBtnStatus and the later steps
            // all read the new object.
            airconData = (Aircon) airconInfo;
            initView(true);
            changeBtnStatus();
            // After a fetch made without the timer check, the timer flag in the response is not
            // used; the value remembered from the last checked fetch is put back instead.
            if (isTimerCheckForGetAirconStat) {
                isTimerSetting = airconData.isTimerSetting();
            } else {
                airconData.setTimerSetting(isTimerSetting);
            }
            Log.d(TAG, String.format("isTimerCheck:%s, isTimerSetting:%s", isTimerCheck, airconData.isTimerSetting()));
            // Both home-leave settings are cleared to null before the status is shown, stored or
            // sent back.
            airconData.setHomeLeaveModeForCooling(null);
            airconData.setHomeLeaveModeForHeating(null);
            // Computed once per load and read by updateTempInfo, which shows "--.--" for the
            // outdoor temperature while it is true.
            airconData.setInaccurateOutdoorTemp(isInaccurateOutdoorTemp(airconData));
            airconStatDataChanged(airconData, true);
            // A fresh status means no operation change is waiting for confirmation.
            hasOperationUpdate = false;
            setBillingInfo();
            // The status is stored in the local database unless canSaveAirconStat refuses it (auto
            // heating while running); in that case the per-mode temperature is backed up so a
            // later mode change can restore it.
            if (canSaveAirconStat(airconData)) {
                airconStatSaveUseCase.statSaveDB(airconData);
            } else {
                doBackupAirconTemperatureFromDB(airconData);
            }
            // The load goes on through the power-consumption fetch, whose observer calls
            // setBillingInfo and then updateAirconStatus to end the chain.
            getPowerConsumption();
        }

        @Override
        public void onError(Throwable e) {
            MainActivity.instance.dismissProgressDialog();

            Log.e(TAG, (e != null ? e.getMessage() : ""), e);
            // An unauthorized error returns here without resetting the view or posting
            // asyncTaskDone.
            if (e instanceof UnauthorizedException) {
                return;
            }
            // Any other error clears airconData, blanks the screen and posts asyncTaskDone.
            doneGetAirconStatus(true);
        }

        @Override
        public void onComplete() {
        }
    };
    /**
     * Handles the reply to a status save. The result code picks between applying the reply,
     * showing a conflict, leaving the screen, or offering a retry.
     */
    private final Observer<Aircon> statSaveObserver = new Observer<Aircon>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Aircon responseAirconData) {
            MainActivity.instance.dismissProgressDialog();
            Log.d("AirconAppDebugLog:airconUpdate", "エアコン状態更新");
            // By default "retry" repeats the save with airconData as it stands.
            DialogInterface.OnClickListener onClickRetryListener = (dialog, which) -> retryUpdateAirconStatus();
            boolean isSelfCleanReset = airconData.isSelfCleanReset();
            // A self-clean reset is sent once: the flag is cleared on the model at once so that
            // later saves do not repeat it, and the retry listener sets it again before retrying.
            if (isSelfCleanReset) {
                airconData.setSelfCleanReset(false);
                onClickRetryListener = (dialog, which) -> {
                    airconData.setSelfCleanReset(true);
                    retryUpdateAirconStatus();
                };
            }

            switch (responseAirconData.getResult()) {
                case 0:
                    // On success only the self-clean state is taken from the reply, and even that
                    // is skipped when a reset was just sent; the rest of the local edit stays as
                    // sent.
                    updateInptedAirconStatus(airconData, responseAirconData, isSelfCleanReset);

                    airconStatDataChanged(airconData, true);

                    // After an on/off change, asyncTaskDone is posted only when the user confirms
                    // the dialog, through doneUpdateAirconStatus(false).
                    if (hasOperationUpdate) {
                        hasOperationUpdate = false;
                        // 運転の場合は、ダイアログOKを押すまで状態提供を待たせる
                        AlertDialogs.showDoneInitialDialog(
                                1 == airconData.getOperation() ? R.string.dialog_aircon_operation_to_run : R.string.dialog_aircon_operation_to_stop
                                , R.string.dialog_answer_yes
                                , (dialog, which) -> doneUpdateAirconStatus(false));
                    } else {
                        asyncTaskDone.postValue(true);
                    }
                    break;
                // Results 10 and 11 share one internal-error dialog, and its button leaves the
                // detail screen.
                case 10:
                case 11:
                    AlertDialogs.showDoneInitialDialog(R.string.dialog_aircon_operation_internal_error, R.string.dialog_answer_yes, (dialog, which) -> {
                        MainActivity.instance.popBackStack();
                    });
                    break;
                // For result 1, the reply replaces the local model only when the user presses the
                // dialog button, and the screen is redrawn from it.
                case 1:
                    Log.d("AirconAppDebugLog:airconUpdate", "排他制御");
                    AlertDialogs.showDoneInitialDialog(
                            R.string.dialog_aircon_exclusive_error
                            , R.string.dialog_answer_yes
                            , (dialog, which) -> {

                                airconData = responseAirconData;

                                // 屋外温度判定
                                airconData.setInaccurateOutdoorTemp(isInaccurateOutdoorTemp(airconData));

                                airconStatDataChanged(airconData, true);
                                hasOperationUpdate = false;
                                doneUpdateAirconStatus(false);
                            }
                    );
                    break;
                // Result 12 has its own message but, like 10 and 11, leaves the screen.
                case 12:
                    AlertDialogs.showDoneInitialDialog(R.string.dialog_aircon_operation_internal_prohibited, R.string.dialog_answer_yes, (dialog, which) -> {
                        MainActivity.instance.popBackStack();
                    });
                    break;
                default:
                    // Any other result offers a retry with an error link. "No" reloads the unit's
                    // current status, and the dialog closes itself after 15 seconds.
                    showRetryDialog(R.string.notitle, R.string.dialog_unexpected_error_retry_link, R.string.dialog_answer_yes, R.string.dialog_answer_no, onClickRetryListener, (dialog, which) -> doneUpdateAirconStatus(true), getErrorCode());
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {
            MainActivity.instance.dismissProgressDialog();
            Log.e(TAG, (e != null ? e.getMessage() : ""), e);
            // Same unauthorized rule as the load observer: the method returns without a dialog and
            // without posting asyncTaskDone.
            if (e instanceof UnauthorizedException) {
                return;
            }
            // Too many requests gets its own message; retry and cancel behave as for other errors.
            if (e instanceof TooManyRequestsException) {
                handler.post(() ->
                        showModalDialog(
                                R.string.notitle,
                                R.string.dialog_too_many_requests,
                                R.string.dialog_answer_yes,
                                R.string.dialog_answer_no,
                                (dialog, which) -> retryUpdateAirconStatus(),
                                (dialog, which) -> doneUpdateAirconStatus(true),
                                getErrorCode())
                );
                return;
            }
            // A version-up error raises the same event as the version check and offers no retry.
            if (e instanceof VersionUpException) {
                EventBus.getDefault().post(new AppVersionUpEvent(true));
                return;
            }
            // Dialogs are posted to the main handler because onError may run off the UI thread.
            handler.post(() ->
                    showRetryDialog(
                            R.string.notitle,
                            R.string.dialog_unexpected_error_retry_link,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            (dialog, which) -> retryUpdateAirconStatus(),
                            (dialog, which) -> doneUpdateAirconStatus(true),
                            getErrorCode())
            );
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Handles the rename request. On success doneUpdateAirconName shows the new name, and every
     * path restarts the cycle update.
     */
    private Observer airconNameObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object resultCode) {
            MainActivity.instance.dismissProgressDialog();
            // Payloads that are not ResultCode are ignored here, and onComplete then applies the
            // name.
            if (resultCode instanceof ResultCode) {
                // Result 99 counts as success here; any other result offers a retry of the whole
                // rename, including the version check in mode 2.
                if (((ResultCode) resultCode).getResult() != 99) {
                    handler.post(() ->
                            showModalDialog(
                                    R.string.dialog_network_error_title,
                                    R.string.dialog_network_error_retry,
                                    R.string.dialog_answer_yes,
                                    R.string.dialog_answer_no,
                                    (dialog, which) -> retryUpdateAirconName(),
                                    (dialog, which) -> doneUpdateAirconName(true),
                                    getErrorCode())
                    );

                } else {
                    doneUpdateAirconName(false);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, (e != null ? e.getMessage() : ""), e);
            MainActivity.instance.dismissProgressDialog();
            if (e instanceof UnauthorizedException) {
                return;
            }
            // A failed rename keeps the old name and restarts the cycle update.
            doneUpdateAirconName(true);
        }

        @Override
        public void onComplete() {
            // Completion also applies newAirconName and restarts the cycle update.
            MainActivity.instance.dismissProgressDialog();
            doneUpdateAirconName(false);
        }
    };

    /**
     * Turns the fetched consumption into the bill and consumption strings; onComplete or onError
     * then formats them and moves on to updateAirconStatus.
     */
    private Observer powerConsumptionObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object data) {
            // 電気料金単価
            BigDecimal oriElectricityUnitPrice = BigDecimal.valueOf(airconInfoUseCase.getElectricityUnitPrice());
            // 通貨
            int oriElectricityBill = airconInfoUseCase.getElectricityBill();
            // The currency value is used as an index into the currency symbol array, and 0 stands
            // for no currency.
            String[] electricityBillList = MainActivity.instance.getResources().getStringArray(R.array.list_currency_symbol_bill);

            // Both strings start as the raw reading, or "-" when none came, and a currency
            // conversion may then replace both.
            bill = "-";
            if (data != null) {
                bill = String.valueOf(data);
            }

            powerConsumption = "-";
            if (data != null) {
                powerConsumption = String.valueOf(data);
            }

            // Reset on every reply, so a reading without currency goes back to the "kWh" suffix.
            hasBillUnit = false;

            // With currency index 0 the raw reading stays, shown later in kWh.
            if (oriElectricityBill != 0) {
                String billUnit = electricityBillList[oriElectricityBill];

                // The cost is price times reading, rounded half up to three decimals. Example:
                // price 27.5 and reading 3.2 give 88.000, which removeZero shortens to 88 behind
                // the currency symbol. The payload must be a Double for the cast to work.
                if (oriElectricityUnitPrice.compareTo(BigDecimal.ZERO) != 0 && data != null) {

                    String bill_ = String.valueOf((oriElectricityUnitPrice.multiply(BigDecimal.valueOf(((double) data))))
                            .setScale(3, RoundingMode.HALF_UP)
                    );

                    bill = billUnit + bill_;
                    powerConsumption = billUnit + bill_;
                    hasBillUnit = true;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, (e != null ? e.getMessage() : ""), e);
            if (e instanceof UnauthorizedException) {
                return;
            }
            // On error both strings become "-", and the chain still goes on to updateAirconStatus
            // so the load ends.
            bill = "-";
            powerConsumption = "-";
            setBillingInfo();
            updateAirconStatus();
        }

        @Override
        public void onComplete() {
            // Formatting waits until completion, so only the last onNext reading is shown.
            setBillingInfo();
            updateAirconStatus();
        }
    };

    /**
     * Handles the reply to a firmware update. Its dialogs restart the cycle update or retry, and a
     * plain completion only dismisses the progress dialog.
     */
    private final Observer<Integer> firmwareObserver = new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Integer result) {
            // Result 1 asks the user to wait and try later; closing that dialog restarts the cycle
            // update.
            switch (result) {
                case 1:
                    MainActivity.instance.dismissProgressDialog();
                    handler.post(() ->
                            AlertDialogs.showNormalDialog(
                                    MainActivity.instance.getText(R.string.dialog_firmware_update_title)
                                    , MainActivity.instance.getText(R.string.dialog_wait_and_retry)
                                    , MainActivity.instance.getText(R.string.dialog_answer_yes)
                                    , (dialog, which) -> startCycleUpdate()
                                    , getErrorCode()
                            )
                    );
                    break;
                // Results 91 to 93 share an error-link dialog with retry, and "no" restarts the
                // cycle update.
                case 91:
                case 92:
                case 93:
                    MainActivity.instance.dismissProgressDialog();
                    handler.post(() ->
                            AlertDialogs.createErrorLinkConfirmDialog(
                                    R.string.dialog_firmware_update_title
                                    , R.string.dialog_unexpected_error_retry_link
                                    , R.string.dialog_answer_yes
                                    , R.string.dialog_answer_no
                                    , (dialog, which) -> retryUpdateFirmware()
                                    , (dialog, which) -> startCycleUpdate()
                                    , getErrorCode()
                            )
                    );
                    break;
                // Other results do nothing here, and the progress dialog stays until onComplete
                // dismisses it.
                default:
            }
        }

        @Override
        public void onError(Throwable e) {
            // A transport error offers a retry through the auto-cancelling modal dialog.
            MainActivity.instance.dismissProgressDialog();
            Log.e(TAG, (e != null ? e.getMessage() : ""), e);
            handler.post(() ->
                    showModalDialog(
                            R.string.dialog_network_error_title
                            , R.string.dialog_network_error_retry
                            , R.string.dialog_answer_yes
                            , R.string.dialog_answer_no
                            , (dialog, which) -> retryUpdateFirmware()
                            , (dialog, which) -> startCycleUpdate()
                            , getErrorCode())
            );
        }

        @Override
        public void onComplete() {
            MainActivity.instance.dismissProgressDialog();
        }
    };
    /**
     * Created in the constructor with this view model as its listener.
     */
    private AirconDetailPresenterInterface presenter;
    private AirconStatChangeUseCase airconStatChangeUseCase = new AirconStatChangeUseCase();
    private AirconStatSaveUseCase airconStatSaveUseCase = new AirconStatSaveUseCase();
    private AirconInfoUseCase airconInfoUseCase = new AirconInfoUseCase();
    /**
     * Read once in the constructor, so a later change of the temperature unit setting does not
     * reach this instance.
     */
    private final Constants.TempUnitType tempUnit;

    /**
     * Mode, time zone and temperature unit are read once here and kept for the life of the view
     * model.
     */
    public AirconDetailViewModel() {
        isEditAirconName.postValue(false);
        mode = airconInfoUseCase.getSelectMode();
        // アプリ設定からタイムゾーンを取得
        timeZone = new AppSettingUseCase().getTimeZone();
        statChangeFlag = false;
        isUpdateAirconStatusFromInternal = false;
        tempUnit = new AppSettingUseCase().getTempUnit();
        tempUnitDisplayString.postValue(tempUnit.getDisplayString());
        presenter = new AirconDetailPresenter(this);
    }

    /**
     * Lets callers tell whether the presenter's update that is running was started from
     * updateAirconStatus.
     */
    public boolean isUpdateAirconStatusFromInternal() {
        return isUpdateAirconStatusFromInternal;
    }

    /**
     * Viewの初期処理
     *
     * @param airconDetailFragment
     */
    public void initViewModel(Fragment airconDetailFragment) {
        // Starts with the timer check on and the screen in its blank failed state, which is what
        // shows until the first load arrives.
        isTimerCheck = true;
        updateToFailedView();
    }

    /**
     * ビューの制御
     *
     * @param airconDataIsNotNull
     */
    private void initView(boolean airconDataIsNotNull) {
        // A false argument resets every status field, so nothing from a previous unit or an
        // earlier successful load stays on screen. The operation button and the mode buttons are
        // then enabled or disabled to match.
        if (!airconDataIsNotNull) {
            // エアコンステータス取得に失敗の場合も以前の情報を残さないようにする
            initViewAirconStatus();
        }
        enabledAirconOperation.postValue(airconDataIsNotNull);
        enableOperationMode(airconDataIsNotNull);
    }

    /**
     * エアコン詳細画面の初期状態
     * <p>
     * オペレーションモードが自動の状態にする
     * お気に入り内容、電気代は空欄
     * 設定温度は25℃、室内温度、室外温度は[--.--]
     */
    private void initViewAirconStatus() {

        // These defaults show the unit as stopped, in auto mode at 25.0, with no fan-speed icon,
        // wind direction up/down 0 and left/right 3, and entrust, vacant mode and both status
        // icons off.
        operation.postValue(false);
        updateTempInfo();
        setBillingInfo();
        initModeFlag();
        isAutoMode.postValue(true);
        operationMode.postValue(MainActivity.instance.getString(R.string.auto_mode));
        integerTemp.postValue("25");
        decimalTemp.postValue("0");

        setLiveDataAirFlow(0);
        setLiveDataWindDirectionUD(0);
        setLiveDataWindDirectionLR(3);
        entrust.postValue(false);
        isVacantProperty.postValue(false);
        isHiddenWifiIcon.postValue(true);
        isHiddenTimerIcon.postValue(true);

        initFavoriteNames();

        // 電気代は初期値に戻す
        isHiddenElectricButton.postValue(true);
        isHiddenOperationDataButton.postValue(true);
        isHiddenBillingInfo.postValue(true);
        isHiddenPowerConsumption.postValue(true);
    }

    /**
     * モードに応じてボタンを有効化する
     */
    private void changeBtnStatus() {
        // Buttons are only ever switched on here, never off, and a mode other than 0, 1 or 2
        // changes nothing. getModelNo reads airconData, so this may run only after a load.
        ModelNoType modelNoType = ModelNoType.getModelNoType(getModelNo());
        if (mode == 0) {
            enabledElectricBtn.postValue(true);
        } else if (mode == 1) {
            enabledOptionBtn.postValue(true);
            enabledFavoriteBtn.postValue(true);
            isHiddenElectricButton.postValue(!modelNoType.enablePowerConsumption());
        } else if (mode == 2) {
            enabledWeeklyBtn.postValue(true);
            enabledOptionBtn.postValue(true);
            enabledCalendarBtn.postValue(true);
            enabledElectricBtn.postValue(true);
            enabledFavoriteBtn.postValue(true);
            isHiddenElectricButton.postValue(!modelNoType.enablePowerConsumption());
            enabledOperationDataBtn.postValue(true);
        }
    }

    /**
     * Uses the current isTimerCheck, which startCycleUpdate may have changed.
     */
    public void getAirconInfo(final String airconId) {
        getAirconInfo(airconId, isTimerCheck);
    }

    /**
     * エアコン情報を取得
     */
    public void getAirconInfo(final String airconId, final boolean isTimerCheck) {
        // 初回取得時
        if (reloadCounter == 0) {
            reloadCounter = 1;
        }
        this.isTimerCheck = isTimerCheck;
        // DelayTaskTimer holds one pending task, so this cancels whatever is waiting, a scheduled
        // reload or a delayed save.
        DelayTaskTimer.stopDelayTask();
        this.airconId = airconId;
        MainActivity.instance.showProgressDialog();
        asyncTaskDone.postValue(false);

        // A new load drops any per-mode temperature backed up from an earlier load.
        clearBackupOperationModeTemp();

        this.isTimerCheckForGetAirconStat = isTimerCheck;

        // The fetch itself waits for the version check, which resumes in doShowVersionUpObserver
        // under LOAD.
        checkAppVersion(AppVersionCheckStatus.LOAD);
    }

    /**
     * Wifiインタフェース情報の更新のみを行う
     *
     * @param airconId
     */
    public void refreshWifiInterfaceInfo(String airconId) {
        // Goes through the same LOAD check as a full load, but the set flag makes it stop after
        // the interface refresh, or at once in mode 0.
        this.airconId = airconId;
        isRefreshWifiOnly = true;
        checkAppVersion(AppVersionCheckStatus.LOAD);
    }

    /**
     * Modes other than 0 and 2 end the load here with "-" values. Mode 0 uses the demo reading,
     * and mode 2 picks a call by model capability: power consumption, then monthly data, and
     * otherwise goes straight to updateAirconStatus.
     */
    private void getPowerConsumption() {
        if (mode != 0
                && mode != 2) {
            bill = "-";
            powerConsumption = "-";
            setBillingInfo();
            doneGetAirconStatus(false);
            MainActivity.instance.dismissProgressDialog();
            return;
        }
        if (mode == 0) {
            airconInfoUseCase.getDemoPowerConsumption(powerConsumptionObserver, airconId);
            return;
        }
        ModelNoType modelNoType = ModelNoType.getModelNoType(modelNo);
        if (modelNoType.enablePowerConsumption()) {
            airconInfoUseCase.getPowerConsumption(powerConsumptionObserver, airconId);
        } else if (modelNoType.enabledOperationData()) {
            airconInfoUseCase.getMonthPowerConsumption(powerConsumptionObserver, airconId);
        } else {
            updateAirconStatus();
        }
    }

    /**
     * When no update is needed the load ends here; otherwise the presenter takes over, and its
     * callbacks end it.
     */
    private void updateAirconStatus() {
        if (!shouldUpdateAirconStatus()) {
            doneGetAirconStatus(false);
            MainActivity.instance.dismissProgressDialog();
            return;
        }
        isUpdateAirconStatusFromInternal = true;
        String googleAccountId = new AccountInformationRepository().getAccountId();
        presenter.updateAirconStatus(googleAccountId, airconId, airconData);
    }

    /**
     * エアコンの状態を更新するか否かを判定する。
     */
    private boolean shouldUpdateAirconStatus() {

        // モードが異なれば、エアコンのステータスを更新しない
        if (mode != 2) {
            // Only mode 2 can update; after that the use case decides from the data it holds.
            return false;
        }

        // 保持しているエアコンデータに対しての更新必要判定
        return airconInfoUseCase.shouldUpdateAirconStatus();
    }

    /**
     * エアコン状態を保存し、更新リクエストを送信
     * statChangeFlagがtrueの場合のみ
     */
    private void saveAirconStat() {
        // Runs from the debounce timer, or directly from a retry; without a pending edit it only
        // clears the flag.
        if (statChangeFlag) {
            DelayTaskTimer.stopDelayTask();
            MainActivity.instance.dismissProgressDialog();
            MainActivity.instance.showProgressDialog();
            // The adjusted temperature is written back and shown before anything is sent, so the
            // screen matches what goes out.
            airconData.setPresetTemp(airconStatChangeUseCase.adjustTemp(airconData));
            updateViewPresetTemp(airconData);
            temperature = airconData.getPresetTemp();

            // The local copy is stored first, and the network save waits for the version check
            // under SAVE.
            airconStatSaveUseCase.statSaveDB(airconData);
            checkAppVersion(AppVersionCheckStatus.SAVE);
        }
        // Cleared here rather than in the reply, so edits made while the save is in flight set it
        // again and schedule a new save.
        statChangeFlag = false;
    }

    /**
     * Reads airconData, so it throws a NullPointerException while no status is loaded, for example
     * after a failed load.
     */
    public int getModelNo() {
        return airconData.getModelNo();
    }

    /****************************** ボタン制御 ******************************/

    //*****************   運転ボタン   ******************//
    public void onClickOperation(int operation) {

        // Every button handler starts with this throttle check and does nothing while it refuses.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }
        ModelNoType modelNoType = ModelNoType.getModelNoType(getModelNo());
        //運転/停止ボタンをクリック時
        if (airconData.getOperation() != operation) {
            // Switching a running vacant-capable unit off also leaves vacant mode; doSync false
            // redraws only the firmware button, since the full redraw follows.
            if (modelNoType.enableVacantProperty() && airconData.getOperation() == 1 && operation == 0) {
                // 現在ONでOFFに切替える場合は、不在モードを解除
                updateVacantPropertyWithOperation(false, false);
            }
            statChangeFlag = true;
            hasOperationUpdate = true;

            // changeOperation's result is redrawn in full before the follow-up changes below are
            // applied to airconData.
            airconStatDataChanged(airconStatChangeUseCase.changeOperation(airconData, operation), true);
            // インドならデフォルト温度は24℃
            if (operation == 1) {
                setDefaultTmpByTimeZone();
            } else if (operation == 0) {
                updateEntrust(false);
            }
            updateControl();
        } else if (airconData.getOperation() == 0 && operation == 0 && modelNoType.enableSelfCleanOperation()) {
            // off→off
            if (isSelfCleanOperation.getValue()) {
                updateSelfCleanReset();
            }
        }
    }

    //*****************   モード切替ボタン   ******************//
    public void onClickOperationMode(int operationMode) {

        // Changing mode also clears entrust, writes back any backed-up per-mode temperature, and
        // schedules a save.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }

        // 冷房専用機では暖房に切替えない
        if (operationMode == 2 && coolingOnly == 1) {
            return;
        }

        // 同じモードの場合は何もしない
        if (airconData.getPresetOperationMode() == operationMode) {
            return;
        }

        statChangeFlag = true;
        airconData.setPresetOperationMode(operationMode);
        airconStatDataChanged(airconData, true);

        // Fan mode (3) shows no temperature, so the time-zone default is skipped for it.
        if (operationMode != 3) {
            setDefaultTmpByTimeZone();
        }

        updateEntrust(false);
        doRestoreBackupOperationModeTemp();
        updateControl();
    }

    //*****************   温度昇降ボタン   ******************//
    public void onClickTemperatureUp() {
        // doAddPresetTemp does the work, including the fan-mode and auto-temperature cases.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }
        doAddPresetTemp(Constants.TempAddType.Add);
    }

    public void onClickTemperatureDown() {

        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }
        doAddPresetTemp(Constants.TempAddType.Sub);
    }

    //*****************   風量昇降ボタン   ******************//
    public void onClickAirFlowUp() {

        // The use case steps from the working copy; the icon is updated first, and the model
        // change is then saved after the debounce.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }
        statChangeFlag = true;
        airFlowStat = airconStatChangeUseCase.airFlowUp(airFlowStat);
        setLiveDataAirFlow(airFlowStat);
        airconData = airconStatChangeUseCase.changeAirFlow(airconData, airFlowStat);
        updateControl();
    }

    public void onClickAirFlowDown() {

        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }
        statChangeFlag = true;
        airFlowStat = airconStatChangeUseCase.airFlowDown(airFlowStat);
        setLiveDataAirFlow(airFlowStat);
        airconData = airconStatChangeUseCase.changeAirFlow(airconData, airFlowStat);
        updateControl();
    }

    //*****************   風向昇降ボタン   ******************//
    public void onClickWindDirectionUp() {

        // Up/down steps follow the same pattern as fan speed, through the up/down working copy.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }
        statChangeFlag = true;
        windDirectionUDStat = airconStatChangeUseCase.changeWindDirectionUp(windDirectionUDStat);
        setLiveDataWindDirectionUD(windDirectionUDStat);
        airconData = airconStatChangeUseCase.changeWindDirectionUD(airconData, windDirectionUDStat);
        updateControl();
    }

    public void onClickWindDirectionDown() {

        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }
        statChangeFlag = true;
        windDirectionUDStat = airconStatChangeUseCase.changeWindDirectionDown(windDirectionUDStat);
        setLiveDataWindDirectionUD(windDirectionUDStat);
        airconData = airconStatChangeUseCase.changeWindDirectionUD(airconData, windDirectionUDStat);
        updateControl();
    }

    //*****************   風向左右ボタン   ******************//
    public void onClickWindDirectionRight() {

        // Left/right steps have their own working copy and up to eight icons, 0 to 7.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }
        statChangeFlag = true;
        windDirectionLRStat = airconStatChangeUseCase.changeWindDirectionRight(windDirectionLRStat);
        setLiveDataWindDirectionLR(windDirectionLRStat);
        airconData = airconStatChangeUseCase.changeWindDirectionLR(airconData, windDirectionLRStat);
        updateControl();
    }

    public void onClickWindDirectionLeft() {

        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }
        statChangeFlag = true;
        windDirectionLRStat = airconStatChangeUseCase.changeWindDirectionLeft(windDirectionLRStat);
        setLiveDataWindDirectionLR(windDirectionLRStat);
        airconData = airconStatChangeUseCase.changeWindDirectionLR(airconData, windDirectionLRStat);
        updateControl();
    }

    //*****************   ネットに任すスイッチボタン   ******************//
    public void onEntrustCheckedChanged(CompoundButton view, boolean isCheckd) {

        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }

        // ネットに任すのボタンが動作中、複合クリック対策
        if (entrust.getValue() == isCheckd) {
            // The switch's own redraw can fire this callback; both checks drop a value that
            // matches what is already shown or last applied.
            return;
        }

        if (tmpEntrust == isCheckd) {
            return;
        }
        statChangeFlag = true;
        updateEntrust(isCheckd);
        updateControl();
    }

    /**
     * Entrust disables the wind-direction buttons, and the use case decides which wind settings
     * change with it.
     */
    private void updateEntrust(boolean isCheckd) {
        // ネットに任すの場合、風向ボタンを無効化
        isWindDirectionEnabled.postValue(!isCheckd);

        // ネットに任すの場合、風向を変更してはならない
        airconData = airconStatChangeUseCase.changeEntrust(airconData, isCheckd ? 1 : 0);

        airconStatDataChanged(airconData, true);
    }

    //*****************   エアコン名長押し   ******************//
    public boolean onLongClickAirconName() {

        // Returns true even when throttled, so the long press is consumed and no plain click
        // follows.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return true;
        }
        // エアコン名変更中に自動更新タイマーが発動しないようにタイマーを停止
        DelayTaskTimer.stopDelayTask();
        // エアコン名入力ダイアログを表示
        showAirconNameInputDialog();
        return true;
    }

    /**
     * エアコン名入力ダイアログを表示する
     */
    private void showAirconNameInputDialog() {

        // The field is single-line and capped at AIRCON_NAME_MAX_LENGTH characters, and it starts
        // with the current name. An empty entry reopens the dialog until the user cancels, and
        // cancelling restarts the cycle update.
        EditText editTextDialog = new EditText(AirconApp.getInstance().getApplicationContext());

        // 改行禁止
        editTextDialog.setInputType(InputType.TYPE_CLASS_TEXT);
        editTextDialog.setMaxLines(1);
        editTextDialog.setFilters(new InputFilter[]{new InputFilter.LengthFilter(AIRCON_NAME_MAX_LENGTH)});
        editTextDialog.setText(airconData.getAirconName());
        AlertDialogs.showEditTextDialog(
                R.string.dialog_aircon_name_edit_title
                , R.string.dialog_aircon_name_edit
                , editTextDialog
                , R.string.dialog_answer_yes
                , R.string.dialog_answer_no
                , (dialog, which) -> {
                    // The text is kept in newAirconName, because the rename may first wait for the
                    // version check and is applied only on success.
                    newAirconName = editTextDialog.getText().toString();
                    if (newAirconName.isEmpty()) {
                        // 何か入力しなければ、ユーザが諦めるまで続ける
                        showAirconNameRequiredDialog();
                        return;
                    }

                    // エアコン名を登録
                    updateAirconName();
                }, (dialog, which) -> {
                    startCycleUpdate();
                });
    }

    /**
     * Its OK button brings back the name input, which is how the empty-name loop goes on.
     */
    private void showAirconNameRequiredDialog() {
        AlertDialogs.showNormalDialog(
                MainActivity.instance.getText(R.string.dialog_aircon_name_edit_title)
                , MainActivity.instance.getText(R.string.need)
                , MainActivity.instance.getText(R.string.button_ok)
                , (dialog, which) -> {
                    showAirconNameInputDialog();
                });
    }

    /*********************** Public Function  ***********************/

    public void showConfirmCallCallcenterDialog(final DialogInterface.OnClickListener onClickListener) {
        // The reload timer is stopped while the dialog is open. "No" restarts it, but "yes" runs
        // only the caller's listener, and this method adds no restart to it.
        DelayTaskTimer.stopDelayTask();
        AlertDialogs.showYesNoDialog(
                R.string.notitle
                , R.string.dialog_call_to_callcenter
                , R.string.dialog_answer_yes
                , R.string.dialog_answer_no
                , onClickListener
                , (dialog, which) -> {
                    startCycleUpdate();
                }
        );
    }

    // getter / setter
    // *****************************************************
    /**
     * エアコン名
     *
     * @return
     */
    public MutableLiveData<String> getAirconName() {
        return this.airconName;
    }

    /**
     * 運転/停止
     *
     * @return
     */
    public MutableLiveData<Boolean> getOperation() {
        return this.operation;
    }

    /**
     * 運転モード名
     *
     * @return
     */
    public MutableLiveData getOperationMode() {
        return this.operationMode;
    }

    /**
     * 設定温度（整数部分）
     *
     * @return
     */
    public MutableLiveData<String> getIntegerTemp() {
        return this.integerTemp;
    }

    /**
     * 設定温度（小数部分）
     *
     * @return
     */
    public MutableLiveData<String> getDecimalTemp() {
        return this.decimalTemp;
    }

    /**
     * 風量設定
     *
     * @return
     */
    public MutableLiveData<Integer> getAirFlow() {
        return this.airFlow;
    }

    /**
     * 風向UD設定
     *
     * @return
     */
    public MutableLiveData<Integer> getWindDirectionUD() {
        return this.windDirectionUD;
    }

    /**
     * 風向LR設定
     *
     * @return
     */
    public MutableLiveData<Integer> getWindDirectionLR() {
        return this.windDirectionLR;
    }

    /**
     * 室内温度
     *
     * @return
     */
    public MutableLiveData<String> getIndoorTemp() {
        return this.indoorTemp;
    }

    /**
     * 室外温度
     *
     * @return
     */
    public MutableLiveData<String> getOutdoorTemp() {
        return this.outdoorTemp;
    }

    /**
     * 自動モード
     *
     * @return
     */
    public MutableLiveData<Boolean> getIsAutoMode() {
        return this.isAutoMode;
    }

    /**
     * 冷房モード
     *
     * @return
     */
    public MutableLiveData<Boolean> getIsCoolMode() {
        return this.isCoolMode;
    }

    /**
     * 暖房モード
     *
     * @return
     */
    public MutableLiveData<Boolean> getIsHotMode() {
        return this.isHotMode;
    }

    /**
     * 送風モード
     *
     * @return
     */
    public MutableLiveData<Boolean> getIsAirFlowMode() {
        return this.isAirFlowMode;
    }

    /**
     * 除湿モード
     *
     * @return
     */
    public MutableLiveData<Boolean> getIsDryMode() {
        return this.isDryMode;
    }

    /**
     * 異常有無
     *
     * @return
     */
    public MutableLiveData<Boolean> getIsAirconAbnormality() {
        return this.isAirconAbnormality;
    }

    /**
     * エラーコード
     *
     * @return
     */
    public MutableLiveData<String> getAirconErrorCode() {
        return this.airconErrorCode;
    }

    /**
     * エアコン名編集中フラグ
     *
     * @return
     */
    public MutableLiveData<Boolean> getIsEditAirconName() {
        return this.isEditAirconName;
    }

    /**
     * ファームウェアアップデート
     *
     * @return
     */
    public MutableLiveData<Boolean> getFirmwareUpdate() {
        return this.firmwareUpdate;
    }

    /**
     * ファームウェアバージョン
     *
     * @return
     */
    public MutableLiveData<String> getFirmwareVer() {
        return this.firmwareVer;
    }

    /**
     * Cooling Only
     *
     * @return
     */
    public MutableLiveData<Boolean> getCooling() {
        return this.cooling;
    }

    /** ファームアップデートボタン有効無効 */
    public MutableLiveData<Boolean> getFirmwareUpdateBtnEnable() {
        return this.firmwareUpdateBtnEnable;
    }

    /** 室内・室外温度情報 */
    public MutableLiveData<String> getTemperatureInfo() {
        return this.temperatureInfo;
    }

    /** 電気代 */
    public MutableLiveData<String> getBillingInfo() {
        return this.billingInfo;
    }

    /** 運転データ */
    public MutableLiveData<String> getPowerConsumptionInfo() {
        return this.powerConsumptionInfo;
    }

    /**
     * お気に入りButton有効無効切替
     */
    public MutableLiveData<Boolean> getEnabledFavoriteBtn() {
        return this.enabledFavoriteBtn;
    }

    /**
     * 詳細条件Button有効無効切替
     */
    public MutableLiveData<Boolean> getEnabledOptionBtn() {
        return this.enabledOptionBtn;
    }

    /**
     * 週間スケジュールButton有効無効切替
     */
    public MutableLiveData<Boolean> getEnabledWeeklyBtn() {
        return this.enabledWeeklyBtn;
    }

    /**
     * カレンダーButton有効無効切替
     */
    public MutableLiveData<Boolean> getEnabledCalendarBtn() {
        return this.enabledCalendarBtn;
    }

    /**
     * 非同期処理終了
     */
    public MutableLiveData<Boolean> getAsyncTaskDone() {
        // The screen uses this to know when a load or save sequence has finished, including the
        // error paths through doneGetAirconStatus.
        return this.asyncTaskDone;
    }

    /**
     * ネットに任すスイッチ取得
     */
    public MutableLiveData<Boolean> getEntrust() {
        return this.entrust;
    }

    /**
     * 風向UD/LRボタン有効無効切替
     */
    public MutableLiveData<Boolean> getIsWindDirectionEnabled() {
        return this.isWindDirectionEnabled;
    }

    /**
     * 運転・停止ボタン有効無効切替
     */
    public MutableLiveData<Boolean> getEnabledAirconOperation() {
        return this.enabledAirconOperation;
    }

    /**
     * 不在モード状態
     */
    public MutableLiveData<Boolean> getVacantProperty() {
        return this.isVacantProperty;
    }

    /**
     * クリーン運転状態
     */
    public MutableLiveData<Boolean> getSelfCleanOperation() {
        return this.isSelfCleanOperation;
    }

    /**
     * アプリのバージョンチェック
     */
    private void checkAppVersion(final AppVersionCheckStatus status) {
        Log.d(TAG, "###### App Version Check ######");
        // The status must be stored before the check starts, because the shared observer reads it
        // when the answer arrives.
        this.status = status;
        VersionCheckUseCase versionCheckUseCase = new VersionCheckUseCase();
        versionCheckUseCase.doCheckVersion(doShowVersionUpObserver);
    }

    /**
     * Retry for a failed version check. LOAD and FIRMWARE_UPDATE show the progress dialog again,
     * since the observer dismissed it; SAVE reruns saveAirconStat, and a rename reruns
     * updateAirconName.
     */
    private DialogInterface.OnClickListener appVersionCheckErrorPositiveAction(final AppVersionCheckStatus retryStatus) {
        return (dialog, which) -> {
            switch (retryStatus) {
                case LOAD:
                    MainActivity.instance.showProgressDialog();
                    checkAppVersion(AppVersionCheckStatus.LOAD);
                    break;
                case SAVE:
                    retryUpdateAirconStatus();
                    break;
                case UPDATE_AIRCON_NAME:
                    retryUpdateAirconName();
                    break;
                case FIRMWARE_UPDATE:
                    MainActivity.instance.showProgressDialog();
                    checkAppVersion(AppVersionCheckStatus.FIRMWARE_UPDATE);
                    break;
                default:
                    Log.d(TAG, "appVersionCheckErrorPositiveAction 不明なステータス");
                    break;
            }
        };
    }

    /**
     * Cancel for a failed version check: a load ends with the blank failed screen, a save reloads
     * the current status, and a rename or firmware update just restarts the cycle update.
     */
    private DialogInterface.OnClickListener appVersionCheckErrorNegativeAction(final AppVersionCheckStatus cancelStatus) {
        return (dialog, which) -> {
            switch (cancelStatus) {
                case LOAD:
                    doneGetAirconStatus(true);
                    break;
                case SAVE:
                    doneUpdateAirconStatus(true);
                    break;
                case UPDATE_AIRCON_NAME:
                    startCycleUpdate();
                    break;
                case FIRMWARE_UPDATE:
                    startCycleUpdate();
                    break;
                default:
                    Log.d(TAG, "appVersionCheckErrorNegativeAction 不明なステータス");
                    break;
            }
        };
    }

    /**
     * Called by the presenter when its status update finishes; the load then ends without error.
     */
    @Override
    public void doneUpdateAirconStatus() {

        isUpdateAirconStatusFromInternal = false;

        doneGetAirconStatus(false);
    }

    /**
     * Called by the presenter when the user declines its retry; this ends the load exactly like
     * success, keeping the data already shown.
     */
    @Override
    public void cancelRetryUpdateAirconStatus() {

        isUpdateAirconStatusFromInternal = false;

        doneGetAirconStatus(false);
    }

    @Override
    public void doneRefreshWifiInterfaceInfo() {

        // For a Wi-Fi-only refresh the flag is cleared and no status fetch follows.
        if (isRefreshWifiOnly) {
            isRefreshWifiOnly = false;
            return;
        }
        // インタフェース情報の更新後にステータスを取得する
        airconInfoUseCase.getAirconInfo(observer, airconId, isTimerCheck);
    }

    @Override
    public void showErrorDialog(DialogInterface.OnClickListener positiveAction, DialogInterface.OnClickListener negativeAction, final ErrorType errorType, final ErrorCodeEntity errorCode) {

        // Alert-type errors show nothing. Confirm-type errors show a modal with the caller's
        // actions, and the error code is attached only when the type asks for it.
        switch (errorType.dialogType()) {
            case alert:
                break;
            case confirm:

                AlertDialogs.showModalDialog(errorType.dialogTitle()
                        , errorType.dialogMessage()
                        , R.string.dialog_answer_yes
                        , R.string.dialog_answer_no
                        , positiveAction
                        , negativeAction
                        , (!errorType.needsErrorCode() ? null : errorCode)
                );

                break;
            default:
                return;
        }
    }

    @Override
    public void showAppVersionUpDialog() {

        isUpdateAirconStatusFromInternal = false;

        // List画面、Detail画面の分岐は呼び出し元へ
        EventBus.getDefault().post(new AppVersionUpEvent(true));
    }

    /**
     * Each method switches over the constants and throws IllegalStateException for any constant it
     * does not list, so a new constant must be added to all four switches.
     */
    public enum ErrorType {
        updateAirconStatusFailed,
        updateAirconStatusRetry,
        ;

        public int dialogTitle() {
            switch (this) {
                case updateAirconStatusFailed:
                case updateAirconStatusRetry:
                    return R.string.notitle;
                default:
                    throw new IllegalStateException("Unexpected value: " + this);
            }
        }

        public int dialogMessage() {
            switch (this) {
                case updateAirconStatusFailed:
                    return R.string.air_conditioner_details_failed_get_aircon;
                case updateAirconStatusRetry:
                    return R.string.dialog_network_error_retry;
                default:
                    throw new IllegalStateException("Unexpected value: " + this);
            }
        }

        public DialogType dialogType() {
            switch (this) {
                case updateAirconStatusFailed:
                case updateAirconStatusRetry:
                    return DialogType.confirm;
                default:
                    throw new IllegalStateException("Unexpected value: " + this);
            }
        }

        public boolean needsErrorCode() {
            switch (this) {
                case updateAirconStatusFailed:
                case updateAirconStatusRetry:
                    return true;
                default:
                    throw new IllegalStateException("Unexpected value: " + this);
            }
        }

    }

    /**
     * Chosen by ErrorType.dialogType; showErrorDialog shows a dialog only for confirm.
     */
    enum DialogType {
        alert,
        confirm,
    }

    /*********************** Private Function  ***********************/
    /**
     * エアコンのステータスを画面に反映する
     *
     * @param airconData
     */
    private void airconStatDataChanged(Aircon airconData, Boolean shouldUpdateAllView) {

        // ファームアップデート可否
        // ローカルIPを持っているエアコンのみ更新可能
        boolean enabledFirmwareUpdate = false;
        // The firmware button is recomputed on every call, even when shouldUpdateAllView is false:
        // it needs a stored local IP address and a stopped unit.
        String ipAddress = airconInfoUseCase.getLocalAirconIpAddress(airconId);

        if (ipAddress != null && !ipAddress.isEmpty()) {

            // 運転中のエアコンのファームアップデート実行は不可
            if (airconData.getOperation() == 0) {
                enabledFirmwareUpdate = true;
            }
        }
        firmwareUpdateBtnEnable.postValue(enabledFirmwareUpdate);

        // Partial updates stop here, which is how favoriteBtnClick and
        // updateVacantPropertyWithOperation(…, false) refresh only the firmware button.
        if (!shouldUpdateAllView) {
            return;
        }

        airconName.postValue(airconData.getAirconName());

        // Operation values other than 0 and 1 leave the toggle as it was.
        switch (airconData.getOperation()) {
            case 0:
                this.operation.postValue(false);
                break;
            case 1:
                this.operation.postValue(true);
                break;
            default:
                break;
        }

        // 設定温度
        setSplitTemp(airconData.getPresetTemp());
        // The field follows the model so that the temperature buttons step from the value on
        // screen.
        temperature = airconData.getPresetTemp();

        // Each case clears all five mode flags and then sets one; other values change neither the
        // label nor the flags.
        switch (airconData.getPresetOperationMode()) {

            case 0:
                operationMode.postValue(MainActivity.instance.getString(R.string.auto_mode));
                initModeFlag();
                isAutoMode.postValue(true);
                break;

            case 1:
                operationMode.postValue(MainActivity.instance.getString(R.string.cool_mode));
                initModeFlag();
                isCoolMode.postValue(true);
                break;

            case 2:
                operationMode.postValue(MainActivity.instance.getString(R.string.hot_mode));
                initModeFlag();
                isHotMode.postValue(true);
                break;

            case 3:
                operationMode.postValue(MainActivity.instance.getString(R.string.air_flow_mode));
                initModeFlag();
                isAirFlowMode.postValue(true);
                // For fan mode this runs after setSplitTemp, and since postValue keeps the latest
                // pending value, the placeholder wins over the digits.
                integerTemp.postValue(MainActivity.instance.getString(R.string.air_flow_mode_temp));
                decimalTemp.postValue(MainActivity.instance.getString(R.string.air_flow_mode_temp));
                break;

            case 4:
                operationMode.postValue(MainActivity.instance.getString(R.string.dry_mode));
                initModeFlag();
                isDryMode.postValue(true);
                break;
            default:
                break;
        }

        // The working copies are resynced here, so later button presses step from the loaded
        // values.
        setLiveDataAirFlow(airconData.getAirFlow());
        airFlowStat = airconData.getAirFlow();
        setLiveDataWindDirectionUD(airconData.getWindDirectionUD());
        windDirectionUDStat = airconData.getWindDirectionUD();
        setLiveDataWindDirectionLR(airconData.getWindDirectionLR());
        windDirectionLRStat = airconData.getWindDirectionLR();

        // These raw values feed the separate indoor and outdoor fields; updateTempInfo builds the
        // combined line with unit conversion and the outdoor check.
        indoorTemp.postValue(String.valueOf(airconData.getIndoorTemp()));
        outdoorTemp.postValue(String.valueOf(airconData.getOutdoorTemp()));
        updateTempInfo();

        // tmpEntrust is updated with the switch, so the switch's own callback for this value is
        // ignored.
        tmpEntrust = (airconData.getEntrust() == 1);
        entrust.postValue(tmpEntrust);
        isWindDirectionEnabled.postValue(!tmpEntrust);

        // A null, empty or "00" error code counts as no abnormality. Any other code is shown
        // behind the error-code label, and the call-centre row follows the model's capability.
        if (airconData.getErrorCode() != null) {
            if (airconData.getErrorCode().equals("") || airconData.getErrorCode().equals("00")) {
                isAirconAbnormality.postValue(false);
            } else {
                airconErrorCode.postValue(MainActivity.instance.getString(R.string.aircon_details_text_error_code) + airconData.getErrorCode());
                isAirconAbnormality.postValue(true);
                ModelNoType modelNoType = ModelNoType.getModelNoType(modelNo);
                isHiddenContactCallcenter.postValue(!modelNoType.enableCallCenterPhoneNumber());
            }
        } else {
            isAirconAbnormality.postValue(false);
        }

        // ファームウェアアップデート有無
        firmwareUpdate.postValue(airconData.isUpdateFlag());
        // With both versions known the text is "wireless/mcu"; otherwise only the wireless version
        // is posted, which may be null.
        if (airconData.getWirelessFirmVer() != null && airconData.getMcuFirmVer() != null) {
            firmwareVer.postValue(airconData.getWirelessFirmVer() + "/" + airconData.getMcuFirmVer());
        } else {
            firmwareVer.postValue(airconData.getWirelessFirmVer());
        }

        // 冷房専用
        coolingOnly = airconData.getCoolingOnly();
        // Cached for onClickOperationMode; the LiveData copy is what
        // updateVacantPropertyWithOperation reads.
        cooling.postValue((coolingOnly == 1));

        // 不在モード
        isVacantProperty.postValue(airconData.getVacantProperty().isVacantProperty());
        updateViewButtonWithVacantProperty(airconData.getVacantProperty().isVacantProperty());

        // 画面表示制御
        updateViewWithModelNo(airconData.getModelNo());

        // WifiIP未取得の場合はWifiアイコン非表示になる
        // ここはサイレントの更新の場合も通るので、注意
        isHiddenWifiIcon.postValue(ipAddress == null || ipAddress.isEmpty());

        //タイマー設定状態チェック
        isHiddenTimerIcon.postValue(!airconData.isTimerSetting());
    }


    /**
     * 風量昇降連動
     * @param airFLow
     */
    private void setLiveDataAirFlow(int airFLow) {
        // Step 0 posts null, so the view shows no fan icon; steps 1 to 4 map to drawables, and
        // other values leave the icon unchanged.
        switch (airFLow) {
            case 0:
                airFlow.postValue(null);
                break;
            case 1:
                airFlow.postValue(R.drawable.im_w_flow_1);
                break;
            case 2:
                airFlow.postValue(R.drawable.im_w_flow_2);
                break;
            case 3:
                airFlow.postValue(R.drawable.im_w_flow_3);
                break;
            case 4:
                airFlow.postValue(R.drawable.im_w_flow_4);
                break;
            default:
                break;
        }
    }

    /**
     * 風向UD連動
     * @param windDirectionUD
     */
    private void setLiveDataWindDirectionUD(int windDirectionUD) {
        // Up/down steps 0 to 4 map to drawables; other values leave the icon unchanged.
        switch (windDirectionUD) {
            case 0:
                this.windDirectionUD.postValue(R.drawable.im_w_ud_0);
                break;
            case 1:
                this.windDirectionUD.postValue(R.drawable.im_w_ud_1);
                break;
            case 2:
                this.windDirectionUD.postValue(R.drawable.im_w_ud_2);
                break;
            case 3:
                this.windDirectionUD.postValue(R.drawable.im_w_ud_3);
                break;
            case 4:
                this.windDirectionUD.postValue(R.drawable.im_w_ud_4);
                break;
            default:
                break;
        }
    }

    /**
     * 風向LR連動
     * @param windDirectionLR
     */
    private void setLiveDataWindDirectionLR(int windDirectionLR) {
        // Left/right steps 0 to 7 map to drawables; other values leave the icon unchanged.
        switch (windDirectionLR) {
            case 0:
                this.windDirectionLR.postValue(R.drawable.im_w_lr_0);
                break;
            case 1:
                this.windDirectionLR.postValue(R.drawable.im_w_lr_1);
                break;
            case 2:
                this.windDirectionLR.postValue(R.drawable.im_w_lr_2);
                break;
            case 3:
                this.windDirectionLR.postValue(R.drawable.im_w_lr_3);
                break;
            case 4:
                this.windDirectionLR.postValue(R.drawable.im_w_lr_4);
                break;
            case 5:
                this.windDirectionLR.postValue(R.drawable.im_w_lr_5);
                break;
            case 6:
                this.windDirectionLR.postValue(R.drawable.im_w_lr_6);
                break;
            case 7:
                this.windDirectionLR.postValue(R.drawable.im_w_lr_7);
                break;
            default:
                break;
        }
    }

    /**
     * 電気代を設定値に連動
     */
    private void setBillingInfo() {
        // Does nothing while no status is loaded, including the call from initViewAirconStatus
        // after a failed load.
        if (airconData == null) {
            return;
        }
        // Power-consumption models show bill in billingInfo, operation-data models show
        // powerConsumption in powerConsumptionInfo, and models with neither get no text.
        ModelNoType modelNoType = ModelNoType.getModelNoType(getModelNo());
        MutableLiveData<String> target = null;
        String rawValue = "-";
        String typeDisplayString = "";
        if (modelNoType.enablePowerConsumption()) {
            target = billingInfo;
            rawValue = bill;
            typeDisplayString = MainActivity.instance.getString(R.string.air_conditioner_details_text_used_electric_bill);
        } else if (modelNoType.enabledOperationData()) {
            target = powerConsumptionInfo;
            rawValue = powerConsumption;
            typeDisplayString = MainActivity.instance.getString(R.string.air_conditioner_details_text_power_consumption);
        }
        // Example without currency: a reading of 3.50 gives the label, a space and "3.5kWh"; a
        // missing reading gives "-kWh".
        String unit = hasBillUnit ? "" : "kWh";
        rawValue = rawValue != null ? rawValue : "";
        // A null value becomes empty text before trailing zeros are trimmed.
        String displayString = removeZero(rawValue);
        if (target != null) {
            String allString = String.format("%s %s%s", typeDisplayString, displayString, unit);
            target.postValue(allString);
        }
    }

    /** 小数点以下の無価値0を除去 */
    private String removeZero(final String value) {
        // The split is on a literal dot; only text with exactly one dot keeps a fraction, and text
        // with several dots returns only its first piece.
        String[] strings = value.split("\\.");
        String decimalPointString = strings[0];
        if (strings.length == 2) {
            String subValue = strings[1];
            // Only the closing run of zeros is dropped: "88.000" gives an empty fraction and the
            // method returns "88", and "12.500" gives "12.5". A value with no dot, such as "-",
            // comes back unchanged.
            subValue = subValue.replaceAll("0+$", "");
            if (!subValue.isEmpty()) {
                return decimalPointString + "." + subValue;
            }
        }
        return decimalPointString;
    }

    /**
     * 設定温度を整数部と小数部に分けて表示する
     *
     * @param temp
     */
    private void setSplitTemp(final double temp) {

        // 温度自動の場合は、設定温度を表示しない
        if (airconData != null && airconData.isPresetTempAuto()) {
            // With the automatic preset temperature, only the auto marker is shown and the digit
            // fields keep their previous text.
            isHiddenPresetTempAuto.postValue(false);
            return;
        }
        isHiddenPresetTempAuto.postValue(true);

        // The conditional expression yields a double, so String.valueOf gives text with a dot.
        // Example: 25.5 in Celsius shows "25" and "5", and 25.0 converted to Fahrenheit shows "77"
        // and "0".
        String tempStr = String.valueOf(tempUnit.isCelsius() ? temp : Util.temperatureCtoF(temp));
        String integer = tempStr.substring(0, tempStr.indexOf("."));
        String decimal = tempStr.substring(tempStr.indexOf(".") + 1);
        integerTemp.postValue(integer);
        decimalTemp.postValue(decimal);
    }

    /**
     * Callers set exactly one flag after this; postValue keeps only the newest pending value for
     * each field.
     */
    private void initModeFlag() {
        isAutoMode.postValue(false);
        isCoolMode.postValue(false);
        isHotMode.postValue(false);
        isAirFlowMode.postValue(false);
        isDryMode.postValue(false);
    }

    /**
     * エアコンのステータスを更新
     *
     * @return
     */
    private Runnable updateAirconStatRunner() {
        // Built fresh for each schedule and runs saveAirconStat on the UI thread through
        // DelayTaskTimer.
        return () -> saveAirconStat();
    }

    /**
     * エアコン状態の保存を遅延実行する
     */
    private void updateControl() {
        // A debounce: each edit cancels the pending task and starts 2000 ms again. Example: three
        // taps 500 ms apart lead to one save, 2 seconds after the last tap.
        if (statChangeFlag) {
            DelayTaskTimer.stopDelayTask();
            DelayTaskTimer.startDelayTask(updateAirconStatRunner(), 2000);
        }
    }

    /**
     * サイレントの状況取得タイマー起動
     */
    public void startCycleUpdate() {
        // メインスレッド上でdelayタスクを管理するためUIスレッド上で実行する
        handler.post(() -> {
            // A pending edit takes precedence: the save is scheduled, and the next reload is left
            // to whatever follows the save.
            if (statChangeFlag) {
                updateControl();
                return;
            }
            // Cycle times of 5000 ms turn the timer check off, 60000 ms turn it on every fifth
            // reload, and any other time keeps the current setting.
            int cycleTime = getCycleTime();
            boolean isTimerCheck = this.isTimerCheck;
            switch (cycleTime) {
                case 5000:
                    isTimerCheck = false;
                    break;
                case 60000:
                    // Example: with reloadCounter 5 or 10 the fetch includes the timer check, and
                    // with 0, 1 or 6 it does not.
                    isTimerCheck = reloadCounter != 0 && reloadCounter % 5 == 0;
                    break;
                default:
                    break;
            }
            this.isTimerCheck = isTimerCheck;
            Log.d(TAG, "[isTimerCheck] cycleTime:" + cycleTime + " reloadCounter:" + reloadCounter);

            // The reload takes the single DelayTaskTimer slot, replacing any task already pending.
            DelayTaskTimer.stopDelayTask();
            DelayTaskTimer.startDelayTask(cycleUpdate(), cycleTime);

            //カウンタを加算
            reloadCounter++;
        });
    }

    /**
     * Makes the next cycle time count from a fresh start, and getAirconInfo raises it to 1 again.
     */
    public void resetReloadCounter() {
        reloadCounter = 0;
    }

    /**
     * サイレントの状況取得
     *
     * @return
     */
    private Runnable cycleUpdate() {
        // airconId and isTimerCheck are read when the task runs, not when it is scheduled.
        return () -> getAirconInfo(airconId, isTimerCheck);
    }

    private int getCycleTime() {
        // With no status loaded the receive date is 0.
        long statReceiveDate = airconData != null ? airconData.getStatReceiveDate() : 0;
        return AirconInfoLoadUtil.getCycleTime(reloadCounter, statReceiveDate, true);
    }

    public int getMode() {
        return this.mode;
    }

    //******************** お気に入りボタン *******************//
    public void favoriteBtnClick(int favoriteType) {

        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }

        // An unknown favorite changes nothing; the final updateControl then has no effect unless
        // an edit was already pending.
        FavoriteInfo favoriteInfo = FavoriteInfoUseCase.getInstance().selectFavoriteInfo(airconId, favoriteType);

        // A favorite always turns the unit on and overwrites mode, temperature, fan, wind and
        // entrust both on screen and in airconData; the save follows after the debounce.
        if (favoriteInfo != null) {
            statChangeFlag = true;

            operation.postValue(true);

            // The backup temperature is written back only when the favorite changes the unit's
            // current mode; for the same mode it is discarded.
            if (airconData.getOperationMode() != favoriteInfo.getOperationMode()) {
                doRestoreBackupOperationModeTemp();
            } else {
                // 同じ空調モードの場合、バックアップ不要
                clearBackupOperationModeTemp();
            }

            // 停止中から運転に変わる場合
            if (airconData.getOperation() == 0) {
                // Starting a stopped unit triggers the confirmation dialog after the save.
                hasOperationUpdate = true;
            }

            switch (favoriteInfo.getOperationMode()) {
                case 0:
                    operationMode.postValue(MainActivity.instance.getString(R.string.auto_mode));
                    setSplitTemp(favoriteInfo.getTemperature());
                    temperature = favoriteInfo.getTemperature();
                    initModeFlag();
                    isAutoMode.postValue(true);
                    break;

                case 1:
                    operationMode.postValue(MainActivity.instance.getString(R.string.cool_mode));
                    setSplitTemp(favoriteInfo.getTemperature());
                    temperature = favoriteInfo.getTemperature();
                    initModeFlag();
                    isCoolMode.postValue(true);
                    break;

                case 2:
                    operationMode.postValue(MainActivity.instance.getString(R.string.hot_mode));
                    setSplitTemp(favoriteInfo.getTemperature());
                    temperature = favoriteInfo.getTemperature();
                    initModeFlag();
                    isHotMode.postValue(true);
                    break;

                // Fan mode shows the placeholder and leaves the working temperature alone,
                // although the favorite's temperature is still written to airconData below.
                case 3:
                    operationMode.postValue(MainActivity.instance.getString(R.string.air_flow_mode));
                    initModeFlag();
                    isAirFlowMode.postValue(true);
                    integerTemp.postValue(MainActivity.instance.getString(R.string.air_flow_mode_temp));
                    decimalTemp.postValue(MainActivity.instance.getString(R.string.air_flow_mode_temp));
                    break;

                case 4:
                    operationMode.postValue(MainActivity.instance.getString(R.string.dry_mode));
                    setSplitTemp(favoriteInfo.getTemperature());
                    temperature = favoriteInfo.getTemperature();
                    initModeFlag();
                    isDryMode.postValue(true);
                    break;
                default:
                    break;
            }

            setLiveDataAirFlow(favoriteInfo.getWindFlow());
            airFlowStat = favoriteInfo.getWindFlow();
            setLiveDataWindDirectionUD(favoriteInfo.getWindDirectionVertical());
            windDirectionUDStat = favoriteInfo.getWindDirectionVertical();
            setLiveDataWindDirectionLR(favoriteInfo.getWindDirectionHorizontal());
            windDirectionLRStat = favoriteInfo.getWindDirectionHorizontal();
            tmpEntrust = (favoriteInfo.getEntrust() == 1);
            entrust.postValue(tmpEntrust);

            isWindDirectionEnabled.postValue(!tmpEntrust);

            isAirconAbnormality.postValue(false);

            airconData.setOperation(1);
            airconData.setPresetOperationMode(favoriteInfo.getOperationMode());
            airconData.setPresetTemp(favoriteInfo.getTemperature());
            // Leaving the automatic temperature makes the favorite's temperature the one shown and
            // sent.
            setPresetTempAuto(false);
            airconData.setAirFlow(favoriteInfo.getWindFlow());
            airconData.setWindDirectionUD(favoriteInfo.getWindDirectionVertical());
            airconData.setWindDirectionLR(favoriteInfo.getWindDirectionHorizontal());
            airconData.setEntrust(favoriteInfo.getEntrust());

            // Only the firmware button is recomputed, since the fields above were posted directly.
            airconStatDataChanged(airconData, false);
        }
        updateControl();
    }

    /**
     * ファームウェアアップデート実行
     * 対象機器はエアコンがOFFの機器のみ
     */
    public void onClickFirmwareUpdate() {

        // The update is ignored while an edit is waiting to be saved, and refused unless the unit
        // has a local IP address and is stopped.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        if (hasAirconStatusEditing()) {
            Log.d("AirconDetailViewModel#onClickFirmwareUpdate", "操作が無視されました");
            // 状態編集中は無視する
            return;
        }

        // 運転していたらNG → ON:1, OFF:0
        // エアコンIPが取れること
        boolean enableFirmwareVersionUp = false;

        String ipAddress = airconInfoUseCase.getLocalAirconIpAddress(airconId);

        if (ipAddress != null && !ipAddress.isEmpty()) {
            if (airconData.getOperation() == 0) {
                enableFirmwareVersionUp = true;
            }
        }
        if (!enableFirmwareVersionUp) {
            showFirmwareUpdateDisabledDialog();
            return;
        }

        // The reload timer stays stopped while the user decides; "no" restarts it.
        DelayTaskTimer.stopDelayTask();
        AlertDialogs.showYesNoDialog(
                R.string.dialog_firmware_update_title
                , R.string.dialog_firmware_update_body
                , R.string.dialog_answer_yes
                , R.string.dialog_answer_no
                , (dialog, which) -> {
                    // After the version check under FIRMWARE_UPDATE, updateFirmware runs.
                    MainActivity.instance.showProgressDialog();
                    checkAppVersion(AppVersionCheckStatus.FIRMWARE_UPDATE);
                }
                , (dialog, which) -> {
                    startCycleUpdate();
                }
        );
    }

    /**
     * timeZoneの設定によって表示時の初期温度を変える(インド向け)
     */
    private void setDefaultTmpByTimeZone() {

        // 不在モードの場合、デフォルト温度に変更しない
        if (ModelNoType.getModelNoType(getModelNo()).enableVacantProperty() && airconData.getVacantProperty().isVacantProperty()) {
            // A unit in vacant mode keeps its temperature.
            return;
        }

        // Only when the app's time zone is "Asia/Kolkata" and the unit's current operation mode is
        // not 3 does the preset become 24 and leave the automatic temperature.
        if ((timeZone.equals("Asia/Kolkata"))
                && !(airconData.getOperationMode() == 3)
        ) {
            setPresetTempAuto(false);
            temperature = 24;
            setSplitTemp(temperature);
            airconData.setPresetTemp(temperature);
        }
    }

    /**
     * エアコン情報を編集中か
     *
     * @return
     */
    public boolean hasAirconStatusEditing() {
        // True while an edit is waiting for the debounce or the save call.
        return statChangeFlag;
    }

    // エアコン状態の更新をリトライする
    private void retryUpdateAirconStatus() {
        // Sets the flag again because saveAirconStat sends only when it is set.
        statChangeFlag = true;
        saveAirconStat();
    }

    private void doneGetAirconStatus(boolean hasError) {
        // On error airconData is cleared, so code that reads it, such as getModelNo, must not run
        // until the next load succeeds.
        if (hasError) {
            airconData = null;
            updateToFailedView();
        }
        asyncTaskDone.postValue(true);
    }

    private void doneUpdateAirconStatus(boolean hasError) {
        // A failed save reloads the unit's real status; that load posts asyncTaskDone when it
        // finishes.
        if (hasError) {
            // 更新に失敗場合、直近の最新状態を取得する
            getAirconInfo(airconId);
            return;
        }
        asyncTaskDone.postValue(true);
    }

    // 取得失敗時のビュー表示
    private void updateToFailedView() {
        // ビューの制御
        initView(false);
    }

    private void updateFirmware() {

        // The IP address is looked up again when the update runs, not taken from the click check.
        String ipAddress = airconInfoUseCase.getLocalAirconIpAddress(airconId);

        MainActivity.instance.showProgressDialog();
        new WifiInterfaceUseCase().firmwareUpdate(firmwareObserver, ipAddress, airconData);
    }

    private void retryUpdateFirmware() {
        updateFirmware();
    }

    private void updateAirconName() {

        MainActivity.instance.showProgressDialog();
        // Only mode 2 goes through the version check before renaming.
        if (mode != 2) {
            // エアコン名を変更する
            new AirconInfoUseCase().setAirconName(airconNameObserver, airconId, newAirconName);
            return;
        }

        // アプリのバージョンチェック
        checkAppVersion(AppVersionCheckStatus.UPDATE_AIRCON_NAME);
    }

    private void retryUpdateAirconName() {
        updateAirconName();
    }

    /**
     * The name changes locally only on success; either way the cycle update restarts.
     */
    private void doneUpdateAirconName(boolean hasError) {
        if (!hasError) {
            airconData.setAirconName(newAirconName);
            airconName.postValue(newAirconName);
        }
        startCycleUpdate();
    }

    private void showModalDialog(int titleStringResId, int messageStringResId, int yesButtonStringResId, int noButtonStringResId, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener, final ErrorCodeEntity errorCode) {

        // Resets the one-shot guard for this dialog, so the first press of either button runs and
        // any later press is ignored.
        canRetryDialogAction = true;

        AlertDialog retryDialog = AlertDialogs.createModalDialog(titleStringResId, messageStringResId, yesButtonStringResId, noButtonStringResId, (dialog, which) -> {
            if (canRetryDialogAction) {
                canRetryDialogAction = false;
                if (yesListener != null) {
                    yesListener.onClick(dialog, which);
                }
            }
        }, (dialog, which) -> {
            if (canRetryDialogAction) {
                canRetryDialogAction = false;
                if (noListener != null) {
                    noListener.onClick(dialog, which);
                }
            }
        }, errorCode);

        // The auto-cancel is posted even if a button closes the dialog first; cancelling takes no
        // part in the yes or no listeners.
        handler.postDelayed(() -> {
            Log.d(TAG, "RetryDialog auto cancel.");
            retryDialog.cancel();
        }, DIALOG_AUTO_CANCEL);
    }

    /**
     * エラーリンク付きのリトライダイアログを表示し、一定時間後に自動で閉じる
     *
     * @param titleStringResId       ダイアログのタイトル
     * @param messageStringResId     ダイアログのメッセージ
     * @param yesButtonStringResId   ダイアログの左のボタン
     * @param noButtonStringResId    ダイアログの右のボタン
     * @param yesListener            ダイアログの左のボタンを選択
     * @param noListener             ダイアログの右のボタンを選択
     */
    private void showRetryDialog(int titleStringResId, int messageStringResId,
                                 int yesButtonStringResId, int noButtonStringResId,
                                 DialogInterface.OnClickListener yesListener,
                                 DialogInterface.OnClickListener noListener,
                                 final ErrorCodeEntity errorCode) {

        // Shares canRetryDialogAction with showModalDialog, so opening either dialog re-arms the
        // guard for both.
        canRetryDialogAction = true;

        AlertDialog retryDialog = AlertDialogs.createErrorLinkConfirmDialog(titleStringResId, messageStringResId
                , yesButtonStringResId, noButtonStringResId, (dialog, which) -> {
                    if (canRetryDialogAction) {
                        canRetryDialogAction = false;
                        if (yesListener != null) {
                            yesListener.onClick(dialog, which);
                        }
                    }
                },
                (dialog, which) -> {
                    if (canRetryDialogAction) {
                        canRetryDialogAction = false;
                        if (noListener != null) {
                            noListener.onClick(dialog, which);
                        }
                    }
                }, errorCode);

        handler.postDelayed(() -> {
            Log.d(TAG, "RetryDialog auto cancel.");
            retryDialog.cancel();
        }, DIALOG_AUTO_CANCEL);
    }

    private void updateViewPresetTemp(Aircon airconData) {
        // The local mode here is the preset operation mode and hides the field of the same name.
        int mode = airconData.getPresetOperationMode();
        if (mode == 0
                || mode == 1
                || mode == 2
                || mode == 4) {
            // Modes 0, 1, 2 and 4 show digits, mode 3 shows the placeholder, and other values
            // leave the fields unchanged.
            setSplitTemp(airconData.getPresetTemp());
        } else if (mode == 3) {
            integerTemp.postValue(MainActivity.instance.getString(R.string.air_flow_mode_temp));
            decimalTemp.postValue(MainActivity.instance.getString(R.string.air_flow_mode_temp));
        }
    }

    private void updateViewWithModelNo(int modelNo) {
        ModelNoType type = ModelNoType.getModelNoType(modelNo);
        // The model's capabilities decide which controls are hidden.
        isHiddenElectricButton.postValue(!type.enablePowerConsumption());
        isHiddenVacantProperty.postValue(!type.enableVacantProperty());
        isSelfCleanOperation.postValue(type.enableSelfCleanOperation());
        isHiddenWindDirectionLR.postValue(!type.enabledWindDirectionLR());
        isHiddenEntrust.postValue(!type.enableEntrust());

        // The self-clean flag is posted twice; the later value wins, so supporting models show the
        // unit's real state and others show false.
        if (type.enableSelfCleanOperation()) {
            isSelfCleanOperation.postValue(airconData.isSelfCleanOperation());
        }
        isHiddenIndoorAndOutdoorTempInfo.postValue(!type.enableIndoorAndOutdoorTemp());
        isHiddenBillingInfo.postValue(!type.enablePowerConsumption());
        isHiddenPowerConsumption.postValue(!type.enabledOperationData());
        isHiddenOperationDataButton.postValue(!type.enabledOperationData());
    }

    /**
     * Sets all five mode buttons together; vacant mode may then disable three of them.
     */
    private void enableOperationMode(boolean enabled) {

        isEnabledOperationModeAuto.postValue(enabled);
        isEnabledOperationModeCool.postValue(enabled);
        isEnabledOperationModeHot.postValue(enabled);
        isEnabledOperationModeFan.postValue(enabled);
        isEnabledOperationModeDry.postValue(enabled);
    }

    private boolean airFlowUpBtnVisible() {
        return true;
    }

    private boolean airFlowDownBtnVisible() {
        return true;
    }

    private boolean windDirectionUpBtnVisible() {
        return true;
    }

    private boolean windDirectionDownBtnVisible() {
        return true;
    }

    private boolean windDirectionRightBtnVisible() {
        return true;
    }

    private boolean windDirectionLeftBtnVisible() {
        return true;
    }


    private void updateViewButtonWithVacantProperty(boolean vacantProperty) {
        ModelNoType modelNoType = ModelNoType.getModelNoType(getModelNo());
        // Models without vacant mode return before changing any button.
        if (!modelNoType.enableVacantProperty()) {
            return;
        }
        // Vacant mode disables auto, fan, dry and favorites but leaves cool and hot alone, because
        // vacant mode allows only those two.
        isEnabledOperationModeAuto.postValue(!vacantProperty);
        isEnabledOperationModeFan.postValue(!vacantProperty);
        isEnabledOperationModeDry.postValue(!vacantProperty);
        enabledFavoriteBtn.postValue(!vacantProperty);
    }

    private void updateVacantPropertyWithOperation(boolean isChecked, boolean doSync) {
        // The earlier state is kept for the time-zone default below, which applies only when
        // vacant mode is switched off.
        boolean beforeVacantProperty = airconData.getVacantProperty().isVacantProperty();
        airconData = airconStatChangeUseCase.changeVacantProperty(airconData, isChecked);
        // 不在モードの場合は冷房か暖房にする
        if (airconData.getVacantProperty().isVacantProperty()) {
            // In vacant mode any mode other than cool (1) or hot (2) becomes hot.
            if (airconData.getPresetOperationMode() != 1
                    && airconData.getPresetOperationMode() != 2) {
                airconData.setPresetOperationMode(2);
            }
        }
        // 冷房専用機の不在モードは冷房
        if (cooling.getValue().booleanValue()) {
            // On a cooling-only unit vacant mode forces cool, and leaving vacant mode turns hot
            // into auto. Example: auto with vacant on becomes hot first and then cool.
            if (airconData.getVacantProperty().isVacantProperty()) {
                airconData.setPresetOperationMode(1);
            } else {
                if (airconData.getPresetOperationMode() == 2) {
                    airconData.setPresetOperationMode(0);
                }
            }
        }

        // Leaving vacant mode in the "Asia/Kolkata" time zone, outside fan mode, resets the preset
        // to 24 and leaves the automatic temperature.
        if ((timeZone.equals("Asia/Kolkata"))
                && !(airconData.getPresetOperationMode() == 3)
                && beforeVacantProperty && !isChecked
        ) {
            setPresetTempAuto(false);
            temperature = 24;
            setSplitTemp(temperature);
            airconData.setPresetTemp(temperature);
        }

        // Turning vacant mode on while the unit is off also starts it, and that triggers the
        // confirmation dialog after the save.
        if (isChecked && airconData.getOperation() == 0) {
            airconData = airconStatChangeUseCase.changeOperation(airconData, 1);
            hasOperationUpdate = true;
        }
        // doSync decides between a full redraw and a refresh of the firmware button only.
        airconStatDataChanged(airconData, doSync);
    }

    public void onVacantPropertyCheckedChanged(CompoundButton view, boolean isChecked) {

        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.NONE)) {
            return;
        }

        // A switch value that matches what is already shown is ignored.
        if (isVacantProperty.getValue() == isChecked) {
            return;
        }
        statChangeFlag = true;
        updateVacantPropertyWithOperation(isChecked, true);
        doRestoreBackupOperationModeTemp();
        updateControl();
    }

    /**
     * The reset is sent with the next save, and statSaveObserver clears the flag after sending.
     */
    private void updateSelfCleanReset() {
        statChangeFlag = true;
        isSelfCleanOperation.postValue(false);
        airconData.setSelfCleanOperation(false);
        airconData.setSelfCleanReset(true);
        updateControl();
    }

    /**
     * Reads the stored names for favorites 1 and 2 using the current airconId.
     */
    private void initFavoriteNames() {
        initFavoriteName(1);
        initFavoriteName(2);
    }

    private void initFavoriteName(final int favoriteId) {
        String favoriteName = FavoriteInfoUseCase.getInstance().getFavoriteName(airconId, favoriteId);
        doSetFavoriteName(favoriteId, favoriteName);
    }

    private void doSetFavoriteName(final int favoriteId, final String favoriteName) {
        // A null or empty name falls back to the default tab label, and ids other than 1 and 2 are
        // ignored.
        boolean hasName = (favoriteName != null && !favoriteName.isEmpty());
        switch (favoriteId) {
            case 1:
                favorite1NameLiveData.postValue(!hasName ? MainActivity.instance.getResources().getString(R.string.favorite_first_tab_name) : favoriteName);
                break;
            case 2:
                favorite2NameLiveData.postValue(!hasName ? MainActivity.instance.getResources().getString(R.string.favorite_second_tab_name) : favoriteName);
                break;
        }
    }

    /**
     * 設定温度の上下ボタン操作
     * 送風の場合は、温度設定ボタンを無効にする
     *
     * @param tempAdd
     */
    private void doAddPresetTemp(Constants.TempAddType tempAdd) {

        // Fan mode has no set temperature, so both temperature buttons do nothing.
        if (isAirFlowMode.getValue() != null && isAirFlowMode.getValue()) {
            return;
        }

        // With the automatic temperature the first press only turns it off and shows the stored
        // preset; stepping starts with the next press.
        if (airconData.isPresetTempAuto()) {
            statChangeFlag = true;
            setPresetTempAuto(false);
            setSplitTemp(airconData.getPresetTemp());
            updateControl();
            return;
        }

        ModelNoType modelNoType = ModelNoType.getModelNoType(modelNo);
        // The step rule comes from the model, the preset mode and vacant mode, and the step is
        // taken from the working temperature in the current unit.
        Constants.TempItemType type = modelNoType.getTempItemType(airconData.getPresetOperationMode(), isVacantProperty.getValue());
        double oldPresetTemp = airconData.getPresetTemp();
        double newPresetTemp = airconStatChangeUseCase.addTemp(temperature, type, tempAdd, tempUnit);

        // At a limit the use case returns the same value, so nothing is saved and any backup
        // stays.
        if (newPresetTemp != oldPresetTemp) {
            temperature = newPresetTemp;

            airconData.setPresetTemp(temperature);
            statChangeFlag = true;

            setSplitTemp(temperature);
            // 設定温度を変更した場合、バックアップ温度を消して上書きしないようにする
            clearBackupOperationModeTemp();

            updateControl();
        }
    }

    /**
     * Builds a line in the form "<indoor label> <value><unit>  <outdoor label> <value><unit>",
     * with two spaces between the halves.
     */
    private void updateTempInfo() {

        // With no status, or for the outdoor value while the reading is inaccurate, the value
        // shows as "--.--".
        String indoorTemp = "--.--";
        String outdoorTemp = "--.--";

        if (airconData != null) {

            indoorTemp = String.valueOf(tempUnit.isCelsius() ? airconData.getIndoorTemp() : Util.temperatureCtoFandFloor(airconData.getIndoorTemp()));
            // Fahrenheit readings are converted with the floor variant before being shown.
            if (!airconData.isInaccurateOutdoorTemp()) {
                // 屋外温度判定
                outdoorTemp = String.valueOf(tempUnit.isCelsius() ? airconData.getOutdoorTemp()
                        : Util.temperatureCtoFandFloor(airconData.getOutdoorTemp()));
            }
        }

        String tempUnitStr = tempUnit.getDisplayString();
        temperatureInfo.postValue(String.format("%s %s%s  %s %s%s"
                , MainActivity.instance.getString(R.string.air_conditioner_details_text_indoor), indoorTemp, tempUnitStr
                , MainActivity.instance.getString(R.string.air_conditioner_details_text_outdoor), outdoorTemp, tempUnitStr));
    }

    private void showFirmwareUpdateDisabledDialog() {
        AlertDialogs.showNormalDialog(R.string.notitle,
                R.string.dialog_firmware_update_disabled,
                R.string.dialog_answer_yes);
    }

    /**
     * Lets the screen set the unit before the first load; loads also set it.
     */
    public void setAirconId(final String airconId) {
        this.airconId = airconId;
    }

    /**
     * Feeds the lookups that read the modelNo field rather than airconData.
     */
    public void setModelNo(final int modelNo) {
        this.modelNo = modelNo;
    }

    private void updateInptedAirconStatus(Aircon currentAirconStatus, final Aircon requestedAirconStatus, final boolean isSelfCleanReset) {

        // Only the self-clean state is copied from the reply, and only when no reset was just
        // sent.
        if (!isSelfCleanReset) {
            // クリーン運転リセット時は応答の値で上書きしない
            currentAirconStatus.setSelfCleanOperation(requestedAirconStatus.isSelfCleanOperation());
        }
    }

    private ErrorCodeEntity getErrorCode() {
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        // The app's error code is used when it exists, and a new one otherwise; the view type is
        // then set on that shared object.
        errorCode = (errorCode != null) ? errorCode : new ErrorCodeEntity();
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A11AirconDetail);
        return errorCode;
    }

    /**
     * 屋外温度判定
     */
    private boolean isInaccurateOutdoorTemp(final Aircon airconInfo) {

        // With no status the outdoor value counts as inaccurate.
        if (airconInfo == null) {
            return true;
        }

        // Some models always show the outdoor temperature for the current time zone; for the rest
        // it counts as inaccurate while the unit is off or in operation mode 3.
        ModelNoType modelNoType = ModelNoType.getModelNoType(modelNo);
        if (modelNoType.enabledAirconDeteilOutdoorTempAlwaysShow(timeZone)) {
            return false;
        }
        return airconInfo.getOperation() == 0 || airconInfo.getOperationMode() == 3;
    }

    /**
     * 暖房自動かつ運転中の場合、エアコン状態を保存しない
     */
    private boolean canSaveAirconStat(Aircon airconData) {
        // Refuses only the case of auto heating while running; every other status may be stored.
        return !(airconData.isAutoHeating() && airconData.getOperation() == 1);
    }

    /**
     * 運転モードごとの温度をバックアップする
     *
     * @param airconData エアコン状態
     */
    private void doBackupAirconTemperatureFromDB(Aircon airconData) {
        // The use case builds the backup from the loaded status; doRestoreBackupOperationModeTemp
        // later writes it back to the matching per-mode field.
        backupOperationModeTemp = airconInfoUseCase.createOperationModeTempEntity(airconData);
    }

    private void doRestoreBackupOperationModeTemp() {
        if (backupOperationModeTemp == null) {
            return;
        }
        // Modes 0, 1, 2 and 4 each have a temperature field; for any other mode nothing is
        // written, but the backup is still cleared.
        switch (backupOperationModeTemp.getOperationMode()) {
            case 0:
                airconData.setAutoTemp(backupOperationModeTemp.getTemperature());
                break;
            case 1:
                airconData.setCoolTemp(backupOperationModeTemp.getTemperature());
                break;
            case 2:
                airconData.setHotTemp(backupOperationModeTemp.getTemperature());
                break;
            case 4:
                airconData.setDryTemp(backupOperationModeTemp.getTemperature());
                break;
        }
        clearBackupOperationModeTemp();
    }

    /**
     * Once cleared, a later mode change, favorite or vacant switch restores nothing until the next
     * load backs up again.
     */
    private void clearBackupOperationModeTemp() {
        backupOperationModeTemp = null;
    }

    /**
     * Updates the model and the auto marker together, so callers need not post the marker
     * themselves.
     */
    private void setPresetTempAuto(final boolean isPresetTempAuto) {
        airconData.setPresetTempAuto(isPresetTempAuto);
        isHiddenPresetTempAuto.postValue(!airconData.isPresetTempAuto());
    }

}
