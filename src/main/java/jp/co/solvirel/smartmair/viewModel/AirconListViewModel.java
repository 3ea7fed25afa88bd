/*
 * Runs the air-conditioner list screen. It fetches the unit list, registers and deletes units,
 * sends state changes, opens wireless LAN setup, shows unread notifications and schedules the
 * periodic refresh. Fetch, register, delete and update first pass an app version check, except a
 * fetch made while AP mode is connected. The requested AppVersionCheckStatus is kept in a field,
 * and the version observer uses it to hand off to the matching use case and one of four RxJava
 * observers. Results reach the UI as EventBus GetAirconListEvent posts and LiveData values, while
 * dialogs and screen changes go through MainActivity.instance and AlertDialogs. Overlapping
 * operations would share targetAirconInfo and status.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.event.GetAirconListEvent;
import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.AirconList;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.presenter.subPresenter.UnreadNotificationPresenter;
import jp.co.solvirel.smartmair.presenter.subPresenter.UnreadNotificationPresenterInterface;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.UnreadNotificationInformationRepository;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.InstructionFindAirconFragment;
import jp.co.solvirel.smartmair.ui.fragment.InstructionWirelessLanInitializationFragment;
import jp.co.solvirel.smartmair.ui.fragment.WirelessLANSettingFragment;
import jp.co.solvirel.smartmair.usecase.FavoriteInfoUseCase;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconListUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconStatChangeUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconStatSaveUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.ExclusiveReViewAirconList;
import jp.co.solvirel.smartmair.util.AirconInfoLoadUtil;
import jp.co.solvirel.smartmair.util.AirconRegisterOverCapacityException;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.DelayTaskTimer;
import jp.co.solvirel.smartmair.util.TooManyRequestsException;
import jp.co.solvirel.smartmair.util.UnauthorizedException;
import jp.co.solvirel.smartmair.util.VersionUpException;

import org.greenrobot.eventbus.EventBus;

/**
 * Although this is an AndroidX ViewModel, it reaches the activity through the static
 * MainActivity.instance. That activity must therefore exist whenever a method here shows progress,
 * a dialog or a fragment.
 */
public class AirconListViewModel extends ViewModel {
    private static final String TAG = "AirconListViewModel";

    /**
     * Static handler bound to the main looper, shared by every instance. Observer callbacks post
     * their dialog and timer work through it, so that work runs on the UI thread whatever thread
     * delivers the callback.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * REFRESH is posted when a list fetch starts.
     */
    public enum RefreshSearchButtonStatus{
        REFRESH, REFRESHED,
    }

    /**
     * Tells the version-check observer which operation to run once the check passes, and which
     * operation a Yes on a retry dialog repeats.
     */
    public enum AppVersionCheckStatus {
        LOAD, REGISTER, DELETE, UPDATE
    }

    /** 表示モード */
    public Integer applicationMode = 0;

    /** エアコンリスト */
    private List<AirconList> airconListsData;
    /** 指定エアコンの情報 */
    private AirconList targetAirconInfo;
    /**
     * The unit whose change was last sent. updateObserver reads its operation data even if
     * targetAirconInfo has been replaced since the send.
     */
    private AirconList updateTargetAircon;

    /** エアコンリロードのカウンター */
    private int reloadCounter = 0;
    /**
     * Supplies the temperature unit that is stamped onto every list item.
     */
    private final AppSettingRepository appSettingRepository = new AppSettingRepository();
    private final AirconRepository airconRepository = new AirconRepository();

    private final AirconStatChangeUseCase airconStatChangeUseCase = new AirconStatChangeUseCase();

    /** 運転更新実行フラグ */
    private boolean hasOperationUpdate = false;

    /** 未登録エアコン検索のフラグ */
    private boolean nonRegisteredSearchFlag;

    /** 未読通知が可能かどうか */
    private boolean canDoUnreadNotification = false;

    /** 未登録エアコン検索の呼び出し元 */
    private String instructionRoot = null;

    /** 初期化の時のエラーメッセージ */
    private Integer errorMessageId = null;

    /**
     * Posting true asks observers of this LiveData to start a fresh load. The periodic timer and
     * the unregistered-unit search both use it. searchBtnReset posts false.
     */
    public MutableLiveData<Boolean> restart = new MutableLiveData<>();

    /**
     * False while a fetch or an update is running. It becomes true when the list flow finishes
     * without a follow-up step such as the unread notification.
     */
    private MutableLiveData<Boolean> asyncTaskDone = new MutableLiveData<>();
    /**
     * Carries the presenter's decision on whether to show the notification badge.
     */
    public MutableLiveData<Boolean> badgeView = new MutableLiveData<>();

    /**
     * Retry and modal dialogs opened by the private helpers are cancelled after this many
     * milliseconds, which is 15 seconds.
     */
    private final long DIALOG_AUTO_CANCEL = 15000;//ms
    /**
     * One-shot guard shared by both dialog helpers, so only the first Yes or No tap of a dialog
     * runs its listener. Opening a new dialog re-arms it for that dialog.
     */
    private boolean canRetryDialogAction;

