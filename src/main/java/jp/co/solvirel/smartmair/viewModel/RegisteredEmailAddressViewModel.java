/*
 * Drives the registered email address screen, where each user action first passes an app version
 * check. checkAppVersion stores the pending action in status, shows the progress dialog and starts
 * the check. The shared observer then does one of three things: it posts an AppVersionUpEvent,
 * shows a retry dialog, or calls the presenter method that matches status. The presenter reports
 * back through the Listener methods. These either publish the address, suppression flag and login
 * type to LiveData, or show a dialog whose text, form and error code come from an ErrorType.
 * Because status is written before the check starts and read when it finishes, a newer check
 * replaces the action of an older one.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.presenter.RegisteredEmailAddressPresenter;
import jp.co.solvirel.smartmair.presenter.RegisteredEmailAddressPresenterInterface;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's listener, so updateView, showSuccessDialog and showErrorDialog are the
 * only ways results come back into this class.
 */
public class RegisteredEmailAddressViewModel extends ViewModel implements RegisteredEmailAddressPresenter.Listener {

    public enum DialogType {
        alert,
        confirm,
    }

    /**
     * Each constant fixes the dialog's title, message, form and whether an error code is attached.
     * The two Complete constants are success outcomes even though they sit in ErrorType.
     */
    public enum ErrorType {
        getAccountMailAddressError,
        getAccountMailAddressNetworkError,
        getMailSuppressionTargetError,
        getMailSuppressionTargetNetworkError,
        sendTestMailComplete,
        sendTestMailError,
        sendTestMailNetworkError,
        deleteMailSuppressionTargetComplete,
        deleteMailSuppressionTargetError,
        deleteMailSuppressionTargetNetworkError;

        /**
         * Every current constant maps to the empty title. The default branch only throws if a
         * constant is added without a case here.
         */
        public int dialogTitle() {
            switch (this) {
                case getAccountMailAddressError:
                case getAccountMailAddressNetworkError:
                case getMailSuppressionTargetError:
                case getMailSuppressionTargetNetworkError:
                case sendTestMailComplete:
                case sendTestMailError:
                case sendTestMailNetworkError:
                case deleteMailSuppressionTargetComplete:
                case deleteMailSuppressionTargetError:
                case deleteMailSuppressionTargetNetworkError:
                    return R.string.notitle;
                default:
                    throw new IllegalStateException("Unexpected value: " + this);
            }
        }

        /**
         * All four network variants share the retry message, and both fetch failures share the
         * address-fetch failure message. For example, getMailSuppressionTargetError shows
         * dialog_get_email_address_failed.
         */
        public int dialogMessage() {
            switch (this) {
                case getAccountMailAddressError:
                case getMailSuppressionTargetError:
                    return R.string.dialog_get_email_address_failed;
                case getAccountMailAddressNetworkError:
                case getMailSuppressionTargetNetworkError:
                case sendTestMailNetworkError:
                case deleteMailSuppressionTargetNetworkError:
                    return R.string.dialog_network_error_retry;
                case sendTestMailComplete:
                    return R.string.dialog_send_test_mail_complete;
                case sendTestMailError:
                    return R.string.dialog_send_test_mail_failed;
                case deleteMailSuppressionTargetComplete:
                    return R.string.dialog_delete_mail_suppression_target_complete;
                case deleteMailSuppressionTargetError:
                    return R.string.dialog_delete_mail_suppression_target_failed;
                default:
                    throw new IllegalStateException("Unexpected value: " + this);
            }
        }

