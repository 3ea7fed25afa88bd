/*
 * Holds the sign-up form for two-way binding and drives the sign-up chain. onRegisterClick
 * validates the three inputs into the error LiveData, gets a config id from the login use case,
 * initialises Amplify Auth with it and signs up. An AmplifyException from sign-up leads to
 * resending the confirmation code instead. Every path ends in showDone or showFailed, which close
 * the progress dialog and enable the register button again. Amplify callbacks reach the UI through
 * the main-looper handler.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthUserAttribute;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.EndPointEntity;
import jp.co.solvirel.smartmair.model.AWSCognitoService;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.login.Login;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Util;

/**
 * アカウント作成画面: メールアドレスとパスワードでサインアップし、確認メールを送る。
 * 確認前のアドレスで再度登録すると確認メールを再送する。
 */
public class AccountCreationViewModel extends ViewModel {

    private static final String TAG = "AccountCreationViewModel";

    /**
     * Every text field and error message starts as an empty string rather than null, so bound
     * views start blank.
     */
    private final MutableLiveData<String> accountEmail = new MutableLiveData<>("");
    private final MutableLiveData<String> password = new MutableLiveData<>("");
    private final MutableLiveData<String> confirmPassword = new MutableLiveData<>("");
    private final MutableLiveData<String> errMsgEmail = new MutableLiveData<>("");
    private final MutableLiveData<String> errMsgPass = new MutableLiveData<>("");
    private final MutableLiveData<String> errMsgConfPass = new MutableLiveData<>("");
    /**
     * Starts enabled; it is false only while a sign-up request is running.
     */
    private final MutableLiveData<Boolean> registerBtn = new MutableLiveData<>(true);

    /**
     * One service instance serves initialisation, sign-up and resend, so the resend goes through
     * the same service that sign-up configured.
     */
    private final AWSCognitoService awsCognitoService = new AWSCognitoService();
    private final Login login = new Login();
    /**
     * LiveData.setValue and the dialogs need the main thread, so Amplify callbacks post their UI
     * work through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MutableLiveData<String> getAccountEmail() {
        return accountEmail;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getConfirmPassword() {
        return confirmPassword;
    }

    public MutableLiveData<String> getErrMsgEmail() {
        return errMsgEmail;
    }

    public MutableLiveData<String> getErrMsgPass() {
        return errMsgPass;
    }

    public MutableLiveData<String> getErrMsgConfPass() {
        return errMsgConfPass;
    }

    /**
     * 登録ボタンの有効・無効
     */
    public MutableLiveData<Boolean> getRegisterBtn() {
        return registerBtn;
    }

    public void setRegisterBtn(final boolean enabled) {
        registerBtn.setValue(enabled);
    }

    /**
     * 登録ボタン押下: 入力を確認してからサインアップする
     */
    public void onRegisterClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        String email = accountEmail.getValue();
        String pass = password.getValue();
        // All three checks run even after one fails, so every invalid field shows its message at
        // once, and a passing field has its old message cleared.
        boolean isValid = true;
        // A null email is treated as invalid. The password is handed to Util.validatePassword as
        // it is, null included.
        if (email == null || !Util.validateEmail(email)) {
            errMsgEmail.setValue(MainActivity.getStringResource(R.string.account_create_msg_invalid_email_address));
            isValid = false;
        } else {
            errMsgEmail.setValue("");
        }
        if (!Util.validatePassword(pass)) {
            errMsgPass.setValue(MainActivity.getStringResource(R.string.account_create_msg_invalid_password));
            isValid = false;
        } else {
            errMsgPass.setValue("");
        }
        // The match check runs even when the password itself failed validation, so both messages
        // can show together.
        if (!Util.equals(pass, confirmPassword.getValue())) {
            errMsgConfPass.setValue(MainActivity.getStringResource(R.string.account_create_msg_invalid_confirmation));
            isValid = false;
        } else {
            errMsgConfPass.setValue("");
        }
        if (!isValid) {
            return;
        }

