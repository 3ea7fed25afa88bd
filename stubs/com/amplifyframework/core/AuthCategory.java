// Stand-in for the Amplify sign-in SDK's Auth category (Amplify.Auth), written from this app's
// callers: each call goes to the Cognito plug-in once Amplify is configured. Results and errors
// arrive on the plug-in's worker thread, not on the caller's.
package com.amplifyframework.core;

import android.app.Activity;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthCodeDeliveryDetails;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthWebUISignInOptions;
import com.amplifyframework.auth.options.AuthFetchSessionOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;

import java.util.List;
import java.util.function.Consumer;

public final class AuthCategory {
    private AWSCognitoAuthPlugin plugin;
    private boolean configured;

    AuthCategory() {
    }

    synchronized void setPlugin(AWSCognitoAuthPlugin plugin) {
        this.plugin = plugin;
    }

    synchronized void configure(AmplifyConfiguration configuration) throws AmplifyException {
        if (plugin == null) {
            throw new AmplifyException("No auth plug-in was added.", "Add AWSCognitoAuthPlugin before configure.");
        }
        plugin.configure(configuration);
        configured = true;
    }

    private synchronized AWSCognitoAuthPlugin plugin() {
        if (!configured) {
            throw new IllegalStateException("Amplify Auth is not configured.");
        }
        return plugin;
    }

    /**
     * The user is passed as a String here, where the library's getCurrentUser passes an AuthUser.
     */
    public void getCurrentUser(Consumer<String> onSuccess, Consumer<AmplifyException> onError) {
        plugin().getCurrentUser(onSuccess, onError);
    }

    public void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AmplifyException> onError) {
        plugin().fetchAuthSession(AuthFetchSessionOptions.defaults(), onSuccess, onError);
    }

    public void fetchAuthSession(AuthFetchSessionOptions options, Consumer<AuthSession> onSuccess, Consumer<AmplifyException> onError) {
        plugin().fetchAuthSession(options, onSuccess, onError);
    }

    /**
     * Success passes AuthCodeDeliveryDetails here, where the library's signUp passes an
     * AuthSignUpResult.
     */
    public void signUp(String username, String password, AuthSignUpOptions options,
                       Consumer<AuthCodeDeliveryDetails> onSuccess, Consumer<AmplifyException> onError) {
        plugin().signUp(username, password, options, onSuccess, onError);
    }

    public void resendSignUpCode(String username, Consumer<AuthCodeDeliveryDetails> onSuccess, Consumer<AmplifyException> onError) {
        plugin().resendSignUpCode(username, onSuccess, onError);
    }

    /**
     * Success passes an AuthSession here, where the library's signIn passes an AuthSignInResult;
     * signInWithSocialWebUI below does the same.
     */
    public void signIn(String username, String password, Consumer<AuthSession> onSuccess, Consumer<AmplifyException> onError) {
        plugin().signIn(username, password, onSuccess, onError);
    }

    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity, AWSCognitoAuthWebUISignInOptions options,
                                      Consumer<AuthSession> onSuccess, Consumer<AmplifyException> onError) {
        plugin().signInWithSocialWebUI(provider, callingActivity, options, onSuccess, onError);
    }

    /**
     * Success passes AuthCodeDeliveryDetails here, where the library's resetPassword passes an
     * AuthResetPasswordResult.
     */
    public void resetPassword(String username, Consumer<AuthCodeDeliveryDetails> onSuccess, Consumer<AmplifyException> onError) {
        plugin().resetPassword(username, onSuccess, onError);
    }

    public void confirmResetPassword(String username, String newPassword, String confirmationCode,
                                     Runnable onSuccess, Consumer<AmplifyException> onError) {
        plugin().confirmResetPassword(username, newPassword, confirmationCode, onSuccess, onError);
    }

    public void fetchUserAttributes(Consumer<List<AuthUserAttribute>> onSuccess, Consumer<AmplifyException> onError) {
        plugin().fetchUserAttributes(onSuccess, onError);
    }

    public void updateUserAttribute(AuthUserAttribute attribute, Consumer<AuthUserAttribute> onSuccess, Consumer<AmplifyException> onError) {
        // The caller's own attribute is handed back, where the library's updateUserAttribute
        // passes an AuthUpdateAttributeResult.
        plugin().updateUserAttributes(List.of(attribute), updated -> onSuccess.accept(attribute), onError);
    }

    public void updateUserAttributes(List<AuthUserAttribute> attributes, Consumer<List<AuthUserAttribute>> onSuccess, Consumer<AmplifyException> onError) {
        plugin().updateUserAttributes(attributes, onSuccess, onError);
    }

    /**
     * Completion passes an AuthSession here, unlike the library's signOut.
     */
    public void signOut(Consumer<AuthSession> onComplete) {
        plugin().signOut(onComplete);
    }
}
