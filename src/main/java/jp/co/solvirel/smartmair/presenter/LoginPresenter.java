/*
 * Drives the login screen through two flows on a small state machine. The first is email and
 * password login, handed to LoginSubPresenter. The second is social login: it checks
 * privacy-policy agreement, checks the app version on a background thread, then hands off to
 * SocialLoginPresenter. Each step returns the next ActionedStatusType, and nextAction dispatches
 * it recursively. Asynchronous steps return inProgress, which ends the current chain, and their
 * callbacks re-enter nextAction with a done status. Results pass between steps in shared fields
 * (credentials, loginType, error types, errorCode) and are finally reported to the Listener
 * through MainActivity.instance.
 */
package jp.co.solvirel.smartmair.presenter;

import android.content.DialogInterface;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.presenter.sub.LoginSubPresenter;
import jp.co.solvirel.smartmair.presenter.sub.SocialLoginPresenter;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.viewModel.LoginViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for both sub-presenters, so their completion callbacks doneLogin and
 * doneSocialLogin feed results back into nextAction.
 */
public class LoginPresenter extends BasePresenter implements LoginPresenterInterface, LoginSubPresenter.Listener, SocialLoginPresenter.Listener {
    private final static String TAG = "LoginPresenter";

    /**
     * Receives the screen-level outcomes: error dialogs, navigation, the privacy-policy hand-off
     * and the user-attribute request.
     */
    private final Listener listener;

    private final LoginSubPresenter loginSubPresenter = new LoginSubPresenter();
    /**
     * Passes this so the provider result arrives through doneSocialLogin.
     */
    private final SocialLoginPresenter socialLoginPresenter = new SocialLoginPresenter(this);
    private final AppSettingUseCase appSettingUseCase;
    /**
     * Social provider chosen by doSocialLogin; it is reused when the retry dialog restarts the
     * flow and when handing off to the agreement screen.
     */
    private Constants.LoginType loginType = Constants.LoginType.EmailOrUnset;
    private String emailAddress = "";
    private String password = "";
    /**
     * Stays -1 until doLogin supplies the config to pass on to LoginSubPresenter.
     */
    private Integer configId = -1;
    /**
     * Result of the last email login, written by the doneLogin callback and read on the UI thread
     * by doGetUserAttr.
     */
    private LoginSubPresenter.ErrorType errorType = LoginSubPresenter.ErrorType.none;

    /**
     * Error of the current social login attempt; it is reset to none in preparation, then set by
     * the version check or by doneSocialLogin.
     */
    private SocialLoginPresenter.ErrorType socialLoginErrorType = SocialLoginPresenter.ErrorType.none;
    /**
     * Details passed to the social-login error dialog; replaced by a fresh entity at preparation
     * and on each failure.
     */
    private ErrorCodeEntity errorCode = new ErrorCodeEntity(0, ErrorCodeEntity.ErrorCodeType.None);

    /**
     * コンストラクタ
     *
     * @param listener リスナー
     */
    public LoginPresenter(final Listener listener) {
        super();
        this.listener = listener;
        appSettingUseCase = new AppSettingUseCase();
    }

    /**
     * Dispatches a status to the step that produces the next one and recurses on that result.
     * Example email path: doLoginCalled runs doLoginInProgress, which returns inProgress. That
     * maps to finished, which hits default and ends the chain. Later doneLogin(errorType)
     * re-enters with doneLoginInProgress. Statuses not listed, including finished, stop the
     * recursion.
     */
    private void nextAction(final LoginPresenter.ActionedStatusType status) {
        switch (status) {
            case doLoginCalled:
                nextAction(doLoginInProgress());
                break;
            case doneLoginInProgress:
                nextAction(doneLogin());
                break;
            case doSocialLoginCalled:
                nextAction(doSocialLoginPreparation());
                break;
            case doneSocialLoginPreparation:
                nextAction(doCheckPrivacyPolicyAgreement());
                break;
            case doneCheckPrivacyPolicyAgreement:
                nextAction(doGetAppVersion());
                break;
            case doneGetAppVersion:
                nextAction(doSendProvideAuthentication());
                break;
            case doneProviderAuthentication:
            // A version-check failure skips provider authentication and goes straight to showing
            // the error.
            case doneSocialLoginHasError:
                nextAction(doUpdateViewWithSocialLogin());
                break;
            case doneUpdateViewWithSocialLogin:
                // FALLTHROUGH
            case doneLogin:
                // FALLTHROUGH
            case inProgress:
                // Terminal statuses collapse into finished, which the default branch ignores, so
                // the recursion ends here.
                nextAction(ActionedStatusType.finished);
                break;
            default:
                break;
        }
    }

