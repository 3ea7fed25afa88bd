// Stand-in for the Amplify Cognito plug-in's SignedInException: a sign-in was asked for while a
// user is already signed in.
package com.amplifyframework.auth.cognito.exceptions.invalidstate;

import com.amplifyframework.AmplifyException;

public class SignedInException extends AmplifyException {
    public SignedInException() {
        super("There is already a user signed in.", "Sign out before signing in again.");
    }
}
