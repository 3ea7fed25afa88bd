/*
 * Wraps Amplify Auth with the Cognito plugin behind callback methods that report to a Listener.
 * initializeAmplifyAuth must run first: it adds the plugin and configures Amplify, and the other
 * calls go through Amplify.Auth, which depends on that setup. Most public methods start one
 * asynchronous Amplify call and forward its outcome to the listener as onSuccess or onError.
 * Exceptions thrown while starting a call are caught and sent to onError too. Session fetches
 * deliver only the user pool id token as a String. The class keeps no state of its own; signed-in
 * state lives inside Amplify.
 */
package jp.co.solvirel.smartmair.model;

import android.content.Context;
import android.provider.Settings;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession;
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException;
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthWebUISignInOptions;
import com.amplifyframework.auth.options.AuthFetchSessionOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.AmplifyConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.Constants;

public class AWSCognitoService {

    /**
     * OAuth scopes requested by the hosted UI sign-in in signInWithSocialWebUI.
     */
    private static final String[] HOSTED_UI_OPTIONS_SCOPES = new String[]{"openid", "email", "profile", "aws.cognito.signin.user.admin"};
    /**
     * Name of the custom user attribute that updateUserAttributeForAccountId writes the account id
     * into.
     */
    private static final String COGNITO_ATTR_ACCOUNT_ID = "custom:accountId";

    /**
     * Every method is a default no-op, so callers override only the overloads they need. Java
     * picks onError by the static type: Amplify error callbacks land in onError(AmplifyException),
     * while caught exceptions land in onError(Exception). A listener must override both to see
     * every failure.
     */
    public interface Listener {
        default void onSuccess() {}
        default void onSuccess(final List<AuthUserAttribute> awsUserAttributeList) {}
        default void onSuccess(final String idToken) {}
        default void onError(final AmplifyException error) {}
        default void onError(final Exception error) {}
    }

    /**
     * Amplify Authの初期化
     * @param context
     * @param configId
     * @param listener
     */
    public void initializeAmplifyAuth(Context context, final Integer configId, final Listener listener) {
        // Order matters: the config is loaded, the plugin is added, then Amplify is configured. A
        // second initialization hits AlreadyConfiguredException, which is reported as success.
        // Because it is a subtype, its catch must stay ahead of the general AmplifyException
        // catch.
        try {
            // Amplifyの初期化
            AmplifyConfiguration amplifyConfig = AmplifyConfiguration.fromConfigFile(context, configId);

            // Amplify Auth Pluginの追加
            AWSCognitoAuthPlugin plugin = new AWSCognitoAuthPlugin();
            Amplify.addPlugin(plugin);

            // Amplify(ライブラリ)の設定
            Amplify.configure(amplifyConfig, context);

            listener.onSuccess();
        } catch (Amplify.AlreadyConfiguredException e) {
            listener.onSuccess();
        } catch (AmplifyException error) {
            listener.onError(error);
        }
    }

    /**
     * サインイン状態の確認
     * @param listener
     */
    public void checkSignInState(final Listener listener) {
        try {
            // Succeeds only when Amplify has a current user; the user object itself is discarded,
            // so the listener learns only signed-in or not.
            Amplify.Auth.getCurrentUser(
                    result -> {
                        listener.onSuccess();
                    },
                    error -> {
                        listener.onError(error);
                    }
            );
        } catch (Exception e) {
            // Catches anything thrown before the asynchronous call starts and routes it to
            // onError(Exception).
            listener.onError(e);
        }
    }