    /**
     * メールアドレスとパスワードで端末登録ボタン押下時の処理
     *
     * @param emailAddress メールアドレス
     * @param password     パスワード
     * @param configId     認証ユーザプールのコンフィグ指定
     */
    @Override
    public void doLogin(final String emailAddress, final String password, final Integer configId) {
        // Stored in fields because the actual login runs later from doLoginInProgress via
        // nextAction.
        this.emailAddress = emailAddress;
        this.password = password;
        this.configId = configId;
        nextAction(ActionedStatusType.doLoginCalled);
    }

    /**
     * ソーシャルログイン処理
     *
     * @param loginType ソーシャルログインタイプ
     */
    public void doSocialLogin(Constants.LoginType loginType) {
        // Stored so the preparation, agreement check and provider step all use the same type,
        // including on a retry.
        this.loginType = loginType;
        nextAction(ActionedStatusType.doSocialLoginCalled);
    }

    /**
     * doLogin呼び出し処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doLoginInProgress() {
        // Starts the login with this as callback; completion arrives in doneLogin(ErrorType), so
        // the synchronous chain stops at inProgress.
        loginSubPresenter.doLogin(emailAddress, password, configId, this);
        return ActionedStatusType.inProgress;
    }

    /**
     * doLogin処理正常終了処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doneLogin() {
        doGetUserAttr();
        return ActionedStatusType.doneLogin;
    }

    /**
     * doLogin呼び出し処理メインスレッド移行
     */
    private void doGetUserAttr() {
        // Posted to the UI thread so the dialog or attribute request reaches the listener there. A
        // timeout or login error shows its dialog and stops; any other value asks the listener to
        // fetch user attributes.
        MainActivity.instance.runOnUiThread(() -> {
            // エラー種別別処理
            if (this.errorType == LoginSubPresenter.ErrorType.timeoutError) {
                listener.showErrorDialog(LoginViewModel.ErrorType.timeoutError);
                return;
            } else if (this.errorType == LoginSubPresenter.ErrorType.loginError) {
                listener.showErrorDialog(LoginViewModel.ErrorType.loginError);
                return;
            }
            listener.doGetUserAttr();
        });
    }