    /**
     * Set by checkAppVersion and read when the version response arrives. A second check issued
     * before the first response arrives changes which operation runs.
     */
    private AppVersionCheckStatus status = null;
    public final MutableLiveData<RefreshSearchButtonStatus> refreshSearchButtonStatus = new MutableLiveData<>();

    public void getAirconList() {
        // Stops the refresh timer so a scheduled reload cannot overlap this manual fetch.
        DelayTaskTimer.stopDelayTask();
        MainActivity.instance.showProgressDialog();
        refreshSearchButtonStatus.postValue(RefreshSearchButtonStatus.REFRESH);
        Log.d(TAG, String.valueOf(nonRegisteredSearchFlag));

        // Marks the list flow as busy. The fetch observer's onComplete sets it back to true, or
        // the unread-notification step does.
        asyncTaskDone.postValue(false);

        AirconListUseCase aluc = new AirconListUseCase();
        applicationMode = aluc.getSelectMode();
        // Mode 0 goes straight to the version check. A null mode or any other value waits one
        // second, then fetches directly if AP mode is connected, without a version check, and
        // otherwise falls back to the version check.
        if(applicationMode != null &&
                applicationMode == 0){

            checkAppVersion(AppVersionCheckStatus.LOAD);
            return;
        }

        // 1秒後にAPモード接続状態を確認
        handler.postDelayed(() -> {
            // AP接続確認
            if(aluc.hasAPModeConnected()){
                // APモード接続済みの場合
                aluc.getAirconList(observer, nonRegisteredSearchFlag);
            }else{
                // APモード未接続の場合
                checkAppVersion(AppVersionCheckStatus.LOAD);
            }
        }, 1000);
    }

    /**
     * Replaces the held list with the one stored on the device. Doing this also gives getCycleTime
     * a list to scan before any server fetch has succeeded.
     */
    public List<AirconList> getDefaultAirconList() {
        //初期値は端末に持っている
        airconListsData = new AirconListUseCase().getDefaultAirconList();

        airconListsData.forEach(list ->{
            list.setTempUnit(appSettingRepository.getTempUnit());
        });
        return airconListsData;
    }

    /**
     * Raw Observer for list fetches; onNext casts the emitted object to List<AirconList>.
     */
    private Observer observer = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            List<AirconList> list = (List<AirconList>) o;
            airconListsData = list;

            // Stamps the current temperature-unit setting onto every item, in the same way
            // getDefaultAirconList does, so displayed temperatures follow the setting.
            airconListsData.forEach(airconList -> {
                airconList.setTempUnit(appSettingRepository.getTempUnit());
            });

            EventBus.getDefault().post(new GetAirconListEvent(airconListsData));
            // A fresh list clears the pending-update flag. An update response arriving after this
            // point then skips the run/stop completion dialog.
            hasOperationUpdate = false;

