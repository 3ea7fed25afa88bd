/*
 * Request body whose contents carry an airconId and the startYM and endYM strings.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

public class RequestGetConsumptionEntity {

  public Contents contents;

  public class Contents {
    public String airconId;
    public String endYM;
    public String startYM;
  }
}
