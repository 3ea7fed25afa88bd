// Stand-in for the Amplify sign-in SDK's AmplifyException (written from this app's callers): the
// error every sign-in call reports, with a message (the suggestion for recovering is not kept).
package com.amplifyframework;

public class AmplifyException extends Exception {
    public AmplifyException(String message, String recoverySuggestion) {
        super(message);
    }

    public AmplifyException(String message, Throwable cause, String recoverySuggestion) {
        super(message, cause);
    }
}
