// Stand-in for the Amplify sign-in SDK's AuthSession: whether a user is signed in. The Cognito
// plug-in hands out its own kind, AWSCognitoAuthSession, with the user's tokens.
package com.amplifyframework.auth;

public class AuthSession {
    private final boolean signedIn;

    public AuthSession(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public boolean isSignedIn() {
        return signedIn;
    }
}
