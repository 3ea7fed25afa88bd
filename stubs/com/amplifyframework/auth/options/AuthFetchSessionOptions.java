// Stand-in for the Amplify sign-in SDK's AuthFetchSessionOptions: whether fetching the session
// renews its tokens.
package com.amplifyframework.auth.options;

public final class AuthFetchSessionOptions {
    private final boolean forceRefresh;

    private AuthFetchSessionOptions(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static AuthFetchSessionOptions defaults() {
        return new AuthFetchSessionOptions(false);
    }

    public boolean getForceRefresh() {
        return forceRefresh;
    }

    public static final class Builder {
        private boolean forceRefresh;

        public Builder forceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public AuthFetchSessionOptions build() {
            return new AuthFetchSessionOptions(forceRefresh);
        }
    }
}
