// Stand-in for the Amplify Cognito plug-in's UserCancelledException: the user left the web
// sign-in page without signing in.
package com.amplifyframework.auth.cognito.exceptions.service;

import com.amplifyframework.AmplifyException;

public class UserCancelledException extends AmplifyException {
    public UserCancelledException(String message) {
        super(message, "The user cancelled the sign-in; try again if that was not meant.");
    }
}
