/*
 * Runs the password reminder screen as a state machine with three flows. It loads the account's
 * registered email address, issues a security code via resetPassword, and confirms a new password
 * with that code. nextAction dispatches each status to the step that produces the next. Network
 * and auth work runs on background threads and returns inProgress, and callbacks re-enter with a
 * done status that leads to doUpdateView. processType records which flow is running and errorType
 * records its outcome; doUpdateView reads both on the UI thread to pick the listener call. Each
 * auth flow first initializes Amplify auth with the given configId, then calls the Cognito
 * service.
 */
package jp.co.solvirel.smartmair.presenter;

import android.util.Log;

import com.amplifyframework.AmplifyException;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.model.AWSCognitoService;
import jp.co.solvirel.smartmair.repository.RegisteredEmailAddressRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetAccountMailAddressEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.viewModel.PasswordReminderViewModel;

public class PasswordReminderPresenter extends BasePresenter implements PasswordReminderPresenterInterface {
    private final static String TAG = "PasswordReminderPresenter";

    /**
     * May be null; doUpdateView checks it before making any call.
     */
    private final PasswordReminderPresenter.Listener listener;

    private final RegisteredEmailAddressRepository registeredEmailAddressRepository = new RegisteredEmailAddressRepository();
    /**
     * Shared by both auth flows; each flow initializes it with configId before making its request.
     */
    private final AWSCognitoService awsCognitoService = new AWSCognitoService();

    /**
     * Filled by initialView from the stored account information and sent in the address lookup
     * request.
     */
    private String accountId = "";
    /**
     * Set by the caller for the auth flows, or overwritten by the address lookup, whose result is
     * what updateView shows.
     */
    private String emailAddress = "";
    private String password = "";
    private String securityCode = "";
    private Integer configId = -1;
    /**
     * Which flow is running; while it is initial, doUpdateView does nothing.
     */
    private PasswordReminderPresenter.ProcessType processType = PasswordReminderPresenter.ProcessType.initial;
    /**
     * Outcome of the last auth call; set only by the issue and reset flows, and cleared when
     * either starts.
     */
    private PasswordReminderPresenter.ErrorType errorType = PasswordReminderPresenter.ErrorType.none;

