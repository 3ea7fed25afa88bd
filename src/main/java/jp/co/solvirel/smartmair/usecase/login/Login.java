/*
 * Email-login use case that the UI drives step by step. First it fetches the auth configuration id
 * from the server. Then it reads the signed-in user's session and attributes, which gives a
 * UserAttr. accountSetting sets up the cloud account and the local DB on a worker thread.
 * updateDeviceId and moveNextScreen then finish the login. The callback-based sign-in service
 * (AWSCognitoService) is wrapped in RxJava types. Inside accountSetting it is waited on
 * synchronously through CognitoResult, so the steps can run in order.
 */
package jp.co.solvirel.smartmair.usecase.login;

import android.util.Log;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthUserAttribute;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.entity.EndPointEntity;
import jp.co.solvirel.smartmair.model.AWSCognitoService;
import jp.co.solvirel.smartmair.model.UserAttr;
import jp.co.solvirel.smartmair.repository.AccountInformationRepository;
import jp.co.solvirel.smartmair.repository.AirconRepository;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.LoginRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestMakeAccount;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAccount;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetAirconAccountEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetLoginManagementEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.Endpoint;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResponseGetAirconForMovingEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.ResultCode;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Cognito;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * メールアドレスログインのUseCase
 * 接続先の取得、ユーザ属性の取得、クラウドのアカウント設定、端末IDの更新、次画面への遷移を行う。
 */
public class Login {

    private static final String TAG = "Login";

    /**
     * User-attribute keys read by attributeOf. The device-id key is also what updateDeviceId
     * writes.
     */
    private static final String COGNITO_ATTR_EMAIL = "email";
    private static final String COGNITO_ATTR_ACCOUNT_ID = "custom:accountId";
    private static final String COGNITO_ATTR_DEVICE_ID = "custom:deviceId";

    /** サインインサービスの応答待ち上限(秒) */
    private static final long COGNITO_TIMEOUT_SECONDS = 30;

    // accountSetting の結果コード (0 と 90 以外はクラウドの結果をそのまま返す)
    private static final int RESULT_OK = 0;
    /**
     * setAccount returns this when the cloud has no such account, and the login then takes the
     * new-account path.
     */
    private static final int RESULT_NO_ACCOUNT = 1;
    /**
     * Returned when the cloud aircon list for the migration cannot be read.
     */
    private static final int RESULT_FAILED_GET_AIRCON_FOR_MOVING = 11;
    /**
     * Also what resultOf substitutes for a missing response, and what doAccountSetting returns
     * when the account-id attribute cannot be saved.
     */
    private static final int RESULT_UNEXPECTED = 14;

    /**
     * Shared by every step, so the session fetched in getUserAttr is the one later steps act on.
     */
    private final AWSCognitoService awsCognitoService = new AWSCognitoService();

