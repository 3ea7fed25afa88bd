/*
 * Drives the password reset screen: the user asks for a security code by email, then registers a
 * new password with that code. The fields and their error texts are LiveData, so the layout can
 * bind to them in both directions. Issuing a code and resetting the password both start the same
 * way: the progress dialog is shown, Login looks up a config id through an EndPointObserver, and
 * only then is the presenter called. The presenter reports back through the Listener overrides,
 * and each of them dismisses the progress dialog. Every failure dialog offers a retry that repeats
 * the whole request, including the config id lookup.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.EndPointEntity;
import jp.co.solvirel.smartmair.presenter.PasswordReminderPresenter;
import jp.co.solvirel.smartmair.presenter.PasswordReminderPresenterInterface;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.login.Login;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Util;

/**
 * パスワード再設定画面: 認証コードをメールで発行し、そのコードで新しいパスワードを登録する。
 * ログイン画面からは入力済みのメールアドレスを、アプリ設定からは登録済みのアドレスを表示する。
 */
public class PasswordReminderViewModel extends ViewModel implements PasswordReminderPresenter.Listener {

    private static final String TAG = "PasswordReminderViewModel";

    /**
     * ＜エラーの種類＞
     */
    public enum ErrorType {
        /** 認証コード発行エラー */
        doIssueSecurityCodeError,
        /** 初期化エラー */
        initializeError,
        /** パスワード再設定エラー */
        doResetPasswordError,
    }

    /**
     * The input fields start as empty strings. They become null only if a view sets them so, and
     * the checks below handle that case.
     */
    private final MutableLiveData<String> accountEmail = new MutableLiveData<>("");
    private final MutableLiveData<String> securityCode = new MutableLiveData<>("");
    private final MutableLiveData<String> newPassword = new MutableLiveData<>("");
    private final MutableLiveData<String> confirmPassword = new MutableLiveData<>("");
    /**
     * An empty string means no error is shown for that field. A failed check fills in the text,
     * and a passing check clears it.
     */
    private final MutableLiveData<String> errMsgEmail = new MutableLiveData<>("");
    private final MutableLiveData<String> errMsgCode = new MutableLiveData<>("");
    private final MutableLiveData<String> errMsgNewPass = new MutableLiveData<>("");
    private final MutableLiveData<String> errMsgConfPass = new MutableLiveData<>("");

    /**
     * The presenter is given this ViewModel as its Listener, so its results come back through
     * updateView, showErrorDialog, doneIssueSecurityCode and doneResetPassword.
     */
    private final PasswordReminderPresenterInterface presenter = new PasswordReminderPresenter(this);
    private final Login login = new Login();

    public MutableLiveData<String> getAccountEmail() {
        return accountEmail;
    }

    public MutableLiveData<String> getSecurityCode() {
        return securityCode;
    }

    public MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public MutableLiveData<String> getConfirmPassword() {
        return confirmPassword;
    }

    public MutableLiveData<String> getErrMsgEmail() {
        return errMsgEmail;
    }

    public MutableLiveData<String> getErrMsgCode() {
        return errMsgCode;
    }

    public MutableLiveData<String> getErrMsgNewPass() {
        return errMsgNewPass;
    }

    public MutableLiveData<String> getErrMsgConfPass() {
        return errMsgConfPass;
    }

    /**
     * 画面表示時の処理
     *
     * @param emailAddress ログイン画面で入力されたメールアドレス。空でログイン中なら登録済みのアドレスを取得する
     */
    public void initialize(final String emailAddress) {
        // An address passed in from the login screen wins, and no stored account is looked up.
        if (emailAddress != null && !emailAddress.isEmpty()) {
            accountEmail.setValue(emailAddress);
            return;
        }
        Integer mode = new AppSettingUseCase().getOperationMode();
        // Only in operation mode 2 with stored account information does the presenter fetch the
        // registered address. In every other case the email field stays empty.
        if (mode != null && mode == 2 && new AccountInformationUseCase().getAccountInformation() != null) {
            presenter.initialView();
        }
    }

    /**
     * 認証コード発行ボタン押下
     *
     * @param isRetry エラーダイアログからの再実行(多重操作防止を行わない)
     */
    public void onClickCodeIssue(final boolean isRetry) {
        // A retry from an error dialog passes true and skips the double-tap guard. The guard
        // applies only to a real button tap.
        if (!isRetry && !MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        if (!checkEmail()) {
            return;
        }
        // The address is read before the asynchronous lookup starts. Edits made while the lookup
        // runs do not change the address that is sent.
        final String email = accountEmail.getValue();
        MainActivity.instance.showProgressDialog();
        // The retry callback passes true, so choosing yes in a failure dialog reruns this method
        // without the tap guard.
        login.getAwsConfigIdFromLogin(new EndPointObserver(() -> onClickCodeIssue(true)) {
            @Override
            void onConfigId(final Integer configId) {
                presenter.doIssueSecurityCode(configId, email);
            }
        });
    }

    /**
     * 新パスワード登録ボタン押下
     */
    public void onClickPassRegister() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        registerPassword();
    }