    /**
     * コンストラクタ
     *
     * @param listener リスナー
     */
    public PasswordReminderPresenter(final PasswordReminderPresenter.Listener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Each step returns the status dispatched next; inProgress and terminal statuses map to
     * finished, which falls to default and ends the recursion. Example: doResetPasswordCalled
     * starts the background call and returns inProgress, ending the chain. The auth callback later
     * passes doneResetPasswordInProgress, which runs doUpdateView.
     */
    private void nextAction(final PasswordReminderPresenter.ActionedStatusType status) {
        switch (status) {
            case doGetAccountMailAddressCalled:
                nextAction(doGetAccountMailAddressPreparation());
                break;
            case doneGetAccountMailAddressPreparation:
                nextAction(doGetAccountMailAddress());
                break;
            case doIssueSecurityCodeCalled:
                nextAction(doIssueSecurityCodeInProgress());
                break;
            case doResetPasswordCalled:
                nextAction(doResetPasswordInProgress());
                break;
            case doneGetAccountMailAddress:
            case doneResetPasswordInProgress:
            case doneIssueSecurityCodeInProgress:
                nextAction(doUpdateView());
                break;
            case doneUpdateView:
            case doneIssueSecurityCode:
            case doneResetPassword:
            case inProgress:
                // 次の処理を行わない
                nextAction(ActionedStatusType.finished);
                break;
            default:
                break;
        }
    }

    /**
     * 画面初期表示処理
     */
    @Override
    public void initialView() {
        // Set first so that doUpdateView sends the lookup result to updateView whatever errorType
        // holds.
        processType = ProcessType.getAccountMailAddress;
        AccountInformationUseCase useCase = new AccountInformationUseCase();
        // The account id is read synchronously, before the lookup moves to a background thread.
        accountId = useCase.getAccountInformation().getAccountInformationId();
        nextAction(ActionedStatusType.doGetAccountMailAddressCalled);
    }

    @Override
    public void doIssueSecurityCode(final Integer configId, final String emailAddress){
        this.configId = configId;
        this.emailAddress = emailAddress;
        processType = ProcessType.codeIssue;
        // Cleared so an error left from an earlier attempt cannot choose this attempt's dialog.
        errorType = ErrorType.none;
        nextAction(ActionedStatusType.doIssueSecurityCodeCalled);
    }

    @Override
    public void doResetPassword(final Integer configId, final String emailAddress, final String password, final String securityCode){
        this.configId = configId;
        this.emailAddress = emailAddress;
        this.password = password;
        this.securityCode = securityCode;
        processType = ProcessType.passwordReminder;
        errorType = ErrorType.none;
        nextAction(ActionedStatusType.doResetPasswordCalled);
    }

    /**
     * doGetAccountMailAddress（メールアドレスの取得）事前準備処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doGetAccountMailAddressPreparation() {
        // Shows the progress dialog before the background lookup starts.
        MainActivity.instance.showProgressDialog();
        return ActionedStatusType.doneGetAccountMailAddressPreparation;
    }


    /**
     * doGetAccountMailAddress（メールアドレスの取得）処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doGetAccountMailAddress() {
        MainActivity.instance.runBackgroundThread(() -> {
            RequestGetAccountMailAddressEntity entity = new RequestGetAccountMailAddressEntity(accountId);

            // The lookup response's contents supply the address, which replaces emailAddress
            // before the view update.
            emailAddress = registeredEmailAddressRepository.getAccountEmailAddress(entity).getContents().getMailAddress();
            nextAction(ActionedStatusType.doneGetAccountMailAddress);
        });
        return ActionedStatusType.inProgress;
    }

    /**
     * doIssueSecurityCode（認証コードの発行）処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doIssueSecurityCodeInProgress() {

        // Initialization must finish before resetPassword, so the request is chained inside the
        // init success callback. Every outcome reports doneIssueSecurityCodeInProgress with
        // errorType set: an init failure, a reset success, or a reset failure of either exception
        // type.
        MainActivity.instance.runBackgroundThread(() -> {

            AWSCognitoService.Listener listener = new AWSCognitoService.Listener() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "Amplify initialize onSuccess");
                    awsCognitoService.resetPassword(emailAddress, new AWSCognitoService.Listener() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "Amplify resetPassword onSuccess");
                            errorType = ErrorType.none;
                            nextAction(ActionedStatusType.doneIssueSecurityCodeInProgress);
                        }

                        @Override
                        public void onError(AmplifyException error) {
                            Log.e(TAG, "Amplify resetPassword onError", error);
                            errorType = ErrorType.resetPasswordError;
                            nextAction(ActionedStatusType.doneIssueSecurityCodeInProgress);
                        }

                        @Override
                        public void onError(Exception error) {
                            Log.e(TAG, "Amplify resetPassword onError", error);
                            errorType = ErrorType.resetPasswordError;
                            nextAction(ActionedStatusType.doneIssueSecurityCodeInProgress);
                        }
                    });
                }

                @Override
                public void onError(AmplifyException error) {
                    Log.e(TAG, "Amplify initialize onError", error);
                    errorType = ErrorType.initializeAmplifyAuthError;
                    nextAction(ActionedStatusType.doneIssueSecurityCodeInProgress);
                }
            };

            AirconApp app = AirconApp.getInstance();
            // configId comes from the latest doIssueSecurityCode call.
            awsCognitoService.initializeAmplifyAuth(app.getApplicationContext(), configId, listener);
        });
        
        return ActionedStatusType.inProgress;
    }

    /**
     * doResetPassword（パスワード認証）処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doResetPasswordInProgress() {

        // Same chaining as the code issue flow, but the init success callback confirms the reset
        // with the address, the new password and the security code.
        MainActivity.instance.runBackgroundThread(() -> {

            AWSCognitoService.Listener listener = new AWSCognitoService.Listener() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "Amplify initialize onSuccess");
                    awsCognitoService.confirmResetPassword(emailAddress, password, securityCode, new AWSCognitoService.Listener() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "Amplify confirmResetPassword onSuccess");
                            errorType = ErrorType.none;
                            nextAction(ActionedStatusType.doneResetPasswordInProgress);
                        }

                        @Override
                        public void onError(AmplifyException error) {
                            Log.e(TAG, "Amplify confirmResetPassword onError", error);
                            errorType = ErrorType.confirmResetPasswordError;
                            nextAction(ActionedStatusType.doneResetPasswordInProgress);
                        }

                        @Override
                        public void onError(Exception error) {
                            Log.e(TAG, "Amplify confirmResetPassword onError", error);
                            errorType = ErrorType.confirmResetPasswordError;
                            nextAction(ActionedStatusType.doneResetPasswordInProgress);
                        }
                    });
                }

                @Override
                public void onError(AmplifyException error) {
                    Log.e(TAG, "Amplify initialize onError", error);
                    errorType = ErrorType.initializeAmplifyAuthError;
                    nextAction(ActionedStatusType.doneResetPasswordInProgress);
                }
            };

            AirconApp app = AirconApp.getInstance();
            awsCognitoService.initializeAmplifyAuth(app.getApplicationContext(), configId, listener);
        });

        return ActionedStatusType.inProgress;

    }


    /**
     * doUpdateView（画面更新）処理
     *
     * @return nextAction件数種別
     */
    private ActionedStatusType doUpdateView() {

        // Listener calls are posted to the UI thread because the lookup and auth callbacks reach
        // here from a background thread.
        MainActivity.instance.runOnUiThread(() -> {
            if (listener == null) {
                return;
            }

            // The address flow ends with updateView regardless of errorType; only the two auth
            // flows reach the errorType switch.
            switch (processType) {
                case initial:
                    return;
                case getAccountMailAddress:
                    listener.updateView(emailAddress);
                    return;
                default:
                    break;
            }

            switch (errorType) {
                case none:
                    // Here processType is either codeIssue or passwordReminder, so the else branch
                    // completes a password reset.
                    if (processType == ProcessType.codeIssue){
                        listener.doneIssueSecurityCode();
                    }else {
                        listener.doneResetPassword();
                    }
                    break;
                case initializeAmplifyAuthError:
                    // Example: an Amplify init failure during code issue shows
                    // doIssueSecurityCodeError, while the same failure during a reset shows
                    // initializeError.
                    if (processType == ProcessType.codeIssue){
                        listener.showErrorDialog(PasswordReminderViewModel.ErrorType.doIssueSecurityCodeError);
                    }else {
                        listener.showErrorDialog(PasswordReminderViewModel.ErrorType.initializeError);
                    }
                    break;
                case resetPasswordError:
                    // A resetPassword failure is reported as a code issue error.
                    listener.showErrorDialog(PasswordReminderViewModel.ErrorType.doIssueSecurityCodeError);
                    break;
                case confirmResetPasswordError:
                    listener.showErrorDialog(PasswordReminderViewModel.ErrorType.doResetPasswordError);
                    break;
                default:
                    break;
            }
        });

        return ActionedStatusType.doneUpdateView;
    }
    
    /**
     * 処理種別
     */
    private enum ProcessType {
        /**
         * 初期状態
         */
        initial,

        /**
         * アカウントメールアドレス取得
         */
        getAccountMailAddress,

        /**
         * 認証コード発行処理
         */
        codeIssue,

        /**
         * パスワードリマインダ
         */
        passwordReminder,
    }

    /**
     * Outcome of the last Amplify call, translated by doUpdateView into the view model's error
     * types.
     */
    private enum ErrorType {
        /**
         * エラーなし
         */
        none,

        /**
         * amplify初期化失敗
         */
        initializeAmplifyAuthError,

        /**
         * リセットパスワード失敗
         */
        resetPasswordError,

        /**
         * リセットパスワード確認失敗
         */
        confirmResetPasswordError,
    }

    /**
     * Statuses for nextAction; the done*InProgress values come from async callbacks and lead to
     * doUpdateView.
     */
    private enum ActionedStatusType {
        /**
         * 初期処理
         */
        doGetAccountMailAddressCalled,
        /**
         * Progress dialog is shown; the lookup runs next.
         */
        doneGetAccountMailAddressPreparation,
        /**
         * Lookup finished; leads to doUpdateView.
         */
        doneGetAccountMailAddress,

        /**
         * 認証コードの発行
         */
        doIssueSecurityCodeCalled,
        doneIssueSecurityCodeInProgress,
        /**
         * nextAction treats this as terminal, like doneResetPassword and doneUpdateView.
         */
        doneIssueSecurityCode,

        /**
         * 再設定
         */
        doResetPasswordCalled,
        doneResetPasswordInProgress,
        doneResetPassword,

        /**
         * 画面更新
         */
        doneUpdateView,

        /**
         * 実行中
         */
        inProgress,
        /**
         * 処理終了
         */
        finished,
    }

    /**
     * 通知先リスナー
     */
    public interface Listener {

        /**
         * リマインダ画面更新
         * @param emailAddress 登録済みメールアドレス
         */
        void updateView(String emailAddress);

        /**
         * エラーダイアログを表示します
         *
         * @param errorType エラー種別
         */
        void showErrorDialog(PasswordReminderViewModel.ErrorType errorType);

        /**
         * 認証コードの発行完了
         */
        void doneIssueSecurityCode();
        /**
         * 再設定完了
         */
        void doneResetPassword();
    }
}
