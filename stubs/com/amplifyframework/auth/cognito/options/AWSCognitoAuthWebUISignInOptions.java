// Stand-in for the Amplify Cognito plug-in's AWSCognitoAuthWebUISignInOptions: the scopes a web
// (hosted page) sign-in asks for, and whether it uses a private browser session.
package com.amplifyframework.auth.cognito.options;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AWSCognitoAuthWebUISignInOptions {
    private final List<String> scopes;
    private final boolean preferPrivateSession;

    private AWSCognitoAuthWebUISignInOptions(List<String> scopes, boolean preferPrivateSession) {
        this.scopes = scopes;
        this.preferPrivateSession = preferPrivateSession;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<String> getScopes() {
        return scopes;
    }

    public boolean getPreferPrivateSession() {
        return preferPrivateSession;
    }

    public static final class Builder {
        private final List<String> scopes = new ArrayList<>();
        private boolean preferPrivateSession;

        public Builder scopes(List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public Builder preferPrivateSession(boolean preferPrivateSession) {
            this.preferPrivateSession = preferPrivateSession;
            return this;
        }

        public AWSCognitoAuthWebUISignInOptions build() {
            return new AWSCognitoAuthWebUISignInOptions(Collections.unmodifiableList(new ArrayList<>(scopes)), preferPrivateSession);
        }
    }
}
