// Stand-in for the Amplify sign-in SDK's AuthCodeDeliveryDetails: where a confirmation or reset
// code was sent, and how.
package com.amplifyframework.auth;

public final class AuthCodeDeliveryDetails {
    private final String destination;
    private final String deliveryMedium;

    public AuthCodeDeliveryDetails(String destination, String deliveryMedium) {
        this.destination = destination;
        this.deliveryMedium = deliveryMedium;
    }

    public String getDestination() {
        return destination;
    }

    public String getDeliveryMedium() {
        return deliveryMedium;
    }
}
