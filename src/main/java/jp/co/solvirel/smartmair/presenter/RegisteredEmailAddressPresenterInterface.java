/*
 * Presenter operations for the registered-email-address screen; every method defaults to a no-op.
 */
package jp.co.solvirel.smartmair.presenter;

public interface RegisteredEmailAddressPresenterInterface {
    // メールアドレスを取得
    default void initialView() {}

    // テストメール送信
    default void sendTestMail() {}

    // メール送信再開
    default void resumeSendMail() {}

    // 送信抑制ユーザ情報取得
    default void getMailSuppressionTarget() {}
}
