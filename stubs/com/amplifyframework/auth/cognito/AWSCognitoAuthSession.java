// Stand-in for the Amplify Cognito plug-in's AWSCognitoAuthSession: the session the plug-in
// hands out, with the result of getting the user pool tokens (SUCCESS with the tokens when a
// user is signed in, FAILURE otherwise).
package com.amplifyframework.auth.cognito;

import com.amplifyframework.auth.AuthSession;

public final class AWSCognitoAuthSession extends AuthSession {
    private final UserPoolTokensResult userPoolTokensResult;

    AWSCognitoAuthSession(UserPoolTokens tokens) {
        this.userPoolTokensResult = new UserPoolTokensResult(tokens);
    }

    public UserPoolTokensResult getUserPoolTokensResult() {
        return userPoolTokensResult;
    }

    public static final class UserPoolTokensResult {
        public enum Type { SUCCESS, FAILURE }

        private final UserPoolTokens value;

        UserPoolTokensResult(UserPoolTokens value) {
            this.value = value;
        }

        public Type getType() {
            return value != null ? Type.SUCCESS : Type.FAILURE;
        }

        public UserPoolTokens getValue() {
            return value;
        }
    }

    /**
     * Keeps only the ID token; Amplify's user pool tokens also carry the access and refresh
     * tokens.
     */
    public static final class UserPoolTokens {
        private final String idToken;

        UserPoolTokens(String idToken) {
            this.idToken = idToken;
        }

        public String getIdToken() {
            return idToken;
        }
    }
}
