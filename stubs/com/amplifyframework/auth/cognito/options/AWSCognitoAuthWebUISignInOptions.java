// Stand-in for the Amplify Cognito plug-in's AWSCognitoAuthWebUISignInOptions: the options of a web
// (hosted page) sign-in. The sign-in stand-in has no hosted page, so it reads none of them.
package com.amplifyframework.auth.cognito.options;

import java.util.List;

public final class AWSCognitoAuthWebUISignInOptions {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Discards the scopes, which Amplify's builder keeps for the hosted sign-in.
         */
        public Builder scopes(List<String> scopes) {
            return this;
        }

        public Builder preferPrivateSession(boolean preferPrivateSession) {
            return this;
        }

        public AWSCognitoAuthWebUISignInOptions build() {
            return new AWSCognitoAuthWebUISignInOptions();
        }
    }
}