        /**
         * alert becomes a single OK dialog and confirm a yes/no dialog in showDialog. For example,
         * sendTestMailError maps to confirm so the user can choose to retry, while
         * getAccountMailAddressError maps to alert.
         */
        public DialogType dialogType() {
            switch (this) {
                case getAccountMailAddressError:
                case getMailSuppressionTargetError:
                case sendTestMailComplete:
                case deleteMailSuppressionTargetComplete:
                    return DialogType.alert;
                case getAccountMailAddressNetworkError:
                case getMailSuppressionTargetNetworkError:
                case sendTestMailError:
                case sendTestMailNetworkError:
                case deleteMailSuppressionTargetError:
                case deleteMailSuppressionTargetNetworkError:
                    return DialogType.confirm;
                default:
                    throw new IllegalStateException("Unexpected value: " + this);
            }
        }

        /**
         * False only for the two Complete constants, so success dialogs never show an error code
         * even if one is passed.
         */
        public boolean needsErrorCode() {
            switch (this) {
                case getAccountMailAddressError:
                case getAccountMailAddressNetworkError:
                case getMailSuppressionTargetError:
                case getMailSuppressionTargetNetworkError:
                case sendTestMailError:
                case sendTestMailNetworkError:
                case deleteMailSuppressionTargetError:
                case deleteMailSuppressionTargetNetworkError:
                    return true;
                case sendTestMailComplete:
                case deleteMailSuppressionTargetComplete:
                    return false;
                default:
                    throw new IllegalStateException("Unexpected value: " + this);
            }
        }
    }

    /**
     * アプリバージョンチェック後に行う処理
     */
    private enum AppVersionCheckStatus {
        /**
         * 画面初期表示
         */
        LOAD,

        /**
         * テストメール送信
         */
        SEND_TEST_MAIL,

        /**
         * メール送信再開
         */
        RESUME_EMAIL_SENDING,

        /**
         * メール送信抑制対象の取得
         */
        GET_MAIL_SUPPRESSION_TARGET,
    }

    private final static String TAG = "RegisteredEmailAddressViewModel";

    /**
     * Created in initialize. A version check that completes before initialize has run would reach
     * presenter while it is still null.
     */
    public RegisteredEmailAddressPresenterInterface presenter;
    /**
     * Bound to the main looper, so dialog code in showDialog runs on the main thread whichever
     * thread the presenter calls back from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These four values are written with postValue in updateView, so they can be set from any
     * thread and are delivered on the main thread.
     */
    private final MutableLiveData<String> registeredEmailAddress = new MutableLiveData<>();
    private final MutableLiveData<String> loginTypeText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isSuppressionTarget = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isSocialLogin = new MutableLiveData<>();
    /**
     * The action to run once the version check passes. It is null until the first checkAppVersion,
     * overwritten by each later one, and also read by showSuccessDialog to choose the OK action.
     */
    private AppVersionCheckStatus status = null;