    /**
     * セッション情報を取得
     * @param listener
     */
    public void fetchAuthSession(final Listener listener) {
        try {
            Amplify.Auth.fetchAuthSession(
                    result -> {
                        // The cast assumes the session comes from the Cognito plugin added in
                        // initializeAmplifyAuth.
                        AWSCognitoAuthSession cognitoAuthSession = (AWSCognitoAuthSession) result;

                        // Get the user pool tokens
                        switch (cognitoAuthSession.getUserPoolTokensResult().getType()) {
                            case FAILURE:
                                listener.onError(new AmplifyException("fetchAuthSession error result failure", ""));
                                break;

                            default:
                                if (cognitoAuthSession.getUserPoolTokensResult().getValue() == null) {
                                    listener.onError(new AmplifyException("fetchAuthSession error getUserPoolTokensResult value null", ""));
                                    // return leaves the lambda, so onSuccess is not reached after
                                    // an error has been reported.
                                    return;
                                }

                                if (cognitoAuthSession.getUserPoolTokensResult().getValue().getIdToken() == null){
                                    listener.onError(new AmplifyException("fetchAuthSession error idToken null", ""));
                                    return;
                                }

                                // Only the id token is passed on; access and refresh tokens are
                                // not exposed.
                                listener.onSuccess(cognitoAuthSession.getUserPoolTokensResult().getValue().getIdToken());
                                break;
                        }
                    },
                    error -> {
                        // The callback's exception is an AmplifyException subtype, so this
                        // resolves to onError(AmplifyException).
                        listener.onError(error);
                    }
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * セッション情報を強制更新し取得
     * @param listener
     */
    public void fetchAuthSessionForced(final Listener listener) {
        try {
            // forceRefresh(true) makes Amplify fetch new tokens rather than return cached ones;
            // the result is then handled exactly as in fetchAuthSession.
            AuthFetchSessionOptions options = AuthFetchSessionOptions.builder()
                    .forceRefresh(true)
                    .build();

            Amplify.Auth.fetchAuthSession(
                    options,
                    result -> {
                        AWSCognitoAuthSession cognitoAuthSession = (AWSCognitoAuthSession) result;

                        // Get the user pool tokens
                        switch (cognitoAuthSession.getUserPoolTokensResult().getType()) {
                            case FAILURE:
                                listener.onError(new AmplifyException("fetchAuthSession error result failure", ""));
                                break;

                            default:
                                if (cognitoAuthSession.getUserPoolTokensResult().getValue() == null) {
                                    listener.onError(new AmplifyException("fetchAuthSession error getUserPoolTokensResult value null", ""));
                                    return;
                                }

                                if (cognitoAuthSession.getUserPoolTokensResult().getValue().getIdToken() == null){
                                    listener.onError(new AmplifyException("fetchAuthSession error idToken null", ""));
                                    return;
                                }

                                listener.onSuccess(cognitoAuthSession.getUserPoolTokensResult().getValue().getIdToken());
                                break;
                        }
                    },
                    listener::onError
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * パスワードのリセット
     * @param emailAddress
     */
    public void resetPassword(final String emailAddress, final Listener listener) {
        try {
            // Starts the reset only; the result with its next step is dropped. The code the user
            // then receives must be passed to confirmResetPassword.
            Amplify.Auth.resetPassword(
                    emailAddress,
                    result -> {
                        listener.onSuccess();
                    },
                    error -> {
                        listener.onError(error);
                    }
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * 認証コード（リセット）の確認
     * @param confirmationCode
     * @param newPassword
     */
    public void confirmResetPassword(final String emailAddress, final String newPassword, final String confirmationCode, final Listener listener) {
        try {
            // Arguments go to Amplify as username, new password, code; this method's parameter
            // order matches that.
            Amplify.Auth.confirmResetPassword(
                    emailAddress,
                    newPassword,
                    confirmationCode,
                    () -> {
                        listener.onSuccess();
                    },
                    error -> {
                        listener.onError(error);
                    }
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * 新規アカウント作成
     * @param emailAddress
     * @param password
     */
    public void signUp(final ArrayList<AuthUserAttribute> attributes, final String emailAddress, final String password, final Listener listener) {
        try {
            // AuthSignUpOptions
            AuthSignUpOptions options = AuthSignUpOptions.builder()
                    .userAttributes(attributes)
                    .build();

            // The mail address is the username, and the caller's attributes travel in the options.
            // The sign-up result, including any next step, is not passed on: the listener only
            // gets onSuccess().
            Amplify.Auth.signUp(
                    emailAddress,
                    password,
                    options,
                    result -> {
                        listener.onSuccess();
                    },
                    error -> {
                        listener.onError(error);
                    }
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }


    /**
     * サインアップコード（アカウント作成後の認証コード）の再送
     * @param emailAddress
     */
    public void resendSignUpCode(final String emailAddress, final Listener listener) {
        try {
            // Asks Cognito to resend the sign-up confirmation code; success means only that the
            // request was accepted.
            Amplify.Auth.resendSignUpCode(
                    emailAddress,
                    result -> {
                        listener.onSuccess();
                    },
                    error -> {
                        listener.onError(error);
                    }
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * ユーザアトリビュートの取得
     * @param listener
     */
    public void fetchUserAttributes(final Listener listener) {
        try {
            Amplify.Auth.fetchUserAttributes(
                result -> {
                    // The attribute list goes to the onSuccess(List) overload, so listeners must
                    // override that one to receive it.
                    listener.onSuccess(result);
                },
                    error -> {
                    listener.onError(error);
                }
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * ユーザアトリビーにアカウントIDの更新
     * @param accountId
     * @param listener
     */
    public void updateUserAttributeForAccountId(final String accountId, final Listener listener) {
        try {
            // Writes the given id under COGNITO_ATTR_ACCOUNT_ID for the signed-in user.
            AuthUserAttribute awsAuthUserAttributes = new AuthUserAttribute(AuthUserAttributeKey.custom(COGNITO_ATTR_ACCOUNT_ID), accountId);
            Amplify.Auth.updateUserAttribute(
                    awsAuthUserAttributes,
                    result -> {
                        listener.onSuccess();
                    },
                    listener::onError
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * ユーザーアトリビートアップデート
     * @param attributeKey
     */
    public void updateUserAttributes(final String attributeKey, final Listener listener) {
        try {
            // The value is this device's ANDROID_ID, read through the application instance's
            // content resolver; the caller chooses only the key.
            AuthUserAttribute awsAuthUserAttributes = new AuthUserAttribute(
                    AuthUserAttributeKey.custom(attributeKey),
                    Settings.Secure.getString(AirconApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID)

            );

            // Sent as a one-element list, so only this single attribute is updated.
            Amplify.Auth.updateUserAttributes(
                    Collections.singletonList(awsAuthUserAttributes),
                    result -> {
                        listener.onSuccess();
                    },
                    error -> {
                        listener.onError(error);
                    }
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * サインイン（メールアドレス・パスワード）
     * @param emailAddress
     * @param password
     */
    public void signIn(final String emailAddress, final String password, final Listener listener) {
        try {
            Amplify.Auth.signIn(
                    emailAddress,
                    password,
                    result -> {
                        listener.onSuccess();
                    },
                    error -> {
                        // SignedInException means a session already exists, so it is treated like
                        // a fresh sign-in.
                        if (error instanceof SignedInException) {
                            // 既にログインしている場合は成功扱い
                            listener.onSuccess();
                        } else {
                            listener.onError(error);
                        }
                    }
            );
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * サインイン（Google・Facebook・Apple）
     * @param loginType
     */
    public void signInWithSocialWebUI(final Constants.LoginType loginType, final Listener listener) {
        try {
            // Social sign-in needs an Activity to open the hosted UI. Email login, or no
            // MainActivity instance, fails at once without calling Amplify.
            if (loginType == Constants.LoginType.EmailOrUnset || MainActivity.instance == null) {
                listener.onError(new AmplifyException("loginType = EmailOrUnset or MainActivity.instance = null", ""));
            } else {
                // Scope(hosted UI option)
                List<String> options = Arrays.asList(HOSTED_UI_OPTIONS_SCOPES);

                // HostedUI option
                AWSCognitoAuthWebUISignInOptions hostedUIOptions =
                        AWSCognitoAuthWebUISignInOptions
                                .builder()
                                .scopes(options)
                                .preferPrivateSession(true)
                                .build();

                // The hosted UI opens on MainActivity.instance with the scopes above.
                // preferPrivateSession(true) requests a private browser session, so existing
                // browser cookies are not reused.
                Amplify.Auth.signInWithSocialWebUI(
                        getAuthProvider(loginType),
                        MainActivity.instance,
                        hostedUIOptions,
                        result -> {
                            listener.onSuccess();
                        },
                        error -> {
                            listener.onError(error);
                        }
                );
            }
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * AuthProviderの設定
     * @param loginType
     * @return
     */
    private AuthProvider getAuthProvider(final Constants.LoginType loginType) {
        // Google, Facebook and Apple map to Amplify's built-in providers; any other value gets a
        // custom provider with an empty name.
        switch (loginType) {
            case Google:
                return AuthProvider.google();
            case Facebook:
                return AuthProvider.facebook();
            case Apple:
                return AuthProvider.apple();
            default:
                return AuthProvider.custom("");
        }
    }

    /**
     * サインアウト
     */
    public void signOut() {
        try {
            // The sign-out result is ignored and exceptions are swallowed, so callers get no
            // confirmation that sign-out finished.
            Amplify.Auth.signOut(result -> {});
        } catch (Exception e) {
            // 例外無視
        }
    }
}
