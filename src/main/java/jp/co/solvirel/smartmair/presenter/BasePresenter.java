/*
 * Common base for presenters; it holds only a three-value error enum.
 */
package jp.co.solvirel.smartmair.presenter;

/**
 * Presenterクラスの共通部
 */
public class BasePresenter {
    public enum PresenterErrorType {
        none,
        retry,
        failed,
    }
}