    /**
     * One observer instance serves every version check. Only onNext and onError do anything, and
     * which presenter call follows depends on status at the time the result arrives.
     */
    private final io.reactivex.Observer<VersionCheckEntity> doShowVersionUpObserver = new Observer<VersionCheckEntity>() {
        @Override
        public void onSubscribe(final Disposable d) {
        }

        @Override
        public void onNext(final VersionCheckEntity entity) {
            // A missing result is handled like an unexpected error, which shows the server-error
            // retry dialog.
            if (entity == null) {
                Log.d(TAG, "doShowVersionUpObserver.onNext" + " entity=null");
                onError(new Throwable());
                return;
            }
            // Only result code 0 without a required update falls through to the status dispatch.
            // If an update is required, the event is posted and the screen action is not run.
            switch (entity.getResultCode()) {
                case 0:
                    if (entity.isShouldVersionUp()) {
                        EventBus.getDefault().post(new AppVersionUpEvent(entity.isShouldVersionUp()));
                        return;
                    }
                    break;
                // On a network failure, Yes reruns the check with the same status and No leaves
                // the screen.
                case Code.NETWORK_EXCEPTION:
                    Log.d(TAG, "doShowVersionUpObserver.onNext" + " 通信エラー");
                    AlertDialogs.showModalDialog(
                            R.string.notitle,
                            R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            (dialog, which) -> {
                                checkAppVersion(status);
                            },
                            (dialog, which) -> {
                                MainActivity.instance.popBackStack();
                            },
                            getErrorCode());
                    // Closes the progress dialog that checkAppVersion opened, since no presenter
                    // call follows on this path.
                    MainActivity.instance.dismissProgressDialog();
                    return;
                // Any other result code goes through onError, so the user sees the server-error
                // retry dialog.
                default:
                    Log.d(TAG, "doShowVersionUpObserver.onNext" + " 予期せぬエラー");
                    onError(new Throwable());
                    return;
            }

            // Runs the action that was saved in checkAppVersion. The presenter then answers
            // through updateView or one of the dialog callbacks, and those close the progress
            // dialog.
            switch (status) {
                case LOAD:
                    presenter.initialView();
                    break;
                case SEND_TEST_MAIL:
                    presenter.sendTestMail();
                    break;
                case RESUME_EMAIL_SENDING:
                    presenter.resumeSendMail();
                    break;
                case GET_MAIL_SUPPRESSION_TARGET:
                    presenter.getMailSuppressionTarget();
                    break;
                default:
                    Log.d(TAG, "doShowVersionUpObserver.onNext" + " 不明なステータス");
                    onError(new Throwable());
                    break;
            }
        }

        @Override
        public void onError(final Throwable e) {
            Log.d(TAG, "doShowVersionUpObserver.onError" + " 予期せぬエラー");
            // Logs an empty message when no throwable is given, instead of dereferencing null.
            Log.e(TAG, e != null ? e.getMessage() : "", e);
            // Same Yes/No choice as the network case, but with the server-error message. Yes
            // retries with the action still held in status.
            AlertDialogs.showModalDialog(
                    R.string.notitle,
                    R.string.dialog_server_error_retry,
                    R.string.dialog_answer_yes,
                    R.string.dialog_answer_no,
                    (dialog, which) -> {
                        checkAppVersion(status);
                    },
                    (dialog, which) -> {
                        MainActivity.instance.popBackStack();
                    },
                    getErrorCode());
            MainActivity.instance.dismissProgressDialog();
        }

        @Override
        public void onComplete() {
        }
    };

    public final MutableLiveData<String> getRegisteredEmailAddress() {
        return registeredEmailAddress;
    }

    public final MutableLiveData<String> getLoginTypeText() {
        return loginTypeText;
    }

    public final MutableLiveData<Boolean> getIsSuppressionTarget() {
        return isSuppressionTarget;
    }

    public final MutableLiveData<Boolean> getIsSocialLogin() {
        return isSocialLogin;
    }


    /**
     * Must run before any button handler, because it creates the presenter. The LOAD check it
     * starts leads to presenter.initialView once the version check passes.
     */
    public void initialize() {
        presenter = new RegisteredEmailAddressPresenter(this);
        checkAppVersion(AppVersionCheckStatus.LOAD);
    }

