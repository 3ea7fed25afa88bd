/*
 * Maps a JSON response telegram into Java objects through Jackson annotations, with no logic
 * beyond storing and returning values. The top level holds header values (command, API version,
 * operator, timestamp, result) and a nested Contents object. Contents in turn nests a Wireless and
 * an Mcu object, each carrying one firmware version string. Every level ignores unknown JSON keys,
 * so extra fields in the telegram do not stop parsing. Jackson fills each field from the key named
 * in its annotation, and callers read the values back through the getters.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Responseteregram Class for SetAirconStatToWifi
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseSetAirconStatToWifiEntity {

  // Response Command
  @JsonProperty("command")
  private String command;

  //apiVer
  @JsonProperty("apiVer")
  private String apiVer;

  //operatorId
  @JsonProperty("operatorId")
  private String operatorId;

  //timestamp
  @JsonProperty("timestamp")
  private Integer timestamp;

  //result
  @JsonProperty("result")
  private Integer result;

  //Contents
  @JsonProperty("contents")
  private Contents contents;

  /**
   * Contents
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public class Contents {

    /**
     * Boxed fields such as logStat, expires and numOfAccount stay null when their key is absent,
     * so only they can tell a missing key from a zero.
     */
    @JsonProperty("airconId")
    private String airconId;

    //airconStat
    @JsonProperty("airconStat")
    private String airconStat;

    //logStat
    @JsonProperty("logStat")
    private Integer logStat;

    //consumption
    @JsonProperty("consumption")
    private double consumption;

    //updatedBy
    @JsonProperty("updatedBy")
    private String updatedBy;

    //Expires
    @JsonProperty("expires")
    private Integer expires;

    //ledStat
    @JsonProperty("ledStat")
    private int ledStat = 0;

    //autoHeating
    @JsonProperty("autoHeating")
    private int autoHeating = 0;

    //Firmtype
    @JsonProperty("firmType")
    private String firmType;

    //Wireless
    @JsonProperty("wireless")
    private Wireless wireless;

    //Mcu
    @JsonProperty("mcu")
    private Mcu mcu;

    //timezone
    @JsonProperty("timezone")
    private String timezone;

    //remoteList
    @JsonProperty("remoteList")
    private List<String> remoteList;

    //numOfAccount
    @JsonProperty("numOfAccount")
    private Integer numOfAccount;

    //highTemp
    @JsonProperty("highTemp")
    private String highTemp;

    //lowTemp
    @JsonProperty("lowTemp")
    private String lowTemp;

    /**
     * Constructor
     */
    public Contents() {

    }

    /**
     * Wireless Class
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Wireless {
      /**
       * Wireless and Mcu each map the same JSON key firmVer; the separate types keep the two
       * nested objects apart under the wireless and mcu keys of contents.
       */
      @JsonProperty("firmVer")
      private String firmVer;

      public String getFirmVer() {
        return firmVer;
      }

      public void setFirmVer(String firmVer) {
        this.firmVer = firmVer;
      }
    }

    /**
     * Mcu Class
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Mcu {
      @JsonProperty("firmVer")
      private String firmVer;

      public String getFirmVer() {
        return firmVer;
      }

      public void setFirmVer(String firmVer) {
        this.firmVer = firmVer;
      }
    }

    /** getter、setter　*/
    public String getAirconId() {
      return airconId;
    }

    public void setAirconId(String airconId) {
      this.airconId = airconId;
    }

    public String getAirconStat() {
      return airconStat;
    }

    public void setAirconStat(String airconStat) {
      this.airconStat = airconStat;
    }

    public Integer getLogStat() {
      return logStat;
    }

    public void setLogStat(Integer logStat) {
      this.logStat = logStat;
    }

    /**
     * Returns 0.0 when the telegram had no consumption key, since the field is a primitive double
     * and cannot be null.
     */
    public double getConsumption() {
      return consumption;
    }

    public void setConsumption(double consumption) {
      this.consumption = consumption;
    }

    public String getUpdatedBy() {
      return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
      this.updatedBy = updatedBy;
    }

    public Integer getExpires() {
      return expires;
    }

    public void setExpires(Integer expires) {
      this.expires = expires;
    }

    /**
     * Starts at 0 from the field initializer, so a telegram without ledStat reads back as 0;
     * autoHeating below behaves the same way.
     */
    public int getLedStat() {
      return ledStat;
    }

    public void setLedStat(int ledStat) {
      this.ledStat = ledStat;
    }

    public int getAutoHeating() {
      return autoHeating;
    }

    public void setAutoHeating(int autoHeating) {
      this.autoHeating = autoHeating;
    }

    public String getFirmType() {
      return firmType;
    }

    public void setFirmType(String firmType) {
      this.firmType = firmType;
    }

    /**
     * Returns null when the telegram had no wireless object, so a caller that reads the firmware
     * version needs a null check here first.
     */
    public Wireless getWireless() {
      return wireless;
    }

    public void setWireless(Wireless wireless) {
      this.wireless = wireless;
    }

    public Mcu getMcu() {
      return mcu;
    }

    public void setMcu(Mcu mcu) {
      this.mcu = mcu;
    }

    public String getTimezone() {
      return timezone;
    }

    public void setTimezone(String timezone) {
      this.timezone = timezone;
    }

    /**
     * Returns the list Jackson built, in the order of the JSON array, or null when remoteList is
     * absent; getter and setter pass the same reference, so changes through either side are
     * shared.
     */
    public List<String> getRemoteList() {
      return remoteList;
    }

    public void setRemoteList(List<String> remoteList) {
      this.remoteList = remoteList;
    }

    /**
     * highTemp and lowTemp, declared above, have no getter or setter in this class, so only
     * Jackson's field access fills them.
     */
    public Integer getNumOfAccount() {
      return numOfAccount;
    }

    public void setNumOfAccount(Integer numOfAccount) {
      this.numOfAccount = numOfAccount;
    }

  }

  public String getCommand() {
    return command;
  }

  public void setCommand(String command) {
    this.command = command;
  }

  public String getApiVer() {
    return apiVer;
  }

  public void setApiVer(String apiVer) {
    this.apiVer = apiVer;
  }

  public String getOperatorId() {
    return operatorId;
  }

  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId;
  }

  public Integer getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Integer timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * The header values are boxed and stay null when the telegram omits them, so unboxing result or
   * timestamp into an int throws a NullPointerException in that case.
   */
  public Integer getResult() {
    return result;
  }

  public void setResult(Integer result) {
    this.result = result;
  }

  /**
   * Null when the telegram has no contents key; every Contents getter call needs a non-null check
   * on this first.
   */
  public Contents getContents() {
    return contents;
  }

  public void setContents(Contents contents) {
    this.contents = contents;
  }
}
