/*
 * Drives the sign-in screen: on a login tap it checks the app version, fetches an AWS config ID,
 * signs in through LoginPresenter, then reads user attributes, applies account settings, updates
 * the device ID and registers a push token before moving on. Each stage is a separate RxJava
 * observer whose success callback starts the next stage, and each failure signs out and shows a
 * dialog, often with a retry that restarts the chain through onLoginButtonClick(true). The
 * observers share the cached configId, emailAddress, password and loginAutoRetryCount, which are
 * reset at the start of each new login. Dialogs and the progress spinner go through the static
 * MainActivity.instance, and much UI work is posted to a main-looper Handler. Social login,
 * account creation, password reissue, startup navigation and forced logout are also handled here.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amplifyframework.auth.exceptions.NotAuthorizedException;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.Optional;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.entity.EndPointEntity;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.AWSCognitoService;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.UserAttr;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.presenter.LoginPresenter;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetDeviceTokenEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseSetDeviceTokenEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.PersonInfoHandleAgreeFragment;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.usecase.login.Login;
import jp.co.solvirel.smartmair.usecase.login.MoveAccountCreate;
import jp.co.solvirel.smartmair.usecase.login.MovePasswordReissue;
import jp.co.solvirel.smartmair.usecase.login.MoveStartup;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself to LoginPresenter, which calls back through the overridden Listener methods
 * (doGetUserAttr, showErrorDialog, moveNextScreen, gotoPersonalInfoHandleAgreementFromSocialLogin)
 * as each login step ends.
 */
public class LoginViewModel extends ViewModel implements LoginPresenter.Listener {

    private static final String TAG = "LoginViewModel";

    //  ログイン自動リトライ最大数
    //  認証エラー（NotAuthorizedException）時は最大3回までリトライさせる
    private static final int LOGIN_AUTO_RETRY_COUNT_MAX = 3;

    /**
     * ＜エラーの種類＞
     */
    public enum ErrorType {
        /** 未定義 */
        none,
        /** ネットワークタイムアウト */
        timeoutError,
        /** ログインエラー */
        loginError,
        /** ネットワーク未接続 */
        notConnected,
        /** ソーシャルログインエラー（キャンセル） */
        doSocialLoginProgressCancelError,
        /** ソーシャルログインエラー（トークン取得エラー） */
        doSocialLoginProgressTokenError,
        /** 他端末強制ログアウトエラー */
        forceLogout,
        /** アプリバージョンチェックエラー */
        doGetAppVersionError
    }

    /**
     * Holds the typed email; endPointObserver reads it when the config ID arrives, and password
     * reissue receives its current value.
     */
    private MutableLiveData<String> emailText = new MutableLiveData<>();
    public MutableLiveData<String> getEmailText() {
        return emailText;
    }

    /**
     * Holds the typed password; it is copied into the password field only once the config ID is
     * known.
     */
    private MutableLiveData<String> passwordText = new MutableLiveData<>();
    public MutableLiveData<String> getPasswordText() {
        return passwordText;
    }

    /**
     * True when an operation mode is already stored at construction; while true, onStartupClick
     * does nothing.
     */
    public MutableLiveData<Boolean> forcedFlag = new MutableLiveData<>(false);

    private final AWSCognitoService awsCognitoService;

    private final AccountInformationRepository accountInformationRepository;

    private Login login;

    private MoveAccountCreate moveAccountCreate = new MoveAccountCreate();

    private MovePasswordReissue movePasswordReissue = new MovePasswordReissue();

    private MoveStartup moveStartup = new MoveStartup();

    private AppSettingUseCase appSettingUseCase = new AppSettingUseCase();

    private AccountInformationUseCase accountInformationUseCase = new AccountInformationUseCase();

    /**
     * The presenter keeps a reference to this view model as its listener, so it is built with the
     * field initialisers before the constructor body runs.
     */
    private LoginPresenter presenter = new LoginPresenter(this);

    /**
     * Null until endPointObserver stores a config ID; every retry path checks it is non-null
     * before calling doLogin again, and each new login tap resets it.
     */
    private Integer configId = null;

    /**
     * Snapshot of emailText taken together with configId, so retries reuse the values that started
     * the attempt even if the field is edited later.
     */
    private String emailAddress = "";

    private String password = "";

