/*
 * Request body whose contents carry a deviceId and an accountId.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

public class RequestGetAirconForMoving {
  public Contents contents;

  public class Contents {
    public String deviceId;
    public String accountId;
  }
}
