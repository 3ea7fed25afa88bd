/*
 * Immutable holder for the signed-in user's email, account id and device id, all fixed by the
 * constructor.
 */
package jp.co.solvirel.smartmair.model;

/**
 * サインインしたユーザーの属性 (the sign-in service's email, custom:accountId, custom:deviceId)
 */
public class UserAttr {

    private final String email;
    private final String accountId;
    private final String deviceId;

    public UserAttr(final String email, final String accountId, final String deviceId) {
        this.email = email;
        this.accountId = accountId;
        this.deviceId = deviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
