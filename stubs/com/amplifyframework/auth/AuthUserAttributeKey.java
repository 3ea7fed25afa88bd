// Stand-in for the Amplify sign-in SDK's AuthUserAttributeKey: the name of a user attribute, such
// as "email" or a custom one ("custom:accountId", the prefix given with the name).
package com.amplifyframework.auth;

public final class AuthUserAttributeKey {
    private final String keyString;

    /** An attribute under the name the pool keeps it (AuthUserAttribute.of). */
    AuthUserAttributeKey(String keyString) {
        this.keyString = keyString;
    }

    /** A custom attribute, by its name with the "custom:" prefix. */
    public static AuthUserAttributeKey custom(String key) {
        return new AuthUserAttributeKey(key);
    }

    public String getKeyString() {
        return keyString;
    }

    @Override
    public String toString() {
        return keyString;
    }
}
