// Stand-in for the Amplify sign-in SDK's AuthSignUpOptions: the attributes a new user is signed
// up with.
package com.amplifyframework.auth.options;

import com.amplifyframework.auth.AuthUserAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AuthSignUpOptions {
    private final List<AuthUserAttribute> userAttributes;

    private AuthSignUpOptions(List<AuthUserAttribute> userAttributes) {
        this.userAttributes = userAttributes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<AuthUserAttribute> getUserAttributes() {
        return userAttributes;
    }

    public static final class Builder {
        private final List<AuthUserAttribute> userAttributes = new ArrayList<>();

        public Builder userAttributes(List<AuthUserAttribute> attributes) {
            userAttributes.clear();
            // Here a null list only empties the attributes; Amplify's builder fails on null with a
            // NullPointerException.
            if (attributes != null) {
                userAttributes.addAll(attributes);
            }
            return this;
        }

        public AuthSignUpOptions build() {
            return new AuthSignUpOptions(Collections.unmodifiableList(new ArrayList<>(userAttributes)));
        }
    }
}