    private void registerPassword() {
        // 全項目を確認し、各項目のエラー文言を表示する
        boolean isValid = checkEmail();
        String code = securityCode.getValue();
        if (code == null || code.isEmpty()) {
            errMsgCode.setValue(MainActivity.getStringResource(R.string.setting_failed_code));
            isValid = false;
        } else {
            errMsgCode.setValue("");
        }
        String password = newPassword.getValue();
        if (!Util.validatePassword(password)) {
            errMsgNewPass.setValue(MainActivity.getStringResource(R.string.password_not_rule));
            isValid = false;
        } else {
            errMsgNewPass.setValue("");
        }
        // The confirmation is compared with the password even when the password broke the rule.
        // Example: "abc" typed twice shows only the rule error, while a valid password with a
        // different confirmation shows only the mismatch error.
        if (!Util.equals(password, confirmPassword.getValue())) {
            errMsgConfPass.setValue(MainActivity.getStringResource(R.string.password_not_same));
            isValid = false;
        } else {
            errMsgConfPass.setValue("");
        }
        if (!isValid) {
            return;
        }

        final String email = accountEmail.getValue();
        MainActivity.instance.showProgressDialog();
        // The retry reruns registerPassword, which re-validates and reads the current field values
        // rather than the captured ones. It has no tap guard of its own.
        login.getAwsConfigIdFromLogin(new EndPointObserver(this::registerPassword) {
            @Override
            void onConfigId(final Integer configId) {
                presenter.doResetPassword(configId, email, password, code);
            }
        });
    }

    public void onBackButtonClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        MainActivity.instance.popBackStack();
    }

    private boolean checkEmail() {
        String email = accountEmail.getValue();
        // A null or malformed address sets the error text and returns false. A valid address
        // clears the text.
        if (email == null || !Util.validateEmail(email)) {
            errMsgEmail.setValue(MainActivity.getStringResource(R.string.not_correct_email));
            return false;
        }
        errMsgEmail.setValue("");
        return true;
    }

    @Override
    public void updateView(final String emailAddress) {
        // This is the presenter's answer to initialize: the registered address is filled into the
        // email field.
        MainActivity.instance.dismissProgressDialog();
        accountEmail.setValue(emailAddress);
    }

    @Override
    public void showErrorDialog(final ErrorType errorType) {
        MainActivity.instance.dismissProgressDialog();
        // A failed password reset shows only OK. Every other type shows a retry dialog, and
        // choosing yes reruns the code issue for doIssueSecurityCodeError.
        switch (errorType) {
            case doResetPasswordError:
                AlertDialogs.showNormalDialog(R.string.notitle,
                        R.string.password_reminder_fail_register_new_password,
                        R.string.button_ok);
                break;
            case doIssueSecurityCodeError:
            case initializeError:
            default:
                AlertDialogs.showModalDialog(R.string.notitle,
                        R.string.dialog_server_error_retry,
                        R.string.dialog_answer_yes, R.string.dialog_answer_no,
                        (dialog, which) -> {
                            if (errorType == ErrorType.doIssueSecurityCodeError) {
                                onClickCodeIssue(true);
                            } else {
                                registerPassword();
                            }
                        },
                        (dialog, which) -> {},
                        null);
                break;
        }
    }

    @Override
    public void doneIssueSecurityCode() {
        MainActivity.instance.dismissProgressDialog();
        AlertDialogs.showNormalDialog(R.string.notitle,
                R.string.password_reminder_give_code,
                R.string.button_ok);
    }

    @Override
    public void doneResetPassword() {
        MainActivity.instance.dismissProgressDialog();
        // After a successful reset, the code and both passwords are cleared but the email is kept.
        // Choosing OK leaves the screen.
        securityCode.setValue("");
        newPassword.setValue("");
        confirmPassword.setValue("");
        AlertDialogs.showDoneInitialDialog(R.string.dialog_register_complete,
                R.string.button_ok,
                (dialog, which) -> MainActivity.instance.popBackStack(),
                null);
    }

    /**
     * 接続先(設定ID)取得の結果。取得できない場合は再実行を促すダイアログを表示する。
     */
    private abstract static class EndPointObserver implements Observer<EndPointEntity> {
        /**
         * The retry reruns the caller's whole request, starting again from the config id lookup.
         */
        private final Runnable retry;

        EndPointObserver(final Runnable retry) {
            this.retry = retry;
        }

        abstract void onConfigId(Integer configId);

        @Override
        public void onSubscribe(final Disposable d) {
        }

        @Override
        public void onNext(final EndPointEntity entity) {
            // With a config id present, the progress dialog stays up. The presenter's callback
            // that follows is what dismisses it.
            if (entity.getConfigId() != null) {
                onConfigId(entity.getConfigId());
                return;
            }
            MainActivity.instance.dismissProgressDialog();
            // Example: a result code equal to Code.NETWORK_EXCEPTION picks the network retry
            // message. A null or any other code picks the server retry message.
            boolean isNetworkError = entity.getResultCode() != null && entity.getResultCode() == Code.NETWORK_EXCEPTION;
            AlertDialogs.showModalDialog(R.string.notitle,
                    isNetworkError ? R.string.dialog_network_error_retry : R.string.dialog_server_error_retry,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (dialog, which) -> retry.run(),
                    (dialog, which) -> {},
                    null);
        }

        @Override
        public void onError(final Throwable e) {
            // A thrown error always uses the server retry wording, even when the cause was the
            // network.
            Log.e(TAG, e != null ? e.getMessage() : "", e);
            MainActivity.instance.dismissProgressDialog();
            AlertDialogs.showModalDialog(R.string.notitle,
                    R.string.dialog_server_error_retry,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (dialog, which) -> retry.run(),
                    (dialog, which) -> {},
                    null);
        }

        @Override
        public void onComplete() {
        }
    }
}
