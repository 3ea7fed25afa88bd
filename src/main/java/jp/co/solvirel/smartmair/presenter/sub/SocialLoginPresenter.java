/*
 * Drives one social sign-in as a chain of steps: each step either finishes at once and returns its
 * done status, or starts background or Amplify work, returns inProgress, and resumes the chain
 * from its callback. The chain configures Amplify from a fetched endpoint, runs the hosted web
 * sign-in, reads the user's Cognito attributes and writes a single local account row. It then
 * branches on whether those attributes mark the account as new, migrated or already registered for
 * this device, which decides the server calls that follow. The fields error, errorCode,
 * userAttributes, oldAccountID and isFirstLogin carry results between steps. Most failures jump to
 * the final step, which signs out and reports through the listener; success is reported through it
 * too.
 */
package jp.co.solvirel.smartmair.presenter.sub;

import android.provider.Settings;
import android.util.Log;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.cognito.exceptions.service.UserCancelledException;
import com.amplifyframework.auth.exceptions.NotAuthorizedException;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.model.AWSCognitoService;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.LoginRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestMakeAccount;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAccount;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconAccountEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetDeviceTokenEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetLoginManagementEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.Endpoint;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAirconForMovingEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Cognito;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * Exposes doSocialLogin as the only operation; results come back only through the Listener given
 * to the constructor.
 */
public class SocialLoginPresenter implements SocialLoginPresenterInterface {
    private final static String TAG = "SocialLoginPresenter";

    /**
     * Cognito attribute keys compared with AuthUserAttribute key strings; the two custom keys hold
     * the values userAccountRegistered reads to classify the account.
     */
    private final static String COGNITO_ATTR_EMAIL = "email";
    private final static String COGNITO_ATTR_ACCOUNT_ID = "custom:accountId";
    private final static String COGNITO_ATTR_DEVICE_ID = "custom:deviceId";


    /**
     * Statuses fed to nextAction: the two Called values enter the chain, each done value names the
     * step just finished and selects the next, inProgress means an asynchronous step will call
     * nextAction itself later, and finished ends the current call stack.
     */
    private enum ActionedStatusType {
        doSocialLoginCalled,
        doRegisterUserAccountExternalCalled,
        doneSocialLoginPreparation,
        doneGetEndpoint,
        doneSocialLoginProgress,
        doneGetUserAttributes,
        doneRegisterUserAccountInternal,
        doneUpdateAccountID,
        doneFetchAuthToken,
        doneSetLoginManagement,
        doneRegisterUserAccountExternal,
        doneRegisterAirconAccountExternal,
        doneSetAccount,
        doneMigrationUserAccount,
        doneUpdateDeviceID,
        doneUpdateOperationModeByExternal,
        doneSetDeviceToken,
        doneClearForceLogout,
        doneSocialLogin,
        doneSocialLoginHasError,
        inProgress,
        finished,
    }

    /**
     * Outcome reported to the listener; none means success, and notConnected is set when a server
     * call returns Code.NETWORK_EXCEPTION. doSetAccountNoData is never reported, because
     * checkSetAccountNoDataError turns it into the first-login path.
     */
    public enum ErrorType {
        none,
        notConnected,
        doSocialLoginProgressCancelError,
        doSocialLoginProgressTokenError,
        doSocialLoginError,
        doSetAccountNoData,
        doGetAppVersionError,
    }

    /**
     * Receives the result at the end of the chain, on whatever thread ran the last step.
     */
    public interface Listener {
        void doneSocialLogin(final ErrorType error, final ErrorCodeEntity errorCode);
    }

    public final Listener listener;

    /**
     * One service instance is initialised in doGetEndpoint and then used for sign-in, attribute
     * reads and writes, the token fetch and signOut.
     */
    private final AWSCognitoService awsCognitoService = new AWSCognitoService();
    private final AccountInformationRepository accountInformationRepository = new AccountInformationRepository();
    private final AirconRepository airconRepository = new AirconRepository();
    private final LoginRepository loginRepository = new LoginRepository();
    private final AppSettingRepository appSettingRepository = new AppSettingRepository();

    /**
     * Provider chosen by doSocialLogin; passed to the sign-in web UI and stored as the login type
     * of the local row and of the server requests.
     */
    private Constants.LoginType loginType = Constants.LoginType.EmailOrUnset;
    /**
     * Attributes fetched from Cognito after sign-in; later steps read email, account id and device
     * id from this snapshot. It is not refetched after doUpdateAccountID writes the account id, so
     * userAccountRegistered keeps returning unregistered for a new account for the rest of the
     * run.
     */
    private List<AuthUserAttribute> userAttributes = new ArrayList<>();
    /**
     * Account id held in the local DB before this run, captured in preparation before
     * doRegisterUserAccountInternal replaces the row; a match with the Cognito account id is one
     * condition for a plain re-login.
     */
    private String oldAccountID = "";
    /**
     * Set to true by userAccountRegistered when Cognito has no account id, or by
     * checkSetAccountNoDataError when the server has no data. It switches the chain from the
     * set_account and migration steps to the make-account and aircon-registration steps.
     */
    private boolean isFirstLogin = false;

    /**
     * Reset to none in preparation because later checks, such as those in
     * doRegisterAirconAccountExternal and doSetAccount, treat any non-none value as a failure of
     * the current step.
     */
    private ErrorType error = ErrorType.none;
    /**
     * Passed to the listener with error; steps replace it with one built from the server result or
     * a process error type and tag it with the API that failed.
     */
    private ErrorCodeEntity errorCode = new ErrorCodeEntity(0, ErrorCodeEntity.ErrorCodeType.None);