            MainActivity.dismissProgressDialogStatic();
        }

        @Override
        public void onError(Throwable e) {
            // On failure the progress dialog is closed and a retry dialog is shown; No resumes
            // the periodic refresh.
            Log.e("AirconAppDebugLog:", e.getMessage(), e);

            MainActivity.dismissProgressDialogStatic();

            // For an authorization failure this method shows no dialog and does not restart the
            // timer.
            if (e instanceof UnauthorizedException) {
                return;
            }

            // The timer is stopped again on the main thread just before the dialog opens.
            handler.post(() -> {
                DelayTaskTimer.stopDelayTask();
                showRetryDialog(
                        R.string.dialog_aircon_get_title,
                        R.string.dialog_unexpected_error_retry_link,
                        R.string.dialog_answer_yes,
                        R.string.dialog_answer_no,
                        // yesは再実行
                        (dialog, which) -> getAirconList(),
                        // noは定期更新を再開
                        (dialog, which) -> startCycleUpdate(),
                        getErrorCode()
                );
            });
        }

        @Override
        public void onComplete() {
            Log.d("AirconAppDebugLog:airconList", "getListComplete");
            // Checked in order: a search started with a caller root shows the search-complete
            // dialog, then a pending unread-notification check runs, and otherwise the flow is
            // marked done.
            if(instructionRoot != null) {
                // 未登録エアコン検索後のエアコン一覧取得の場合は以下のメッセージを表示
                handler.post(() -> AlertDialogs.showModalDialog(R.string.notitle,
                        R.string.dialog_search_unregistered_aircon_complete_message,
                        R.string.button_ok,
                        R.string.dialog_search_unregistered_aircon_complete_message_reconnect,
                        (dialog, which) -> {
                            // Clearing the root here makes isShowSearchAirconCompleteDialog return
                            // false once the user has acknowledged the dialog.
                            instructionRoot = null;
                            asyncTaskDone.postValue(true);
                        }, (dialog, which) -> goRedisplayAircon(), null));
            } else if (canDoUnreadNotification) {
                // 未読通知機能が利用可能な場合
                canDoUnreadNotification = false;
                doUnreadNotification();
            } else {
                asyncTaskDone.postValue(true);
            }
        }
    };

    /**
     * Deletion is deferred until the version check passes; deleteObserver then receives the
     * result.
     */
    public void airconDelete(final AirconList airconInfo) {
        this.targetAirconInfo = airconInfo;
        MainActivity.instance.showProgressDialog();
        checkAppVersion(AppVersionCheckStatus.DELETE);
    }

    /**
     * Emitted values are ignored; success is signalled only by onComplete.
     */
    private final Observer<Object> deleteObserver = new Observer<Object>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object result) {
        }

        @Override
        public void onError(Throwable th) {
            // The timer is stopped before any branch, so while a dialog is open no refresh fires
            // until startCycleUpdate runs again.
            DelayTaskTimer.stopDelayTask();
            MainActivity.instance.dismissProgressDialog();

            Log.e(TAG, th != null ? th.getMessage() : "", th);

            if (th instanceof UnauthorizedException) {
                return;
            }

            // A connection failure uses the plain modal dialog, while rate limiting and other
            // errors use the retry dialog with the error link.
            if (th instanceof ConnectException) {
                handler.post(() -> showModalDialog(
                        R.string.dialog_aircon_delete_title,
                        R.string.dialog_network_error_retry,
                        R.string.dialog_answer_yes,
                        R.string.dialog_answer_no,
                        // yesは再実行
                        (dialog, which) -> airconDelete(targetAirconInfo),
                        // noは定期更新を再開
                        (dialog, which) -> startCycleUpdate(),
                        getErrorCode()
                ));
                return;
            }

            if(th instanceof TooManyRequestsException){
                handler.post(() -> showRetryDialog(
                        R.string.dialog_aircon_delete_title,
                        R.string.dialog_too_many_requests,
                        R.string.dialog_answer_yes,
                        R.string.dialog_answer_no,
                        (dialog, which) -> airconDelete(targetAirconInfo),
                        (dialog, which) -> startCycleUpdate(),
                        getErrorCode()
                ));
                return;
            }

            // A required version upgrade shows no dialog; the event asks the UI to show the
            // upgrade layout.
            if (th instanceof VersionUpException) {
                handler.post(() -> EventBus.getDefault().post(new AppVersionUpEvent(true)));
                return;
            }

            handler.post(() -> showRetryDialog(
                    R.string.dialog_aircon_delete_title,
                    R.string.dialog_unexpected_error_retry_link,
                    R.string.dialog_answer_yes,
                    R.string.dialog_answer_no,
                    // yesは再実行
                    (dialog, which) -> airconDelete(targetAirconInfo),
                    // noは定期更新を再開
                    (dialog, which) -> startCycleUpdate(),
                    getErrorCode()
            ));

        }

        // Local favourite and reservation data are removed using the ID of targetAirconInfo, then
        // the list is fetched again.
        @Override
        public void onComplete() {
            // お気に入り登録情報削除
            doDeleteFavoriteInfo();

            // 運転予約情報削除
            doDeleteOperationData();

            MainActivity.instance.dismissProgressDialog();
            getAirconList();
        }
    };


    /**
     * 指定されたエアコン情報でエアコン制御
     */
    private void airconUpdate() {
        // 運転更新フラグをセット
        hasOperationUpdate = true;
        // 補正した希望温度をセット
        targetAirconInfo.setPresetTemp(airconStatChangeUseCase.adjustTemp(targetAirconInfo));

        //UIに表示する
        EventBus.getDefault().post(new GetAirconListEvent(airconListsData));

        // Keeps a separate reference so the completion message reflects the unit that was sent.
        updateTargetAircon = targetAirconInfo;
        // The stat-change flag is cleared right after the save request is issued, not when its
        // response arrives.
        new AirconStatSaveUseCase().statSave(updateObserver, targetAirconInfo.getAirconDetailInfo());
        // 状態変更フラグの解除
        targetAirconInfo.setStatChangeFlag(false);
    }

    /**
     * Registration is deferred until the version check passes; insertObserver then receives the
     * result.
     */
    public void airconRegister(final AirconList airconList) {
        this.targetAirconInfo = airconList;
        MainActivity.instance.showProgressDialog();
        checkAppVersion(AppVersionCheckStatus.REGISTER);
    }

    /**
     * Receives the registration result. A false Boolean means the server refused, and completion
     * reloads the list.
     */
    private final Observer<Object> insertObserver = new Observer<Object>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object result) {
            MainActivity.instance.dismissProgressDialog();
            // Only a Boolean false triggers the error dialog. True or any other type does nothing
            // here, and onComplete goes on to reload.
            if(result instanceof Boolean){
                Boolean ret = (Boolean)result;

                if(!ret){
                    handler.post(() -> {
                        DelayTaskTimer.stopDelayTask();
                        AlertDialogs.showNormalDialog(MainActivity.instance.getText(R.string.dialog_aircon_register_title),
                                MainActivity.instance.getText(R.string.dialog_aircon_register_body_error),
                                MainActivity.instance.getText(R.string.dialog_answer_yes),
                                (dialog, which) -> startCycleUpdate()
                        );
                    });
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            MainActivity.instance.dismissProgressDialog();

            Log.e(TAG, th != null ? th.getMessage() : "", th);

            if (th instanceof UnauthorizedException) {
                return;
            }

            // When the registration limit is reached, Yes leads to the wireless LAN initialization
            // instructions and No resumes the periodic refresh.
            if (th instanceof AirconRegisterOverCapacityException) {
                handler.post(() -> {
                    DelayTaskTimer.stopDelayTask();
                    AlertDialogs.showModalDialog(R.string.dialog_aircon_register_title,
                            R.string.dialog_aircon_register_over_capacity, R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            (dialog, which) -> goWirelessLanInitialization(),
                            (dialog, which) -> {
                                // 定期更新を再開
                                startCycleUpdate();
                            }, null);
                });

                return;
            }

            if (th instanceof ConnectException) {
                handler.post(() -> {
                    DelayTaskTimer.stopDelayTask();
                    showModalDialog(
                            R.string.dialog_aircon_get_title,
                            R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            // yesは再実行
                            (dialog, which) -> airconRegister(targetAirconInfo),
                            // noは定期更新を再開
                            (dialog, which) -> {
                                startCycleUpdate();
                            },
                            getErrorCode()
                    );
                });
                return;
            }

            if (th instanceof VersionUpException) {
                handler.post(() -> {
                    DelayTaskTimer.stopDelayTask();
                    EventBus.getDefault().post(new AppVersionUpEvent(true));
                });
                return;
            }

            if(th instanceof TooManyRequestsException){
                handler.post(() -> {
                    DelayTaskTimer.stopDelayTask();
                    showModalDialog(
                            R.string.notitle,
                            R.string.dialog_too_many_requests,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            // yesは再実行
                            (dialog, which) -> airconRegister(targetAirconInfo),
                            // noは定期更新を再開
                            (dialog, which) -> {
                                startCycleUpdate();
                            },
                            getErrorCode()
                    );
                });
                return;
            }

            handler.post(() -> {
                DelayTaskTimer.stopDelayTask();
                showRetryDialog(
                        R.string.dialog_aircon_get_title,
                        R.string.dialog_unexpected_error_retry_link,
                        R.string.dialog_answer_yes,
                        R.string.dialog_answer_no,
                        // yesは再実行
                        (dialog, which) -> airconRegister(targetAirconInfo),
                        // noは定期更新を再開
                        (dialog, which) -> {
                            startCycleUpdate();
                        },
                        getErrorCode()
                );
            });
        }

        // After a successful registration the list is fetched again, which runs a new version
        // check unless AP mode applies.
        @Override
        public void onComplete() {
            MainActivity.instance.dismissProgressDialog();
            Log.d("AirconAppDebugLog:airconList", "registerComplete");
            getAirconList();
        }
    };


    /**
     * Receives the server reply to a state change. Its result code picks the dialog shown and
     * whether the stored state is saved.
     */
    private final Observer<Aircon> updateObserver = new Observer<Aircon>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Aircon responseAirconData) {
            MainActivity.instance.dismissProgressDialog();
            Log.d("AirconAppDebugLog:airconUpdate", "エアコン状態更新");

            // Result codes handled here: 0 success, 1 exclusive-control conflict, 10 or 11
            // indoor-unit communication failure, 12 operation prohibited. Any other code offers a
            // retry of the same change.
            switch(responseAirconData.getResult()) {
                case 0:
                    Log.d("AirconAppDebugLog:", "状態更新正常終了");
                    // 状態保存
                    new AirconStatSaveUseCase().statSaveDB(responseAirconData);
                    // 運転更新完了アラートを表示
                    if (hasOperationUpdate) {
                        hasOperationUpdate = false;
                        // Operation data 1 selects the "running" message and any other value
                        // selects the "stopped" message. For example, 0 shows
                        // dialog_aircon_operation_to_stop.
                        AlertDialogs.showDoneInitialDialog((updateTargetAircon.getOperationData() == 1) ?
                                        R.string.dialog_aircon_operation_to_run : R.string.dialog_aircon_operation_to_stop,
                                R.string.dialog_answer_yes, (dialog, which) -> startCycleUpdate());
                    }
                    break;
                case 1:
                    // 排他制御
                    Log.d("AirconAppDebugLog:airconUpdate", "排他制御");
                    // 応答内容でエアコン一覧を再表示
                    AlertDialogs.showDoneInitialDialog(R.string.dialog_aircon_exclusive_error,
                            R.string.dialog_answer_yes, (dialog, which) -> {
                                // After OK, the held list is rebuilt from the conflicting
                                // response, that response is saved and redisplayed, and then the
                                // timer restarts.
                                airconListsData = new ExclusiveReViewAirconList().makeReViewData(airconListsData, responseAirconData);
                                new AirconStatSaveUseCase().statSaveDB(responseAirconData);
                                EventBus.getDefault().post(new GetAirconListEvent(airconListsData));
                                hasOperationUpdate = false;
                                startCycleUpdate();
                            });
                    break;
                // Both codes reload the whole list after OK instead of retrying the change.
                case 10:
                case 11:
                    Log.d("AirconAppDebugLog:", "室内機とインターフェースの通信ができません。");
                    Log.d("AirconAppDebugLog:", responseAirconData.getResult().toString());
                    AlertDialogs.showDoneInitialDialog(R.string.dialog_aircon_operation_internal_error,
                            R.string.dialog_answer_yes, (dialog, which) -> getAirconList());
                    break;
                // A prohibited operation also just reloads the list after OK.
                case 12:
                    AlertDialogs.showDoneInitialDialog(R.string.dialog_aircon_operation_internal_prohibited,
                            R.string.dialog_answer_yes, (dialog, which) -> getAirconList());
                    break;
                default:
                    Log.d("AirconAppDebugLog:", "状態更新失敗");
                    Log.d("AirconAppDebugLog:", responseAirconData.getResult().toString());
                    showRetryDialog(
                            R.string.notitle,
                            R.string.dialog_unexpected_error_retry_link,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            // yesは再実行
                            (dialog, which) -> updateControl(targetAirconInfo),
                            // noは定期更新を再開
                            (dialog, which) -> {
                                startCycleUpdate();
                            },
                            getErrorCode()
                    );
                    break;
            }

        }

        @Override
        public void onError(Throwable th) {
            MainActivity.instance.dismissProgressDialog();

            Log.e("AirconAppDebugLog:", "null" + "エラー", th);

            if (th instanceof UnauthorizedException) {
                return;
            }

            // Unlike the fetch errors, No here reloads the list instead of only restarting the
            // timer.
            if (th instanceof TooManyRequestsException) {
                handler.post(() -> showModalDialog(
                        R.string.notitle,
                        R.string.dialog_too_many_requests,
                        R.string.dialog_answer_yes,
                        R.string.dialog_answer_no,
                        // yesは再実行
                        (dialog, which) -> updateControl(targetAirconInfo),
                        // noはエアコン一覧再取得
                        (dialog, which) -> getAirconList(),
                        getErrorCode()
                ));
                return;
            }

            // The upgrade event is posted directly, without going through the handler.
            if (th instanceof VersionUpException) {
                EventBus.getDefault().post(new AppVersionUpEvent(true));
                return;
            }

            handler.post(() -> showRetryDialog(
                    R.string.notitle,
                    R.string.dialog_unexpected_error_retry_link,
                    R.string.dialog_answer_yes,
                    R.string.dialog_answer_no,
                    // yesは再実行
                    (dialog, which) -> updateControl(targetAirconInfo),
                    // noはエアコン一覧再取得
                    (dialog, which) -> getAirconList(),
                    getErrorCode()
            ));
        }

        @Override
        public void onComplete() {
            Log.d("AirconAppDebugLog:airconList", "updateComplete");
            MainActivity.instance.dismissProgressDialog();
        }
    };

    /**
     * Checks run in order: whether the unit allows Wi-Fi setup, then whether its IP address is
     * known. Only when both pass does the setup screen open.
     */
    public void wifiSetting(AirconList airconInfo) {

        if (!new AirconListUseCase().canWifiSetting(airconInfo.getAirconId())) {
            DelayTaskTimer.stopDelayTask();

            AlertDialogs.showNormalDialog(MainActivity.instance.getText(R.string.dialog_aircon_register_title),
                    MainActivity.instance.getText(R.string.dialog_aircon_register_body_error),
                    MainActivity.instance.getText(R.string.dialog_answer_yes),
                    (dialog, which) -> startCycleUpdate()
            );

            return;
        }

        // A null address means the unit cannot be reached; the dialog's Yes calls this method
        // again with the same unit.
        String ipAddress = new AirconListUseCase().getAirconIpAddress(airconInfo.getAirconId());
        if (ipAddress == null) {
            DelayTaskTimer.stopDelayTask();

            AlertDialogs.showModalDialog(R.string.dialog_network_error_title,
                    R.string.dialog_network_error_retry,
                    R.string.dialog_answer_yes,
                    R.string.dialog_answer_no,
                    (dialog, which) -> wifiSetting(airconInfo),
                    (dialog, which) -> startCycleUpdate(), null);
        } else {
            // The unit's ID, name and address are handed to the setup fragment as arguments under
            // these keys.
            Bundle data = new Bundle();
            data.putString("airconId", airconInfo.getAirconId());
            data.putString("airconName", airconInfo.getAirconName());
            data.putString("ipAddress", ipAddress);
            WirelessLANSettingFragment wirelessLANSettingFragment = new WirelessLANSettingFragment();
            wirelessLANSettingFragment.setArguments(data);
            MainActivity.instance.transitFragment(wirelessLANSettingFragment);
            // The timer is stopped after the transition, so no reload fires while the setup screen
            // is showing.
            DelayTaskTimer.stopDelayTask();
        }
    }

    /**
     * Marks the unit as changed, pauses the refresh and runs the version check. The UPDATE status
     * then leads to airconUpdate.
     */
    public void updateControl(final AirconList airconInfo) {
        this.targetAirconInfo = airconInfo;
        // airconUpdate clears this flag once the save request has been issued.
        targetAirconInfo.setStatChangeFlag(true);
        DelayTaskTimer.stopDelayTask();

        MainActivity.instance.showProgressDialog();

        asyncTaskDone.postValue(false);

        checkAppVersion(AppVersionCheckStatus.UPDATE);
    }

    /**
     * エアコン検索ボタン押下時の確認ダイアログ表示
     */
    public void searchBtnClick() {

        // Yes opens the find-unit instructions and stops the timer. No starts an unregistered-unit
        // search with no caller root, so no completion dialog follows it.
        AlertDialogs.showModalDialog(R.string.notitle,
                R.string.dialog_instruction_find_aircon_message,
                R.string.dialog_answer_yes, R.string.dialog_answer_no,
                (dialog, which) -> {
                    goFindAircon();
                    DelayTaskTimer.stopDelayTask();
                },
                (dialog, which) -> {
                    //未登録エアコンを検索
                    doSearchNonRegisteredAircon(null);
                },
                null);
    }

    /**
     * The flag is passed to the next list fetch. The restart signal lets the screen start that
     * fetch.
     */
    public void doSearchNonRegisteredAircon(String instructionRoot) {
        this.instructionRoot = instructionRoot;
        nonRegisteredSearchFlag = true;
        restart.postValue(true);
    }

    /**
     * Ends search mode, so later fetches are normal list requests.
     */
    public void searchBtnReset() {
        nonRegisteredSearchFlag = false;
        restart.postValue(false);
    }

    /**
     * errorMessageId stays set until OK is tapped, so isShowInitialErrorDialog reports a pending
     * dialog.
     */
    public void showInitialErrorDialog(int messageId) {
        errorMessageId = messageId;
        AlertDialogs.showDoneInitialDialog(messageId,
                R.string.dialog_answer_yes, (dialog, which) -> {
            errorMessageId = null;
            // The device-stored list is shown first, then a server fetch runs.
            getDefaultAirconList();

            EventBus.getDefault().post(new GetAirconListEvent(airconListsData));

            getAirconList();
        });
    }

    public boolean isShowSearchAirconCompleteDialog(){
        return instructionRoot != null;
    }

    public boolean isShowInitialErrorDialog(){
        return errorMessageId != null;
    }

    private void goFindAircon() {
        InstructionFindAirconFragment instructionFindAirconFragment = new InstructionFindAirconFragment();
        MainActivity.instance.transitFragment(instructionFindAirconFragment);
    }

    /**
     * The root is copied into the fragment arguments before it is cleared, so the search-complete
     * state ends once the screen is left.
     */
    private void goRedisplayAircon() {
        Bundle data = new Bundle();
        data.putString("instructionRoot", instructionRoot);
        instructionRoot = null;
        InstructionFindAirconFragment instructionFindAirconFragment = new InstructionFindAirconFragment();
        instructionFindAirconFragment.setArguments(data);
        MainActivity.instance.transitFragment(instructionFindAirconFragment);
    }

    private void goWirelessLanInitialization() {
        InstructionWirelessLanInitializationFragment instructionWirelessLanInitializationFragment = new InstructionWirelessLanInitializationFragment();
        MainActivity.instance.transitFragment(instructionWirelessLanInitializationFragment);
    }

    /**
     * The refresh is paused while the presenter runs. Every callback outcome ends in a dialog or a
     * timer restart.
     */
    private void doUnreadNotification() {
        DelayTaskTimer.stopDelayTask();

        UnreadNotificationPresenter presenter = new UnreadNotificationPresenter();
        presenter.doUnreadNotification(new UnreadNotificationPresenterInterface() {
            @Override
            public void doneUnreadNotification(UnreadNotificationPresenter.ErrorType error,
                                               boolean isShowUnreadNotification,
                                               int numberOfUnread,
                                               boolean isShowBadgeView) {
                // The badge is updated before the error type is examined, so it is posted even
                // when the check failed.
                badgeView.postValue(isShowBadgeView);
                switch (error) {
                    case notConnected:
                        showUnreadNotificationNetworkError();
                        break;
                    case failed:
                        showUnreadNotificationProcessError();
                        break;
                    default:
                        if (isShowUnreadNotification) {
                            showUnreadNotification(numberOfUnread);
                        } else {
                            startCycleUpdate();
                        }
                        break;
                }
            }
        });
    }

    private void showUnreadNotification(int numberOfUnread) {
        UnreadNotificationInformationRepository unreadNotificationInformationRepository = new UnreadNotificationInformationRepository();
        // Every stored notification is marked as notified before the dialog appears, regardless of
        // how the dialog is closed.
        unreadNotificationInformationRepository.updateAllNotified();

        handler.post(() -> AlertDialogs.showNormalDialog(
                MainActivity.instance.getText(R.string.notitle),
                String.format(MainActivity.instance.getText(R.string.dialog_aircon_unread_notification).toString(), numberOfUnread),
                MainActivity.instance.getText(R.string.button_ok),
                (dialog, which) -> {
                    startCycleUpdate();
                }));
    }

    /**
     * Yes repeats the whole unread-notification check and No resumes the periodic refresh.
     */
    private void showUnreadNotificationNetworkError() {
        handler.post(() -> AlertDialogs.showModalDialog(R.string.notitle,
                R.string.dialog_network_error_retry,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> doUnreadNotification(),
                (dialog, which) -> startCycleUpdate(),
                getErrorCode()));
    }

    /**
     * 未読通知処理失敗時のダイアログ表示
     */
    private void showUnreadNotificationProcessError() {
        handler.post(() -> AlertDialogs.showModalDialog(R.string.notitle,
                R.string.dialog_aircon_unread_notification_error,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> doUnreadNotification(),
                (dialog, which) -> startCycleUpdate(),
                getErrorCode()));
    }

    /**
     * Entry point shared by load, register, delete and update. The status is recorded first
     * because doShowVersionUpObserver reads it when the response arrives.
     */
    public void checkAppVersion(final AppVersionCheckStatus status) {
        Log.d(TAG, "###### App Version Check ######");

        // 処理完了時復帰用
        this.status = status;

        VersionCheckUseCase vcUserCase = new VersionCheckUseCase();
        vcUserCase.doCheckVersion(doShowVersionUpObserver);

    }

    /**
     * Handles the version-check response and then starts the deferred operation.
     */
    private final Observer<VersionCheckEntity> doShowVersionUpObserver = new Observer<VersionCheckEntity>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(final VersionCheckEntity response) {
            // A missing response is treated like an unexpected error, which shows the server-error
            // retry dialog.
            if (response == null){
                Log.d(TAG, "doShowVersionUpObserver.onNext entity=null");
                onError(new Throwable());
                return;
            }

            switch (response.getResultCode()) {
                case 0:
                    // When an upgrade is required, none of the deferred operations run.
                    if (response.isShouldVersionUp()) {
                        // バージョンアップが必要な場合レイアウト表示
                        EventBus.getDefault().post(new AppVersionUpEvent(response.isShouldVersionUp()));
                    } else {

                        // 各種ステータスに応じて処理
                        switch(status){
                            // LOAD fetches through the main list observer, passing along the
                            // current search flag.
                            case LOAD:
                                new AirconListUseCase().getAirconList(observer, nonRegisteredSearchFlag);
                                break;
                            case REGISTER:
                                // Registration sends only the unit's ID and name.
                                new AirconListUseCase().airconRegister(insertObserver, targetAirconInfo.getAirconId(), targetAirconInfo.getAirconName());
                                break;
                            case DELETE:
                                new AirconListUseCase().airconDelete(deleteObserver, targetAirconInfo);
                                break;
                            case UPDATE:
                                airconUpdate();
                                break;
                            default:
                                Log.d(TAG, "doShowVersionUpObserver.onNext 不明なステータス");
                                onError(new Throwable());
                                break;
                        }

                    }
                    break;
                // A network failure reported in the result code gets its own retry dialog; Yes
                // repeats the original operation.
                case Code.NETWORK_EXCEPTION:
                    MainActivity.instance.dismissProgressDialog();
                    // 通信エラー処理：ステータスコードが90の場合
                    Log.d(TAG, "doShowVersionUpObserver.onNext 通信エラー");

                    // 通信エラー再試行の確認ダイアログを表示
                    AlertDialogs.showModalDialog(R.string.notitle,
                            R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            appVersionCheckErrorPositiveAction(status),
                            (dialog, which) -> {
                                // 定期更新を再開
                                startCycleUpdate();
                            }, getErrorCode());
                    break;
                // Any other non-zero result code is routed to onError.
                default:
                    Log.d(TAG, "doShowVersionUpObserver.onNext 予期せぬエラー");
                    onError(new Throwable());
                    break;
            }
        }

        // Called directly for null or unknown responses, as well as by the stream itself. It
        // always offers a retry of the recorded operation or a timer restart.
        @Override
        public void onError(Throwable th) {
            MainActivity.instance.dismissProgressDialog();

            Log.d(TAG, "doShowVersionUpObserver.onError 予期せぬエラー");
            Log.e(TAG, th != null ? th.getMessage() : "", th);

            // サーバーエラー再試行の確認ダイアログを表示
            AlertDialogs.showModalDialog(R.string.notitle,
                    R.string.dialog_server_error_retry,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    appVersionCheckErrorPositiveAction(status),
                    (dialog, which) -> {
                        // 定期更新を再開
                        startCycleUpdate();
                    }, getErrorCode());
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Uses the status passed in when the dialog is built, not the field, so Yes repeats the
     * operation that failed even if the field has changed since.
     */
    private DialogInterface.OnClickListener appVersionCheckErrorPositiveAction(final AppVersionCheckStatus status) {
        return (dialog, which) -> {
            switch(status){
                case LOAD:
                    getAirconList();
                    break;
                case REGISTER:
                    airconRegister(targetAirconInfo);
                    break;
                case DELETE:
                    airconDelete(targetAirconInfo);
                    break;
                case UPDATE:
                    updateControl(targetAirconInfo);
                    break;
                default:
                    Log.d(TAG, "appVersionCheckErrorPositiveAction 不明なステータス");
            }
        };
    }

    /**
     * Exposes the busy/done signal without making the field public.
     */
    public MutableLiveData<Boolean> getAsyncTaskDone() {
        return asyncTaskDone;
    }

    /**
     * Any pending timer is replaced by one that fires restart after getCycleTime milliseconds.
     * Each call increments reloadCounter, which feeds the next interval calculation until
     * resetReloadCounter runs.
     */
    public void startCycleUpdate() {
        handler.post(() -> {
            DelayTaskTimer.stopDelayTask();
            DelayTaskTimer.startDelayTask(cycleUpdate(), getCycleTime());
            reloadCounter++;
        });
    }

    /**
     * Needs airconListsData to be non-null, so a fetch or getDefaultAirconList must have run
     * first.
     */
    private int getCycleTime() {
        long creationTime = 0;
        boolean registeredFlag = false;
        // 全てのエアコン情報の状態取得時刻の最も昔のものを取得
        for (AirconList aircon : airconListsData) {
            // 登録済みの場合
            if (aircon.isRegistered()) {
                long getTime = aircon.getStatReceiveDate();
                // Keeps the oldest non-negative receive time; 0 counts as "none yet", so a later
                // value replaces it. For example, times 5000, 3000 and -1 give 3000.
                if (getTime >= 0 && (creationTime <= 0 || creationTime > getTime)) {
                    creationTime = getTime;
                }
                registeredFlag = true;
            }
        }

        // Interval calculation is delegated, using the reload count, the oldest receive time and
        // whether any unit is registered.
        return AirconInfoLoadUtil.getCycleTime(reloadCounter, creationTime, registeredFlag);
    }

    /**
     * Resets the counter that feeds the next interval calculation in getCycleTime.
     */
    public void resetReloadCounter() {
        reloadCounter = 0;
    }

    /**
     * The timer task only signals restart; the actual reload is left to observers of that
     * LiveData.
     */
    private Runnable cycleUpdate() {
        return () -> {
            restart.postValue(true);
        };
    }

    /**
     * Wraps both listeners with the one-shot guard so that only the first tap runs, and schedules
     * cancellation after DIALOG_AUTO_CANCEL.
     */
    private void showRetryDialog(int title, int message, int yesButtonMessage,
                                 int noButtonMessage,
                                 DialogInterface.OnClickListener yesListener,
                                 DialogInterface.OnClickListener noListener,
                                 final ErrorCodeEntity errorCode) {
        // Re-armed for this dialog; any older dialog still open shares the same flag.
        canRetryDialogAction = true;
        AlertDialog dialog = AlertDialogs.createErrorLinkConfirmDialog(title, message,
                yesButtonMessage, noButtonMessage,
                (d, i) -> {
                    if(canRetryDialogAction) {
                        canRetryDialogAction = false;
                        if (yesListener != null) yesListener.onClick(d, i);
                    }
                }, (d, i) -> {
                    if(canRetryDialogAction) {
                        canRetryDialogAction = false;
                        if (noListener != null) noListener.onClick(d, i);
                    }
                }, errorCode);

        // Auto-cancel is scheduled no matter what, including when a button has already been
        // tapped.
        handler.postDelayed(() -> {
            Log.d(TAG, "RetryDialog auto cancel.");
            dialog.cancel();
        }, DIALOG_AUTO_CANCEL);
    }

    /**
     * Same guard and auto-cancel as showRetryDialog, but built with
     * AlertDialogs.createModalDialog.
     */
    private void showModalDialog(int title, int message, int yesButtonMessage,
                                 int noButtonMessage,
                                 DialogInterface.OnClickListener yesListener,
                                 DialogInterface.OnClickListener noListener,
                                 final ErrorCodeEntity errorCode){
        canRetryDialogAction = true;
        AlertDialog dialog = AlertDialogs.createModalDialog(title, message,
                yesButtonMessage, noButtonMessage,
                (d, i) -> {
                    if(canRetryDialogAction) {
                        canRetryDialogAction = false;
                        if (yesListener != null) yesListener.onClick(d, i);
                    }
                }, (d, i) -> {
                    if(canRetryDialogAction) {
                        canRetryDialogAction = false;
                        if (noListener != null) noListener.onClick(d, i);
                    }
                }, errorCode);

        handler.postDelayed(() -> {
            Log.d(TAG, "RetryDialog auto cancel.");
            dialog.cancel();
        }, DIALOG_AUTO_CANCEL);
    }

    /**
     * Uses the app-wide error code when present, otherwise a new empty one, and tags it with this
     * screen's view type before the dialogs receive it.
     */
    private ErrorCodeEntity getErrorCode() {
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (errorCode == null) {
            errorCode = new ErrorCodeEntity();
        }
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A09AirconList);
        return errorCode;
    }

    /**
     * お気に入り登録情報削除
     */
    private void doDeleteFavoriteInfo() {
        // 削除処理
        FavoriteInfoUseCase.getInstance().deleteFavoriteInfo(targetAirconInfo.getAirconId());
    }

    /**
     * 運転予約情報削除
     */
    private void doDeleteOperationData() {
        // 削除処理
        airconRepository.deleteOperationData(targetAirconInfo.getAirconId());
    }

    /**
     * The flag is consumed once: the next successful fetch runs the unread-notification check and
     * clears it.
     */
    public void setCanDoUnreadNotification(boolean canDoUnreadNotification) {
        this.canDoUnreadNotification = canDoUnreadNotification;
    }
}
