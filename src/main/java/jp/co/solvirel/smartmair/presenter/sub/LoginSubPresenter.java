/*
 * Runs one email and password login as a small state machine. doLogin stores the credentials,
 * config id and listener in fields, and nextAction then steps through an error reset, Amplify auth
 * initialization and sign-in. Initialization and sign-in finish in AWSCognitoService callbacks,
 * which re-enter nextAction with either a success status or an error status. Both paths end in
 * doneLogin, which hands the listener the error type. The fields are shared by every step and
 * overwritten by each doLogin call, so a second call made before the callbacks return replaces the
 * first call's listener and credentials.
 */
package jp.co.solvirel.smartmair.presenter.sub;

import android.util.Log;

import com.amplifyframework.AmplifyException;

import java.net.SocketTimeoutException;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.model.AWSCognitoService;
import jp.co.solvirel.smartmair.presenter.BasePresenter;

public class LoginSubPresenter extends BasePresenter implements LoginSubPresenterInterface {
    private static final String TAG = LoginSubPresenter.class.getSimpleName();
    /**
     * One service instance serves both the initialize call and the nested sign-in call in
     * doSignIn.
     */
    private final AWSCognitoService awsCognitoService = new AWSCognitoService();
    public enum ErrorType {
        none,
        loginError,
        timeoutError
    }
    /**
     * Reset to none by doLoginPreparation, set by the error callbacks, and read once by doneLogin.
     */
    private ErrorType errorType = ErrorType.none;
    private String emailAddress = "";
    private String password = "";
    /**
     * Stays -1 until doLogin sets it; it is passed to initializeAmplifyAuth to choose the auth
     * configuration.
     */
    private Integer configId = -1;
    private Listener listener;
    public interface Listener {
        void doneLogin(ErrorType errorType);
    }
    /**
     * Each step returns the status that picks the next step, so the chain recurses until a status
     * reaches default. Trace: doLoginCalled leads to doneLoginPreparation, then doSignIn returns
     * inProgress and the chain stops. Later a callback calls nextAction(doneSignIn) or
     * nextAction(doneLoginHasError), which runs doneLogin, and its doneLogin status ends the
     * chain.
     */
    private void nextAction(ActionedStatusType status) {
        switch (status) {
            case doLoginCalled:
                nextAction(doLoginPreparation());
                break;
            case doneLoginPreparation:
                nextAction(doSignIn());
                break;
            case doneSignIn:
            // Success and failure both reach doneLogin; the listener tells them apart only by
            // errorType.
            case doneLoginHasError:
                nextAction(doneLogin());
                break;

            default:
                break;
        }
    }

    /**
     * Clears any error left from an earlier login on this instance, so a retry that succeeds
     * reports none.
     */
    private ActionedStatusType doLoginPreparation() {
        errorType = ErrorType.none;
        return ActionedStatusType.doneLoginPreparation;
    }

    /**
     * Sign-in is started only inside the initialize success callback, so it never runs against
     * uninitialized auth. The method returns inProgress at once, before either callback has fired.
     */
    private ActionedStatusType doSignIn() {
        awsCognitoService.initializeAmplifyAuth(
                AirconApp.getInstance().getApplicationContext(),
                configId,
                new AWSCognitoService.Listener() {

                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "Amplify initialize success");
                        awsCognitoService.signIn(
                                emailAddress,
                                password,
                                new AWSCognitoService.Listener() {
                                    @Override
                                    public void onSuccess() {
                                        Log.d(TAG, "Amplify signIn success");
                                        nextAction(ActionedStatusType.doneSignIn);
                                    }

                                    @Override
                                    public void onError(AmplifyException error) {
                                        Log.e(TAG, "Amplify signIn onError", error);
                                        // Only the direct cause is checked: a
                                        // SocketTimeoutException nested deeper, or a null error,
                                        // is reported as loginError.
                                        if (error != null && error.getCause() instanceof SocketTimeoutException) {
                                            errorType = ErrorType.timeoutError;
                                            nextAction(ActionedStatusType.doneLoginHasError);
                                        } else {
                                            errorType = ErrorType.loginError;
                                            nextAction(ActionedStatusType.doneLoginHasError);
                                        }
                                    }

                                    // The plain Exception overload uses the same timeout-or-login
                                    // classification as the AmplifyException one.
                                    @Override
                                    public void onError(Exception error) {
                                        Log.e(TAG, "Amplify signIn onError", error);
                                        if (error != null && error.getCause() instanceof SocketTimeoutException) {
                                            errorType = ErrorType.timeoutError;
                                            nextAction(ActionedStatusType.doneLoginHasError);
                                        } else {
                                            errorType = ErrorType.loginError;
                                            nextAction(ActionedStatusType.doneLoginHasError);
                                        }
                                    }
                                }
                        );
                    }

                    // A failed initialize skips sign-in and classifies its error the same way the
                    // sign-in errors are classified.
                    @Override
                    public void onError(AmplifyException error) {
                        Log.e(TAG, "Amplify initialize onError", error);
                        if (error != null && error.getCause() instanceof SocketTimeoutException) {
                            errorType = ErrorType.timeoutError;
                            nextAction(ActionedStatusType.doneLoginHasError);
                        } else {
                            errorType = ErrorType.loginError;
                            nextAction(ActionedStatusType.doneLoginHasError);
                        }
                    }
                }
        );
        return ActionedStatusType.inProgress;
    }

    /**
     * The listener stored by doLogin is called here without a null check, so callers must pass a
     * non-null listener.
     */
    private ActionedStatusType doneLogin() {
        listener.doneLogin(errorType);
        return ActionedStatusType.doneLogin;
    }

    @Override
    public void doLogin(String emailAddress, String password, Integer configId, final Listener listener) {
        this.emailAddress = emailAddress;
        this.password = password;
        this.configId = configId;
        this.listener = listener;
        // All fields are assigned before the chain starts because the asynchronous callbacks read
        // them later.
        nextAction(ActionedStatusType.doLoginCalled);
    }

    /**
     * Only doLoginCalled, doneLoginPreparation, doneSignIn and doneLoginHasError lead to another
     * step; every other value stops nextAction.
     */
    private enum ActionedStatusType {
        doLoginCalled,
        doneLoginPreparation,
        doneSignIn,
        doneLogin,
        doneLoginHasError,
        inProgress,
        finished,
    }
}
