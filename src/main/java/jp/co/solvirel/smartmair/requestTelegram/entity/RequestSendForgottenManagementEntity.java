/*
 * Request entity whose contents object, created together with the outer object, carries an aircon
 * ID and an account ID.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

/**
 * Entityクラス
 * 電気消し忘れ通知のアカウントIDの確認
 *
 */
public class RequestSendForgottenManagementEntity {

   public Content contents = new Content();

   public class Content {
      public String airconId;
      public String accountId;
   }
}