    /**
     * ソーシャルログイン事前準備処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doSocialLoginPreparation() {
        // Clears results of any earlier attempt. The retry dialog restarts at doSocialLoginCalled,
        // and onNext treats any non-none value as failure even on result code 0, so a stale error
        // would fail the retry.
        socialLoginErrorType = SocialLoginPresenter.ErrorType.none;
        errorCode = new ErrorCodeEntity(0, ErrorCodeEntity.ErrorCodeType.None);

        return ActionedStatusType.doneSocialLoginPreparation;
    }

    /**
     * doneCheckPrivacyPolicyAgreement （プライバシーポリシーの同意）処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doCheckPrivacyPolicyAgreement() {
        // Without agreement, the flow hands the login type to the agreement screen and this chain
        // ends at inProgress.
        if (!this.appSettingUseCase.isPrivacyPolicyAgreement()) {
            listener.gotoPersonalInfoHandleAgreementFromSocialLogin(loginType);
            return ActionedStatusType.inProgress;
        } else {
            return ActionedStatusType.doneCheckPrivacyPolicyAgreement;
        }
    }

    /**
     * doGetAppVersion （バージョンアップの要否）処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doGetAppVersion() {
        Log.d(TAG, "doGetAppVersion: called");

        // The check runs on a background thread and reports through the observer, so this step
        // returns inProgress and the flow resumes from onNext or onError.
        MainActivity.instance.runBackgroundThread(() -> {

            // Only onNext and onError drive the flow; onSubscribe and onComplete do nothing.
            Observer<VersionCheckEntity> observer = new Observer<VersionCheckEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(VersionCheckEntity responseEntity) {

                    // Result code 0 leaves the error at none. Code.NETWORK_EXCEPTION maps to
                    // notConnected, and any other code maps to doGetAppVersionError; both are
                    // offered a retry in doUpdateViewWithSocialLogin.
                    int resultCode = responseEntity.getResultCode();
                    switch (resultCode) {
                        case 0:
                            break;
                        case Code.NETWORK_EXCEPTION:
                            Log.e(TAG, "doGetAppVersion: failure");
                            socialLoginErrorType = SocialLoginPresenter.ErrorType.notConnected;
                            break;
                        default:
                            Log.e(TAG, "doGetAppVersion: failure");
                            socialLoginErrorType = SocialLoginPresenter.ErrorType.doGetAppVersionError;
                    }

                    if (socialLoginErrorType != SocialLoginPresenter.ErrorType.none) {
                        // Built from the result code and tagged with the GetAppVersion API type so
                        // the dialog can show where it failed.
                        errorCode = new ErrorCodeEntity(responseEntity.getResultCode());
                        errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetAppVersion);

                        nextAction(ActionedStatusType.doneSocialLoginHasError);
                        return;
                    }

                    // When an update is required, an AppVersionUpEvent is posted and the flow
                    // stops without reaching authentication or any dialog from this class.
                    if (responseEntity.isShouldVersionUp()) {
                        EventBus.getDefault().post(new AppVersionUpEvent(responseEntity.isShouldVersionUp()));
                        return;
                    }

                    // Only a successful check with no update needed proceeds to provider
                    // authentication.
                    nextAction(ActionedStatusType.doneGetAppVersion);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "doGetAppVersion: failure", e);

                    socialLoginErrorType = SocialLoginPresenter.ErrorType.doGetAppVersionError;

                    // An exception carries no result code, so the no-argument entity is used
                    // before tagging the API type.
                    errorCode = new ErrorCodeEntity();
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetAppVersion);

                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                }

                @Override
                public void onComplete() {
                }
            };

            VersionCheckUseCase useCase = new VersionCheckUseCase();
            useCase.doCheckVersion(observer);
        });
        return ActionedStatusType.inProgress;
    }


    /**
     * doneProviderAuthentication （アプリ認証）処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doSendProvideAuthentication() {
        Log.d(TAG, "doSendProvideAuthentication: called");

        // ソーシャルログインを開始
        socialLoginPresenter.doSocialLogin(loginType);
        // Completion arrives in doneSocialLogin, which continues with doneProviderAuthentication.
        return ActionedStatusType.inProgress;
    }

    /**
     * doUpdateViewWithSocialLogin （画面操作）処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doUpdateViewWithSocialLogin() {
        Log.d(TAG, "doUpdateViewWithSocialLogin: called");

        // The dialog or navigation is posted to the UI thread; this method still returns
        // doneUpdateViewWithSocialLogin at once, which ends the chain.
        MainActivity.instance.runOnUiThread(() -> {

            // エラーがあった場合
            if (socialLoginErrorType != SocialLoginPresenter.ErrorType.none) {

                // Tags the error code with the A04Login view type before it is shown.
                errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A04Login);

                LoginViewModel.ErrorType errorType = LoginViewModel.ErrorType.none;
                // This local shadows the listener field, hence this.listener below. By default a
                // click on the dialog does nothing.
                DialogInterface.OnClickListener listener = (dialog, which) -> {};

                switch (socialLoginErrorType) {
                    case notConnected:
                        // Network and version-check errors restart the whole social flow from
                        // doSocialLoginCalled when the dialog is clicked; the other error types
                        // only dismiss.
                        listener = (dialog, which) -> {
                            nextAction(ActionedStatusType.doSocialLoginCalled);
                        };
                        errorType = LoginViewModel.ErrorType.notConnected;
                        break;
                    case doSocialLoginProgressCancelError:
                        errorType = LoginViewModel.ErrorType.doSocialLoginProgressCancelError;
                        break;
                    case doSocialLoginProgressTokenError:
                        errorType = LoginViewModel.ErrorType.doSocialLoginProgressTokenError;
                        break;
                    case doSocialLoginError:
                        errorType = LoginViewModel.ErrorType.loginError;
                        break;
                    case doGetAppVersionError:
                        listener = (dialog, which) -> {
                            nextAction(ActionedStatusType.doSocialLoginCalled);
                        };
                        errorType = LoginViewModel.ErrorType.doGetAppVersionError;
                        break;
                    default:
                        // An unrecognized type still shows the dialog, with ErrorType none.
                        Log.e(TAG, "doUpdateViewWithSocialLogin: 不明なエラー種別");
                        break;
                }

                this.listener.showErrorDialog(listener, errorType, errorCode);

            } else {
                // No error means provider authentication succeeded, so the screen moves on.
                this.listener.moveNextScreen();
            }
        });

        return ActionedStatusType.doneUpdateViewWithSocialLogin;
    }

    @Override
    public void doneLogin(final LoginSubPresenter.ErrorType errorType) {
        // Stored before dispatch so doGetUserAttr can choose between the error dialog and the
        // attribute fetch.
        this.errorType = errorType;
        nextAction(ActionedStatusType.doneLoginInProgress);
    }

    @Override
    public void doneSocialLogin(SocialLoginPresenter.ErrorType error, ErrorCodeEntity errorCode) {
        Log.d(TAG, "doneSocialLogin");
        socialLoginErrorType = error;
        // Takes the provider's error entity as is; both success and failure go on to
        // doUpdateViewWithSocialLogin, which picks the outcome.
        this.errorCode = errorCode;
        nextAction(ActionedStatusType.doneProviderAuthentication);
    }

    /**
     * 通知先リスナー
     */
    public interface Listener {