    /**
     * Number of automatic retries used after NotAuthorizedException in the current attempt; reset
     * to 0 on every onLoginButtonClick, retry dialogs included.
     */
    private int loginAutoRetryCount = 0;

    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread whatever
     * thread delivered the Rx callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Seeding both fields with "" means endPointObserver's null check fails only if a field is
     * later set to null.
     */
    public LoginViewModel() {
        emailText.setValue("");
        passwordText.setValue("");

        // Any non-null stored operation mode marks the screen as forced, which blocks the startup
        // link.
        forcedFlag.setValue(new AppSettingRepository().getOperationMode() != null);

        login = new Login();

        awsCognitoService = new AWSCognitoService();

        accountInformationRepository = new AccountInformationRepository();
    }

    /**
     * isRetry is true when a retry dialog calls this, which skips the tap-debounce check so the
     * retry is not refused for coming too soon after the first tap.
     */
    public void onLoginButtonClick(final boolean isRetry) {
        if (!isRetry && !MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        MainActivity.instance.showProgressDialog();
        Log.d("ログイン", "ログイン");
        // Clearing the config ID and retry counter makes every start, including a dialog retry, a
        // fresh attempt from the version check onward.
        configId = null;
        loginAutoRetryCount = 0;
        checkAppVersion();
    }

    /**
     * Asks for confirmation first; only the OK button shows the spinner and starts the presenter's
     * social login, and Cancel does nothing.
     */
    public void onSocialLoginButtonClick(final Constants.LoginType loginType) {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        AlertDialogs.showModalDialog(R.string.notitle, R.string.social_login_comfirm_message,
                R.string.button_ok, R.string.dialog_answer_cancel,
                (dialog, which) -> {
                        MainActivity.instance.showProgressDialog();
                        presenter.doSocialLogin(loginType);
                    },
                (dialog, which) -> {
                },
                null);
    }

    /**
     * Uses the same debounce as the other buttons; in external builds it shows an
     * already-registered alert and never opens account creation.
     */
    public void onAccountCreateButtonClick(View view){
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        if ( Constants.isExternal() ) {
            AlertDialogs.showNormalDialog( R.string.notitle,
                    R.string.email_address_registered_alert_messeage,
                    R.string.button_ok );

            return;
        }

        Log.d("アカウント作成", "アカウント作成");
        moveAccountCreate.moveAccountCreate();
    }

    /**
     * Passes the current email text so the reissue screen can start with it; the value may be an
     * empty string.
     */
    public void onPasswordReissueClick(View view)  {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        Log.d("パスワード再設定","パスワード再設定");
        movePasswordReissue.movePasswordReissue(emailText.getValue());
    }

    /**
     * Clears the stored operation mode before navigating, so forcedFlag would be false for a view
     * model built after this.
     */
    public void onStartupClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        // Optional.of never fails here because the field is non-null; map turns a null LiveData
        // value into an empty Optional, so an unset flag counts as false.
        boolean forcedFlagValue = Optional.of(forcedFlag).map(data -> data.getValue()).orElse(false);
        if (forcedFlagValue) {
            return;
        }

        Log.d("起動画面","起動画面");
        appSettingUseCase.updateOperationMode(null);
        moveStartup.moveStartup();
    }

    /**
     * Acts only when the repository says the forced-logout notice is still pending; it signs out
     * of Cognito before showing that notice.
     */
    public void forceLogout() {
        boolean isShowForceLogoutDialog = new AccountInformationRepository().isShowForceLogoutDialog();

        if ( !isShowForceLogoutDialog ) {
            return;
        }

        //  他端末強制ログアウトしたので、ログアウトさせる
        awsCognitoService.signOut();

        showForceLogoutDialog();
    }

    /**
     * Sends an empty ErrorCodeEntity and a no-op positive action, since the forceLogout case uses
     * its own buttons and ignores both.
     */
    private void showForceLogoutDialog() {
        showErrorDialog(
                (dialog, which) -> {
                },
                LoginViewModel.ErrorType.forceLogout,
                new ErrorCodeEntity());
    }

    /**
     * First step of the login chain; results arrive in doShowVersionUpObserver, which either stops
     * for a forced update or requests the config ID.
     */
    private void checkAppVersion() {
        Log.d( TAG, "###### App Version Check ######" );

        VersionCheckUseCase versionCheckUseCase = new VersionCheckUseCase();
        versionCheckUseCase.doCheckVersion( doShowVersionUpObserver );
    }

