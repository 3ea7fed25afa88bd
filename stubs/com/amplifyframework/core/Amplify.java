// Stand-in for the Amplify sign-in SDK's entry point, written from this app's callers: plug-ins
// are added, then the library is configured once per process; the Auth category then forwards
// each call to the Cognito plug-in (see AWSCognitoAuthPlugin, which does the work in process).
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;

public final class Amplify {
    public static final AuthCategory Auth = new AuthCategory();

    private static boolean configured;

    private Amplify() {
    }

    /** Adding a plug-in is refused once the library is configured. */
    public static synchronized void addPlugin(AWSCognitoAuthPlugin plugin) throws AmplifyException {
        if (configured) {
            throw new AlreadyConfiguredException("Amplify is already configured; plug-ins are added before configure.");
        }
        Auth.setPlugin(plugin);
    }

    /**
     * The context is ignored here, while Amplify hands it to each plug-in as it configures them.
     */
    public static synchronized void configure(AmplifyConfiguration configuration, Context context) throws AmplifyException {
        if (configured) {
            throw new AlreadyConfiguredException("Amplify is already configured.");
        }
        Auth.configure(configuration);
        configured = true;
    }

    public static class AlreadyConfiguredException extends AmplifyException {
        public AlreadyConfiguredException(String message) {
            super(message, "Configure Amplify once per process.");
        }
    }
}