        /**
         * doGetUserAttr呼び出し
         */
        void doGetUserAttr();

        /**
         * ソーシャルログイン時に個人情報の取扱いに関しての同意画面に遷移する
         *
         * @param nextLoginType 遷移元のソーシャルログインタイプ
         */
        void gotoPersonalInfoHandleAgreementFromSocialLogin(Constants.LoginType nextLoginType);

        /**
         * 次の画面に進む
         */
        void moveNextScreen();

        /**
         * エラーダイアログを表示します
         *
         * @param errorType エラー種別
         */
        void showErrorDialog(LoginViewModel.ErrorType errorType);

        /**
         * ソーシャルログイン時のエラーダイアログを表示します
         *
         * @param listener  ダイアログ選択時のイベント
         * @param errorType エラー種別
         */
        void showErrorDialog(DialogInterface.OnClickListener listener, LoginViewModel.ErrorType errorType, ErrorCodeEntity errorCode);
    }

    /**
     * nextAction件数種別
     */
    private enum ActionedStatusType {
        /**
         * doLogin呼び出し処理
         */
        doLoginCalled,
        /**
         * doLoginInProgress処理終了
         */
        doneLoginInProgress,
        /**
         * doLogin処理終了
         */
        doneLogin,

        /**
         * ソーシャルログイン処理
         */
        doSocialLoginCalled,
        /**
         * ソーシャルログイン事前準備
         */
        doneSocialLoginPreparation,
        /**
         * プライバシーポリシーの同意
         */
        doneCheckPrivacyPolicyAgreement,
        /**
         * バージョンアップの要否
         */
        doneGetAppVersion,
        /**
         * アプリ認証
         */
        doneProviderAuthentication,
        /**
         * アプリ認証のエラー
         */
        doneSocialLoginHasError,
        /**
         * 認証エラーの画面表示
         */
        doneUpdateViewWithSocialLogin,

        /**
         * 実行中
         */
        inProgress,
        /**
         * 処理終了
         */
        finished,
    }
}
