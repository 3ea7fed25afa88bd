/*
 * Backs the option-settings screen for one air conditioner. It loads the current options, lets the
 * user edit them through LiveData bound to the view, and saves them. Every load, save and
 * home-leave-mode fetch first runs a version check, and the shared status field tells the version
 * observer which step to continue with. Operation mode 1 reads and writes through the local WiFi
 * interface, and mode 2 through the remote setting API. On home-leave-capable models a save may
 * first fetch the latest air conditioner state and merge the edits into it before encoding. The
 * statChange and isLoad flags gate back navigation and saving.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.AppDatabase;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.entity.FavoriteInfoEntity;
import jp.co.solvirel.smartmair.entity.WifiInterfaceInfoEntity;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.HomeLeaveModeEntity;
import jp.co.solvirel.smartmair.model.ModelNoType;
import jp.co.solvirel.smartmair.model.OptionSettingDisplayedValueEntity;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAirconSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconStatToWifiEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetOptionSettingEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWifiInterfaceEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAirconSettingEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseSetAirconStatToWifiEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseSetOptionSettingEntity;
import jp.co.solvirel.smartmair.service.GpsService;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.FavoriteInfoUseCase;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.usecase.WifiInterfaceUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconInfoUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconStatChangeUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.HomeLeaveModeStatusRequestUseCase;
import jp.co.solvirel.smartmair.util.AirconStatCoder;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Database;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.GpsLocation;
import jp.co.solvirel.smartmair.util.TooManyRequestsException;
import jp.co.solvirel.smartmair.util.UnauthorizedException;
import jp.co.solvirel.smartmair.util.Util;
import jp.co.solvirel.smartmair.util.VersionUpException;

import org.greenrobot.eventbus.EventBus;

/**
 * Also receives location results from GpsLocation through doneGetLocation, which is the last step
 * in turning forgotten-item monitoring on.
 */
public class OptionSettingViewModel extends ViewModel implements GpsLocation.GpsLocationListener {
    /**
     * Keys of the contents map sent to the local WiFi interface on save;
     * getRequestSetAirconStatToWifiEntity adds them in insertion order.
     */
    private static final String KEY_AIRCON_ID = "airconId";
    private static final String KEY_AIRCON_STAT = "airconStat";
    private static final String KEY_AUTO_HEATING = "autoHeating";
    private static final String KEY_LED_STAT = "ledStat";
    private static final String TAG = "OptionSettingViewModel";

    @Nullable
    private String airconId;
    @Nullable
    private String accountId;
    /**
     * Stored only so that the retry and reload paths can call initialize again with the same three
     * arguments; nothing else reads it.
     */
    private int updateObject;
    /**
     * IP address of the locally connected unit, taken from WifiInterfaceUseCase in initialize.
     * While it is null, turning forgotten-item monitoring on only shows an explanatory dialog. The
     * mode 1 requests receive it as-is.
     */
    @Nullable
    private String wifiIpAddress;

    /**
     * Handler on the main looper; the network observers post their work through it so that
     * dialogs, MainActivity calls and LiveData reads run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @NonNull
    private WifiInterfaceUseCase wifiInterfaceUseCase = new WifiInterfaceUseCase();

    @NonNull
    private AccountInformationUseCase accountInformationUseCase = new AccountInformationUseCase();

    @NonNull
    private AppSettingUseCase appSettingUseCase = new AppSettingUseCase();

    @NonNull
    private AirconInfoUseCase airconInfoUseCase = new AirconInfoUseCase();

    @NonNull
    private AirconStatChangeUseCase airconStatChangeUseCase = new AirconStatChangeUseCase();

    @NonNull
    private FavoriteInfoUseCase favoriteInfoUseCase = FavoriteInfoUseCase.getInstance();

    @NonNull
    private AirconRepository mAirconRepository = new AirconRepository();

    @NonNull
    private HomeLeaveModeStatusRequestUseCase mHomeLeaveModeStatusRequestUseCase = new HomeLeaveModeStatusRequestUseCase();

    /**
     * Passed to initialize and turned into a ModelNoType wherever a model capability decides what
     * is shown or sent.
     */
    private int modelNo;
    /**
     * Read from AppSettingUseCase in initialize. Value 1 routes loads and saves through the local
     * WiFi interface, and 2 through the remote API and also posts remote mode. Any other value
     * ends loading at once with the error dialog.
     */
    private int appOperationMode;
    /**
     * Set only by doneGetLocation; doneSetOptionSetting copies it into the stored air conditioner
     * record on a successful remote save.
     */
    @Nullable
    private Location location;
    /**
     * Favorite ids queued for reset when cooling-only is turned on. initializeFavorite rewrites
     * them on a successful save and then clears the list; turning cooling-only off or declining
     * its dialog also clears it.
     */
    private List<Integer> favoriteInitializeId = new ArrayList<>();

    // 表示データ
    @NonNull
    private MutableLiveData<String> airconName = new MutableLiveData<>();
    /**
     * Switch values bound to the view; initialize posts each of them as false, and the load
     * observers then fill them from whichever read succeeds.
     */
    @NonNull
    private MutableLiveData<Boolean> forgottenInformation = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Boolean> errorInformation = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Boolean> tempInformation = new MutableLiveData<>();
    /**
     * Hidden unless the model supports temperature monitoring; initViewWithModelNo posts it from
     * ModelNoType.
     */
    @NonNull
    public MutableLiveData<Boolean> isHiddenTempInformation = new MutableLiveData<>(true);
    /**
     * Display strings for the monitoring thresholds, with "-" meaning unset;
     * updateViewForTempInformation derives both from highTempValue and lowTempValue.
     */
    @NonNull
    private MutableLiveData<String> highTemp = new MutableLiveData<>("-");
    @NonNull
    private MutableLiveData<String> lowTemp = new MutableLiveData<>("-");
    @NonNull
    private MutableLiveData<Boolean> watchSetting = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Boolean> autoHeating = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Boolean> coolingOnly = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Boolean> ledStat = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<String> numberOfRegisteredAccount = new MutableLiveData<>();
    /**
     * Posted false when initialize starts and true as soon as either load observer receives a
     * response, successful or not.
     */
    @NonNull
    private MutableLiveData<Boolean> registerButton = new MutableLiveData<>();

    @NonNull
    public MutableLiveData<Boolean> isHiddenLedStat = new MutableLiveData<>(true);

    @NonNull
    public MutableLiveData<Boolean> isHiddenAutoHeating = new MutableLiveData<>(true);

    /**
     * Home-leave temperatures as display strings in the current unit; doUpdateHomeLeaveModeTemp
     * refreshes each one whenever its matching int field changes.
     */
    @NonNull
    private MutableLiveData<String> tempRuleForCooling = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<String> tempSettingForCooling = new MutableLiveData<>();
    /**
     * Drawable resource ids for the fan speed icons. The initial 0 makes getValue non-null, which
     * the raise and lower methods check before acting.
     */
    @NonNull
    private MutableLiveData<Integer> fanSpeedImageForCooling = new MutableLiveData<>(0);
    @NonNull
    private MutableLiveData<String> tempRuleForHeating = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<String> tempSettingForHeating = new MutableLiveData<>();
    @NonNull
    private MutableLiveData<Integer> fanSpeedImageForHeating = new MutableLiveData<>(0);

    /**
     * False shows the auto fan marker. The updateFanSpeedImage methods post false for speed 0 and
     * true for speeds 1 to 4.
     */
    @NonNull
    public MutableLiveData<Boolean> isHiddenAutoWindForCooling = new MutableLiveData<>(false);
    @NonNull
    public MutableLiveData<Boolean> isHiddenAutoWindForHeating = new MutableLiveData<>(false);

    /**
     * 操作モード(遠隔操作モードであるか)
     */
    @NonNull
    private MutableLiveData<Boolean> isRemoteMode = new MutableLiveData<>();
    /**
     * データ保存完了
     */
    @NonNull
    public MutableLiveData<Boolean> isSaved = new MutableLiveData<>();

    /**
     * 操作不可にするか
     */
    @NonNull
    private MutableLiveData<Boolean> inactive = new MutableLiveData<>();

    /**
     * Visibility of the temperature monitoring accordion. onClickTempInformationAccordion toggles
     * it, and initialize hides it again.
     */
    @NonNull
    public MutableLiveData<Boolean> isHiddenTempInformationSetting = new MutableLiveData<>(true);

    /**
     * Visibility of the home-leave accordion. It opens only after a successful fetch, or directly
     * once settings are already fetched; see onClickHomeLeaveModeAccordion.
     */
    @NonNull
    public MutableLiveData<Boolean> isHiddenAutoHeatingSetting = new MutableLiveData<>(true);

    /**
     * Hides the control that opens the home-leave accordion on models without home-leave mode.
     */
    @NonNull
    public MutableLiveData<Boolean> isHiddenAutoHeatingSettingButton = new MutableLiveData<>(true);


    /**
     * 許可処理が必要
     */
    @NonNull
    public MutableLiveData<Boolean> requestPermission = new MutableLiveData<>();

    /**
     * 未保存の変更があるか
     */
    private boolean statChange;

    /**
     * データロード中フラグ
     */
    private boolean isLoad;

    /**
     * 通知の詳細設定画面への遷移要求
     */
    @NonNull
    public MutableLiveData<Boolean> isDoingDetailSettingsFromTempInformation = new MutableLiveData<>(false);
    /**
     * Set true when the user agrees to open notification settings from the forgotten-item switch;
     * the field above does the same for the temperature monitoring switch.
     */
    @NonNull
    public MutableLiveData<Boolean> isDoingDetailSettingsFromForgottenInformation = new MutableLiveData<>(false);
    /**
     * Created in the constructor with the application context. It supplies the permission check
     * and the location lookup used by forgotten-item monitoring.
     */
    @NonNull
    private GpsLocation gpsLocation;


    /**
     * エアコン情報(DB)
     */
    @NonNull
    private AirconInformationEntity airconInformationEntity;
    /**
     * Favorites of this unit, loaded in initialize and scanned when cooling-only is turned on.
     */
    @NonNull
    private List<FavoriteInfoEntity> favoriteInfoList;

    /**
     * 外部層向けオプション設定保存のリクエストデータ
     */
    @Nullable
    private RequestSetOptionSettingEntity requestSetOptionSettingEntity;

    /**
     * 保存時に送信する最新のエアコン状態
     */
    @Nullable
    private Aircon airconInfoForUpdate;

    /**
     * 画面に表示済みの設定値
     */
    @NonNull
    private OptionSettingDisplayedValueEntity displayedValue = new OptionSettingDisplayedValueEntity();

    /**
     * 高温
     */
    @Nullable
    private Integer highTempValue;

    /**
     * 低温
     */
    @Nullable
    private Integer lowTempValue;

    /**
     * 在宅不要モード温度：ルール(「冷房」)
     */
    private int homeLeaveModeTempRuleForCooling = 35;

    /**
     * 在宅不要モード温度：設定(「冷房」)
     */
    private int homeLeaveModeTempSettingForCooling = 33;

    /**
     * 在宅不要モード温度：ルール(「暖房」)
     */
    private int homeLeaveModeTempRuleForHeating = 0;

    /**
     * 在宅不要モード温度：設定(「暖房」)
     */
    private int homeLeaveModeTempSettingForHeating = 10;

