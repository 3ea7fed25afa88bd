/*
 * Declares the email login entry point with a no-op default body.
 */
package jp.co.solvirel.smartmair.presenter;

public interface LoginPresenterInterface {

    default void doLogin(final String emailAddress, final String password, final Integer configId) {}
}
