/*
 * Public-field request for the current status of air conditioners. Its Content holds a list of
 * air-conditioner ids and an optional timerCheck value.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

// 各空調の現在状態を取得するAPI

public class RequestAirconStatEntity {
  public String command;
  public String apiVer;
  public String operatorId;
  public Integer timestamp;
  public Content contents;

  @SuppressWarnings({"InnerClassMayBeStatic", "PublicInnerClass"})
  public class Content {

    public List<String> airconId;
    // timerCheck is left out when null, so leaving it unset sends only the id list.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer timerCheck;

    public void setAirconId(List<String> airconId) {
      this.airconId = airconId;
    }
    public void setTimerCheck(final Integer timerCheck) {
      this.timerCheck = timerCheck;
    }
  }

  /**
   * Fills the contents field, even though the setter is named setContent.
   */
  public void setContent(Content content) {
    this.contents = content;
  }
}
