// Stand-in for the Amplify sign-in SDK's NotAuthorizedException: the service refused the user
// name and password (or the token) it was given.
package com.amplifyframework.auth.exceptions;

import com.amplifyframework.AmplifyException;

public class NotAuthorizedException extends AmplifyException {
    public NotAuthorizedException(String message) {
        super(message, "Check the user name and password and try again.");
    }
}
