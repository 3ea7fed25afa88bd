/*
 * Request body wrapping one accountId set by the constructor. A null id is left out of the output,
 * which leaves contents as an empty object.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

public class RequestDeleteMailSuppressionTargetEntity {
  public Contents contents;

  public RequestDeleteMailSuppressionTargetEntity(final String accountId) {
    contents = new Contents();
    contents.accountId = accountId;
  }

  @SuppressWarnings("InnerClassMayBeStatic")
  public class Contents {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String accountId;
  }
}
