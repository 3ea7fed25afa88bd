/*
 * Holds an outgoing set-status request: command, API version, operator, device, timestamp, and a
 * nested Contents. Contents names the target air conditioner and carries LED and auto-heating
 * values plus high and low temperatures. All fields are private and are read through getters,
 * which Jackson uses to find the properties it writes.
 */
package jp.co.solvirel.smartmair.requestTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

public class AwsRequestSetAirconStatEntity {

  private String command;
  private String apiVer;
  private String operatorId;
  private String deviceId;
  /**
   * Boxed Integer, so it stays null until setTimestamp is called.
   */
  private Integer timestamp;
  private AwsRequestSetAirconStatEntity.Contents contents;

  public String getCommand() {
    return command;
  }

  public String getApiVer() {
    return apiVer;
  }

  public String getOperatorId() {
    return operatorId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public Integer getTimestamp() {
    return timestamp;
  }

  public Contents getContents() {
    return contents;
  }

  public void setCommand(String command) {
    this.command = command;
  }

  public void setApiVer(String apiVer) {
    this.apiVer = apiVer;
  }

  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setTimestamp(Integer timestamp) {
    this.timestamp = timestamp;
  }

  public void setContents(AwsRequestSetAirconStatEntity.Contents contents) {
    this.contents = contents;
  }

  /**
   * Non-static inner class, so an instance must be made from an outer object, for example
   * request.new Contents(), before it is passed to setContents.
   */
  public class Contents {

    private String airconId;
    /**
     * ledStat and autoHeating are left out of the serialized output when null; highTemp and
     * lowTemp carry no such annotation.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer ledStat;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer autoHeating;
    private Double highTemp;
    private Double lowTemp;

    public String getAirconId() {
      return airconId;
    }

    public Integer getLedStat() {
      return ledStat;
    }

    public Integer getAutoHeating() {
      return autoHeating;
    }

    public Double getHighTemp() {
      return highTemp;
    }

    public Double getLowTemp() {
      return lowTemp;
    }

    public void setAirconId(String airconId) {
      this.airconId = airconId;
    }

    public void setLedStat(Integer ledStat) {
      this.ledStat = ledStat;
    }

    public void setAutoHeating(Integer autoHeating) {
      this.autoHeating = autoHeating;
    }

    public void setHighTemp(Double highTemp) {
      this.highTemp = highTemp;
    }

    public void setLowTemp(Double lowTemp) {
      this.lowTemp = lowTemp;
    }
  }
}