    /**
     * Home-leave fan speeds that are sent on save. Speed 0 is shown as auto, and the raise and
     * lower methods step away from 0 instead of storing it.
     */
    private int fanSpeedForCooling;

    private int fanSpeedForHeating;


    /**
     * Records which step started the pending version check, so that doShowVersionUpObserver and
     * the retry listener know what to continue with.
     */
    private enum AppVersionCheckStatus {
        /** 内部層取得*/
        LOAD_INTERNAL,
        /** 外部層取得*/
        LOAD_EXTERNAL,
        /** 保存*/
        SAVE,
        /**在宅不要モード情報取得 */
        HOME_LEAVE_MODE_ACCORDION
    }

    /**
     * Overwritten by each checkAppVersion call. If a second check starts before the first answers,
     * both answers act on the newer step.
     */
    private AppVersionCheckStatus status;

    /**
     * Read once in the constructor. All temperatures are held in Celsius and converted with
     * Util.temperatureCtoF for display when this unit is not Celsius.
     */
    private final Constants.TempUnitType tempUnit;

    /**
     * True until home-leave settings are fetched successfully; initialize sets it back to true, so
     * each reload fetches them again.
     */
    private boolean canGetHomeLeaveModeSettings = true;

    /**
     * Needs AirconApp to be running already, since the constructor takes the application context
     * and the temperature unit from it.
     */
    public OptionSettingViewModel() {
        statChange = false;
        isLoad = false;
        hasWifiData = false;
        Context ctx = AirconApp.getInstance().getApplicationContext();
        gpsLocation = new GpsLocation(ctx);
        tempUnit = new AppSettingUseCase().getTempUnit();
        tempUnitDisplayString.postValue(tempUnit.getDisplayString());
    }

    /** バージョンチェックエラー時の再試行処理 */
    private final DialogInterface.OnClickListener appVersionCheckErrorPositiveAction = (dialog, which) -> {
        // Retries the step recorded in status. A load clears isLoad before initialize sets it
        // again. A save reopens the progress dialog that the error path closed. A home-leave fetch
        // restarts from its own version check.
        switch (status) {
            case LOAD_INTERNAL:
            case LOAD_EXTERNAL:
                isLoad = false;
                initialize(airconId, updateObject, modelNo);
                break;
            case SAVE:
                MainActivity.instance.showProgressDialog();
                doUpdateOptionSetting();
                break;
            case HOME_LEAVE_MODE_ACCORDION:
                doGetHomeLeaveMode();
                break;
            default:
                Log.d(TAG, "appVersionCheckErrorPositiveAction 不明なステータス");
                break;
        }
    };

    /** バージョンチェック処理の使用と結果処理*/
    @NonNull
    private final Observer<VersionCheckEntity> doShowVersionUpObserver = new Observer<VersionCheckEntity>() {
        @Override
        public void onSubscribe(@NonNull Disposable disposable) {
            /* 何もしない */
        }

        @Override
        public void onNext(@Nullable final VersionCheckEntity entity) {
            // A null entity is handled like any other failure through onError, which shows the
            // server-error retry dialog.
            if (entity == null) {
                Log.d(TAG, "doShowVersionUpObserver.onNext entity=null");
                onError(new Throwable());
                return;
            }
            // Only result 0 means the check itself succeeded. Only then is either the
            // forced-update event posted or the next step chosen from status.
            switch (entity.getResultCode()) {
                case 0:
                    if (entity.isShouldVersionUp()) {
                        // アップバージョン促し画面表示
                        EventBus.getDefault().post(new AppVersionUpEvent(entity.isShouldVersionUp()));
                    } else {
                        // 各機能へ
                        switch (status) {
                            // LOAD_INTERNAL, used by mode 1, continues with the local read;
                            // LOAD_EXTERNAL, used by mode 2, continues with the remote read.
                            case LOAD_INTERNAL:
                                doGetAirconStat();
                                break;
                            case LOAD_EXTERNAL:
                                doGetAirconSetting();
                                break;
                            case SAVE:
                                // Dropped so that a state merged during an earlier save is not
                                // reused. Only updateOptionSettingObserver sets it again.
                                airconInfoForUpdate = null;
                                // Example: a home-leave model whose displayed autoHeating is false
                                // and whose switch is now on fetches the latest state first. A
                                // model without home-leave mode always sends the settings alone.
                                if (canGetRecentAirconStatus()) {
                                    // 最新のエアコン状態を取得する
                                    airconInfoUseCase.doGetAirconInfoFromOptionSetting(updateOptionSettingObserver, airconId);
                                } else {
                                    // 設定のみを送信
                                    updateOptionSetting();
                                }
                                break;
                            case HOME_LEAVE_MODE_ACCORDION:
                                // Home-leave fetch results arrive in doGetHomeLeaveModeObserver.
                                mHomeLeaveModeStatusRequestUseCase.doGetHomeLeaveMode(doGetHomeLeaveModeObserver, airconId);
                                break;
                            default:
                                Log.d(TAG, "doShowVersionUpObserver.onNext 不明なステータス");
                                onError(new Throwable());
                                break;
                        }
                    }
                    break;
                // A network failure gets the network retry dialog. Yes runs
                // appVersionCheckErrorPositiveAction for the current status, and No does nothing.
                case Code.NETWORK_EXCEPTION:
                    MainActivity.instance.dismissProgressDialog();
                    Log.d(TAG, "doShowVersionUpObserver.onNext 通信エラー");
                    AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no, appVersionCheckErrorPositiveAction, (d, w) -> {},
                            getErrorCode());
                    break;
                // Every other result code falls through to onError and its server-error retry
                // dialog.
                default:
                    Log.d(TAG, "doShowVersionUpObserver.onNext 予期せぬエラー");
                    onError(new Throwable());
                    break;
            }
        }