        // 処理中は登録ボタンを無効にする
        setRegisterBtn(false);
        MainActivity.instance.showProgressDialog();
        // email and pass were read when the button was pressed, so edits made during the request
        // do not change what is signed up.
        login.getAwsConfigIdFromLogin(new Observer<EndPointEntity>() {
            @Override
            public void onSubscribe(final Disposable d) {
            }

            @Override
            public void onNext(final EndPointEntity entity) {
                // A null config id means the lookup failed. NETWORK_EXCEPTION picks the
                // network-retry message; any other or missing result code picks the server-retry
                // message.
                if (entity.getConfigId() == null) {
                    // The null check comes first because comparing a null Integer with an int
                    // unboxes it and throws NullPointerException.
                    boolean isNetworkError = entity.getResultCode() != null && entity.getResultCode() == Code.NETWORK_EXCEPTION;
                    showFailed(isNetworkError ? R.string.dialog_network_error_retry : R.string.dialog_server_error_retry);
                    return;
                }
                signUp(entity.getConfigId(), email, pass);
            }

            @Override
            public void onError(final Throwable e) {
                // Logs an empty message when e is null instead of dereferencing it.
                Log.e(TAG, e != null ? e.getMessage() : "", e);
                showFailed(R.string.dialog_server_error_retry);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void backButtonClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        MainActivity.instance.popBackStack();
    }

    private void signUp(final Integer configId, final String email, final String pass) {
        // Amplify Auth is initialised with this config id before every sign-up attempt, using the
        // application context rather than the activity.
        awsCognitoService.initializeAmplifyAuth(AirconApp.getInstance().getApplicationContext(), configId, new AWSCognitoService.Listener() {
            @Override
            public void onSuccess() {
                // The attribute list is empty, so only the email and the password go to sign-up.
                awsCognitoService.signUp(new ArrayList<AuthUserAttribute>(), email, pass, new AWSCognitoService.Listener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "Amplify signUp onSuccess");
                        handler.post(() -> showDone(R.string.account_create_msg_creattion_completed));
                    }

                    @Override
                    public void onError(final AmplifyException error) {
                        // 登録済み(未確認)のアドレスなら確認メールを再送する
                        Log.e(TAG, "Amplify signUp onError", error);
                        // Not posted to the handler: this only starts another Amplify call, whose
                        // own callbacks post back to the main thread.
                        resendSignUpCode(email);
                    }

                    @Override
                    public void onError(final Exception error) {
                        Log.e(TAG, "Amplify signUp onError", error);
                        // A plain Exception, unlike an AmplifyException, goes straight to the
                        // failure dialog with no resend.
                        handler.post(() -> showFailed(R.string.account_create_msg_creattion_failed));
                    }
                });
            }

            @Override
            public void onError(final AmplifyException error) {
                Log.e(TAG, "Amplify initialize onError", error);
                handler.post(() -> showFailed(R.string.account_create_msg_creattion_failed));
            }
        });
    }

    private void resendSignUpCode(final String email) {
        awsCognitoService.resendSignUpCode(email, new AWSCognitoService.Listener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Amplify resendSignUpCode onSuccess");
                // A successful resend shows its own message but ends in showDone like a new
                // sign-up, so both paths leave the screen on OK.
                handler.post(() -> showDone(R.string.account_create_msg_resume_send_email));
            }

            @Override
            public void onError(final AmplifyException error) {
                Log.e(TAG, "Amplify resendSignUpCode onError", error);
                handler.post(() -> showFailed(R.string.account_create_msg_creattion_failed));
            }

            @Override
            public void onError(final Exception error) {
                Log.e(TAG, "Amplify resendSignUpCode onError", error);
                handler.post(() -> showFailed(R.string.account_create_msg_creattion_failed));
            }
        });
    }

    /**
     * 確認メールを送った: OKでログイン画面に戻る
     */
    private void showDone(final int message) {
        // The progress dialog closes and the button is enabled before the result dialog appears,
        // so the form is usable again once that dialog is gone.
        MainActivity.instance.dismissProgressDialog();
        setRegisterBtn(true);
        AlertDialogs.showDoneInitialDialog(message, R.string.button_ok,
                (dialog, which) -> MainActivity.instance.popBackStack());
    }

    /**
     * Does the same clean-up as showDone, but OK only closes the dialog and leaves the user on the
     * form to try again.
     */
    private void showFailed(final int message) {
        MainActivity.instance.dismissProgressDialog();
        setRegisterBtn(true);
        AlertDialogs.showNormalDialog(R.string.notitle, message, R.string.button_ok);
    }
}