    /**
     * Sorts the version-check result into a forced update, continuing the login, a network retry,
     * or a generic server error through onError.
     */
    private final Observer<VersionCheckEntity> doShowVersionUpObserver = new Observer<VersionCheckEntity>() {

        @Override
        public void onNext(final VersionCheckEntity entity) {

            // A null entity is treated as an unexpected failure by routing it to this observer's
            // own onError.
            if ( entity == null ) {
                Log.d( TAG, "doShowVersionUpObserver.onNext entity=null" );
                this.onError( new Throwable() );
                return;
            }

            final int resultCode = entity.getResultCode();

            switch ( resultCode ) {
                case 0:
                    // A required update posts AppVersionUpEvent on EventBus and ends the login
                    // here; no config ID is requested.
                    if ( entity.isShouldVersionUp() ) {
                        //  強制バージョンアップが必要
                        EventBus.getDefault().post(new AppVersionUpEvent( entity.isShouldVersionUp() ));
                        return;
                    } else {
                        //  AWSの設定IDを取得してログインへ進む
                        login.getAwsConfigIdFromLogin(endPointObserver);
                    }
                    return;
                // A network failure keeps the login alive: Yes restarts the whole chain through
                // onLoginButtonClick(true), and No simply closes the dialog.
                case Code.NETWORK_EXCEPTION:
                    //  エラーダイアログを表示（再実行）
                    MainActivity.instance.dismissProgressDialog();
                    Log.d( TAG, "doShowVersionUpObserver.onNext 通信エラー" );
                    AlertDialogs.showModalDialog( R.string.notitle,
                            R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (dialog, which) -> onLoginButtonClick( true ),
                            (dialog, which) -> {},
                            getErrorCode() );
                    return;
                default:
                    Log.d( TAG, "doShowVersionUpObserver.onNext 予期せぬエラー" );
                    this.onError( new Throwable() );
                    return;
            }
        }

        // Used both for real stream errors and for the null and unknown-code cases above; e may be
        // null, hence the guarded getMessage.
        @Override
        public void onError(final Throwable e) {
            MainActivity.instance.dismissProgressDialog();
            Log.d( TAG, "doShowVersionUpObserver.onError 予期せぬエラー" );
            Log.e( TAG, e != null ? e.getMessage() : "", e );
            //  エラーダイアログを表示（再実行）
            AlertDialogs.showModalDialog( R.string.notitle,
                    R.string.dialog_server_error_retry,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (dialog, which) -> onLoginButtonClick( true ),
                    (dialog, which) -> {},
                    getErrorCode() );
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onSubscribe(final Disposable d) {
        }
    };

    /**
     * Receives the AWS config ID; on success it snapshots the credentials and starts the Cognito
     * sign-in through the presenter.
     */
    private Observer<EndPointEntity> endPointObserver = new Observer<EndPointEntity>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(EndPointEntity entity) {

            // A missing config ID or a null input stops the login; the result code picks which
            // error dialog is shown.
            if ( entity.getConfigId() == null || emailText.getValue() == null || passwordText.getValue() ==null) {
                // getResultCode is boxed, so it is null-checked before being compared with
                // Code.NETWORK_EXCEPTION to avoid an unboxing NullPointerException.
                if (entity.getResultCode() != null && entity.getResultCode() == Code.NETWORK_EXCEPTION) {
                    Log.d("err", "通信エラー");
                    MainActivity.instance.dismissProgressDialog();

                    // Both retry buttons show the spinner and restart from the version check
                    // instead of reusing the cached values.
                    handler.post(() -> AlertDialogs.showYesNoDialog(R.string.notitle,
                            R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (dialog, which) -> {
                                MainActivity.instance.showProgressDialog();
                                onLoginButtonClick(true);
                            },
                            (dialog, which) -> {
                            },
                            getErrorCode()));
                } else {
                    Log.d("err", "その他エラー:" + entity.getResultCode());
                    MainActivity.instance.dismissProgressDialog();
                    handler.post(() -> AlertDialogs.createErrorLinkConfirmDialog(R.string.notitle,
                            R.string.dialog_unexpected_error_retry_link,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (dialog, which) -> {
                                MainActivity.instance.showProgressDialog();
                                onLoginButtonClick(true);
                            },
                            (dialog, which) -> {
                            },
                            getErrorCode()));
                }
                return;
            }
            // From here the cached configId, emailAddress and password become the values that all
            // later retry paths pass to doLogin.
            configId = entity.getConfigId();
            emailAddress = emailText.getValue();
            password = passwordText.getValue();
            presenter.doLogin(emailAddress, password, configId);
        }

        @Override
        public void onError(Throwable e) {
            // The outer post moves the spinner dismissal to the UI thread; the inner post queues
            // the dialog to run after that runnable ends.
            handler.post(() -> {
                MainActivity.instance.dismissProgressDialog();
                Log.e("LoginViewModel", e != null ? e.getMessage() : "", e);

                handler.post(() -> AlertDialogs.createErrorLinkConfirmDialog(R.string.notitle,
                        R.string.dialog_unexpected_error_retry_link,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                            MainActivity.instance.showProgressDialog();
                            onLoginButtonClick(true);
                        },
                        (dialog, which) -> {
                        },
                        getErrorCode()));
            });


        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Listener callback after a successful sign-in; it asks Login for the user attributes, which
     * arrive in userAttrSingleObserver.
     */
    @Override
    public void doGetUserAttr() {
        Log.d("AirconAppDebugLog:login", "ログイン完了");
        login.getUserAttr(userAttrSingleObserver);
    }

    /**
     * Handles the user-attribute read and retries the sign-in by itself when Cognito reports
     * NotAuthorizedException.
     */
    private SingleObserver<UserAttr> userAttrSingleObserver = new SingleObserver<UserAttr>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(UserAttr userAttr) {
            // The spinner is dismissed and shown again at once, so it stays visible while account
            // settings are applied.
            MainActivity.instance.dismissProgressDialog();
            Log.d("AirconAppDebugLog:userAttr", "ユーザー情報取得完了");
            MainActivity.instance.showProgressDialog();
            login.accountSetting(accountSettingObserver, userAttr);
        }

        // Every failure signs out first, so any retry or manual retry starts from a signed-out
        // state.
        @Override
        public void onError(Throwable e) {
            Log.e( TAG, e != null ? e.getMessage() : "", e);
            awsCognitoService.signOut();

            // Auto-retry needs a config ID and a spare count; with a max of 3, failures with
            // counts 0, 1 and 2 retry, and the fourth failure, at count 3, falls through to the
            // dialogs below.
            if ( e instanceof NotAuthorizedException
                    && configId != null
                    && loginAutoRetryCount < LOGIN_AUTO_RETRY_COUNT_MAX ) {
                // Incremented before the retry, so the log shows 1, 2, 3 for the three retries.
                loginAutoRetryCount++;
                Log.d(TAG, "getUserAttributes>NotAuthorizedException>login retry:" + loginAutoRetryCount);
                if ( emailAddress != null && password != null ) {
                    //  NotAuthorizedExceptionが発生した場合は、ログインリトライする
                    presenter.doLogin(emailAddress, password, configId);
                }
                return;
            }

            MainActivity.instance.dismissProgressDialog();

            // Only a SocketTimeoutException wrapped as the cause triggers the timeout dialog;
            // other exception types, including direct timeouts, get the generic failed-login
            // dialog.
            if ( e != null && e.getCause() instanceof SocketTimeoutException ){
                //  SocketTimeoutExceptionが発生した場合は、タイムアウト専用のダイアログを表示
                //  エラーダイアログで再実行が選択されたら、doLoginを実行
                AlertDialogs.showModalDialog( R.string.notitle, R.string.dialog_network_timeout_error_retry,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                            MainActivity.instance.showProgressDialog();
                            // The manual retry reuses the cached credentials and skips the version
                            // check; if any cached value is null, the spinner appears but no login
                            // is started.
                            if ( configId != null && emailAddress != null && password != null )
                                presenter.doLogin(emailAddress, password, configId);
                        },
                        (dialog, which) -> {},
                        null);

            } else {
                AlertDialogs.showModalDialog( R.string.notitle, R.string.faild_login_alert_messeage,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                        },
                        (dialog, which) -> {
                            showAppExitConfirmDialogForLogin();
                        }, null);
            }
        }
    };

    /**
     * Receives the integer result of applying account settings; 0 continues to the device-ID
     * update, and every other outcome signs out and shows a dialog chosen by the code.
     */
    private SingleObserver<Integer> accountSettingObserver = new SingleObserver<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(Integer resultCode) {
            // The whole branch runs on the UI thread, and the spinner is dismissed before any
            // dialog or the next step.
            handler.post(() -> {
                MainActivity.instance.dismissProgressDialog();

                // A null result is checked first because the later == comparisons unbox resultCode
                // and would throw on null.
                if (resultCode == null) {
                    awsCognitoService.signOut();
                    ErrorCodeEntity errorCode = getErrorCode();
                    AlertDialogs.createErrorLinkAlertDialog(R.string.notitle,
                            R.string.dialog_unexpected_error_link,
                            R.string.button_ok,
                            (dialog, which) -> {
                            },
                            errorCode);
                } else if (resultCode == 0) {
                    Log.d("AirconAppDebugLog:login", "アカウント設定完了");
                    MainActivity.instance.showProgressDialog();
                    // The spinner is shown again because the device-ID update is asynchronous and
                    // reports to updateDeviceIdObserver.
                    login.updateDeviceId(updateDeviceIdObserver);
                } else if( resultCode == 15 ) {
                    // The branches below are tested in order and the first match wins; each one
                    // signs out before showing its message.
                    awsCognitoService.signOut();

                    // 登録済みのメールアドレスです のメッセージ表示
                    AlertDialogs.showNormalDialog( R.string.notitle,
                            R.string.email_address_registered_alert_messeage_login,
                            R.string.button_ok );

                } else if( resultCode == Code.ERROR_GET_AIRCON_FOR_MOVING ) {
                    // No closes the dialog and then asks whether to exit the app; Yes does nothing
                    // more.
                    awsCognitoService.signOut();

                    // 移行時エアコン情報取得失敗のメッセージ表示
                    AlertDialogs.showModalDialog( R.string.notitle,
                            R.string.failed_get_aircon_for_moving,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (dialog, which) -> {},
                            (dialog, which) -> showAppExitConfirmDialogForLogin(), null);

                } else if( resultCode == 14 ) {
                    // Uses the same unexpected-error link dialog as the final else branch, but
                    // without logging the code.
                    awsCognitoService.signOut();

                    //  予期せぬエラーダイアログを表示
                    AlertDialogs.createErrorLinkConfirmDialog(R.string.notitle,
                            R.string.login_dialog_unexpected_error_link_login,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            (dialog, which) -> {
                            },
                            (dialog, which) ->
                                showAppExitConfirmDialogForLogin(),
                            getErrorCode());
                } else if( resultCode == Code.NETWORK_EXCEPTION ) {
                    // Yes restarts the full login from the version check through
                    // onLoginButtonClick(true).
                    awsCognitoService.signOut();

                    //  ネットワークエラーの可能性があります
                    //  ログインの再実行を促す。
                    AlertDialogs.showYesNoDialog( R.string.dialog_network_error_title,
                            R.string.dialog_network_error_retry,
                            R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (dialog, which) -> onLoginButtonClick( true ),
                            (dialog, which) -> {},
                            getErrorCode() );
                } else {
                    // Any code not handled above is logged and treated as an unexpected error.
                    Log.d("AirconAppDebugLog:loginError", resultCode.toString());
                    awsCognitoService.signOut();
                    //  予期せぬエラーダイアログを表示
                    AlertDialogs.createErrorLinkConfirmDialog(R.string.notitle,
                            R.string.login_dialog_unexpected_error_link_login,
                            R.string.dialog_answer_yes,
                            R.string.dialog_answer_no,
                            (dialog, which) -> {
                            },
                            (dialog, which) -> {
                                showAppExitConfirmDialogForLogin();
                            },
                            getErrorCode());
                }
            });
        }

        // Stream errors are reported as a plain failed-login dialog; unlike onSuccess, this path
        // does not sign out.
        @Override
        public void onError(Throwable e) {
            Log.e( "LoginViewModel", e != null ? e.getMessage() : "", e );
            handler.post(() -> {
                MainActivity.instance.dismissProgressDialog();

                AlertDialogs.showModalDialog( R.string.notitle, R.string.faild_login_alert_messeage,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                        },
                        (dialog, which) -> {
                            showAppExitConfirmDialogForLogin();
                        }, null);
            });
        }


    };

    /**
     * Runs after the device-ID update; on success it fetches the Firebase token and may register
     * it before moving to the next screen.
     */
    private CompletableObserver updateDeviceIdObserver = new CompletableObserver() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        // Firebase completion listeners run on the main thread by default; posting to the handler
        // defers the work to a later main-loop turn.
        @Override
        public void onComplete() {
            MainActivity.instance.showProgressDialog();
            // getToken returns a Task, and the listener fires on both success and failure, so the
            // outcome is only known when getResult is called below.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener( task -> handler.post(() -> {
                        Integer mode = appSettingUseCase.getOperationMode();

                        // Token registration goes ahead only when the stored operation mode is
                        // exactly 2; for null or any other mode the listener returns here and
                        // takes no further step.
                        if (null == mode || mode != 2) {
                            return;
                        }

                        // The account information ID is sent with the token so the server can link
                        // the token to this account.
                        AccountInformationEntity accountInformationEntity = accountInformationUseCase.getAccountInformation();

                        String registrationToken;
                        try {
                            // getResult may return null or throw for a failed task. A runtime
                            // exception is caught, and in that case the token step is
                            // skipped and the flow moves on to the next screen.
                            registrationToken = task.getResult();
                            RequestSetDeviceTokenEntity deviceTokenEntity = new RequestSetDeviceTokenEntity(accountInformationEntity.getAccountInformationId(), registrationToken);
                            accountInformationUseCase.registerToken(observer, deviceTokenEntity);
                        } catch (RuntimeException runtimeException) {
                            Log.e("AirconAppDebugLog:deviceToken", "deviceToken取得失敗(null)", runtimeException);
                            login.moveNextScreen();
                        }
                    }));
        }

        @Override
        public void onError(Throwable e) {
            MainActivity.instance.dismissProgressDialog();
            Log.e( "LoginViewModel", e != null ? e.getMessage() : "", e );
            awsCognitoService.signOut();

            if ( e != null && e.getCause() instanceof SocketTimeoutException ){
                //  SocketTimeoutExceptionが発生した場合は、タイムアウト専用のダイアログを表示
                //  エラーダイアログで再実行が選択されたら、doLoginを実行
                AlertDialogs.showModalDialog( R.string.notitle, R.string.dialog_network_timeout_error_retry,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                            MainActivity.instance.showProgressDialog();
                            if ( configId != null && emailAddress != null && password != null )
                                presenter.doLogin(emailAddress, password, configId);
                        },
                        (dialog, which) -> {},
                        null);

            } else {
                AlertDialogs.showModalDialog( R.string.notitle, R.string.failed_device_id_registered,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                        },
                        (dialog, which) -> {
                            showAppExitConfirmDialogForLogin();
                        }, null);
            }
        }
    };
    /**
     * Raw Observer for the token-registration response; only a ResponseSetDeviceTokenEntity result
     * is acted on, and other values just dismiss the spinner.
     */
    private Observer observer = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        // All handling is posted to the UI thread because it touches the spinner and dialogs.
        @Override
        public void onNext(Object o) {
            handler.post(() -> {
                MainActivity.instance.dismissProgressDialog();

                if( o instanceof ResponseSetDeviceTokenEntity) {
                    ResponseSetDeviceTokenEntity result = (ResponseSetDeviceTokenEntity)o;
                    // A network failure offers a full login restart through
                    // onLoginButtonClick(true); the session is not signed out in this case.
                    if( result.getResult() == Code.NETWORK_EXCEPTION) {
                        AlertDialogs.showYesNoDialog(R.string.notitle,
                                R.string.dialog_network_error_retry,
                                R.string.dialog_answer_yes, R.string.dialog_answer_no,
                                (dialog, which) -> onLoginButtonClick(true),
                                (dialog, which) -> dialog.dismiss(),
                                getErrorCode());
                    } else if( result.getResult() != 0) {
                        //  失敗
                        awsCognitoService.signOut();
                        AlertDialogs.showModalDialog( R.string.notitle,
                                R.string.faild_login_alert_messeage,
                                R.string.dialog_answer_yes, R.string.dialog_answer_no,
                                (dialog, which) -> {
                                },
                                (dialog, which) -> {
                                    showAppExitConfirmDialogForLogin();
                                }, null);
                    } else {
                        Log.d( "AirconAppDebugLog:login", "デバイストークン送信完了");
                        // Result 0 means the token was stored, so the screen moves on.
                        login.moveNextScreen();
                    }

                }
            });
        }

        // Errors only dismiss the spinner; e is used without a null check here, unlike the other
        // observers.
        @Override
        public void onError(Throwable e) {
            Log.e( TAG, e.getMessage(), e);
            handler.post(() -> MainActivity.instance.dismissProgressDialog());
        }

        // Completion also dismisses the spinner and moves to the next screen.
        @Override
        public void onComplete() {
            handler.post(() -> {
                MainActivity.instance.dismissProgressDialog();
                login.moveNextScreen();
            });
        }
    };

    /**
     * Listener callback for errors that carry only a type; it always dismisses the spinner and
     * signs out before choosing the dialog.
     */
    @Override
    public void showErrorDialog(final ErrorType errorType) {
        MainActivity.instance.dismissProgressDialog();
        awsCognitoService.signOut();

        // Only timeoutError gets the timeout dialog; every other type, social-login errors
        // included, shows the generic failed-login dialog.
        if ( errorType == ErrorType.timeoutError ) {
            //  Errorがタイムアウトエラーの場合
            //  タイムアウト専用のダイアログを表示
            //  エラーダイアログで再実行が選択されたら、doLoginを実行
            AlertDialogs.showModalDialog( R.string.notitle, R.string.dialog_network_timeout_error_retry,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (dialog, which) -> {
                        MainActivity.instance.showProgressDialog();
                        // The retry repeats the sign-in with the cached config ID and credentials,
                        // skipping the version check and config fetch.
                        if ( configId != null && emailAddress != null && password != null )
                            presenter.doLogin(emailAddress, password, configId);
                    },
                    (dialog, which) -> {},
                    null);

        } else {
            // No closes this dialog and then opens the app-exit confirmation, whose Yes ends the
            // process.
            AlertDialogs.showModalDialog( R.string.notitle, R.string.faild_login_alert_messeage,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (dialog, which) -> {
                    },
                    (dialog, which) -> {
                        showAppExitConfirmDialogForLogin();
                    }, null);
        }
    }

    /**
     * Reuses the application-wide ErrorCodeEntity when one exists and otherwise makes a new one;
     * either way its view type is set to A04Login before it is returned.
     */
    private ErrorCodeEntity getErrorCode() {
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if ( errorCode == null ) {
            //  新規で作成
            errorCode = new ErrorCodeEntity();
        }
        // This setter changes the shared instance, so later readers of AirconApp's error code also
        // see the A04Login view type.
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A04Login);
        return errorCode;
    }

    /**
     * Listener callback for errors that carry a retry action and error code; the dialog is chosen
     * by errorType.
     */
    @Override
    public void showErrorDialog(final DialogInterface.OnClickListener positiveAction, final ErrorType errorType, final ErrorCodeEntity errorCode) {
        MainActivity.instance.dismissProgressDialog();

        // Wraps the caller's action so the spinner is shown before the retry starts; only
        // notConnected and doGetAppVersionError use this wrapper.
        final DialogInterface.OnClickListener positiveClick = (dialog, which)->{
            MainActivity.instance.showProgressDialog();
            positiveAction.onClick(dialog, which);

        };

        // Unlike the single-argument overload, nothing here signs out; timeoutError and none fall
        // to the default branch, which only logs.
        switch (errorType) {
            case notConnected:
                AlertDialogs.showModalDialog(R.string.notitle,  R.string.dialog_network_error_retry,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        positiveClick,
                        (dialog, which) -> {},
                        errorCode);
                break;
            case doSocialLoginProgressCancelError:
                //  ソーシャルログインアプリ起動でキャンセルされた場合のエラーダイアログ
                AlertDialogs.showModalDialog(R.string.notitle, R.string.login_social_login_cancel_error,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which)->{

                        },
                        (dialog, which) -> showAppExitConfirmDialogForSocialLogin(),
                        null);
                break;
            case doSocialLoginProgressTokenError:
                //  ソーシャルログインのトークン取得エラー
                AlertDialogs.showModalDialog(R.string.notitle, R.string.login_social_login_token_error,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which)->{

                        },
                        (dialog, which) -> showAppExitConfirmDialogForSocialLogin(),
                        null);
                break;
            case loginError:
                //  ソーシャルログイン後処理でエラーが発生した場合
                //  予期せぬエラーのリンクダイアログを表示
                AlertDialogs.createErrorLinkConfirmDialog(R.string.notitle,
                        R.string.login_dialog_unexpected_error_link_social_login,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                        },
                        (dialog, which) ->
                                showAppExitConfirmDialogForSocialLogin(),
                        errorCode);
                break;
            // Both buttons mark the forced-logout notice as read for the current account ID, so
            // forceLogout will not show it again; No also opens the exit confirmation.
            case forceLogout:
                AlertDialogs.showModalDialog(
                        R.string.notitle,
                        R.string.logout_due_to_other_device,
                        R.string.dialog_answer_yes,
                        R.string.dialog_answer_no,
                        (dialog, which) -> accountInformationRepository.setForceLogoutRead( AirconApp.getInstance().getAccountId()),
                        (dialog, which) -> {
                            accountInformationRepository.setForceLogoutRead( AirconApp.getInstance().getAccountId());
                            showAppExitConfirmDialogForForceLogout();
                        },
                        null );
                break;
            // The Yes button runs the caller's action through positiveClick, so the spinner shows
            // before it.
            case doGetAppVersionError:
                //  アプリバージョンチェック時にエラーが発生した場合
                //  エラーダイアログを表示（再実行）
                AlertDialogs.showModalDialog( R.string.notitle,
                        R.string.dialog_server_error_retry,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        positiveClick,
                        (dialog, which) -> {},
                        errorCode );
                break;
            // Covers timeoutError and none, which this overload does not handle; no dialog is
            // shown and the spinner is already dismissed.
            default:
                Log.e( TAG, "showErrorDialog: 不明なエラー種別");
                break;
        }
    }

    /**
     * Listener callback for when the presenter can skip the remaining steps; it dismisses the
     * spinner and navigates.
     */
    @Override
    public void moveNextScreen() {
        MainActivity.instance.dismissProgressDialog();
        login.moveNextScreen();
    }

    /**
     * Yes ends the process through AirconApp.terminateAppProcess; No leaves the user on the login
     * screen.
     */
    private void showAppExitConfirmDialogForLogin() {

        AlertDialogs.showModalDialog(
                R.string.notitle,
                R.string.login_app_exit_confirm_message_login,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> AirconApp.getInstance().terminateAppProcess(),
                (dialog, which) -> {
                },
                null );
    }

    private void showAppExitConfirmDialogForSocialLogin() {

        AlertDialogs.showModalDialog(
                R.string.notitle,
                R.string.login_app_exit_confirm_message_social_login,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> AirconApp.getInstance().terminateAppProcess(),
                (dialog, which) -> {
                },
                null );
    }

    private void showAppExitConfirmDialogForForceLogout() {

        AlertDialogs.showModalDialog(
                R.string.notitle,
                R.string.login_app_exit_confirm_message_force_logout,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> AirconApp.getInstance().terminateAppProcess(),
                (dialog, which) -> {
                },
                null );
    }

    /**
     * Opens the personal-information agreement screen with its arguments: the starting screen ID,
     * a social-login flag and the login type ID.
     */
    @Override
    public void gotoPersonalInfoHandleAgreementFromSocialLogin(final Constants.LoginType loginType) {
        MainActivity.instance.dismissProgressDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("startingPointScreen", Constants.ScreenType.A04Login.getId());
        bundle.putBoolean("isSocialLogin", true);
        bundle.putInt("loginType", loginType.getId());

        Fragment fragment = new PersonInfoHandleAgreeFragment();
        fragment.setArguments(bundle);

        MainActivity.instance.transitFragment(fragment);

    }

    /**
     * Starts social login at once, with neither the debounce check nor the confirmation dialog
     * used by onSocialLoginButtonClick.
     */
    public void socialLoginProcess(final Constants.LoginType loginType) {
        MainActivity.instance.showProgressDialog();
        presenter.doSocialLogin(loginType);
    }

}