    /**
     * canActionButtonOperation with SHORT throttles repeated taps. A blocked tap is only logged
     * and starts no version check.
     */
    public void onSendTestMailButtonClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            Log.d("AirconAppDebugLog:", "SendTestMailButton is blocked.");
            return;
        }
        checkAppVersion(AppVersionCheckStatus.SEND_TEST_MAIL);
    }

    public void onResumeEmailSendingButtonClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            Log.d("AirconAppDebugLog:", "ResumeEmailSendingButton is blocked.");
            return;
        }
        checkAppVersion(AppVersionCheckStatus.RESUME_EMAIL_SENDING);
    }

    public void onBackButtonClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            Log.d("AirconAppDebugLog:", "BackButton is blocked.");
            return;
        }
        MainActivity.instance.popBackStack();
    }

    @Override
    public void updateView(final String emailAddress, final boolean isSuppressionTarget, final Constants.LoginType loginType) {
        registeredEmailAddress.postValue(emailAddress);
        this.isSuppressionTarget.postValue(isSuppressionTarget);

        // The localized resource string serves as the format pattern, with the login type's name
        // as its argument.
        String txt = String.format(
                MainActivity.instance.getText(R.string.logged_in_provider_name).toString(),
                loginType.getName());
        loginTypeText.postValue(txt);
        // Any login type other than EmailOrUnset counts as a social login.
        isSocialLogin.postValue(loginType != Constants.LoginType.EmailOrUnset);
        MainActivity.instance.dismissProgressDialog();
    }

    @Override
    public void showSuccessDialog(final DialogInterface.OnClickListener positiveAction, final ErrorType errorType) {
        showDialog(
                (status == AppVersionCheckStatus.RESUME_EMAIL_SENDING) ?
                        (dialog, which) -> {
                            checkAppVersion(AppVersionCheckStatus.GET_MAIL_SUPPRESSION_TARGET);
                        } :
                        positiveAction,
                (dialog, which) -> { },
                errorType,
                null);
    }

    @Override
    public void showErrorDialog(final DialogInterface.OnClickListener positiveAction, final ErrorType errorType, final ErrorCodeEntity errorCode) {
        // Leaves the screen. It is used as OK for fetch failures and as No for network failures.
        DialogInterface.OnClickListener nrAction = (dialog, which) -> {
            MainActivity.instance.popBackStack();
        };
        switch (errorType) {
            // Fetch failures are alerts with only OK, which leaves the screen. The presenter's
            // positiveAction is ignored, and a null negative action is fine because alerts take
            // none.
            case getAccountMailAddressError:
            case getMailSuppressionTargetError:
                showDialog(nrAction, null, errorType, errorCode);
                break;
            // Send and delete failures offer Yes for the presenter's retry action and No to stay
            // on the screen.
            case sendTestMailError:
            case deleteMailSuppressionTargetError:
                showDialog(positiveAction, (dialog, which) -> { }, errorType, errorCode);
                break;
            // The network variants offer Yes to retry and No to leave the screen.
            default:
                showDialog(positiveAction, nrAction, errorType, errorCode);
                break;
        }
    }


    /**
     * Chooses the dialog form from errorType.dialogType() and attaches errorCode only when
     * needsErrorCode is true. Each branch closes the progress dialog inside the posted task, after
     * the dialog is shown.
     */
    private void showDialog(final DialogInterface.OnClickListener positiveAction,
                            final DialogInterface.OnClickListener negativeAction,
                            final ErrorType errorType,
                            final ErrorCodeEntity errorCode) {
        switch (errorType.dialogType()) {
            case confirm:
                handler.post(() -> {
                    AlertDialogs.showModalDialog(
                            errorType.dialogTitle(),
                            errorType.dialogMessage(),
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            positiveAction,
                            negativeAction,
                            errorType.needsErrorCode() ? errorCode : null);
                    MainActivity.instance.dismissProgressDialog();
                });
                break;
            case alert:
                handler.post(() -> {
                    AlertDialogs.showDoneInitialDialog(
                            errorType.dialogMessage(),
                            R.string.button_ok,
                            positiveAction,
                            errorType.needsErrorCode() ? errorCode : null);
                    MainActivity.instance.dismissProgressDialog();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sets status before the check starts because the observer reads it when the result arrives. A
     * new VersionCheckUseCase is built for every call.
     */
    private void checkAppVersion(final AppVersionCheckStatus status) {
        Log.d(TAG, "###### App Version Check ######");
        MainActivity.instance.showProgressDialog();
        this.status = status;
        new VersionCheckUseCase()
                .doCheckVersion(doShowVersionUpObserver);
    }

    /**
     * Takes the app-wide error code, or a new empty one if none is stored, and tags it with this
     * screen's view type. The app-wide object is changed in place when it exists.
     */
    private ErrorCodeEntity getErrorCode() {
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (errorCode == null) {
            errorCode = new ErrorCodeEntity();
        }
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A28RegisteredEmailAddress);
        return errorCode;
    }
}