    /**
     * Classification of the signed-in account, made by userAccountRegistered from the Cognito
     * attributes, the device's ANDROID_ID and oldAccountID.
     */
    private enum UserAccountRegisterType{
        unregistered,
        migration,
        registered,
    }

    /**
     * Nothing runs until doSocialLogin is called.
     */
    public SocialLoginPresenter(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Advances the chain by calling the step for the given status and recursing on the status it
     * returns. Synchronous steps return their done status and continue in the same call.
     * Asynchronous steps return inProgress, which maps to finished and unwinds; their callbacks
     * later call nextAction with the done or error status. For example, a registered user skips
     * doUpdateAccountID and doFetchAuthToken inline, so doneGetUserAttributes runs straight
     * through to the background call started by doSetLoginManagement.
     */
    private void nextAction(final ActionedStatusType status) {
        Log.d(TAG, "SocialLoginPresenter#status: " + status);

        switch (status) {
            case doSocialLoginCalled:
                nextAction(doSocialLoginPreparation());
                break;

            case doneSocialLoginPreparation:
                nextAction(doGetEndpoint());
                break;

            case doneGetEndpoint:
                nextAction(doSocialLoginProgress());
                break;

            case doneSocialLoginProgress:
                nextAction(doGetUserAttributes());
                break;

            case doneGetUserAttributes:
                nextAction(doRegisterUserAccountInternal());
                break;

            case doneRegisterUserAccountInternal:
                nextAction(doUpdateAccountID());
                break;

            case doneUpdateAccountID:
                nextAction(doFetchAuthToken());
                break;

            case doneFetchAuthToken:
                nextAction(doSetLoginManagement());
                break;

            case doneSetLoginManagement:
                nextAction(doRegisterUserAccountExternal());
                break;

            case doneRegisterUserAccountExternal:
                nextAction(doRegisterAirconAccountExternal());
                break;

            case doneRegisterAirconAccountExternal:
                nextAction(doSetAccount());
                break;

            case doneSetAccount:
                nextAction(doMigrationUserAccount());
                break;

            case doneMigrationUserAccount:
                nextAction(doUpdateDeviceID());
                break;

            case doneUpdateDeviceID:
                nextAction(doUpdateOperationModeByExternal());
                break;

            case doneUpdateOperationModeByExternal:
                nextAction(doSetDeviceToken());
                break;

            case doneSetDeviceToken:
                nextAction(doClearForceLogout());
                break;

            // The last success step and every error path converge here, so doneSocialLogin is the
            // single place that signs out on error and notifies the listener.
            case doneClearForceLogout:
            case doneSocialLoginHasError:
                nextAction(doneSocialLogin());
                break;

            case doneSocialLogin:
                nextAction(ActionedStatusType.finished);
                break;

            // Re-entry used by checkSetAccountNoDataError: resumes at
            // doRegisterUserAccountExternal with isFirstLogin already true, after which the normal
            // sequence continues from doneRegisterUserAccountExternal.
            case doRegisterUserAccountExternalCalled:
                nextAction(doRegisterUserAccountExternal());
                break;

            // An asynchronous step has started; ending here leaves further progress to its
            // callback.
            case inProgress:
                nextAction(ActionedStatusType.finished);
                break;

            // finished and any status not listed stop the recursion.
            default:
                break;
        }
    }

    /**
     * Resets per-run state so the presenter can be reused. oldAccountID must be read here, before
     * doRegisterUserAccountInternal deletes and rewrites the local account row.
     */
    private ActionedStatusType doSocialLoginPreparation() {
        Log.d(TAG, "doSocialLoginPreparation: called");
        error = ErrorType.none;
        errorCode = new ErrorCodeEntity(0, ErrorCodeEntity.ErrorCodeType.None);
        userAttributes.clear();
        oldAccountID = this.accountInformationRepository.getAccountId();
        isFirstLogin = false;
        return ActionedStatusType.doneSocialLoginPreparation;
    }

    /**
     * Fetches the social-login config id on a background thread. It parses the same JSON as
     * ResultCode and, on result 0, again as Endpoint, then initialises Amplify Auth with it; the
     * chain resumes from the Amplify listener, not from this thread.
     */
    private ActionedStatusType doGetEndpoint() {
        Log.d(TAG, "doGetEndpoint: called");
        MainActivity.instance.runBackgroundThread(() -> {
            // Blocking call on the background thread; the same response string is parsed twice
            // below.
            String awsResponseString = Cognito.getAwsConfigIdForSocialLogin();
            ResultCode resultCode = TelegramMapper.jsonToObject(awsResponseString, ResultCode.class);
            // Unparseable response: the error code is still the zero value from preparation, so
            // only its API type marks GetEndpoint.
            if (resultCode == null) {
                Log.e(TAG, "doGetEndpoint: resultCode=null");
                error = ErrorType.doSocialLoginError;
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetEndpoint);
                nextAction(ActionedStatusType.doneSocialLoginHasError);
                return;
            }
            Log.d(TAG, "doGetEndpoint: resultCode=" + resultCode.getResult());

            switch (resultCode.getResult()) {
                case 0: {
                    Log.d(TAG, "doGetEndpoint: success");

                    Endpoint endpoint = TelegramMapper.jsonToObject(
                            awsResponseString, Endpoint.class);

                    if (endpoint == null) {
                        Log.e(TAG, "doGetEndpoint: endpoint=null");
                        error = ErrorType.doSocialLoginError;
                        errorCode = new ErrorCodeEntity(resultCode.getResult());
                        errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetEndpoint);
                        nextAction(ActionedStatusType.doneSocialLoginHasError);
                        return;
                    }

                    // Success here is the only way to reach doneGetEndpoint; both onError
                    // overloads report AwsMobileClientError without an API type.
                    awsCognitoService.initializeAmplifyAuth(AirconApp.getInstance().getApplicationContext(), endpoint.getAWSConfigIdWithSocialLogin(), new AWSCognitoService.Listener() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "Amplify initialize onSuccess");
                            nextAction(ActionedStatusType.doneGetEndpoint);
                        }
                        @Override
                        public void onError(final AmplifyException e) {
                            Log.e(TAG, "Amplify initialize onError", e);
                            error = ErrorType.doSocialLoginError;
                            errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                            nextAction(ActionedStatusType.doneSocialLoginHasError);
                        }
                        @Override
                        public void onError(final Exception e) {
                            Log.e(TAG, "Amplify initialize onError", e);
                            error = ErrorType.doSocialLoginError;
                            errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                            nextAction(ActionedStatusType.doneSocialLoginHasError);
                        }
                    });
                } break;

