/*
 * Declares doLogin with an empty default body; LoginSubPresenter overrides it.
 */
package jp.co.solvirel.smartmair.presenter.sub;

public interface LoginSubPresenterInterface {
    default void doLogin(String emailAddress, String password, Integer configId, LoginSubPresenter.Listener listener) {}
}
