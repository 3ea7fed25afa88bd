// Stand-in for the Amplify sign-in SDK's Cognito auth plug-in, written from this app's callers.
// The sign-in service it talks to can't be reached here, so the plug-in is the user pool itself,
// held in process: the users that sign up or that a test or the start registers, the codes it
// "mails" (kept for reading back), the signed-in user and the session's token. Each call runs on
// one worker thread, in order, and reports there, as the real plug-in reports off the main thread.
// Tests and the start use the static hooks at the end: registerUser, registerSocialUser,
// getIssuedCode, confirmSignUp; the cloud stand-in checks the tokens it is sent with isSessionToken.
package com.amplifyframework.auth.cognito;

import android.app.Activity;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthCodeDeliveryDetails;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException;
import com.amplifyframework.auth.cognito.exceptions.service.UserCancelledException;
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthWebUISignInOptions;
import com.amplifyframework.auth.exceptions.NotAuthorizedException;
import com.amplifyframework.auth.options.AuthFetchSessionOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.AmplifyConfiguration;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class AWSCognitoAuthPlugin {
    private static final String ATTR_EMAIL = "email";
    private static final String ATTR_SUB = "sub";

    private static final Object POOL = new Object();
    private static final Map<String, User> USERS = new LinkedHashMap<>();
    private static final Map<AuthProvider, User> SOCIAL_USERS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "cognito-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private static User signedInUser;
    private static String idToken;
    /** The tokens issued since the user signed in: each stays valid until sign-out. */
    private static final Set<String> SESSION_TOKENS = new HashSet<>();

    private String region = "";

    public AWSCognitoAuthPlugin() {
    }

    public void configure(AmplifyConfiguration configuration) {
        region = configuration.getRegion();
    }

    /**
     * Reports the user name as a plain string, where Amplify's plug-in reports an AuthUser
     * carrying both user id and user name.
     */
    public void getCurrentUser(Consumer<String> onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            User user = requireSignedIn();
            return () -> onSuccess.accept(user.userName);
        });
    }

    public void fetchAuthSession(AuthFetchSessionOptions options, Consumer<AuthSession> onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            if (signedInUser != null && options.getForceRefresh()) {
                idToken = newToken();
            }
            AuthSession session = currentSession();
            return () -> onSuccess.accept(session);
        });
    }

    /**
     * Reports the code delivery details themselves, where Amplify's plug-in reports an
     * AuthSignUpResult with the next step. Failures here are plain AmplifyException, not
     * AuthException subclasses such as UsernameExistsException.
     */
    public void signUp(String username, String password, AuthSignUpOptions options,
                       Consumer<AuthCodeDeliveryDetails> onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                throw new AmplifyException("A user name and a password are required.", "Enter both.");
            }
            if (USERS.containsKey(username)) {
                throw new AmplifyException("User already exists.", "Sign in, or reset the password.");
            }
            User user = addUser(username, password, false);
            for (AuthUserAttribute attribute : options.getUserAttributes()) {
                user.attributes.put(attribute.getKey().getKeyString(), attribute.getValue());
            }
            AuthCodeDeliveryDetails details = mailCode(user);
            return () -> onSuccess.accept(details);
        });
    }

    public void resendSignUpCode(String username, Consumer<AuthCodeDeliveryDetails> onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            User user = requireUser(username);
            if (user.confirmed) {
                throw new AmplifyException("User is already confirmed.", "Sign in.");
            }
            AuthCodeDeliveryDetails details = mailCode(user);
            return () -> onSuccess.accept(details);
        });
    }

    /**
     * Reports a session, where Amplify's plug-in reports an AuthSignInResult.
     */
    public void signIn(String username, String password, Consumer<AuthSession> onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            if (signedInUser != null) {
                throw new SignedInException();
            }
            User user = USERS.get(username);
            if (user == null || user.password == null || !user.password.equals(password)) {
                throw new NotAuthorizedException("Incorrect username or password.");
            }
            if (!user.confirmed) {
                throw new AmplifyException("User is not confirmed.", "Confirm the sign-up with the code that was mailed.");
            }
            return signInAs(user, onSuccess);
        });
    }

    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity, AWSCognitoAuthWebUISignInOptions options,
                                      Consumer<AuthSession> onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            if (callingActivity == null) {
                throw new AmplifyException("A web sign-in needs an activity to start from.", "Pass the current activity.");
            }
            if (signedInUser != null) {
                throw new SignedInException();
            }
            User user = SOCIAL_USERS.get(provider);
            if (user == null) {
                // Nobody signs in on the provider's page: the user closes it.
                throw new UserCancelledException("The user left the " + provider.getProviderKey() + " sign-in page.");
            }
            return signInAs(user, onSuccess);
        });
    }

    /**
     * Reports the delivery details, where Amplify's plug-in reports an AuthResetPasswordResult.
     */
    public void resetPassword(String username, Consumer<AuthCodeDeliveryDetails> onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            User user = requireUser(username);
            user.resetPending = true;
            AuthCodeDeliveryDetails details = mailCode(user);
            return () -> onSuccess.accept(details);
        });
    }

    public void confirmResetPassword(String username, String newPassword, String confirmationCode,
                                     Runnable onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            User user = requireUser(username);
            if (!user.resetPending || user.code == null || !user.code.equals(confirmationCode)) {
                throw new AmplifyException("Invalid verification code.", "Ask for a new code.");
            }
            if (newPassword == null || newPassword.isEmpty()) {
                throw new AmplifyException("A new password is required.", "Enter one.");
            }
            user.password = newPassword;
            user.resetPending = false;
            user.code = null;
            return onSuccess;
        });
    }

    public void fetchUserAttributes(Consumer<List<AuthUserAttribute>> onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            List<AuthUserAttribute> attributes = attributesOf(requireSignedIn());
            return () -> onSuccess.accept(attributes);
        });
    }

    /**
     * Reports back the list it was given, where Amplify's plug-in reports a map from each
     * attribute key to its update result.
     */
    public void updateUserAttributes(List<AuthUserAttribute> attributes, Consumer<List<AuthUserAttribute>> onSuccess, Consumer<AmplifyException> onError) {
        submit(onError, () -> {
            User user = requireSignedIn();
            for (AuthUserAttribute attribute : attributes) {
                user.attributes.put(attribute.getKey().getKeyString(), attribute.getValue());
            }
            List<AuthUserAttribute> updated = new ArrayList<>(attributes);
            return () -> onSuccess.accept(updated);
        });
    }

    public void signOut(Consumer<AuthSession> onComplete) {
        submit(error -> { }, () -> {
            signedInUser = null;
            idToken = null;
            SESSION_TOKENS.clear();
            AuthSession session = currentSession();
            return () -> onComplete.accept(session);
        });
    }

    /** Whether this token belongs to the current sign-in session, as the user pool checks it for a service. */
    public static boolean isSessionToken(String token) {
        synchronized (POOL) {
            return SESSION_TOKENS.contains(token);
        }
    }

    // Hooks for tests and the start: they stand for what happens outside the app (a user who
    // exists already, an account at a provider, the mail box the codes go to).

    /** Adds a confirmed user who signs in with this e-mail address and password. */
    public static void registerUser(String email, String password) {
        synchronized (POOL) {
            addUser(email, password, true);
        }
    }

    /** Adds the user that a web sign-in through this provider signs in (e-mail as the provider gives it). */
    public static void registerSocialUser(AuthProvider provider, String email) {
        synchronized (POOL) {
            User user = addUser(provider.getProviderKey() + "_" + UUID.randomUUID(), null, true);
            user.attributes.put(ATTR_EMAIL, email);
            SOCIAL_USERS.put(provider, user);
        }
    }

    /** The last sign-up or reset code mailed to this user, or null. */
    public static String getIssuedCode(String username) {
        synchronized (POOL) {
            User user = USERS.get(username);
            return user == null ? null : user.code;
        }
    }

    /** The user follows the confirmation mail of their sign-up; false when the code is not theirs. */
    public static boolean confirmSignUp(String username, String code) {
        synchronized (POOL) {
            User user = USERS.get(username);
            if (user == null || user.confirmed || user.code == null || !user.code.equals(code)) {
                return false;
            }
            user.confirmed = true;
            user.code = null;
            return true;
        }
    }

    private interface Work {
        /** Changes the pool and returns the success callback to run once the pool is left. */
        Runnable run() throws AmplifyException;
    }

    private static void submit(Consumer<AmplifyException> onError, Work work) {
        WORKER.execute(() -> {
            Runnable onSuccess;
            try {
                synchronized (POOL) {
                    onSuccess = work.run();
                }
            } catch (AmplifyException e) {
                onError.accept(e);
                return;
            }
            onSuccess.run();
        });
    }

    private Runnable signInAs(User user, Consumer<AuthSession> onSuccess) {
        signedInUser = user;
        idToken = newToken();
        AuthSession session = currentSession();
        return () -> onSuccess.accept(session);
    }

    private String newToken() {
        String token = region + ":" + UUID.randomUUID();
        SESSION_TOKENS.add(token);
        return token;
    }

    private static AuthSession currentSession() {
        return new AWSCognitoAuthSession(signedInUser == null ? null : new AWSCognitoAuthSession.UserPoolTokens(idToken));
    }

    private static User requireSignedIn() throws AmplifyException {
        if (signedInUser == null) {
            throw new AmplifyException("There is no user signed in.", "Sign in first.");
        }
        return signedInUser;
    }

    private static User requireUser(String username) throws AmplifyException {
        User user = USERS.get(username);
        if (user == null) {
            throw new AmplifyException("User does not exist.", "Check the user name.");
        }
        return user;
    }

    private static User addUser(String username, String password, boolean confirmed) {
        User user = new User(username);
        user.password = password;
        user.confirmed = confirmed;
        user.attributes.put(ATTR_SUB, UUID.randomUUID().toString());
        user.attributes.put(ATTR_EMAIL, username);
        USERS.put(username, user);
        return user;
    }

    private static AuthCodeDeliveryDetails mailCode(User user) {
        user.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        return new AuthCodeDeliveryDetails(user.attributes.get(ATTR_EMAIL));
    }

    private static List<AuthUserAttribute> attributesOf(User user) {
        List<AuthUserAttribute> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : user.attributes.entrySet()) {
            list.add(AuthUserAttribute.of(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    private static final class User {
        final String userName;
        final Map<String, String> attributes = new LinkedHashMap<>();
        String password;
        boolean confirmed;
        boolean resetPending;
        String code;

        User(String userName) {
            this.userName = userName;
        }
    }
}
