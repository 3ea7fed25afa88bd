/*
 * Request body wrapping one accountId set by the constructor; a null id is left out of the output.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

public class RequestGetMailSuppressionTargetEntity {
  public Contents contents;

  public RequestGetMailSuppressionTargetEntity(final String accountId) {
    this.contents = new Contents();
    contents.accountId = accountId;
  }

  public class Contents {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String accountId;
  }
}
