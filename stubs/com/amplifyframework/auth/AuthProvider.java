// Stand-in for the Amplify sign-in SDK's AuthProvider: the identity provider a web sign-in goes
// through, by its key.
package com.amplifyframework.auth;

import java.util.Objects;

/**
 * Unlike Amplify's AuthProvider, this stub has no amazon() factory, so that provider needs
 * custom().
 */
public final class AuthProvider {
    private final String providerKey;

    private AuthProvider(String providerKey) {
        this.providerKey = providerKey;
    }

    public static AuthProvider google() {
        return new AuthProvider("Google");
    }

    public static AuthProvider facebook() {
        return new AuthProvider("Facebook");
    }

    public static AuthProvider apple() {
        return new AuthProvider("SignInWithApple");
    }

    public static AuthProvider custom(String providerKey) {
        return new AuthProvider(providerKey);
    }

    public String getProviderKey() {
        return providerKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthProvider && ((AuthProvider) o).providerKey.equals(providerKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(providerKey);
    }
}
