// Stand-in for the Amplify sign-in SDK's AuthUserAttribute: one attribute of a user, key and value.
package com.amplifyframework.auth;

public final class AuthUserAttribute {
    private final AuthUserAttributeKey key;
    private final String value;

    public AuthUserAttribute(AuthUserAttributeKey key, String value) {
        this.key = key;
        this.value = value;
    }

    /** An attribute as the pool keeps it, by its key string. */
    public static AuthUserAttribute of(String keyString, String value) {
        return new AuthUserAttribute(new AuthUserAttributeKey(keyString), value);
    }

    public AuthUserAttributeKey getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
