// Stand-in for the Amplify sign-in SDK's AuthSession: the session a sign-in call reports. The
// Cognito plug-in hands out its own kind, AWSCognitoAuthSession, with the user's tokens.
package com.amplifyframework.auth;

/**
 * Lacks Amplify's isSignedIn flag.
 */
public class AuthSession {
}
