/*
 * Request body whose contents object, created by the constructor, carries an airconId and maxDt.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

public class RequestGetOperationDataInfoEntity {

  public Contents contents;

  public RequestGetOperationDataInfoEntity() {
    contents = new Contents();
  }

  public class Contents {
    public String airconId;
    /**
     * Primitive int, so it is 0 until set and is never omitted as null.
     */
    public int maxDt;

  }

}
