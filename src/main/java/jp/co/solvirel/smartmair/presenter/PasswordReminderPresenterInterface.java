/*
 * Declares the password-reminder entry points with no-op defaults, so an implementer overrides
 * only the actions its screen uses.
 */
package jp.co.solvirel.smartmair.presenter;

public interface PasswordReminderPresenterInterface {
    default void doIssueSecurityCode(final Integer configId, final String emailAddress){};

    default void doResetPassword(final Integer configId, final String emailAddress, final String password, final String securityCode){};

    default void initialView() {}
}
