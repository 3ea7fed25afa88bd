/*
 * Declares request with an empty default body; OperationDataGetPresenter overrides it.
 */
package jp.co.solvirel.smartmair.presenter.sub;

public interface OperationDataGetPresenterInterface {
    default void request(String airconId, OperationDataGetPresenter.Listener listener) {}
}