                default:
                {
                    Log.e(TAG, "doGetEndpoint: failure");
                    // A network exception maps to notConnected; every other non-zero result is a
                    // generic social login error, with the raw result kept in errorCode.
                    if (resultCode.getResult() == Code.NETWORK_EXCEPTION) {
                        error = ErrorType.notConnected;
                    } else {
                        error = ErrorType.doSocialLoginError;
                    }
                    errorCode = new ErrorCodeEntity(resultCode.getResult());
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetEndpoint);
                    nextAction(ActionedStatusType.doneSocialLoginHasError);

                } break;
            }
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Starts the hosted web sign-in for loginType and resumes from its callback. Errors separate
     * cancellation and rejected tokens from other failures, all with the ShowSignIn API type.
     */
    private ActionedStatusType doSocialLoginProgress() {
        Log.d(TAG, "doSocialLoginProgress: called");
        MainActivity.instance.runBackgroundThread(() -> {
            awsCognitoService.signInWithSocialWebUI(this.loginType, new AWSCognitoService.Listener() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "doSocialLoginProgress: success");
                    nextAction(ActionedStatusType.doneSocialLoginProgress);
                }

                @Override
                public void onError(final AmplifyException e) {
                    Log.e(TAG, "doSocialLoginProgress: failure", e);
                    errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.ShowSignIn);

                    // Cancellation by the user gets its own error type; the error code stays the
                    // AwsMobileClientError set above.
                    if (e instanceof UserCancelledException) {
                        Log.d(TAG, "doSocialLoginProgress: UserCancelled");
                        error = ErrorType.doSocialLoginProgressCancelError;
                        nextAction(ActionedStatusType.doneSocialLoginHasError);
                        return;
                    }

                    // A rejected token is reported as its own error type.
                    if (e instanceof NotAuthorizedException) {
                        Log.d(TAG, "doSocialLoginProgress: NotAuthorized");
                        error = ErrorType.doSocialLoginProgressTokenError;
                        nextAction(ActionedStatusType.doneSocialLoginHasError);
                        return;
                    }

                    // Any other Amplify error is a generic social login error.
                    error = ErrorType.doSocialLoginError;
                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                }
                @Override
                public void onError(final Exception e) {
                    Log.e(TAG, "doSocialLoginProgress: failure", e);
                    error = ErrorType.doSocialLoginError;
                    errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.ShowSignIn);
                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                }
            });
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Reads the signed-in user's attributes and requires an email attribute. Without one the run
     * fails as ProviderInfoFetchError, because doRegisterUserAccountExternal later copies that
     * email into the make-account request.
     */
    private ActionedStatusType doGetUserAttributes() {
        Log.d(TAG, "doGetUserAttributes: called");
        MainActivity.instance.runBackgroundThread(() -> {
            awsCognitoService.fetchUserAttributes(new AWSCognitoService.Listener() {
                @Override
                public void onSuccess(final List<AuthUserAttribute> awsUserAttributeList) {
                    String mailAddress = null;
                    // The first attribute whose key string equals email wins; an email attribute
                    // with a null value is treated like a missing one.
                    for(AuthUserAttribute item: awsUserAttributeList) {
                        if (item.getKey().getKeyString().equals(COGNITO_ATTR_EMAIL)) {
                            mailAddress = item.getValue();
                            break;
                        }
                    }
                    if (mailAddress == null) {
                        Log.e(TAG, "doGetUserAttributes: mailAddress=null");
                        error = ErrorType.doSocialLoginError;
                        errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.ProviderInfoFetchError);
                        errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetUserAttributes);
                        nextAction(ActionedStatusType.doneSocialLoginHasError);
                        return;
                    }

                    Log.d(TAG, "doGetUserAttributes: success");
                    // The whole list replaces the one cleared in preparation and serves the
                    // account and device id checks in later steps.
                    userAttributes = awsUserAttributeList;
                    nextAction(ActionedStatusType.doneGetUserAttributes);
                }

                @Override
                public void onError(final AmplifyException e) {
                    Log.e(TAG, "doGetUserAttributes: failure", e);
                    error = ErrorType.doSocialLoginError;
                    errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetUserAttributes);
                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                }

                @Override
                public void onError(final Exception e) {
                    Log.e(TAG, "doGetUserAttributes: failure", e);
                    error = ErrorType.doSocialLoginError;
                    errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetUserAttributes);
                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                }
            });
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Runs synchronously. It takes the Cognito account id, or a random UUID when Cognito has none,
     * and makes it the only row of the local account table, with the current login type.
     */
    private ActionedStatusType doRegisterUserAccountInternal() {
        Log.d(TAG, "doRegisterUserAccountInternal: called");
        String accountID = "";
        // No break, so if the account id key appeared twice the last value would be used.
        for(AuthUserAttribute item: userAttributes) {
            Log.d(TAG, "UserAttribute Key:" + item.getKey().toString() + ",Value:" + item.getValue());
            if (item.getKey().getKeyString().equals(COGNITO_ATTR_ACCOUNT_ID)) {
                accountID = item.getValue();
            }
        }
        // A present attribute with a null value is handled like a missing one. For a first login
        // both cases produce a fresh UUID, which doUpdateAccountID then writes back to Cognito.
        if (accountID == null || accountID.isEmpty()) {
            // UUID生成
            UUID uuid = UUID.randomUUID();
            accountID = uuid.toString();
        }

        // アプリ内DB登録
        if (accountInformationRepository.count() > 0) {
            // Existing rows are removed first so the inserted row is the only one left.
            accountInformationRepository.deleteAllAccountInformation();
        }
        AccountInformationEntity accountInformationEntity = new AccountInformationEntity();
        accountInformationEntity.setAccountInformationId(accountID);
        accountInformationEntity.setLoginType(loginType.getId());
        accountInformationRepository.insertAccountInformation(accountInformationEntity);
        return ActionedStatusType.doneRegisterUserAccountInternal;
    }

    /**
     * Only for a new account: stores the locally chosen id as the Cognito account id attribute.
     * Re-login and migration already have one and continue at once.
     */
    private ActionedStatusType doUpdateAccountID() {
        Log.d(TAG, "doUpdateAccountID: called");
        // This is the first call to userAccountRegistered in a run; for a new account it also sets
        // isFirstLogin to true, which later steps depend on.
        if (userAccountRegistered() != UserAccountRegisterType.unregistered) {
            Log.d(TAG, "doUpdateAccountID: skip(registeredAccount)");
            // 再ログイン and 機種変更：登録
            return ActionedStatusType.doneUpdateAccountID;
        }

        MainActivity.instance.runBackgroundThread(() -> {
            awsCognitoService.updateUserAttributeForAccountId(accountInformationRepository.getAccountId(), new AWSCognitoService.Listener() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "doUpdateAccountID: success");
                    nextAction(ActionedStatusType.doneUpdateAccountID);
                }

                @Override
                public void onError(final AmplifyException e) {
                    Log.e(TAG, "doUpdateAccountID: failure", e);
                    error = ErrorType.doSocialLoginError;
                    errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.UpdateUserAttributes);
                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                }

                @Override
                public void onError(final Exception e) {
                    Log.e(TAG, "doUpdateAccountID: failure", e);
                    error = ErrorType.doSocialLoginError;
                    errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.UpdateUserAttributes);
                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                }
            });
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Only for a new account: forces a session fetch and stores the returned token in
     * AirconApp.cognitoToken. Failures are logged and the chain continues without a new token, so
     * this step never ends the run.
     */
    private ActionedStatusType doFetchAuthToken() {
        Log.d(TAG, "doFetchAuthToken: called");
        if (userAccountRegistered() != UserAccountRegisterType.unregistered) {
            Log.d(TAG, "doFetchAuthToken: skip(registeredAccount)");
            // 再ログイン and 機種変更
            return ActionedStatusType.doneFetchAuthToken;
        }

        MainActivity.instance.runBackgroundThread(() -> {
            awsCognitoService.fetchAuthSessionForced(new AWSCognitoService.Listener() {
                @Override
                public void onSuccess(final String token) {
                    Log.d(TAG, "doFetchAuthToken: success");
                    // The token is shared app-wide through AirconApp rather than kept in this
                    // presenter.
                    AirconApp.getInstance().cognitoToken = token;
                    nextAction(ActionedStatusType.doneFetchAuthToken);
                }

                @Override
                public void onError(final AmplifyException e) {
                    Log.e(TAG, "doFetchAuthToken: failure", e);
                    nextAction(ActionedStatusType.doneFetchAuthToken);
                }

                @Override
                public void onError(final Exception e) {
                    Log.e(TAG, "doFetchAuthToken: failure", e);
                    nextAction(ActionedStatusType.doneFetchAuthToken);
                }
            });
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Sends the account and device ids to the login-management request on a background thread;
     * result 0 continues, and a null or non-zero result ends the run.
     */
    private ActionedStatusType doSetLoginManagement() {
        Log.d(TAG, "doSetLoginManagement: called");
        MainActivity.instance.runBackgroundThread(() -> {
            RequestSetLoginManagementEntity requestSetLoginManagementEntity = new RequestSetLoginManagementEntity();
            RequestSetLoginManagementEntity.Contents contents = requestSetLoginManagementEntity.new Contents();
            requestSetLoginManagementEntity.contents = contents;
            // The ids come from AirconApp, not from this presenter's fields.
            contents.accountId = AirconApp.getInstance().getAccountId();
            contents.deviceId = AirconApp.getInstance().getDeviceIdString();

            ResultCode resultCode = loginRepository.setLoginManagement(requestSetLoginManagementEntity);
            // Null result: errorCode keeps its zero value and only gains the SetLoginManagement
            // API type.
            if (resultCode == null) {
                Log.d(TAG, "doSetLoginManagement: resultCode=null");
                error = ErrorType.doSocialLoginError;
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.SetLoginManagement);
                nextAction(ActionedStatusType.doneSocialLoginHasError);
                return;
            }
            Log.d(TAG, "doSetLoginManagement: resultCode=" + resultCode.getResult());

            switch (resultCode.getResult()) {
                case 0: {
                    Log.d(TAG, "doSetLoginManagement: success");
                    nextAction(ActionedStatusType.doneSetLoginManagement);
                } break;

                default:
                {
                    Log.d(TAG, "doSetLoginManagement: failure");
                    if (resultCode.getResult() == Code.NETWORK_EXCEPTION) {
                        error = ErrorType.notConnected;
                    } else {
                        error = ErrorType.doSocialLoginError;
                    }
                    errorCode = new ErrorCodeEntity(resultCode.getResult());
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.SetLoginManagement);
                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                } break;
            }
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Only when isFirstLogin is true: builds a make-account request from the local account row,
     * the first Cognito email attribute, the app language and the login type. It is reached from
     * the main chain or through doRegisterUserAccountExternalCalled after set_account reported no
     * data.
     */
    private ActionedStatusType doRegisterUserAccountExternal() {
        Log.d(TAG, "doRegisterUserAccountExternal: called");
        if (!isFirstLogin) {
            Log.d(TAG, "doRegisterUserAccountExternal: skip(notFirstLogin)");
            return ActionedStatusType.doneRegisterUserAccountExternal;
        }
        MainActivity.instance.runBackgroundThread(() -> {
            RequestMakeAccount requestMakeAccount = new RequestMakeAccount();
            RequestMakeAccount.Contents contents = requestMakeAccount.new Contents();
            // The row written by doRegisterUserAccountInternal supplies the account id; for a new
            // account this is the same id written to Cognito.
            AccountInformationEntity accountInformationEntity = accountInformationRepository.getAccountInformation();
            contents.accountId = accountInformationEntity.getAccountInformationId();

            for (AuthUserAttribute item: userAttributes) {
                if (item.getKey().getKeyString().equals(COGNITO_ATTR_EMAIL)) {
                    contents.mailAddress = item.getValue();
                    break;
                }
            }
            contents.userLanguage = appSettingRepository.getLanguage();
            contents.loginType = loginType.getId();
            requestMakeAccount.contents = contents;

            // Result 0 continues to aircon registration; non-zero results map to notConnected or a
            // generic error, with MakeAccount as the API type.
            ResultCode resultCode = loginRepository.makeAccount(requestMakeAccount);
            if (resultCode == null) {
                Log.d(TAG, "doRegisterUserAccountExternal: resultCode=null");
                error = ErrorType.doSocialLoginError;
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.MakeAccount);
                nextAction(ActionedStatusType.doneSocialLoginHasError);
                return;
            }
            Log.d(TAG, "doRegisterUserAccountExternal: resultCode=" + resultCode.getResult());

            switch (resultCode.getResult()) {
                case 0: {
                    Log.d(TAG, "doRegisterUserAccountExternal: success");
                    nextAction(ActionedStatusType.doneRegisterUserAccountExternal);
                } break;

                default:
                {
                    Log.e(TAG, "doRegisterUserAccountExternal: failure");
                    if (resultCode.getResult() == Code.NETWORK_EXCEPTION) {
                        error = ErrorType.notConnected;
                    } else {
                        error = ErrorType.doSocialLoginError;
                    }
                    errorCode = new ErrorCodeEntity(resultCode.getResult());
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.MakeAccount);
                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                } break;
            }
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Only on a first login, and only if the local DB holds aircons: registers each one against
     * the account id on the server in list order and stops at the first failure. The list is read
     * on the calling thread and used inside the background task.
     */
    private ActionedStatusType doRegisterAirconAccountExternal() {
        Log.d(TAG, "doRegisterAirconAccountExternal: called");
        if (!isFirstLogin) {
            Log.d(TAG, "doRegisterUserAccountExternal: skip(notFirstLogin)");
            return ActionedStatusType.doneRegisterAirconAccountExternal;
        }

        // An empty or null list skips the step without a server call.
        List<AirconInformationEntity> airconInformationEntityList = airconRepository.getAirconListDB();
        if (airconInformationEntityList == null || airconInformationEntityList.isEmpty()) {
            Log.d(TAG, "doRegisterAirconAccountExternal: skip(nonRegisteredAircon)");
            return ActionedStatusType.doneRegisterAirconAccountExternal;
        }
        MainActivity.instance.runBackgroundThread(() -> {
            RequestSetAirconAccountEntity requestSetAirconAccountEntity = new RequestSetAirconAccountEntity();
            RequestSetAirconAccountEntity.Contents contents = requestSetAirconAccountEntity.new Contents();
            // The raw ANDROID_ID is read once and sent with every aircon; userAccountRegistered
            // compares against the same value.
            String deviceId = Settings.Secure.getString(AirconApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

            for (AirconInformationEntity item: airconInformationEntityList) {
                Log.d(TAG, "doRegisterAirconAccountExternal: airconId=" + item.getAirconInformationId());
                // One Contents object is reused and overwritten for each aircon, and each request
                // is sent before the next iteration changes it.
                contents.airconId = item.getAirconInformationId();
                contents.accountId = accountInformationRepository.getAccountId();
                contents.airconName = item.getAirconName();
                contents.deviceId = deviceId;
                requestSetAirconAccountEntity.contents = contents;
                ResultCode resultCode = airconRepository.setAirconAccountAWS(requestSetAirconAccountEntity);
                // A null result ends the run at once, leaving aircons sent in earlier iterations
                // registered; errorCode keeps its zero value.
                if (resultCode == null) {
                    Log.d(TAG, "doRegisterAirconAccountExternal: resultCode=null");
                    error = ErrorType.doSocialLoginError;
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.SetAirconAccount);
                    nextAction(ActionedStatusType.doneSocialLoginHasError);
                    return;
                }
                Log.d(TAG, "doRegisterAirconAccountExternal: resultCode=" + resultCode.getResult());

                // Result 0 moves on to the next aircon; a network exception gives notConnected,
                // and any other value a generic error.
                if (resultCode.getResult() == 0) {
                    // success
                    Log.d(TAG, "doRegisterAirconAccountExternal: success");
                }
                else if (resultCode.getResult() != Code.NETWORK_EXCEPTION) {
                    // failure
                    Log.e(TAG, "doRegisterAirconAccountExternal: failure");
                    error = ErrorType.doSocialLoginError;

                } else {
                    Log.e(TAG, "doRegisterAirconAccountExternal: failure");
                    error = ErrorType.notConnected;
                }
                // error was none on entry to this step, so any value here comes from the current
                // aircon; the code records that aircon's result and the loop stops. For example,
                // with three aircons and a network failure on the second, the third is never sent
                // and the listener gets notConnected.
                if (error != ErrorType.none) {
                    errorCode = new ErrorCodeEntity(resultCode.getResult());
                    errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.SetAirconAccount);
                    break;
                }
            }
            if (error != ErrorType.none) {
                nextAction(ActionedStatusType.doneSocialLoginHasError);
            } else {
                nextAction(ActionedStatusType.doneRegisterAirconAccountExternal);
            }
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Runs only on a migration that is not a first login: updates the server account with the
     * local account id, app language and login type. Result 1 means the server has no data for the
     * account and is redirected to the new-account path instead of failing.
     */
    private ActionedStatusType doSetAccount() {
        Log.d(TAG, "doSetAccount: called");

        // After checkSetAccountNoDataError redirects, the chain passes this step again with
        // isFirstLogin true while the cached attributes still read as migration; this guard stops
        // set_account from being sent a second time.
        if (isFirstLogin) {
            Log.d(TAG, "doSetAccount: skip(firstLogin)");
            return ActionedStatusType.doneSetAccount;
        }

        // Re-login on the same device skips, and so does a new account; only migration sends
        // set_account.
        if (userAccountRegistered() != UserAccountRegisterType.migration) {
            Log.d(TAG, "doSetAccount: skip(not migration)");
            return ActionedStatusType.doneSetAccount;
        }

        // 機種変更時のみ
        MainActivity.instance.runBackgroundThread(() -> {
            RequestSetAccount requestSetAccount = new RequestSetAccount();
            RequestSetAccount.Contents contents = requestSetAccount.new Contents();

            // アプリ内DBからaccountInformationId取得
            contents.accountId = this.accountInformationRepository.getAccountInformationId();
            // language を更新
            contents.userLanguage = this.appSettingRepository.getLanguage();
            contents.loginType = this.loginType.getId();

            requestSetAccount.contents = contents;

            // set_account TELEGRAM送信
            ResultCode resultCode = loginRepository.setAccount(requestSetAccount);
            // Null result: errorCode keeps its zero value and gains only the SetAccount API type.
            if (resultCode == null) {
                Log.d(TAG, "doSetAccount: resultCode=null");
                error = ErrorType.doSocialLoginError;
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.SetAccount);
                nextAction(ActionedStatusType.doneSocialLoginHasError);
                return;
            }
            Log.d(TAG, "doSetAccount: resultCode=" + resultCode.getResult());

            switch (resultCode.getResult()) {
                case 0: {
                    Log.d(TAG, "doSetAccount: success");
                } break;

                // Result 1 is the no-data case; errorCode is built for it below but reset by
                // checkSetAccountNoDataError.
                case 1: {
                    Log.d(TAG, "doSetAccount: failure");
                    error = ErrorType.doSetAccountNoData;
                } break;

                default:
                {
                    Log.e(TAG, "doSetAccount: failure");
                    if (resultCode.getResult() == Code.NETWORK_EXCEPTION) {
                        error = ErrorType.notConnected;
                    } else {
                        error = ErrorType.doSocialLoginError;
                    }
                } break;
            }

            // Every failure, including no data, goes through checkSetAccountNoDataError, which
            // chooses between the redirect and ending the run.
            if (error != ErrorType.none) {
                errorCode = new ErrorCodeEntity(resultCode.getResult());
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.SetAccount);
                checkSetAccountNoDataError();
            } else {
                nextAction(ActionedStatusType.doneSetAccount);
            }
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Runs only on a migration that is not a first login, so only after set_account succeeded. It
     * fetches the aircons tied to the account from the server and then replaces every local aircon
     * record with them.
     */
    private ActionedStatusType doMigrationUserAccount() {
        Log.d(TAG, "doMigrationUserAccount: called");

        if (isFirstLogin) {
            Log.d(TAG, "doMigrationUserAccount: skip(firstLogin)");
            return ActionedStatusType.doneMigrationUserAccount;
        }

        if (userAccountRegistered() != UserAccountRegisterType.migration) {
            Log.d(TAG, "doMigrationUserAccount: skip(not migration)");
            return ActionedStatusType.doneMigrationUserAccount;
        }

        // 機種変更時のみ
        MainActivity.instance.runBackgroundThread(() -> {
            // get_aircon_for_moving TELEGRAM送信
            String awsResponseGetAirconForMovingString = loginRepository.requestGetAirconForMoving();
            // A null entity and a null result both end the run, with only the GetAirconForMoving
            // API type on the zero error code.
            ResponseGetAirconForMovingEntity responseGetAirconForMovingEntity = TelegramMapper.jsonToObject(awsResponseGetAirconForMovingString, ResponseGetAirconForMovingEntity.class);
            if (responseGetAirconForMovingEntity == null) {
                Log.d(TAG, "doMigrationUserAccount: entity=null");
                error = ErrorType.doSocialLoginError;
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetAirconForMoving);
                nextAction(ActionedStatusType.doneSocialLoginHasError);
                return;
            }

            Integer resultCode = responseGetAirconForMovingEntity.getResult();
            if (resultCode == null) {
                Log.d(TAG, "doMigrationUserAccount: resultCode=null");
                error = ErrorType.doSocialLoginError;
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetAirconForMoving);
                nextAction(ActionedStatusType.doneSocialLoginHasError);
                return;
            }

            switch (resultCode) {
                case 0: {
                    Log.d(TAG, "doMigrationUserAccount: success");
                } break;

                default:
                {
                    Log.e(TAG, "doMigrationUserAccount: failure");
                    if (resultCode == Code.NETWORK_EXCEPTION) {
                        error = ErrorType.notConnected;
                    } else {
                        error = ErrorType.doSocialLoginError;
                    }
                } break;
            }

            // The local aircon table is cleared only after a zero result, so a failed fetch leaves
            // existing records untouched.
            if (error != ErrorType.none) {
                errorCode = new ErrorCodeEntity(resultCode.intValue());
                errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.GetAirconForMoving);
                nextAction(ActionedStatusType.doneSocialLoginHasError);
                return;
            }

            // アプリ内DB、登録済みのairconID/airconName を全て消す
            airconRepository.deleteAllAirconInfoDB();

            // Clouldから取得した airconID/airconName リストを登録
            int count = 0;
            // count is passed as the constructor's second argument and is incremented before the
            // null check, so skipped entries leave gaps: with three entries where the second lacks
            // airconId, the stored values are 1 and 3.
            for (Map<String, Object> airconMap : responseGetAirconForMovingEntity.getContents()) {
                count = count + 1;
                String airconName = (String) airconMap.get("airconName");
                String airconId = (String) airconMap.get("airconId");
                Integer forgottenInformation = (Integer)airconMap.get("forgottenInformation");

                if (airconId != null && airconName != null) {
                    // Apart from id, name, count, timestamp and the forgotten-item setting, fields
                    // start from fixed defaults, with every set temperature at 25.0.
                    AirconInformationEntity airconInformationEntity = new AirconInformationEntity(
                            airconId,
                            count,
                            airconName,
                            0,
                            25.0,  // 設定温度
                            25.0,  // 設定温度
                            25.0,  // 設定温度
                            25.0,  // 設定温度
                            false,
                            false,
                            false,
                            false,
                            0.0,       // 経過時間表示用
                            0.0,       // 効き範囲表示用
                            GetTimeStamp.getTimeStamp(),        // タイムスタンプ
                            forgottenInformation,       // 置き忘れ通知設定
                            0.0,       // JSON送信用 経過時間
                            0);  // 風速
                    airconRepository.registerAirconInfoAppDb(airconInformationEntity);
                    airconMap.clear();

                } else {
                    Log.d(TAG, "doMigrationUserAccount: airconId or airconName is null");
                }
            }

            // Reached even if every entry was skipped, leaving the local aircon table empty.
            nextAction(ActionedStatusType.doneMigrationUserAccount);
        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Handles set_account failures. The no-data case clears the error, marks the run as a first
     * login and re-enters at doRegisterUserAccountExternal so the account is created on the
     * server; any other error ends the run.
     */
    private void checkSetAccountNoDataError() {
        if (error == ErrorType.doSetAccountNoData) {
            // set_account : データーなし : は、取り扱いを変えるため、エラー画面に遷移せず
            error = ErrorType.none;
            errorCode = new ErrorCodeEntity(0, ErrorCodeEntity.ErrorCodeType.None);
            // Lets make-account and aircon registration pass their isFirstLogin guards, and makes
            // doSetAccount and doMigrationUserAccount skip when the chain reaches them again.
            isFirstLogin = true;
            nextAction(ActionedStatusType.doRegisterUserAccountExternalCalled); // ===> 新規登録パスへ
        } else {
            nextAction(ActionedStatusType.doneSocialLoginHasError);
        }
    }

    /**
     * Runs on every path, including first login and re-login: updates the device id attribute
     * through the service, with only the attribute key passed here. Failure ends the run.
     */
    private ActionedStatusType doUpdateDeviceID() {
        Log.d(TAG, "doUpdateDeviceID called");

        MainActivity.instance.runBackgroundThread(() -> {
            awsCognitoService.updateUserAttributes(COGNITO_ATTR_DEVICE_ID,
                    new AWSCognitoService.Listener() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "doUpdateDeviceID:success");
                            nextAction(ActionedStatusType.doneUpdateDeviceID);
                        }

                        @Override
                        public void onError(AmplifyException exception) {
                            Log.e(TAG, "doUpdateDeviceID:failure", exception);
                            error = ErrorType.doSocialLoginError;
                            errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                            errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.UpdateUserAttributes);
                            nextAction(ActionedStatusType.doneSocialLoginHasError);
                        }

                        @Override
                        public void onError(Exception exception) {
                            Log.e(TAG, "doUpdateDeviceID:failure", exception);
                            error = ErrorType.doSocialLoginError;
                            errorCode = new ErrorCodeEntity(ErrorCodeEntity.ProcessErrorType.AwsMobileClientError);
                            errorCode.setErrorCodeApiType(ErrorCodeEntity.ErrorCodeApiType.UpdateUserAttributes);
                            nextAction(ActionedStatusType.doneSocialLoginHasError);
                        }
                    }
            );

        });

        return ActionedStatusType.inProgress;
    }

    /**
     * Synchronous and unconditional: stores operation mode 2 in app settings before the
     * device-token step.
     */
    private ActionedStatusType doUpdateOperationModeByExternal() {
        Log.d(TAG, "doUpdateOperationModeByExternal: called");
        this.appSettingRepository.updateOperationMode(2);
        return ActionedStatusType.doneUpdateOperationModeByExternal;
    }

    /**
     * Requests the Firebase messaging token and moves back to a background thread in the
     * completion listener. A failed task, a null token or a missing account row skips saving but
     * still continues, so this step never ends the run.
     */
    private ActionedStatusType doSetDeviceToken() {
        Log.d(TAG, "doSetDeviceToken: called");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task ->
                        MainActivity.instance.runBackgroundThread(() -> {
                            if (!task.isSuccessful()) {
                                Log.e(TAG, "doSetDeviceToken: failure");
                                nextAction(ActionedStatusType.doneSetDeviceToken);
                                return;
                            }

                            // The token is saved against the current local account id through
                            // registerToken.
                            String deviceToken = task.getResult();
                            AccountInformationEntity accountInformationEntity = accountInformationRepository.getAccountInformation();
                            if (deviceToken == null || accountInformationEntity == null) {
                                Log.e(TAG, "doSetDeviceToken: deviceToken=null or accountInformationEntity=null");
                                nextAction(ActionedStatusType.doneSetDeviceToken);
                                return;
                            }

                            // 保存&送信JSON用意する
                            RequestSetDeviceTokenEntity requestSetDeviceTokenEntity =
                                    new RequestSetDeviceTokenEntity(accountInformationEntity.getAccountInformationId(), deviceToken);

                            // deviceTokenを保存
                            accountInformationRepository.registerToken(requestSetDeviceTokenEntity);
                            nextAction(ActionedStatusType.doneSetDeviceToken);

                        }));

        return ActionedStatusType.inProgress;
    }

    /**
     * Clears the forced-logout flag for AirconApp's current account id, using a fresh repository
     * instance; it runs only on the success path, just before doneSocialLogin.
     */
    private ActionedStatusType doClearForceLogout() {
        AccountInformationRepository accountInformationRepository = new AccountInformationRepository();
        String currentAccountId = AirconApp.getInstance().getAccountId();
        accountInformationRepository.clearForceLogout(currentAccountId);
        return ActionedStatusType.doneClearForceLogout;
    }

    /**
     * Classifies the account from the cached attributes. No account id means unregistered and sets
     * isFirstLogin as a side effect. A missing device id, or a device id or account id that
     * differs from this device's ANDROID_ID or oldAccountID, means migration; only when both match
     * is it registered. For example, account A with a matching device id but a previous local
     * account B counts as migration.
     */
    private UserAccountRegisterType userAccountRegistered() {
        // 再ログイン(同一端末) or 機種変更
        String accountID = "";
        String deviceID = "";
        // Later values overwrite earlier ones if a key repeats; null values are caught by the
        // checks below.
        for (AuthUserAttribute item: userAttributes) {
            switch (item.getKey().getKeyString()) {
                case COGNITO_ATTR_ACCOUNT_ID:
                    accountID = item.getValue();
                    break;

                case COGNITO_ATTR_DEVICE_ID:
                    deviceID = item.getValue();
                    break;

                default:
                    break;
            }
        }

        if (accountID == null || accountID.isEmpty() ) {
            // 新規ログイン: 新規登録 isFirstLogin<=true
            Log.d(TAG, "新規ログイン : accountId is null or empty");
            // Relied on by the make-account, aircon-registration, set_account and migration steps;
            // only preparation sets it back to false.
            isFirstLogin = true;
            return UserAccountRegisterType.unregistered;

        }

        // An account id with no device id attribute is handled as migration.
        if (deviceID == null || deviceID.isEmpty()) {
            // 機種変更 : 移動
            Log.d(TAG, "機種変更 : deviceId is null or empty");
            return UserAccountRegisterType.migration;
        }

        final String deviceIdString = Settings.Secure.getString(AirconApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

        if(deviceID.equals(deviceIdString) && accountID.equals(this.oldAccountID)) {
            // 再ログイン : 何もしない
            Log.d(TAG, "再ログイン");
            return UserAccountRegisterType.registered;

        } else {
            // 機種変更 : 移動
            Log.d(TAG, "機種変更 : deviceId or accountId is unmatch");
            return UserAccountRegisterType.migration;
        }
    }

    /**
     * Final step for success and error alike. On error it marks the local account's login type
     * unset and signs out of Amplify, then it always passes error and errorCode to the listener.
     */
    private ActionedStatusType doneSocialLogin() {
        Log.d(TAG, "doneSocialLogin: called");
        if (error != ErrorType.none) {
            accountInformationRepository.setLoginTypeToUnset(accountInformationRepository.getAccountInformationId());
            Log.d(TAG, "doneSocialLogin: signOut");
            // Signing out only on error keeps the Cognito session of a successful run.
            awsCognitoService.signOut();
        }

        // Called after the cleanup above, on whatever thread ran the final step.
        listener.doneSocialLogin(error, errorCode);

        return ActionedStatusType.doneSocialLogin;
    }


    /// SocialLoginPresenterInterface

    @Override
    public void doSocialLogin(final Constants.LoginType loginType) {
        // Stores the provider for every later step, then starts the chain. The chain runs
        // synchronously up to the first asynchronous step and returns before the result is known.
        Log.d(TAG, "doSocialLogin: called");
        this.loginType = loginType;
        nextAction(ActionedStatusType.doSocialLoginCalled);
    }

}