        // Also reached directly from onNext for a null entity, an unknown code or an unknown
        // status. It closes any progress dialog and offers a retry of the recorded step.
        @Override
        public void onError(@Nullable final Throwable throwable) {
            // 表示
            MainActivity.instance.dismissProgressDialog();
            Log.d(TAG, "doShowVersionUpObserver.onError 予期せぬエラー");
            Log.e(TAG, throwable != null ? throwable.getMessage() : "", throwable);
            AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_server_error_retry,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no, appVersionCheckErrorPositiveAction, (d, w) -> {},
                    getErrorCode());
        }

        @Override
        public void onComplete() {
            /* 何もしない */
        }
    };

    /** 内部層(WiFi)からのエアコン状態取得結果 */
    private Observer getAirconStatObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        // Handles the mode 1 local read. The result is cast only if it is the expected response
        // type; any other object, or a reply without a contents block, ends in the generic error
        // dialog.
        @Override
        public void onNext(Object o) {
            handler.post(() -> {
                // isLoad is cleared for both outcomes; the failure path clears it again inside
                // doneGetAirconStatError.
                isLoad = false;
                final ResponseSetAirconStatToWifiEntity entity;
                if (o instanceof ResponseSetAirconStatToWifiEntity) {
                    entity = (ResponseSetAirconStatToWifiEntity) o;
                } else {
                    entity = null;
                }
                if (entity != null && entity.getContents() != null) {
                    // displayedValue keeps the loaded autoHeating as the baseline.
                    // canGetRecentAirconStatus compares the user's choice against it.
                    displayedValue.setAutoHeating(entity.getContents().getAutoHeating() == 1);
                    autoHeating.postValue(displayedValue.isAutoHeating());
                    ledStat.postValue(entity.getContents().getLedStat() == 1);
                    numberOfRegisteredAccount.postValue(String.valueOf(entity.getContents().getNumOfAccount()));
                    // Marks that the account count came from the local read, so the remote read
                    // keeps that count. initialize never clears this flag.
                    hasWifiData = true;
                    // The local path posts inactive as true, while the remote path posts it as
                    // false.
                    inactive.postValue(true);
                    registerButton.postValue(true);
                    MainActivity.instance.dismissProgressDialog();
                } else {
                    doneGetAirconStatError();
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            Log.e("AirconAppDebugLog:オプション設定画面", e.getMessage(), e);
            doneGetAirconStatError(e);
        }

        @Override
        public void onComplete() {
        }
    };

    /** 外部層からの設定取得結果 */
    private Observer getAirconSettingObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        // Handles the mode 2 remote read. Clearing isLoad first makes the back button ask about
        // unsaved edits again.
        @Override
        public void onNext(Object o) {
            handler.post(() -> {
                isLoad = false;
                final ResponseGetAirconSettingEntity entity = (ResponseGetAirconSettingEntity) o;
                registerButton.postValue(true);
                inactive.postValue(false);
                // A nonzero result closes the progress dialog and shows the error-link dialog. The
                // unauthorized code only closes the progress dialog and shows nothing.
                if (entity.getResult().intValue() != 0) {
                    Log.d("AirconAppDebugLog:エアコン状態取得結果：", entity.getResult().toString());
                    MainActivity.instance.dismissProgressDialog();
                    if (entity.getResult().intValue() != Code.UN_AUTHORIZED) {
                        AlertDialogs.createErrorLinkAlertDialog(
                                R.string.notitle,
                                R.string.dialog_unexpected_error_link,
                                R.string.button_ok,
                                (dialog, which) -> {
                                },
                                getErrorCode());
                    }
                } else {
                    // Nullable flags count as on only when they are exactly 1; a missing value
                    // shows as off.
                    forgottenInformation.postValue(entity.getContents().getForgottenInformation() != null
                            && entity.getContents().getForgottenInformation().intValue() == 1);
                    errorInformation.postValue(entity.getContents().getErrorInformation() != null
                            && entity.getContents().getErrorInformation().intValue() == 1);
                    displayedValue.setAutoHeating(entity.getContents().getAutoHeating() == 1);
                    autoHeating.postValue(displayedValue.isAutoHeating());
                    watchSetting.postValue(entity.getContents().getWatchSetting() != null
                            && entity.getContents().getWatchSetting().intValue() == 1);
                    ledStat.postValue(entity.getContents().getLedStat() == 1);
                    tempInformation.postValue(entity.getContents().getTempInformation() != null
                            && entity.getContents().getTempInformation().intValue() == 1);
                    // Thresholds are kept raw in Celsius, with null meaning unset, and are then
                    // rendered by updateViewForTempInformation.
                    highTempValue = entity.getContents().getHighTemp();
                    lowTempValue = entity.getContents().getLowTemp();
                    updateViewForTempInformation();
                    MainActivity.instance.dismissProgressDialog();
                    // 内部層で取得済みの場合は登録アカウント数を上書きしない
                    if (entity.getContents().getNumOfAccount() != null && !hasWifiData) {
                        numberOfRegisteredAccount.postValue(String.valueOf(entity.getContents().getNumOfAccount()));
                    }
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            Log.e("AirconAppDebugLog:オプション設定画面", e.getMessage(), e);
            // Posted to the main handler because it clears isLoad and shows a dialog.
            handler.post(() -> {
                isLoad = false;
                MainActivity.instance.dismissProgressDialog();
                AlertDialogs.createErrorLinkAlertDialog(
                        R.string.notitle,
                        R.string.dialog_unexpected_error_link,
                        R.string.button_ok,
                        (dialog, which) -> {
                        },
                        getErrorCode());
            });
        }

        @Override
        public void onComplete() {
        }
    };

    /** 内部層(WiFi)への設定保存結果 */
    private Observer setAirconStatToWifiObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        // Result of a mode 1 save. Any nonzero result goes to doneUpdateOptionSettingError, whose
        // handling depends on the code.
        @Override
        public void onNext(Object o) {
            final int result = ((ResponseSetAirconStatToWifiEntity) o).getResult();
            if (result != 0) {
                doneUpdateOptionSettingError(result);
                return;
            }
            // On success the merged state becomes the new baseline, so an unchanged home-leave
            // setting is not sent again on the next save.
            if (airconInfoForUpdate != null) {
                displayedValue.updateAll(airconInfoForUpdate);
            }
            if (coolingOnly.getValue() != null) {
                // Unlike doneSetOptionSetting, this path stores only cooling-only. It stores no
                // location, update time or forgotten-item flag.
                airconInformationEntity.setCoolingOnly(coolingOnly.getValue() ? 1 : 0);
            }
            // The air conditioner record is written and the queued favorites are reset before
            // isSaved is posted.
            airconInfoUseCase.updateAirconInfo(airconInformationEntity);
            initializeFavorite();
            statChange = false;
            MainActivity.instance.dismissProgressDialog();
            isSaved.postValue(true);
        }

        @Override
        public void onError(Throwable e) {
            Log.e("AirconAppDebugLog:オプション設定画面", e.getMessage(), e);
            doneUpdateOptionSettingError(Code.ERROR);
        }

        @Override
        public void onComplete() {
        }
    };

    /** 外部層への設定保存結果 */
    private Observer setOptionSettingObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        // Result of a mode 2 save; on success, doneSetOptionSetting runs on the main thread.
        @Override
        public void onNext(Object o) {
            handler.post(() -> {
                final ResponseSetOptionSettingEntity entity = (ResponseSetOptionSettingEntity) o;
                if (entity.getResult().intValue() != 0) {
                    doneUpdateOptionSettingError(entity.getResult());
                    return;
                }
                doneSetOptionSetting();
            });
        }

        @Override
        public void onError(Throwable e) {
            Log.e("AirconAppDebugLog:オプション設定画面", e.getMessage(), e);
            doneUpdateOptionSettingError(Code.ERROR);
        }

        @Override
        public void onComplete() {
        }
    };

    /** 保存前の最新エアコン状態取得結果 */
    private Observer updateOptionSettingObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        // Receives the latest state fetched before a save and turns it into the payload. Local
        // operation mode and temperatures replace the fetched ones, and then autoHeating and any
        // changed home-leave values are applied.
        @Override
        public void onNext(Object o) {
            final Aircon aircon = (Aircon) o;
            if (aircon.getResult().intValue() != 0) {
                doneUpdateOptionSettingError(aircon.getResult());
                return;
            }
            airconInfoForUpdate = aircon;
            // The local values come from this unit's database record, not from the edit screen.
            final AirconInformationEntity airconInfoDB = mAirconRepository.getAirconInfoDB(airconId);
            // Preset mode and temperature are read before the setters run and written back after
            // them, so they keep the fetched values whatever the other setters do.
            final int presetOperationMode = airconInfoForUpdate.getPresetOperationMode();
            final double presetTemp = airconInfoForUpdate.getPresetTemp();
            // 運転モード・温度は端末に保持している値で送信する
            airconInfoForUpdate.setOperationMode(airconInfoDB.getOperationMode());
            airconInfoForUpdate.setAutoTemp(airconInfoDB.getAutoOperationTemperature());
            airconInfoForUpdate.setCoolTemp(airconInfoDB.getCoolOperationTemperature());
            airconInfoForUpdate.setHotTemp(airconInfoDB.getWarmOperationTemperature());
            airconInfoForUpdate.setDryTemp(airconInfoDB.getDryOperationTemperature());
            airconInfoForUpdate.getVacantProperty().setVacantPropertyOperationMode(airconInfoDB.getVacantPropertyOperationMode());
            airconInfoForUpdate.getVacantProperty().setVacantPropertyCoolTemp(airconInfoDB.getVacantPropertyCoolTemperature());
            airconInfoForUpdate.getVacantProperty().setVacantPropertyHotTemp(airconInfoDB.getVacantPropertyHotTemperature());
            airconInfoForUpdate.setPresetOperationMode(presetOperationMode);
            airconInfoForUpdate.setPresetTemp(presetTemp);
            final ModelNoType modelNoType = ModelNoType.getModelNoType(modelNo);
            // Only home-leave models carry autoHeating and home-leave values in the encoded state.
            if (modelNoType.enableHomeLeaveMode()) {
                airconInfoForUpdate.setAutoHeating(autoHeating.getValue().booleanValue());
                // Turning autoHeating on clears an active vacant-property flag on models that
                // support it. When the time zone setting is Asia/Kolkata and operation mode is not
                // 3, the preset temperature is also forced to 24.0 with preset auto off.
                if (airconInfoForUpdate.isAutoHeating()
                        && modelNoType.enableVacantProperty()
                        && airconInfoForUpdate.getVacantProperty().isVacantProperty()) {
                    airconInfoForUpdate.getVacantProperty().setVacantProperty(false);
                    if (appSettingUseCase.getTimeZone().equals("Asia/Kolkata")
                            && airconInfoForUpdate.getOperationMode() != 3) {
                        airconInfoForUpdate.setPresetTemp(24.0);
                        airconInfoForUpdate.setPresetTempAuto(false);
                    }
                }
                // New HomeLeaveModeEntity objects are built from the edited fields only when those
                // fields differ from the fetched baseline.
                if (hasUpdatedHomeLeaveModeSetting()) {
                    airconInfoForUpdate.setHomeLeaveModeForCooling(new HomeLeaveModeEntity());
                    airconInfoForUpdate.getHomeLeaveModeForCooling().setTempRule(homeLeaveModeTempRuleForCooling);
                    airconInfoForUpdate.getHomeLeaveModeForCooling().setTempSetting(homeLeaveModeTempSettingForCooling);
                    airconInfoForUpdate.getHomeLeaveModeForCooling().setAirFlow(fanSpeedForCooling);
                    airconInfoForUpdate.setHomeLeaveModeForHeating(new HomeLeaveModeEntity());
                    airconInfoForUpdate.getHomeLeaveModeForHeating().setTempRule(homeLeaveModeTempRuleForHeating);
                    airconInfoForUpdate.getHomeLeaveModeForHeating().setTempSetting(homeLeaveModeTempSettingForHeating);
                    airconInfoForUpdate.getHomeLeaveModeForHeating().setAirFlow(fanSpeedForHeating);
                }
            }
            // adjustTemp runs last, after any 24.0 override, so its result is the temperature that
            // gets encoded.
            airconInfoForUpdate.setPresetTemp(airconStatChangeUseCase.adjustTemp(airconInfoForUpdate));
            final String base64 = base64AirconStat(airconInfoForUpdate);
            // requestSetOptionSettingEntity exists only after a mode 2 save tap. In mode 1 the
            // merged state is encoded again later by getRequestSetAirconStatToWifiEntity.
            if (base64 != null && !base64.isEmpty() && requestSetOptionSettingEntity != null) {
                requestSetOptionSettingEntity.getContents().setAirconStat(base64);
            }
            updateOptionSetting();
        }

        @Override
        public void onError(Throwable e) {
            // Maps exception types to the codes that doneUpdateOptionSettingError handles; any
            // other failure becomes Code.ERROR.
            final int result = e instanceof UnauthorizedException ? Code.UN_AUTHORIZED : e instanceof TooManyRequestsException ? Code.TOO_MANY_REQUESTS : Code.ERROR;
            doneUpdateOptionSettingError(result);
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     *  起動・画面アクセス関連
     */

    public void initialize(final String airconId, final int updateObject, final int modelNo) {
        // Entry point for each screen visit and for each reload after an error. It resets every
        // displayed value, shows progress, reads the local records, and then starts the load
        // behind a version check chosen by operation mode.
        this.airconId = airconId;
        this.updateObject = updateObject;
        this.modelNo = modelNo;

        // データバインドする値の初期化
        this.forgottenInformation.postValue(false);
        this.errorInformation.postValue(false);
        this.tempInformation.postValue(false);
        isHiddenTempInformationSetting.postValue(true);
        this.highTempValue = null;
        this.lowTempValue = null;
        // Both thresholds were just cleared, so both show "-".
        updateViewForTempInformation();
        this.watchSetting.postValue(false);
        this.autoHeating.postValue(false);
        isHiddenAutoHeatingSetting.postValue(true);
        // Forces the next opening of the accordion to fetch the home-leave settings again.
        canGetHomeLeaveModeSettings = true;
        this.coolingOnly.postValue(false);
        this.ledStat.postValue(false);
        this.numberOfRegisteredAccount.postValue("0");
        this.registerButton.postValue(false);
        this.inactive.postValue(false);
        // Clears the displayed-value baseline that the save path uses to detect changes.
        displayedValue.claer();


        // Hides unsupported rows and resets the home-leave fields to this model's defaults.
        initViewWithModelNo();

        // While isLoad is true, the back button leaves without asking about unsaved edits.
        this.isLoad = true;

        MainActivity.instance.showProgressDialog();

        this.accountId = this.accountInformationUseCase.getAccountInformation().getAccountInformationId();
        this.appOperationMode = this.appSettingUseCase.getOperationMode();
        // isRemoteMode is posted only here and only as true.
        if (this.appOperationMode == 2) {
            this.isRemoteMode.postValue(true);
        } else {
            // nop
        }
        this.airconInformationEntity = this.airconInfoUseCase.getAirconInfoDB(airconId);
        this.coolingOnly.postValue(this.airconInformationEntity.getCoolingOnly() == 1);
        this.airconName.postValue(this.airconInformationEntity.getAirconName());

        this.favoriteInfoList = this.favoriteInfoUseCase.selectFavoriteInfoByAirconInfoId(airconId);

        // 内部層(WiFi)接続情報がある場合はIPアドレスを保持する
        final WifiInterfaceInfoEntity entity = this.wifiInterfaceUseCase.getLocalAircon(airconId);
        // Without a local record, wifiIpAddress keeps whatever value it held before.
        if (entity != null) {
            this.wifiIpAddress = entity.getIpAddress();
        } else {
            // nop
        }

        // Clears the app-wide error code, so that getErrorCode builds dialogs from errors recorded
        // during this load only.
        AirconApp.getInstance().setErrorCode(null);
        switch (this.appOperationMode) {
            case 1:
                checkAppVersion(AppVersionCheckStatus.LOAD_INTERNAL);
                break;
            case 2:
                checkAppVersion(AppVersionCheckStatus.LOAD_EXTERNAL);
                break;
            default:
                doneGetAirconStatError();
                break;
        }
    }

    /**
     * クリックイベントの処理
     */

    /**
     * 戻るボタンを押下する際の処理
     */
    public void onBackButtonClick() {
        // Debounces rapid taps using MainActivity's short delay.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        } else {
            // nop
        }

        // During a load there are no user edits to lose, so the screen is left at once. Otherwise
        // pending edits prompt a confirmation, and Yes discards them.
        if (this.isLoad) {
            MainActivity.instance.popBackStack();
        } else if (this.statChange) {
            AlertDialogs.showYesNoDialog(R.string.dialog_option_title, R.string.dialog_reset_edit, R.string.dialog_answer_yes, R.string.dialog_answer_no, (dialog, which) -> {
                this.statChange = false;
                MainActivity.instance.popBackStack();
            }, (dialog, which) -> {

            });
        } else {
            MainActivity.instance.popBackStack();
        }
    }

    /**
     * 各ON/OFFボタンを押下する際の処理
     *
     * @param buttonId
     * @param isOn
     */
    public void onOnOffButtonClick(final int buttonId, final boolean isOn) {
        // Every call marks unsaved edits, even when a branch below returns early without changing
        // anything.
        this.statChange = true;

        // Button ids map to forgottenInformation 0, errorInformation 1, tempInformation 2,
        // watchSetting 3, autoHeating 4, coolingOnly 5 and ledStat 6. Ids 0 to 3 act only in
        // operation mode 2.
        switch (buttonId) {
            case 0:
                if (this.appOperationMode != 2) {
                    return;
                } else {
                    // nop
                }
                // A repeat of the current state is ignored, so the dialogs below appear only on a
                // real change.
                if (this.forgottenInformation.getValue() != null && this.forgottenInformation.getValue() == isOn) {
                    return;
                } else {
                    // nop
                }
                // Turning off asks for confirmation. Turning on needs a recorded local IP address;
                // without one, only an explanatory dialog is shown.
                if (!isOn) {
                    switchOffForgottenInformation();
                } else if (this.wifiIpAddress != null) {
                    switchOnForgottenInformation();
                } else {
                    showForgottenInformationDisabledDialog();
                }
                break;
            case 1:
                if (this.appOperationMode != 2) {
                    return;
                }
                else {
                    // nop
                }

                this.errorInformation.postValue(isOn);
                break;
            case 2:
                if (this.appOperationMode != 2) {
                    return;
                } else {
                    // nop
                }

                // Turning temperature monitoring on while push is disabled only offers the
                // notification settings screen and leaves the switch value unchanged.
                if (isOn && !checkEnabledPush()) {
                    ///////////////////////////////////////////////////
                    // プッシュ通知無効の場合
                    ///////////////////////////////////////////////////
                    AlertDialogs.showModalDialog(R.string.notitle,
                            R.string.dialog_push_disabled,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (DialogInterface dialog, int which) -> {
                                // 詳細設定画面への遷移
                                this.isDoingDetailSettingsFromTempInformation.postValue(true);
                            },
                            (d, w) -> { /* 何もしない */},
                            null);
                   return;
                } else {
                    // nop
                }

                switchTempInformation(isOn);
                break;
            case 3:
                if (this.appOperationMode != 2) {
                    return;
                } else {
                    // nop
                }
                this.watchSetting.postValue(isOn);
                break;
            case 4:
                // A repeat of the current value returns before anything is posted.
                if (this.autoHeating.getValue() != null && this.autoHeating.getValue() == isOn) {
                    return;
                } else {
                    // nop
                }

                this.autoHeating.postValue(isOn);

                if (this.autoHeating.getValue() != null && this.autoHeating.getValue() == false) {
                    AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_auto_heating_switch_on, R.string.button_ok);
                } else {
                    // nop
                }

                break;
            case 5:
                if (this.coolingOnly.getValue() != null && this.coolingOnly.getValue() == isOn) {
                    return;
                } else {
                    // nop
                }

                this.coolingOnly.postValue(isOn);

                // Example: with favorites in operation modes 0, 2 and 2, the two ids with mode 2
                // are queued and the Yes/No dialog appears. No reverts cooling-only and empties
                // the queue; Yes keeps the ids for reset at save time.
                if (isOn) {

                    boolean needsReset = false;
                    for (FavoriteInfoEntity favoriteInfoEntity : this.favoriteInfoList) {
                        if (favoriteInfoEntity.getOperationMode() == 2) {
                            // 設定の初期化が必要
                            favoriteInitializeId.add(favoriteInfoEntity.getFavoriteId());
                            needsReset = true;
                        } else {
                            // nop
                        }
                    }

                    if (needsReset) {
                        AlertDialogs.showYesNoDialog(R.string.notitle, R.string.dialog_favorite_worm_mode_reset,
                                R.string.dialog_answer_yes, R.string.dialog_answer_no,
                                (d, w) -> {/* OKで何もしない */},
                                (d, w) -> {
                                    this.coolingOnly.postValue(false);
                                    favoriteInitializeId.clear();
                                });
                    } else {
                        // nop
                    }

                } else {
                    // Turning cooling-only off drops any queued resets.
                    favoriteInitializeId.clear();
                }

                break;
            case 6:
                // Changing the LED switch only updates the value; whether it is sent depends on
                // the model when saving.
                this.ledStat.postValue(isOn);
                break;

            default:
                break;
        }
    }

    /**
     * 「忘れ物監視」をONにする際の処理
     */
    public void switchOnForgottenInformation() {
        // Yes leads to the permission check and the location fetch, and forgottenInformation turns
        // on only later, in doneGetLocation. No posts false.
        if (checkEnabledPush()) {
            // 利用目的説明
            String message = MainActivity.instance.getString(R.string.dialog_purpose_of_use);

            // On Android 12 (S) and later, the purpose text adds a note built from the
            // fine-location and allow-foreground labels; on Android 11 (R) it adds only the
            // allow-foreground label.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                message += "\n" + String.format(MainActivity.instance.getText(R.string.dialog_only_allow_always_and_finelocation).toString(),
                        // 位置情報
                        MainActivity.instance.getText(R.string.permgrouprequest_finelocation_imagetext).toString(),
                        MainActivity.instance.getText(R.string.app_permission_button_allow_foreground).toString());

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                message += "\n" + String.format(MainActivity.instance.getText(R.string.dialog_only_allow_always).toString(),
                        MainActivity.instance.getText(R.string.app_permission_button_allow_foreground).toString());
            } else {
                // nop
            }
            AlertDialogs.showYesNoDialog(R.string.notitle, message,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (dialog, which) -> {
                        // 位置情報の権限確認
                        checkPermission();
                    },
                    (d, w) -> {
                        this.forgottenInformation.postValue(false);
                    },
                    null);
        } else {
            // プッシュ通知無効の場合
            AlertDialogs.showModalDialog(R.string.notitle,
                    R.string.dialog_push_disabled,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (DialogInterface dialog, int which) -> {
                        // 詳細設定画面への遷移
                        this.isDoingDetailSettingsFromForgottenInformation.postValue(true);
                    },
                    (d, w) -> { /* 何もしない */},
                    null);
        }
    }

    /**
     * 「忘れ物監視」が利用できない場合のダイヤログ
     */
    private void showForgottenInformationDisabledDialog() {
        AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_forgotten_information_disabled, R.string.dialog_answer_yes);
    }

    /**
     * Shows progress and then runs gpsLocation.getLocation on the main thread through a
     * Completable. The result arrives in doneGetLocation, which closes the progress dialog.
     */
    public void getLocation() {

        MainActivity.instance.showProgressDialog();

        // 位置情報の取得はメインスレッドで行う
        Completable.fromAction(() -> {
            gpsLocation.getLocation(this);
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * 「忘れ物監視」をオフにする際の処理
     */
    private void switchOffForgottenInformation() {

        // Yes posts false and marks the edit. No posts true, so the switch goes back to on.
        AlertDialogs.showYesNoDialog(
                R.string.notitle,
                R.string.dialog_irreversible_outside, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                (dialog, which) -> {
                    this.forgottenInformation.postValue(false);
                    this.statChange = true;
                },
                (dialog, which) -> {
                    this.forgottenInformation.postValue(true);
                });
    }

    /**
     * 「気温監視」のON/OFFを切り替える
     *
     * @param isOn
     */
    public void switchTempInformation(final boolean isOn) {
        this.tempInformation.postValue(isOn);
    }

    /**
     * 「登録」ボタンを選択する際の処理
     */
    public void onRegisterBtnClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        } else {
            // nop
        }

        // Without unsaved edits the tap does nothing. With them, progress is shown before any
        // request is built.
        if (this.statChange) {
            MainActivity.instance.showProgressDialog();
        } else {
            return;
        }

        // Mode 1 needs no request object here, because the local request is built at send time
        // from the LiveData values.
        switch (appOperationMode) {
            case 1:
                doUpdateOptionSetting();
                break;
            case 2:
                // The remote request is built only when all six switch values are set, because
                // each of them is unboxed below.
                if (this.ledStat.getValue() != null &&
                        this.autoHeating.getValue() != null &&
                        this.errorInformation.getValue() != null &&
                        this.forgottenInformation.getValue() != null &&
                        this.watchSetting.getValue() != null &&
                        this.tempInformation.getValue() != null) {
                    // Replaced on every mode 2 save tap; retries after an error reuse this same
                    // object.
                    requestSetOptionSettingEntity =  new RequestSetOptionSettingEntity(AirconApp.getInstance().getDeviceIdString());
                    final RequestSetOptionSettingEntity.Contents contents = new RequestSetOptionSettingEntity.Contents();
                    contents.setAccountId(this.accountId);
                    contents.setAirconId(this.airconId);
                    String airconName = "";
                    try {
                        // The name is sent as UTF-8 Base64 with the line breaks of Base64.DEFAULT
                        // removed. If encoding throws, an empty name is sent.
                        airconName = Base64.encodeToString(this.airconInformationEntity.getAirconName().getBytes("UTF-8"), Base64.DEFAULT).replace("\n", "");
                    }catch (UnsupportedEncodingException e){
                        Log.d(TAG,"airconName Base64 Encode Error");
                    }
                    contents.setAirconName(airconName);
                    // その他操作対象項目などの設定
                    contents.setErrorInformation(this.errorInformation.getValue() ? 1 : 0);
                    contents.setForgottenInformation(this.forgottenInformation.getValue() ? 1 : 0);
                    contents.setTempInformation(this.tempInformation.getValue() ? 1 : 0);
                    contents.setWatchSetting(this.watchSetting.getValue() ? 1 : 0);
                    // Model capabilities decide which optional fields are filled; unsupported
                    // fields stay unset in the contents.
                    final ModelNoType modelNoType = ModelNoType.getModelNoType(modelNo);
                    if (modelNoType.enableAutoHeating()) {
                        contents.setAutoHeating(this.autoHeating.getValue() ? 1 : 0);
                    } else {
                        // nop
                    }
                    if (modelNoType.enableLedStat()) {
                        contents.setLedStat(this.ledStat.getValue() ? 1 : 0);
                    } else {
                        // nop
                    }
                    if (modelNoType.enableTempInformation()) {
                        // Null thresholds are passed through as null, which means unset.
                        contents.setLowTemp(this.lowTempValue);
                        contents.setHighTemp(this.highTempValue);
                    } else {
                        // nop
                    }
                    requestSetOptionSettingEntity.setContents(contents);
                    doUpdateOptionSetting();

                } else {
                    // nop
                }
                break;
            default:
                break;
        }
    }

    /**
     * 端末のプッシュ通知設定の獲得処理
     * @return 通知が有効か
     */
    public boolean checkEnabledPush() {
        // Reports push as usable only when all three checks pass: app notifications are enabled,
        // the first channel group exists and is not blocked, and the "forget" channel exists with
        // an importance other than IMPORTANCE_NONE.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(AirconApp.getInstance());
        // 通知OFF
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            return false;
        }
        // 先頭のチャンネルグループがブロックされている場合 ⇒ 通知OFF
        List<NotificationChannelGroup> notificationChannelGroupList = notificationManagerCompat.getNotificationChannelGroups();
        if (notificationChannelGroupList.isEmpty() || notificationChannelGroupList.get(0).isBlocked()) {
            return false;
        }
        // 「忘れ物」チャンネルが無効な場合 ⇒ 通知OFF
        NotificationChannel notificationChannel = notificationManagerCompat.getNotificationChannel("forget");
        if (notificationChannel == null || notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return false;
        }
        return true;
    }

    /**
     * 内部層(WiFi)向けの設定保存リクエストを作成する
     *
     * @return RequestSetAirconStatToWifiEntity
     */
    private RequestSetAirconStatToWifiEntity getRequestSetAirconStatToWifiEntity() {

        // Builds the mode 1 save request. The device id is the Settings.Secure ANDROID_ID, and the
        // timestamp is taken when the request is built.
        final RequestSetAirconStatToWifiEntity setAirconStatToWifi = new RequestSetAirconStatToWifiEntity();
        setAirconStatToWifi.setCommand("setAirconStat");
        setAirconStatToWifi.setApiVer(AirconApp.getInstance().getApiVer());

        setAirconStatToWifi.setOperatorId(this.accountId);
        setAirconStatToWifi.setDeviceId(Settings.Secure.getString(AirconApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        setAirconStatToWifi.setTimestamp(GetTimeStamp.getTimeStamp());

        // LinkedHashMap keeps the keys in insertion order: airconId, then autoHeating and
        // airconStat where supported, then ledStat.
        final LinkedHashMap<String, Object> contents = new LinkedHashMap<String, Object>();
        contents.put(KEY_AIRCON_ID, this.airconId);

        final ModelNoType modelNoType = ModelNoType.getModelNoType(this.modelNo);
        if (this.autoHeating.getValue() != null) {

            if (modelNoType.enableAutoHeating()) {
                contents.put(KEY_AUTO_HEATING, this.autoHeating.getValue() ? 1 : 0); // 自動暖房有効/無効の設定（該当モデルのみ）
            } else {
                // nop
            }

            // The encoded state is added only when a merged state exists, that is, when the
            // pre-save fetch ran. Otherwise only the flags are sent.
            if (modelNoType.enableHomeLeaveMode()) {
                if (airconInfoForUpdate != null) {
                    final String base64 = base64AirconStat(airconInfoForUpdate);
                    if (base64 != null && !base64.isEmpty()) {
                        contents.put(KEY_AIRCON_STAT, base64);
                    } else {
                        // nop
                    }
                } else {
                    // nop
                }
            } else {
                // nop
            }
        } else {
            // nop
        }

        if (this.ledStat.getValue() != null) {
            if (modelNoType.enableLedStat()) {
                contents.put(KEY_LED_STAT, this.ledStat.getValue() ? 1 : 0); // LEDの状態
            } else {
                // nop
            }
        } else {
            // nop
        }

        setAirconStatToWifi.setContents(contents);

        return setAirconStatToWifi;
    }

    /**
     * 保存時に対象のお気に入りを初期値に戻す
     */
    private void initializeFavorite() {

        // Each queued favorite is overwritten with fixed values: temperature 25.0, operation mode
        // 0, wind flow 0, vertical direction 0, horizontal direction 3, and a new timestamp. The
        // list is then cleared so that a later save does not repeat the reset.
        if (this.favoriteInitializeId.size() > 0) {
            for (final Integer id : favoriteInitializeId) {
                final FavoriteInfoEntity entity = new FavoriteInfoEntity();
                entity.setAirconInfoId(this.airconId);
                entity.setFavoriteId(id);
                entity.setTemperature(25.0);
                entity.setOperationMode(0);
                entity.setWindFlow(0);
                entity.setWindDirectionVertical(0);
                entity.setWindDirectionHorizontal(3);
                entity.setUpdateTime(GetTimeStamp.getTimeStamp());
                this.favoriteInfoUseCase.updateFavoriteInfo(entity);
            }
            this.favoriteInitializeId.clear();
        } else {
            // nop
        }
    }


    ////////////////////////////////////////////////
    // 各種API通信系関連
    ////////////////////////////////////////////////

    /**
     * wifi経由時のGetRequest
     */
    private void doGetAirconStat() {

        // Sends the getAirconStat command for this unit to the local address; replies go to
        // getAirconStatObserver.
        final RequestWifiInterfaceEntity entity = new RequestWifiInterfaceEntity("getAirconStat", this.accountId);
        final RequestWifiInterfaceEntity.Contents contents = entity.new Contents();
        contents.airconId = this.airconId;
        entity.contents = contents;
        this.wifiInterfaceUseCase.getAirconStat(getAirconStatObserver, this.wifiIpAddress, entity);
    }

    private void doGetAirconSetting() {

        // Remote settings request for this account and unit; replies go to
        // getAirconSettingObserver.
        final RequestGetAirconSettingEntity entity = new RequestGetAirconSettingEntity();
        final RequestGetAirconSettingEntity.Contents contents = new RequestGetAirconSettingEntity().new Contents();
        contents.setAccountId(this.accountId);
        contents.setAirconId(this.airconId);
        entity.setContents(contents);

        this.airconInfoUseCase.getAirconSetting(getAirconSettingObserver, entity);
    }

    ////////////////////////////////////////////////
    // 各種API応答時の関数群
    ////////////////////////////////////////////////

    /**
     * バージョンチェックを行う
     */
    private void checkAppVersion(final AppVersionCheckStatus status) {
        Log.d(TAG, "###### App Version Check ######");
        // status must be set before the request starts, because the observer reads it when the
        // answer arrives.
        this.status = status;
        new VersionCheckUseCase().doCheckVersion(doShowVersionUpObserver);
    }

    /**
     * 設定取得エラー時の処理
     */
    private void doneGetAirconStatError() {
        // Used when there is no cause, such as an unknown operation mode or an unusable local
        // reply; a plain Throwable leads to the error-link dialog.
        doneGetAirconStatError(new Throwable());
    }

    private void doneGetAirconStatError(final Throwable t) {
        this.handler.post(() -> {
            isLoad = false;
            MainActivity.instance.dismissProgressDialog();
            // Only too-many-requests offers a retry, and that retry reloads through initialize.
            if (t instanceof TooManyRequestsException) {
                AlertDialogs.showYesNoDialog(
                        R.string.notitle,
                        R.string.dialog_too_many_requests,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                            initialize(this.airconId, this.updateObject, this.modelNo);
                        },
                        (d, w) -> { /* 何もしない */ },
                        getErrorCode());
            } else {
                AlertDialogs.createErrorLinkAlertDialog(
                        R.string.notitle,
                        R.string.dialog_unexpected_error_link,
                        R.string.button_ok,
                        (dialog, which) -> {
                        },
                        getErrorCode());
            }
        });
    }

    /**
     * 保存（オプション設定エントリー完了）
     */
    private void doneSetOptionSetting() {
        // Completes a successful remote save. It updates the baseline; stores location,
        // cooling-only and update time locally; resets queued favorites; and posts isSaved. After
        // that it syncs the forgotten-item flag and the location service.
        if (airconInfoForUpdate != null) {
            displayedValue.updateAll(airconInfoForUpdate);
        } else {
            // nop
        }

        if (this.location != null) {
            this.airconInformationEntity.setLatitude(this.location.getLatitude());
            this.airconInformationEntity.setLongitude(this.location.getLongitude());
            // The stored last distance is reset to 0.0 together with the new coordinates.
            this.airconInformationEntity.setLastDistance(0.0);
        } else {
            // nop
        }
        // 変更データ
        if (this.coolingOnly.getValue() != null) {
            this.airconInformationEntity.setCoolingOnly(this.coolingOnly.getValue() ? 1 : 0);
        } else {
            // nop
        }
        this.airconInformationEntity.setUpdateTime(GetTimeStamp.getTimeStamp());
        this.airconInfoUseCase.updateAirconInfo(this.airconInformationEntity);
        initializeFavorite();
        // Clearing statChange lets the back button leave without the discard prompt.
        this.statChange = false;

        MainActivity.instance.dismissProgressDialog();

        // isSaved is posted before the forgotten-item sync below, so the view learns of the
        // success even if starting or stopping the service fails.
        this.isSaved.postValue(true);


        //忘れ物監視設定を保存
        AppDatabase appDatabase = Database.open(AirconApp.getInstance().getApplicationContext());
        int forgotten = this.forgottenInformation.getValue() ? 1 : 0;

        // The forgotten-item flag is written through the DAO, separately from updateAirconInfo.
        appDatabase.airconInformationDao().setForgottenInformation(this.airconId,forgotten);

        //忘れ物設定が有効ならサービス起動
        if( this.forgottenInformation.getValue() != null &&this.forgottenInformation.getValue()==true){
            try {
                Intent intent = new Intent(AirconApp.getInstance().getApplicationContext(), GpsService.class);
                intent.setAction(Intent.ACTION_RUN);
                AirconApp.getInstance().startForegroundService(intent);
            } catch (Exception ex) {
                Log.e("OptionSettingViewModel", ex.getMessage(), ex);
            }
        }else if( airconInfoUseCase.isForgottenInformation() == false){//忘れ物検知設定が有効なエアコンチェック
            //忘れ物検知設定が有効なエアコンがなければサービス停止
            try {
                Intent intent = new Intent(AirconApp.getInstance().getApplicationContext(), GpsService.class);
                AirconApp.getInstance().stopService(intent);
            } catch (Exception ex) {
                Log.e("OptionSettingViewModel", ex.getMessage(), ex);
            }
        }

    }

    /**
     * 保存時の排他エラー
     */
    private void doneSetOptionSettingExclusive() {
        MainActivity.instance.dismissProgressDialog();
        // Yes clears statChange and reloads, so the pending edits are replaced by freshly loaded
        // values. No keeps the edits on screen.
        AlertDialogs.showYesNoDialog(
                R.string.notitle, R.string.dialog_duplicate_server, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                (d, w) -> {
                    MainActivity.instance.showProgressDialog();
                    this.statChange = false;
                    initialize(this.airconId, this.updateObject, this.modelNo);
                },
                (dialog, which) -> {}
        );
    }

    /**
     * 想定外エラー
     *
     * @param result
     */
    private void doneSetOptionSettingUnexpectedError(final int result) {
        // Unauthorized returns after closing progress, without a dialog. Too-many-requests changes
        // only the message. Yes restarts the whole save, including its version check.
        MainActivity.instance.dismissProgressDialog();

        int alertMessageId = R.string.dialog_unexpected_error_retry;
        switch (result) {
            case Code.UN_AUTHORIZED:
                return;
            case Code.TOO_MANY_REQUESTS:
                alertMessageId = R.string.dialog_too_many_requests;
                break;
            default:
                break;
        }

        AlertDialogs.showYesNoDialog(R.string.notitle, alertMessageId, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                (d, w) -> {
                    // 再保存
                    MainActivity.instance.showProgressDialog();
                    doUpdateOptionSetting();
                },
                (dialog, which) -> {}, getErrorCode());
    }


    ////////////////////////////////////////////////
    // ゲッター/セッター
    ////////////////////////////////////////////////

    @NonNull
    public MutableLiveData<String> getAirconName() {
        return airconName;
    }

    public void setAirconName(@NonNull MutableLiveData<String> airconName) {
        // Replaces the LiveData object itself; observers attached to the previous instance keep
        // watching that one.
        this.airconName = airconName;
    }

    @NonNull
    public MutableLiveData<Boolean> getForgottenInformation() {
        return forgottenInformation;
    }

    @NonNull
    public MutableLiveData<Boolean> getErrorInformation() {
        return errorInformation;
    }

    @NonNull
    public MutableLiveData<Boolean> getTempInformation() {
        return tempInformation;
    }

    @NonNull
    public MutableLiveData<String> getHighTemp() {
        return this.highTemp;
    }

    @NonNull
    public MutableLiveData<String> getLowTemp() {
        return this.lowTemp;
    }

    @NonNull
    public MutableLiveData<Boolean> getWatchSetting() {
        return watchSetting;
    }

    @NonNull
    public MutableLiveData<Boolean> getAutoHeating() {
        return autoHeating;
    }

    @NonNull
    public MutableLiveData<Boolean> getCoolingOnly() {
        return coolingOnly;
    }

    @NonNull
    public MutableLiveData<Boolean> getLedStat() {
        return ledStat;
    }

    @NonNull
    public MutableLiveData<String> getNumberOfRegisteredAccount() {
        return numberOfRegisteredAccount;
    }

    @NonNull
    public MutableLiveData<Boolean> getRegisterButton() {
        return registerButton;
    }

    @NonNull
    public MutableLiveData<Boolean> getIsRemoteMode() {
        return isRemoteMode;
    }

    @NonNull
    public MutableLiveData<Boolean> getInactive() {
        return inactive;
    }

    @NonNull
    public MutableLiveData<String> getTempRuleForCooling() {
        return tempRuleForCooling;
    }

    @NonNull
    public MutableLiveData<String> getTempRuleForHeating() {
        return tempRuleForHeating;
    }

    @NonNull
    public MutableLiveData<String> getTempSettingForCooling() {
        return tempSettingForCooling;
    }

    @NonNull
    public MutableLiveData<String> getTempSettingForHeating() {
        return tempSettingForHeating;
    }

    @NonNull
    public MutableLiveData<Integer> getFanSpeedImageForCooling() {
        return fanSpeedImageForCooling;
    }

    @NonNull
    public MutableLiveData<Integer> getFanSpeedImageForHeating() {
        return fanSpeedImageForHeating;
    }

    /**
     * Posted once, from the constructor, with the display string of the unit in use.
     */
    @NonNull
    public MutableLiveData<String> tempUnitDisplayString = new MutableLiveData<>();

    /**
     * wifiのキャッシュを所持しているか否か
     */
    private boolean hasWifiData;

    /**
     * GpsLocation callback. A null location shows an error dialog with the forgotten-item process
     * code and leaves the switch unchanged. A real location is kept for saving and turns the
     * switch on as an unsaved edit.
     */
    @Override
    public void doneGetLocation(@Nullable Location location) {
        MainActivity.instance.dismissProgressDialog();

        if (location == null) {
            AlertDialogs.createErrorLinkAlertDialog(
                    R.string.dialog_option_title,
                    R.string.dialog_unexpected_error_link,
                    R.string.button_ok,
                    (dialog, which) -> {
                    },
                    getErrorCode(
                            ErrorCodeEntity.ProcessErrorType.ForgottenInformation,
                            ErrorCodeEntity.ErrorCodeApiType.None));

            return;
        }

        this.location = location;
        this.forgottenInformation.postValue(true);
        this.statChange = true;
    }

    private void checkPermission() {
        // Without location permission, only requestPermission is posted and no location is fetched
        // here.
        if (!this.gpsLocation.checkPermission()) {
            this.requestPermission.postValue(true);
        } else {
            getLocation();
        }
    }

    /**
     * 型番ごとの設定を行う
     */
    public void initViewWithModelNo() {
        // Posts row visibility from ModelNoType. On home-leave models it also resets the six
        // home-leave fields to the same defaults the field declarations use.
        final ModelNoType modelNoType = ModelNoType.getModelNoType(modelNo);
        this.isHiddenLedStat.postValue(!modelNoType.enableLedStat());
        this.isHiddenAutoHeating.postValue(!modelNoType.enableAutoHeating());
        this.isHiddenAutoHeatingSettingButton.postValue(!modelNoType.enableHomeLeaveMode());
        if (modelNoType.enableHomeLeaveMode()) {
            // 在宅不要モードの初期値を設定させておく
            final int homeLeaveModeTempRuleForCooling = 35;
            final int homeLeaveModeTempRuleForHeating = 0;
            final int homeLeaveModeTempSettingForCooling = 33;
            final int homeLeaveModeTempSettingForHeating = 10;
            // Fan speed 0 shows the auto marker until real settings are fetched.
            final int fanSpeedForCooling = 0;
            final int fanSpeedForHeating = 0;
            updateHomeLeaveModeSetting(
                    homeLeaveModeTempRuleForCooling, homeLeaveModeTempRuleForHeating,
                    homeLeaveModeTempSettingForCooling, homeLeaveModeTempSettingForHeating,
                    fanSpeedForCooling, fanSpeedForHeating);

        } else {
            // nop
        }

        this.isHiddenTempInformation.postValue(!modelNoType.enableTempInformation());

    }

    /**
     * 在宅不要モードの設定値を保持し画面に表示する
     */
    private void updateHomeLeaveModeSetting(final int homeLeaveModeTempRuleForCooling, final int homeLeaveModeTempRuleForHeating, final int homeLeaveModeTempSettingForCooling, final int homeLeaveModeTempSettingForHeating, final int fanSpeedForCooling, final int fanSpeedForHeating) {
            // Stores all six values and refreshes every temperature and fan display. The
            // parameters list the rule values before the setting values, and cooling before
            // heating.
            this.homeLeaveModeTempRuleForCooling = homeLeaveModeTempRuleForCooling;
            this.homeLeaveModeTempRuleForHeating = homeLeaveModeTempRuleForHeating;

            this.homeLeaveModeTempSettingForCooling = homeLeaveModeTempSettingForCooling;
            this.homeLeaveModeTempSettingForHeating = homeLeaveModeTempSettingForHeating;
            doUpdateHomeLeaveModeAllTemp();

            this.fanSpeedForCooling = fanSpeedForCooling;
            this.fanSpeedForHeating = fanSpeedForHeating;
            updateFanSpeedImageForCooling(this.fanSpeedForCooling);
            updateFanSpeedImageForHeating(this.fanSpeedForHeating);

    }

    /**
     * 在宅不要モード(「不在モード」)の設定値に変更があるかどうかを判定する
     * @return 表示済みの値から変更されているか
     */
    private boolean hasUpdatedHomeLeaveModeSetting() {
       // Compares the six edited fields with the baseline from the last successful fetch. With no
       // baseline it returns false, so home-leave values are sent only after the accordion has
       // loaded them. Example: baseline cooling rule 35 and edited 36 returns true at the first
       // check.
       final HomeLeaveModeEntity cooling = displayedValue.getHomeLeaveModeForCooling();
        final HomeLeaveModeEntity heating = displayedValue.getHomeLeaveModeForHeating();
        if (cooling == null) {
            return false;
        } else {
            // nop
        }
        if (heating == null) {
            return false;
        } else {
            // nop
        }

        if (cooling.getTempRule() != this.homeLeaveModeTempRuleForCooling) {
            return true;
        } else {
            // nop データ変更はない
        }
        if (cooling.getTempSetting() != this.homeLeaveModeTempSettingForCooling) {
            return true;
        } else {
            // nop データ変更はない
        }
        if (cooling.getAirFlow() != this.fanSpeedForCooling) {
            return true;
        } else {
            // nop データ変更はない
        }
        if (heating.getTempRule() != this.homeLeaveModeTempRuleForHeating) {
            return true;
        } else {
            // nop データ変更はない
        }
        if (heating.getTempSetting() != this.homeLeaveModeTempSettingForHeating) {
            return true;
        } else {
            // nop データ変更はない
        }
        if (heating.getAirFlow() != this.fanSpeedForHeating) {
            return true;
        } else {
            // nop データ変更はない
        }
        return false;
    }

    /**
     * 在宅不要モードの温度設定ボタン処理
     * @param tempItemType
     * @param tempAddType
     */
    public void onClickHomeLeaveModeTempButton(@NonNull final Constants.TempItemType tempItemType, @NonNull final Constants.TempAddType tempAddType) {
        doHomeLeaveModeAddTemp(tempItemType, tempAddType);
    }

    /**
     * 在宅不要モードの風量(冷房)UPボタン処理
     */
    public void onClickHomeLeaveModeFanSpeedForCoolingUpButton() {
        raiseFanSpeedForCooling();
    }

    /**
     * 在宅不要モードの風量(暖房)UPボタン処理
     */
    public void onClickHomeLeaveModeFanSpeedForHeatingUpButton() {
        raiseFanSpeedForHeating();
    }

    /**
     * 在宅不要モードの風量(冷房)DOWNボタン処理
     */
    public void onClickHomeLeaveModeFanSpeedForCoolingDownButton() {
        lowerFanSpeedForCooling();
    }

    /**
     * 在宅不要モードの風量(暖房)DOWNボタン処理
     */
    public void onClickHomeLeaveModeFanSpeedForHeatingDownButton() {
        lowerFanSpeedForHeating();
    }

    /**
     * 在宅不要モードの温度調整処理を実行する
     * @param tempItemType 温度項目タイプ
     * @param tempAddType 変化タイプ
     */
    private void doHomeLeaveModeAddTemp(@NonNull final Constants.TempItemType tempItemType, @NonNull Constants.TempAddType tempAddType) {
        // Reads the current value for the item, asks addTemp for the stepped value in the current
        // unit, and truncates it to int. When the step returns the same value, nothing is stored
        // and statChange is left as it was.
        int temp = 0;
        switch (tempItemType) {
            case homeLeaveModeTempRuleForCooling:
                temp = this.homeLeaveModeTempRuleForCooling;
                break;
            case homeLeaveModeTempRuleForHeating:
                temp = this.homeLeaveModeTempRuleForHeating;
                break;
            case homeLeaveModeTempSettingForCooling:
                temp = this.homeLeaveModeTempSettingForCooling;
                break;
            case homeLeaveModeTempSettingForHeating:
                temp = this.homeLeaveModeTempSettingForHeating;
                break;
            default:
                // Item types other than the four home-leave temperatures are ignored.
                return;
        }
        final int oldHomeLeaveModeTemp = temp;
        final int newHomeLeaveModeTemp = (int)airconStatChangeUseCase.addTemp(oldHomeLeaveModeTemp, tempItemType, tempAddType, this.tempUnit);
        if (newHomeLeaveModeTemp != oldHomeLeaveModeTemp) {
            this.statChange = true;
            switch (tempItemType) {
                case homeLeaveModeTempRuleForCooling:
                    this.homeLeaveModeTempRuleForCooling = newHomeLeaveModeTemp;
                    break;
                case homeLeaveModeTempRuleForHeating:
                    this.homeLeaveModeTempRuleForHeating = newHomeLeaveModeTemp;
                    break;
                case homeLeaveModeTempSettingForCooling:
                    this.homeLeaveModeTempSettingForCooling = newHomeLeaveModeTemp;
                    break;
                case homeLeaveModeTempSettingForHeating:
                    this.homeLeaveModeTempSettingForHeating = newHomeLeaveModeTemp;
                    break;
                default:
                    return;
            }
            doUpdateHomeLeaveModeTemp(tempItemType);
        } else {
            // nop
        }
    }

    /**
     * 在宅不要モードの現パラメーターを温度表示に反映させる
     * @param tempItemType 更新したい在宅不要モードパラメータ種類
     */
    private void doUpdateHomeLeaveModeTemp(@NonNull final Constants.TempItemType tempItemType) {
        switch (tempItemType) {
            case homeLeaveModeTempRuleForCooling:
                doUpdateHomeLeaveModeTemp(this.homeLeaveModeTempRuleForCooling, this.tempRuleForCooling);
                break;
            case homeLeaveModeTempRuleForHeating:
                doUpdateHomeLeaveModeTemp(this.homeLeaveModeTempRuleForHeating, this.tempRuleForHeating);
                break;
            case homeLeaveModeTempSettingForCooling:
                doUpdateHomeLeaveModeTemp(this.homeLeaveModeTempSettingForCooling, this.tempSettingForCooling);
                break;
            case homeLeaveModeTempSettingForHeating:
                doUpdateHomeLeaveModeTemp(this.homeLeaveModeTempSettingForHeating, this.tempSettingForHeating);
                break;
            default:
                break;
        }
    }

    /**
     * 在宅不要モードの温度項目一覧
     */
    private Constants.TempItemType[] tempItems = new Constants.TempItemType[] {
            Constants.TempItemType.homeLeaveModeTempRuleForCooling,
            Constants.TempItemType.homeLeaveModeTempRuleForHeating,
            Constants.TempItemType.homeLeaveModeTempSettingForCooling,
            Constants.TempItemType.homeLeaveModeTempSettingForHeating };
    /**
     * Refreshes all four temperature displays; updateHomeLeaveModeSetting uses it after replacing
     * every value.
     */
    private void doUpdateHomeLeaveModeAllTemp() {
        for (Constants.TempItemType tempItemType:this.tempItems) {
            doUpdateHomeLeaveModeTemp(tempItemType);
        }
    }

    /**
     * 温度を表示単位に合わせて表示に反映する
     * @param temp 摂氏の温度
     * @param targetHomeLeaveModeTemp 温度表示へ変化させる対象
     */
    private void doUpdateHomeLeaveModeTemp(final int temp, @NonNull MutableLiveData<String> targetHomeLeaveModeTemp) {
        // Example: 33 shows as "33" in Celsius, and as the Util.temperatureCtoF(33) result
        // otherwise.
        targetHomeLeaveModeTemp.postValue(String.valueOf((this.tempUnit.isCelsius() ? temp : Util.temperatureCtoF(temp))));
    }

    /**
     * Steps with airFlowUp and replaces a result of 0 with 1, so raising never stores 0. The icon
     * refresh and statChange happen even when the speed did not change.
     */
    private void raiseFanSpeedForCooling() {
        if (this.fanSpeedImageForCooling.getValue() == null) {
            // nop
            return;
        } else {
            // nop
        }
        this.fanSpeedForCooling = airconStatChangeUseCase.airFlowUp(this.fanSpeedForCooling);
        if (this.fanSpeedForCooling == 0) {
            // 自動の指定はない
            this.fanSpeedForCooling = 1;
        } else {
            // nop
        }

        updateFanSpeedImageForCooling(this.fanSpeedForCooling);
        this.statChange = true;
    }

    /**
     * Steps with airFlowDown; a result of 0 is stepped down once more instead of being kept.
     * statChange is set unconditionally.
     */
    private void lowerFanSpeedForCooling() {
        if (this.fanSpeedImageForCooling.getValue() == null) {
            // nop
            return;
        } else {
        // nop
    }
        this.fanSpeedForCooling = airconStatChangeUseCase.airFlowDown(this.fanSpeedForCooling);
        if (this.fanSpeedForCooling == 0) {
            // 自動の指定はない
            this.fanSpeedForCooling = airconStatChangeUseCase.airFlowDown(this.fanSpeedForCooling);
        } else {
            // nop
        }

        updateFanSpeedImageForCooling(this.fanSpeedForCooling);
        this.statChange = true;
    }

    /**
     * Same rule as raiseFanSpeedForCooling, applied to the heating fan speed and its icon.
     */
    private void raiseFanSpeedForHeating() {
        if (this.fanSpeedImageForHeating.getValue() == null) {
            // nop
            return;
        } else {
            // nop
        }
        this.fanSpeedForHeating = airconStatChangeUseCase.airFlowUp(this.fanSpeedForHeating);
        if (this.fanSpeedForHeating == 0) {
            // 自動の指定はない
            this.fanSpeedForHeating = 1;
        } else {
            // nop
        }

        updateFanSpeedImageForHeating(this.fanSpeedForHeating);
        this.statChange = true;
    }

    /**
     * Same rule as lowerFanSpeedForCooling, applied to the heating fan speed and its icon.
     */
    private void lowerFanSpeedForHeating() {
        if (this.fanSpeedImageForHeating.getValue() == null) {
            // nop
            return;
        } else {
            // nop
        }
        this.fanSpeedForHeating = airconStatChangeUseCase.airFlowDown(this.fanSpeedForHeating);
        if (this.fanSpeedForHeating == 0) {
            // 自動の指定はない
            this.fanSpeedForHeating = airconStatChangeUseCase.airFlowDown(this.fanSpeedForHeating);
        } else {
            // nop
        }

        updateFanSpeedImageForHeating(this.fanSpeedForHeating);
        this.statChange = true;
    }

    /**
     * Speed 0 only shows the auto marker and leaves the previous icon. Speeds 1 to 4 hide the
     * marker and pick im_w_flow_1 to im_w_flow_4. Any other value changes nothing.
     */
    private void updateFanSpeedImageForCooling(final int value) {
        switch (value) {
            case 0:
                this.isHiddenAutoWindForCooling.postValue(false);
                break;
            case 1:
                this.isHiddenAutoWindForCooling.postValue(true);
                this.fanSpeedImageForCooling.postValue(R.drawable.im_w_flow_1);
                break;
            case 2:
                this.isHiddenAutoWindForCooling.postValue(true);
                this.fanSpeedImageForCooling.postValue(R.drawable.im_w_flow_2);
                break;
            case 3:
                this.isHiddenAutoWindForCooling.postValue(true);
                this.fanSpeedImageForCooling.postValue(R.drawable.im_w_flow_3);
                break;
            case 4:
                this.isHiddenAutoWindForCooling.postValue(true);
                this.fanSpeedImageForCooling.postValue(R.drawable.im_w_flow_4);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors updateFanSpeedImageForCooling for the heating icon and marker.
     */
    private void updateFanSpeedImageForHeating(final int value) {
        switch (value) {
            case 0:
                this.isHiddenAutoWindForHeating.postValue(false);
                break;
            case 1:
                this.isHiddenAutoWindForHeating.postValue(true);
                this.fanSpeedImageForHeating.postValue(R.drawable.im_w_flow_1);
                break;
            case 2:
                this.isHiddenAutoWindForHeating.postValue(true);
                this.fanSpeedImageForHeating.postValue(R.drawable.im_w_flow_2);
                break;
            case 3:
                this.isHiddenAutoWindForHeating.postValue(true);
                this.fanSpeedImageForHeating.postValue(R.drawable.im_w_flow_3);
                break;
            case 4:
                this.isHiddenAutoWindForHeating.postValue(true);
                this.fanSpeedImageForHeating.postValue(R.drawable.im_w_flow_4);
                break;
            default:
                break;
        }
    }

    /**
     * 保存前に最新のエアコン状態を取得する必要があるかの判定。
     * 在宅不要モード対応機種で、自動暖房がOFFからONに変更された場合、
     * または在宅不要モードの設定値が変更された場合に取得する。
     * @return true：最新状態を取得する、false：取得しない
     */
    private boolean canGetRecentAirconStatus() {
        final ModelNoType modelNoType = ModelNoType.getModelNoType(this.modelNo);
        if (!modelNoType.enableHomeLeaveMode()) {
            return false;
        }
        if (!this.displayedValue.isAutoHeating() && this.autoHeating.getValue()) {
            // OFF⇒ONへ
            return true;
        }
        if (hasUpdatedHomeLeaveModeSetting()) {
            // 在宅不要モードの設定値が変更された場合
            return true;
        }

        return false;
    }


    /**
     * エアコン状態をBase64文字列に変換する
     *
     * @return Base64文字列
     */
    @Nullable
    private String base64AirconStat(final Aircon airconInfo) {
        // Wraps the state in AirconStat and encodes it with AirconStatCoder. Callers treat a null
        // or empty result as nothing to send.
        final AirconStat airconStatForWrite = new AirconStat(airconInfo);
        return AirconStatCoder.toBase64(airconStatForWrite, airconStatForWrite);
    }

    /**
     * 操作モードに応じてオプション設定を保存する
     */
    private void updateOptionSetting() {
        // Final send step, reached either directly from the version check or after the pre-save
        // fetch. Mode 1 builds the local request now; mode 2 sends the request prepared in
        // onRegisterBtnClick.
        switch (this.appOperationMode) {
            case 1:
                this.wifiInterfaceUseCase.setAirconStatToWifi(this.setAirconStatToWifiObserver,
                        this.wifiIpAddress, this.modelNo, getRequestSetAirconStatToWifiEntity());
                break;
            case 2:
                this.airconInfoUseCase.setOptionSetting(this.setOptionSettingObserver, this.requestSetOptionSettingEntity);
                break;
            default:
                return;
        }
    }

    /**
     * 保存ボタンアクションの挙動
     */
    private void doUpdateOptionSetting() {
        // Every save, retries included, goes through a new version check before anything is sent.
        checkAppVersion(AppVersionCheckStatus.SAVE);
    }

    /**
     * 保存失敗時の処理
     * @param result
     */
    private void doneUpdateOptionSettingError(final int result) {
        // Routes save failures on the main thread. Code 1 offers a reload. Codes 10 and 11 share
        // one fixed message, and 12 has another. A required app update posts the version-up event.
        // Anything else goes to doneSetOptionSettingUnexpectedError.
        handler.post(() -> {
            switch (result) {
                case 1:
                    doneSetOptionSettingExclusive();
                    break;
                case 10:
                case 11:
                    MainActivity.instance.dismissProgressDialog();
                    AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_aircon_operation_internal_error, R.string.button_ok);
                    break;
                case 12:
                    MainActivity.instance.dismissProgressDialog();
                    AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_aircon_operation_internal_prohibited, R.string.button_ok);
                    break;
                case Code.APP_VERSION_UPDATE_REQUIRED:
                    MainActivity.instance.dismissProgressDialog();

                    // アップバージョン促し画面表示
                    EventBus.getDefault().post(new AppVersionUpEvent(true));
                    break;
                default:
                    doneSetOptionSettingUnexpectedError(result);
                    break;
            }
        });
    }

    /** 在宅不要モード情報取得API */
    @NonNull
    private Observer doGetHomeLeaveModeObserver = new Observer<Aircon>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(@Nullable Aircon entity) {

            // A null entity is treated as Code.ERROR and gets the retry dialog.
            handler.post(() -> {
                // プログレスダイアログを削除
                MainActivity.instance.dismissProgressDialog();
                int resultCode;
                if (entity != null) {
                    resultCode = entity.getResult();
                } else {
                    resultCode = Code.ERROR;
                }

                switch (resultCode) {
                    case 0:

                        // Both the cooling and heating blocks are required; if either is missing,
                        // an error-link dialog is shown and the accordion stays closed.
                        if (entity.getHomeLeaveModeForCooling() == null || entity.getHomeLeaveModeForHeating() == null) {
                            AlertDialogs.createErrorLinkAlertDialog(
                                    R.string.notitle,
                                    R.string.dialog_unexpected_error_link,
                                    R.string.button_ok,
                                    (dialog, which) -> {
                                    },
                                    getErrorCodeForHomeLeaveModeStateRequest());
                        } else {

                            // From here on the accordion toggles without fetching, until
                            // initialize runs again.
                            canGetHomeLeaveModeSettings = false;

                            // 風量が未設定(0)の場合は1とする
                            if (entity.getHomeLeaveModeForCooling().getAirFlow() == 0) {
                                entity.getHomeLeaveModeForCooling().setAirFlow(1);
                            }
                            if (entity.getHomeLeaveModeForHeating().getAirFlow() == 0) {
                                entity.getHomeLeaveModeForHeating().setAirFlow(1);
                            }
                            displayedValue.updateHomeLeaveModeSetting(entity);
                            // Rule and setting temperatures are truncated to int when copied into
                            // the editable fields.
                            updateHomeLeaveModeSetting((int)displayedValue.getHomeLeaveModeForCooling().getTempRule(),
                                    (int)displayedValue.getHomeLeaveModeForHeating().getTempRule(),
                                    (int)displayedValue.getHomeLeaveModeForCooling().getTempSetting(),
                                    (int)displayedValue.getHomeLeaveModeForHeating().getTempSetting(),
                                    displayedValue.getHomeLeaveModeForCooling().getAirFlow(),
                                    displayedValue.getHomeLeaveModeForHeating().getAirFlow());

                            // The accordion opens only once the fetched settings are on screen.
                            isHiddenAutoHeatingSetting.postValue(false);
                        }

                        break;
                    // Result 1 shows a conflict message and offers no retry.
                    case 1:

                        AlertDialogs.showNormalDialog(R.string.notitle, R.string.dialog_request_aircon_status_conflict, R.string.button_ok);
                        break;
                    // Unauthorized results only close the progress dialog.
                    case Code.UN_AUTHORIZED:
                        break;
                    default:
                        AlertDialogs.createErrorLinkConfirmDialog(R.string.notitle,
                                R.string.dialog_unexpected_error_retry_link, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                                (dialog, which) -> {
                                    doGetHomeLeaveMode();
                                },
                                (dialog, which) -> {
                                },
                                getErrorCodeForHomeLeaveModeStateRequest());
                        break;
                }

            });
        }

        @Override
        public void onError(Throwable e) {
            // Unauthorized closes progress silently. Too-many-requests offers a plain retry, and
            // VersionUpException posts the version-up event. Any other error gets the error-link
            // retry dialog.
            handler.post(() -> {
                MainActivity.instance.dismissProgressDialog();
                if (e instanceof UnauthorizedException) {
                    return;
                }

                if (e instanceof TooManyRequestsException) {
                    AlertDialogs.showYesNoDialog(R.string.notitle, R.string.dialog_too_many_requests, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (dialog, which) -> {
                                doGetHomeLeaveMode();
                            },
                            (dialog, which) -> {
                            },
                            getErrorCode()
                    );

                    return;
                } else if (e instanceof VersionUpException) {
                    // アップバージョン促し画面表示
                    EventBus.getDefault().post(new AppVersionUpEvent(true));

                    return;
                }

                AlertDialogs.createErrorLinkConfirmDialog(R.string.notitle,
                        R.string.dialog_unexpected_error_retry_link, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                            doGetHomeLeaveMode();
                        },
                        (dialog, which) -> {
                        },
                   getErrorCodeForHomeLeaveModeStateRequest());
            });
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 在宅不要モード設定を取得する
     */
    public void doGetHomeLeaveMode() {

        // Does nothing on models without home-leave mode. Otherwise it shows progress, clears the
        // app error code and runs the fetch behind a version check; the retry dialogs call it as
        // well.
        if (!ModelNoType.getModelNoType(modelNo).enableHomeLeaveMode()) {
            return;
        }

        MainActivity.instance.showProgressDialog();
        AirconApp.getInstance().setErrorCode(null);
        this.checkAppVersion(AppVersionCheckStatus.HOME_LEAVE_MODE_ACCORDION);

    }

    /**
     * 気温監視のアコーディオンをクリックしたときの画面表示制御
     */
    public void onClickTempInformationAccordion() {
        if (this.isHiddenTempInformationSetting.getValue() == null) {
            return;
        } else {
            // nop
        }
        this.isHiddenTempInformationSetting.postValue(!this.isHiddenTempInformationSetting.getValue());
    }

    /**
     * 在宅不要モードのアコーディオンをクリックしたときの画面表示制御
     */
    public void onClickHomeLeaveModeAccordion() {
        if (this.isHiddenAutoHeatingSetting.getValue() == null) {
            return;
        } else {
            // nop
        }

        // isHidden is the requested new state. Opening is debounced and fetches first when the
        // settings are not loaded; closing always posts directly.
        final boolean isHidden = ! this.isHiddenAutoHeatingSetting.getValue();
        if (!isHidden) {
            // 表示する場合、未取得なら設定を取得する
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            } else {
                // nop
            }

            if (this.canGetHomeLeaveModeSettings) {
                doGetHomeLeaveMode();
            } else {
                this.isHiddenAutoHeatingSetting.postValue(isHidden);
            }
        } else {
            this.isHiddenAutoHeatingSetting.postValue(isHidden);
        }
    }

    /**
     * 気温監視の高温を下げるボタンをクリックしたときの処理
     */
    public void onClickTempInformationHighTempDownButton() {
        doAddTempForTempInformation(TempInformationActionType.HighTemp,  Constants.TempAddType.Sub);
    }

    /**
     * 気温監視の高温を上げるボタンをクリックしたときの画面表示制御
     */
    public void onClickTempInformationHighTempUpButton() {
        doAddTempForTempInformation(TempInformationActionType.HighTemp,  Constants.TempAddType.Add);
    }

    /**
     * 気温監視の低温を下げるボタンをクリックしたときの画面表示制御
     */
    public void onClickTempInformationLowTempDownButton() {
        doAddTempForTempInformation(TempInformationActionType.LowTemp,  Constants.TempAddType.Sub);
    }

    /**
     * 気温監視の低温を上げるボタンをクリックしたときの画面表示制御
     */
    public void onClickTempInformationLowTempUpButton() {
        doAddTempForTempInformation(TempInformationActionType.LowTemp,  Constants.TempAddType.Add);
    }

    /**
     * 気温監視の操作対象
     */
    private enum TempInformationActionType {
        HighTemp,
        LowTemp;

        public boolean isHigh() {
            switch (this) {
                case HighTemp:
                    return true;
            }
            return false;
        }
    }

    /**
     * 気温監視の温度を切り替える
     * @param  actionType 対象となる温度
     * @param tempAddType 変化タイプ
     */
    private void doAddTempForTempInformation(@NonNull final TempInformationActionType actionType, @NonNull Constants.TempAddType tempAddType) {
        // Works on the Celsius threshold for the chosen side. An unset value jumps to 0 on up and
        // to 52 on down. A set value is stepped with addTemp, and a step that returns the same
        // value clears it back to unset. Example: with high unset, pressing down makes high 52.
        Integer targetTemp = actionType.isHigh() ? this.highTempValue : this.lowTempValue;
        Integer changedTemp;
        int defaultTemp;
        if (targetTemp == null) {
            // 未設定の場合は下限または上限の値とする
            defaultTemp = 0;
            if (tempAddType == Constants.TempAddType.Add) {
                defaultTemp = 0;
            } else {
                // nop
                defaultTemp = 52;
            }
            changedTemp = defaultTemp;
        } else {
            // nop
            changedTemp = (int)airconStatChangeUseCase.addTemp(targetTemp, Constants.TempItemType.tempInformation, tempAddType, tempUnit);
            if (changedTemp == targetTemp) {
                // 変化しない場合は未設定に戻す
                changedTemp = null;
            } else {
                // nop
            }
        }

        if (actionType.isHigh()) {
            this.highTempValue = changedTemp;
        } else {
            // nop
            this.lowTempValue = changedTemp;
        }
        this.statChange = true;
        updateViewForTempInformation();
    }

    /**
     * 内部項目に基づき温度を表示させる
     */
    private void updateViewForTempInformation() {
        // Null shows "-"; any other value shows as-is in Celsius, or converted with
        // Util.temperatureCtoF.
        this.highTemp.postValue(this.highTempValue == null ? "-" : String.valueOf((this.tempUnit.isCelsius() ? this.highTempValue : Util.temperatureCtoF(this.highTempValue))));
        this.lowTemp.postValue(this.lowTempValue == null ? "-" : String.valueOf((this.tempUnit.isCelsius() ? this.lowTempValue : Util.temperatureCtoF(this.lowTempValue))));
    }

    /**
     * 本画面のエラーコードを作成する。
     * @return エラーコード
     */
    private ErrorCodeEntity getErrorCode(final ErrorCodeEntity.ProcessErrorType errorType, final ErrorCodeEntity.ErrorCodeApiType errorCodeApiType) {
        // Builds a new error code with an explicit process type and API type, always tagged with
        // the A12OptionSetting view type.
        ErrorCodeEntity errorCode = new ErrorCodeEntity(errorType);
        errorCode.setErrorCodeApiType(errorCodeApiType);
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A12OptionSetting);
        return errorCode;
    }

    private ErrorCodeEntity getErrorCode() {
        // Reuses the app-wide error code when one was recorded, and otherwise creates an empty
        // one. In both cases only the view type is set here, so the returned object may be the
        // shared instance.
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (errorCode == null) {
            errorCode = new ErrorCodeEntity();
        } else {
            // nop
        }
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A12OptionSetting);
        return errorCode;
    }

    private ErrorCodeEntity getErrorCodeForHomeLeaveModeStateRequest() {
        // Takes the API type from the app-wide error code when there is one, and uses None
        // otherwise, under the HomeLeaveModeStateRequest process type.
        ErrorCodeEntity.ErrorCodeApiType errorCodeApiType = ErrorCodeEntity.ErrorCodeApiType.None;
        if (AirconApp.getInstance().getErrorCode() != null) {
            errorCodeApiType = AirconApp.getInstance().getErrorCode().getErrorCodeApiType();
        } else {
            // nop
        }
        return getErrorCode(ErrorCodeEntity.ProcessErrorType.HomeLeaveModeStateRequest, errorCodeApiType);
    }
}
