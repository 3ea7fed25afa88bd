// Stand-in for the Amplify sign-in SDK's AuthUserAttributeKey: the name of a user attribute, such
// as "email" or a custom one ("custom:accountId").
package com.amplifyframework.auth;

import java.util.Objects;

public final class AuthUserAttributeKey {
    private static final String CUSTOM_PREFIX = "custom:";

    private final String keyString;

    private AuthUserAttributeKey(String keyString) {
        this.keyString = keyString;
    }

    /** A custom attribute; the "custom:" prefix is added when the key lacks it. */
    public static AuthUserAttributeKey custom(String key) {
        return new AuthUserAttributeKey(key.startsWith(CUSTOM_PREFIX) ? key : CUSTOM_PREFIX + key);
    }

    /** An attribute read back from the pool, under the name the pool keeps it. */
    static AuthUserAttributeKey of(String keyString) {
        return new AuthUserAttributeKey(keyString);
    }

    public String getKeyString() {
        return keyString;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthUserAttributeKey && ((AuthUserAttributeKey) o).keyString.equals(keyString);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyString);
    }

    @Override
    public String toString() {
        return keyString;
    }
}
