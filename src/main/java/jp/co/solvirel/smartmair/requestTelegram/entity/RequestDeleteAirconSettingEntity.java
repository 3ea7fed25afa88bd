/*
 * Request body whose contents the constructor fills in one step from an accountId and an airconId.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

public class RequestDeleteAirconSettingEntity {
  public Contents contents;

  public RequestDeleteAirconSettingEntity(String accountId, String airconId) {
    this.contents = new Contents();
    this.contents.accountId = accountId;
    this.contents.airconId = airconId;
  }

  @SuppressWarnings("InnerClassMayBeStatic")
  public class Contents {
    public String accountId;
    /**
     * airconId is dropped from the output when null; accountId has no such annotation.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String airconId;
  }
}
