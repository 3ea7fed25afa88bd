/*
 * Request for current air-conditioner status, with public fields, getters and a list of airconId
 * values under contents. The three-argument constructor fills in command and timestamp itself. The
 * no-argument one leaves every field null, and Contents has a matching empty constructor.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import java.util.List;

import jp.co.solvirel.smartmair.util.GetTimeStamp;

public class RequestGetAirconStatEntity {

  public String apiVer;
  public String operatorId;
  public Integer timestamp;
  public String command;
  public Contents contents;

  public RequestGetAirconStatEntity() {
  }

  public RequestGetAirconStatEntity(String apiVer, String operatorId, List<String> airconId) {
    this.apiVer = apiVer;
    this.operatorId = operatorId;
    this.contents = new Contents(airconId);
    // Fixed command value, so callers of this constructor never set it.
    this.command = "getAirconStat";
    // Taken at construction, so an object sent later still carries the time it was built.
    this.timestamp = GetTimeStamp.getTimeStamp();
  }

  public String getCommand() {
    return command;
  }

  public String getApiVer() {
    return apiVer;
  }

  public String getOperatorId() {
    return operatorId;
  }

  public Integer getTimestamp() {
    return timestamp;
  }

  public Contents getContents() {
    return contents;
  }

  /**
   * Non-static inner class; outside the constructor, an instance is made from an outer object, for
   * example request.new Contents(list).
   */
  public class Contents {

    public List<String> airconId;

    public Contents() {
    }

    public Contents(List<String> airconId) {
      this.airconId = airconId;
    }

    public List<String> getAirconId() {
      return airconId;
    }

    public void setAirconId(List<String> airconId) {
      this.airconId = airconId;
    }
  }

}