    /**
     * 接続先(認証ユーザプールの設定ID)を取得する。結果はメインスレッドで通知する。
     * 取得できない場合は設定IDなしで、応答の結果コード(通信エラーは90)を渡す。
     */
    public void getAwsConfigIdFromLogin(Observer<EndPointEntity> observer) {
        Observable.<EndPointEntity>create(emitter -> {
            String telegram = Cognito.getAwsConfigIdForSocialLogin();
            ResultCode resultCode = TelegramMapper.jsonToObject(telegram, ResultCode.class);
            // An unreadable response gives an EndPointEntity whose config id and result code are
            // both null, so the observer must handle a null result.
            if (resultCode == null) {
                emitter.onNext(new EndPointEntity(null, null));
                emitter.onComplete();
                return;
            }
            Integer configId = null;
            // The config id is read only on success and only when an endpoint is present.
            // Otherwise it stays null next to the result code.
            if (resultCode.getResult() == RESULT_OK) {
                Endpoint endpoint = TelegramMapper.jsonToObject(telegram, Endpoint.class);
                if (endpoint != null && endpoint.getEndpoint() != null) {
                    configId = endpoint.getAWSConfigId();
                }
            }
            emitter.onNext(new EndPointEntity(configId, resultCode.getResult()));
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    }

    /**
     * サインインしたユーザのセッションを取得してトークンを保持し、ユーザ属性を取得する。
     * 結果はメインスレッドで通知する(サインインの例外はそのまま渡す)。
     */
    public void getUserAttr(SingleObserver<UserAttr> observer) {
        // The callbacks are nested, so attributes are fetched only after the session succeeds.
        // There is no subscribeOn, so the work starts on the subscribing thread.
        Single.<UserAttr>create(emitter -> awsCognitoService.fetchAuthSession(new AWSCognitoService.Listener() {
            @Override
            public void onSuccess(final String idToken) {
                // The ID token is stored globally before the attributes are fetched, so it is set
                // even if the attribute fetch then fails.
                AirconApp.getInstance().cognitoToken = idToken;
                awsCognitoService.fetchUserAttributes(new AWSCognitoService.Listener() {
                    @Override
                    public void onSuccess(final List<AuthUserAttribute> awsUserAttributeList) {
                        // A missing attribute comes back as "". An empty account id later makes
                        // doAccountSetting treat this as a first login.
                        emitter.onSuccess(new UserAttr(
                                attributeOf(awsUserAttributeList, COGNITO_ATTR_EMAIL),
                                attributeOf(awsUserAttributeList, COGNITO_ATTR_ACCOUNT_ID),
                                attributeOf(awsUserAttributeList, COGNITO_ATTR_DEVICE_ID)));
                    }

                    @Override
                    public void onError(final AmplifyException error) {
                        emitter.onError(error);
                    }

                    @Override
                    public void onError(final Exception error) {
                        emitter.onError(error);
                    }
                });
            }

            @Override
            public void onError(final AmplifyException error) {
                emitter.onError(error);
            }

            @Override
            public void onError(final Exception error) {
                emitter.onError(error);
            }
        })).observeOn(AndroidSchedulers.mainThread())
           .subscribe(observer);
    }

    /**
     * クラウドのアカウントを設定し、アプリ内DBのアカウントと利用モード(2)を保存する。
     * 初回ログイン: アカウントIDを作成してユーザ属性に保存、アカウント作成、登録済みエアコンの紐付け。
     * 機種変更: アカウント更新(アカウントなしは初回扱い)、クラウドのエアコン一覧でアプリ内DBを置き換え。
     * 結果コード 0:正常 11:移行時エアコン情報取得失敗 14:予期せぬエラー 90:通信エラー その他:クラウドの結果
     */
    public void accountSetting(SingleObserver<Integer> observer, UserAttr userAttr) {
        // fromCallable runs doAccountSetting on a new thread. With no observeOn, the observer also
        // receives the code on that background thread.
        Single.fromCallable(() -> doAccountSetting(userAttr))
                .subscribeOn(Schedulers.newThread())
                .subscribe(observer);
    }

    /**
     * ユーザ属性に端末IDを保存する。結果はメインスレッドで通知する。
     */
    public void updateDeviceId(CompletableObserver observer) {
        // Passes only the attribute key to the service. Completion and errors reach the observer
        // on the main thread.
        Completable.create(emitter -> awsCognitoService.updateUserAttributes(COGNITO_ATTR_DEVICE_ID, new AWSCognitoService.Listener() {
            @Override
            public void onSuccess() {
                emitter.onComplete();
            }

            @Override
            public void onError(final AmplifyException error) {
                emitter.onError(error);
            }

            @Override
            public void onError(final Exception error) {
                emitter.onError(error);
            }
        })).observeOn(AndroidSchedulers.mainThread())
           .subscribe(observer);
    }

    /**
     * ログイン完了後、エアコン一覧画面へ遷移する(これまでの画面は戻り先に残さない)。
     */
    public void moveNextScreen() {
        // Passing null pops every screen from the back stack, so back from the aircon list does
        // not return to the login flow.
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.transitFragment(new AirconListFragment());
    }

    private int doAccountSetting(final UserAttr userAttr) {
        AccountInformationRepository accountInformationRepository = new AccountInformationRepository();
        AppSettingRepository appSettingRepository = new AppSettingRepository();
        LoginRepository loginRepository = new LoginRepository();
        AirconRepository airconRepository = new AirconRepository();

        // The account id stored locally before this login, or null, compared below to detect a
        // migration.
        String oldAccountId = accountInformationRepository.getAccountId();
        String accountId = userAttr.getAccountId();
        String deviceId = AirconApp.getInstance().getDeviceIdString();
        // A null or empty account-id attribute, including the "" from a missing attribute, means
        // the user has no account yet.
        boolean isFirstLogin = accountId == null || accountId.isEmpty();

        if (isFirstLogin) {
            // 新規ログイン: アカウントIDを作成してユーザ属性に保存し、トークンを取り直す
            accountId = UUID.randomUUID().toString();
            CognitoResult update = new CognitoResult();
            awsCognitoService.updateUserAttributeForAccountId(accountId, update);
            // Blocks this worker thread for up to the timeout. A timeout, an interrupt or an error
            // aborts with 14 before anything is stored.
            if (!update.await()) {
                return RESULT_UNEXPECTED;
            }
            CognitoResult session = new CognitoResult();
            awsCognitoService.fetchAuthSessionForced(session);
            // A failed token refresh is not treated as an error, and the previous token is kept.
            if (session.await()) {
                AirconApp.getInstance().cognitoToken = session.idToken;
            }
        }

        // アプリ内DB登録
        if (accountInformationRepository.count() > 0) {
            accountInformationRepository.deleteAllAccountInformation();
        }
        AccountInformationEntity accountInformationEntity = new AccountInformationEntity();
        accountInformationEntity.setAccountInformationId(accountId);
        accountInformationEntity.setAccountMailAddress(userAttr.getEmail());
        accountInformationEntity.setLoginType(Constants.LoginType.EmailOrUnset.getId());
        accountInformationRepository.insertAccountInformation(accountInformationEntity);

        // ログイン端末登録
        RequestSetLoginManagementEntity loginManagement = new RequestSetLoginManagementEntity();
        loginManagement.contents = loginManagement.new Contents();
        loginManagement.contents.accountId = accountId;
        loginManagement.contents.deviceId = deviceId;
        // Registers this device for the account. Any non-zero code, or 14 for no response, ends
        // the setting here.
        int result = resultOf(loginRepository.setLoginManagement(loginManagement));
        if (result != RESULT_OK) {
            return result;
        }

        // Runs only for an existing account, when the stored device id is missing or differs from
        // this device's, or when the local account id differs. For example, the same account id
        // with the same device id needs no migration.
        boolean isMigration = !isFirstLogin
                && (userAttr.getDeviceId() == null || !userAttr.getDeviceId().equals(deviceId)
                    || !accountId.equals(oldAccountId));
        if (isMigration) {
            // 機種変更: アカウント更新
            RequestSetAccount setAccount = new RequestSetAccount();
            setAccount.contents = setAccount.new Contents();
            setAccount.contents.accountId = accountId;
            setAccount.contents.userLanguage = appSettingRepository.getLanguage();
            setAccount.contents.loginType = Constants.LoginType.EmailOrUnset.getId();
            result = resultOf(loginRepository.setAccount(setAccount));
            // No account in the cloud: the flags switch so the account is created below instead of
            // migrated.
            if (result == RESULT_NO_ACCOUNT) {
                // アカウントなし: 新規登録パスへ
                isFirstLogin = true;
                isMigration = false;
            } else if (result != RESULT_OK) {
                return result;
            }
        }

        // Reached for a real first login, or for a migration whose account turned out to be
        // missing.
        if (isFirstLogin) {
            result = makeAccount(loginRepository, appSettingRepository, accountId, userAttr.getEmail());
            if (result != RESULT_OK) {
                return result;
            }
            // The aircons stored locally are linked to the new account only after the account
            // exists.
            result = registerAircons(airconRepository, accountId, deviceId);
            if (result != RESULT_OK) {
                return result;
            }
        }

        if (isMigration) {
            result = moveAircons(loginRepository, airconRepository);
            if (result != RESULT_OK) {
                return result;
            }
        }

        // Mode 2 and the cleared force-logout state are written only when every earlier step
        // succeeded.
        appSettingRepository.updateOperationMode(2);
        accountInformationRepository.clearForceLogout(accountId);
        return RESULT_OK;
    }

    private int makeAccount(final LoginRepository loginRepository, final AppSettingRepository appSettingRepository,
                            final String accountId, final String mailAddress) {
        RequestMakeAccount makeAccount = new RequestMakeAccount();
        makeAccount.contents = makeAccount.new Contents();
        makeAccount.contents.accountId = accountId;
        makeAccount.contents.mailAddress = mailAddress;
        makeAccount.contents.userLanguage = appSettingRepository.getLanguage();
        makeAccount.contents.loginType = Constants.LoginType.EmailOrUnset.getId();
        return resultOf(loginRepository.makeAccount(makeAccount));
    }

    /**
     * アプリ内DBのエアコンを新しいアカウントに紐付ける
     */
    private int registerAircons(final AirconRepository airconRepository, final String accountId, final String deviceId) {
        // A null list is treated like an empty one: nothing to link.
        List<AirconInformationEntity> aircons = airconRepository.getAirconListDB();
        if (aircons == null) {
            return RESULT_OK;
        }
        for (AirconInformationEntity aircon : aircons) {
            RequestSetAirconAccountEntity request = new RequestSetAirconAccountEntity();
            request.contents = request.new Contents();
            request.contents.airconId = aircon.getAirconInformationId();
            request.contents.airconName = aircon.getAirconName();
            request.contents.accountId = accountId;
            request.contents.deviceId = deviceId;
            // Stops at the first aircon that fails, so aircons before it stay linked and those
            // after it are not sent.
            int result = resultOf(airconRepository.setAirconAccountAWS(request));
            if (result != RESULT_OK) {
                return result;
            }
        }
        return RESULT_OK;
    }

    /**
     * クラウドに登録されたエアコン一覧でアプリ内DBのエアコンを置き換える
     */
    private int moveAircons(final LoginRepository loginRepository, final AirconRepository airconRepository) {
        ResponseGetAirconForMovingEntity response = TelegramMapper.jsonToObject(
                loginRepository.requestGetAirconForMoving(), ResponseGetAirconForMovingEntity.class);
        if (response == null || response.getResult() == null) {
            return RESULT_FAILED_GET_AIRCON_FOR_MOVING;
        }
        if (response.getResult() != RESULT_OK) {
            // A network failure keeps its own code. Any other failure is reported as 11.
            return response.getResult() == Code.NETWORK_EXCEPTION ? Code.NETWORK_EXCEPTION : RESULT_FAILED_GET_AIRCON_FOR_MOVING;
        }

        // The local aircons are deleted only after a successful response, so a failed fetch leaves
        // them in place.
        airconRepository.deleteAllAirconInfoDB();
        int order = 0;
        // Success with no contents leaves the local aircon table empty.
        if (response.getContents() == null) {
            return RESULT_OK;
        }
        for (Map<String, Object> airconMap : response.getContents()) {
            String airconId = (String) airconMap.get("airconId");
            String airconName = (String) airconMap.get("airconName");
            // Entries missing an id or a name are skipped without using up a display order. For
            // example, entries [ok, no name, ok] get orders 1 and 2.
            if (airconId == null || airconName == null) {
                Log.d(TAG, "moveAircons: airconId or airconName is null");
                continue;
            }
            order = order + 1;
            // Every moved aircon starts with these fixed defaults. Only the id, order, name and
            // forgottenInformation come from the server.
            airconRepository.registerAirconInfoAppDb(new AirconInformationEntity(
                    airconId, order, airconName, 0,
                    25.0, 25.0, 25.0, 25.0,
                    false, false, false, false,
                    0.0, 0.0,
                    GetTimeStamp.getTimeStamp(),
                    (Integer) airconMap.get("forgottenInformation"),
                    0.0, 0));
        }
        return RESULT_OK;
    }

    private static int resultOf(final ResultCode resultCode) {
        // A missing response counts as the unexpected-error code 14.
        return resultCode == null ? RESULT_UNEXPECTED : resultCode.getResult();
    }

    private static String attributeOf(final List<AuthUserAttribute> attributes, final String key) {
        // Returns the value of the first attribute whose key string matches. Without a match, the
        // caller gets "" instead of null.
        for (AuthUserAttribute item : attributes) {
            if (item.getKey().getKeyString().equals(key)) {
                return item.getValue();
            }
        }
        return "";
    }

    /**
     * サインインサービスの1回の呼び出しの結果を、呼び出したワーカースレッドで待つ
     */
    public static final class CognitoResult implements AWSCognitoService.Listener {
        /**
         * Counts down once. The first callback releases await, and any later callbacks have no
         * effect on it.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * Set only by the token callback. It stays null after the no-argument onSuccess or an
         * error.
         */
        public String idToken;
        private Exception error;

        @Override
        public void onSuccess() {
            done.countDown();
        }

        @Override
        public void onSuccess(final String idToken) {
            // The fields are written before countDown, so await sees them once it returns.
            this.idToken = idToken;
            done.countDown();
        }

        @Override
        public void onError(final AmplifyException error) {
            this.error = error;
            done.countDown();
        }

        @Override
        public void onError(final Exception error) {
            this.error = error;
            done.countDown();
        }

        /** @return true: 成功 */
        public boolean await() {
            try {
                // A timeout after 30 seconds counts as a failure, and the service's result, if it
                // comes later, is ignored.
                if (!done.await(COGNITO_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                    return false;
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the worker thread's caller can still see the
                // interrupt.
                Thread.currentThread().interrupt();
                return false;
            }
            // Any error callback means failure, whichever onError overload reported it.
            if (error != null) {
                Log.e(TAG, "Amplify onError", error);
                return false;
            }
            return true;
        }
    }
}
