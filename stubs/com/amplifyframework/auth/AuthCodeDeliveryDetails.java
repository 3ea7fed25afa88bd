// Stand-in for the Amplify sign-in SDK's AuthCodeDeliveryDetails: where a confirmation or reset
// code was sent.
package com.amplifyframework.auth;

public final class AuthCodeDeliveryDetails {
    private final String destination;

    /**
     * Has no delivery medium, unlike Amplify's class.
     */
    public AuthCodeDeliveryDetails(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }
}
