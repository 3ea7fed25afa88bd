/*
 * Maps a weekly timer telegram to and from JSON through Jackson. It holds a result code and a
 * contents object naming an aircon and a week, with up to six timer settings in fixed slots. At
 * every level, null references are left out when serializing, and keys are written in the order
 * set by each @JsonPropertyOrder list. Each timer setting stores its two on/off flags as ints but
 * offers them through boolean accessors. getWeeklyTimerSettings gathers the six slots into one
 * array for callers that loop over them.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "result", "contents" })
public class WeeklyTimerInformation {

  // result is a primitive int, so it is always written even under NON_NULL, and it reads back as 0
  // when the key is absent.
  @JsonProperty("result")
  private int result;
  // contents is left out of the JSON when null, so a response with only a result code serializes
  // as that single key.
  @JsonProperty("contents")
  private WeeklyTimerInformationContents contents;

  /**
   * getResult method
   *
   * @return result
   */
  @JsonProperty("result")
  public int getResult() {
    return this.result;
  }

  /**
   * setResult method
   *
   * @param result
   */
  @JsonProperty("result")
  public void setResult(int result) {
    this.result = result;
  }

  /**
   * getContents method
   *
   * @return contents
   */
  @JsonProperty("contents")
  public WeeklyTimerInformationContents getContents() {
    return this.contents;
  }

  /**
   * setContents method
   *
   * @param contents
   */
  @JsonProperty("contents")
  public void setContents(WeeklyTimerInformationContents contents) {
    this.contents = contents;
  }


  // The NON_NULL and ordering annotations apply to this class's own properties; each nested class
  // carries its own copy of these rules.
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonPropertyOrder({ "airconId", "weekId", "timerSetting1", "timerSetting2", "timerSetting3", "timerSetting4", "timerSetting5", "timerSetting6" })
  public class WeeklyTimerInformationContents {

    // The two ids are Strings and, like the timer settings below, are omitted from the JSON when
    // null.
    @JsonProperty("airconId")
    private String airconId;

    @JsonProperty("weekId")
    private String weekId;
    // The six settings are fixed slots rather than a list; a slot left null is dropped from the
    // output, so the JSON carries only the filled slots.
    @JsonProperty("timerSetting1")
    private WeeklyTimerInformationContentsTimerSetting timerSetting1;
    @JsonProperty("timerSetting2")
    private WeeklyTimerInformationContentsTimerSetting timerSetting2;
    @JsonProperty("timerSetting3")
    private WeeklyTimerInformationContentsTimerSetting timerSetting3;
    @JsonProperty("timerSetting4")
    private WeeklyTimerInformationContentsTimerSetting timerSetting4;
    @JsonProperty("timerSetting5")
    private WeeklyTimerInformationContentsTimerSetting timerSetting5;
    @JsonProperty("timerSetting6")
    private WeeklyTimerInformationContentsTimerSetting timerSetting6;

    /**
     * getAirconId method
     *
     * @return airconId
     */
    @JsonProperty("airconId")
    public String getAirconId() {
      return this.airconId;
    }

    /**
     * setAirconId method
     *
     * @param airconId
     */
    @JsonProperty("airconId")
    public void setAirconId(String airconId) {
      this.airconId = airconId;
    }

    /**
     * getWeekId method
     *
     * @return weekId
     */
    @JsonProperty("weekId")
    public String getWeekId() {
      return this.weekId;
    }

    /**
     * setWeekId method
     *
     * @param weekId
     */
    @JsonProperty("weekId")
    public void setWeekId(String weekId) {
      this.weekId = weekId;
    }

    /**
     * getTimerSetting1 method
     *
     * @return timerSetting1
     */
    @JsonProperty("timerSetting1")
    public WeeklyTimerInformationContentsTimerSetting getTimerSetting1() {
      return this.timerSetting1;
    }

    /**
     * setTimerSetting1 method
     *
     * @param timerSetting1
     */
    @JsonProperty("timerSetting1")
    public void setTimerSetting1(WeeklyTimerInformationContentsTimerSetting timerSetting1) {
      this.timerSetting1 = timerSetting1;
    }

    /**
     * getTimerSetting2 method
     *
     * @return timerSetting2
     */
    @JsonProperty("timerSetting2")
    public WeeklyTimerInformationContentsTimerSetting getTimerSetting2() {
      return this.timerSetting2;
    }

    /**
     * setTimerSetting2 method
     *
     * @param timerSetting2
     */
    @JsonProperty("timerSetting2")
    public void setTimerSetting2(WeeklyTimerInformationContentsTimerSetting timerSetting2) {
      this.timerSetting2 = timerSetting2;
    }

    /**
     * getTimerSetting3 method
     *
     * @return timerSetting3
     */
    @JsonProperty("timerSetting3")
    public WeeklyTimerInformationContentsTimerSetting getTimerSetting3() {
      return this.timerSetting3;
    }

    /**
     * setTimerSetting3 method
     *
     * @param timerSetting3
     */
    @JsonProperty("timerSetting3")
    public void setTimerSetting3(WeeklyTimerInformationContentsTimerSetting timerSetting3) {
      this.timerSetting3 = timerSetting3;
    }

    /**
     * getTimerSetting4 method
     *
     * @return timerSetting4
     */
    @JsonProperty("timerSetting4")
    public WeeklyTimerInformationContentsTimerSetting getTimerSetting4() {
      return this.timerSetting4;
    }

    /**
     * setTimerSetting4 method
     *
     * @param timerSetting4
     */
    @JsonProperty("timerSetting4")
    public void setTimerSetting4(WeeklyTimerInformationContentsTimerSetting timerSetting4) {
      this.timerSetting4 = timerSetting4;
    }

    /**
     * getTimerSetting5 method
     *
     * @return timerSetting5
     */
    @JsonProperty("timerSetting5")
    public WeeklyTimerInformationContentsTimerSetting getTimerSetting5() {
      return this.timerSetting5;
    }

    /**
     * setTimerSetting5 method
     *
     * @param timerSetting5
     */
    @JsonProperty("timerSetting5")
    public void setTimerSetting5(WeeklyTimerInformationContentsTimerSetting timerSetting5) {
      this.timerSetting5 = timerSetting5;
    }

    /**
     * getTimerSetting6 method
     *
     * @return timerSetting6
     */
    @JsonProperty("timerSetting6")
    public WeeklyTimerInformationContentsTimerSetting getTimerSetting6() {
      return this.timerSetting6;
    }

    /**
     * setTimerSetting6 method
     *
     * @param timerSetting6
     */
    @JsonProperty("timerSetting6")
    public void setTimerSetting6(WeeklyTimerInformationContentsTimerSetting timerSetting6) {
      this.timerSetting6 = timerSetting6;
    }

    // Builds a new array of length six on each call, in slot order 1 to 6, with null entries for
    // empty slots. Replacing an element changes only the array, not the fields. Edits made through
    // a setting object do reach the stored setting, since the references are shared.
    public WeeklyTimerInformationContentsTimerSetting[] getWeeklyTimerSettings() {
      return new WeeklyTimerInformationContentsTimerSetting[] {timerSetting1, timerSetting2, timerSetting3, timerSetting4, timerSetting5, timerSetting6};
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({ "timerExecution", "timerTime", "operation", "operationMode", "tempsetting", "airFlow", "windDirectionUD", "windDirectionLR" })
    public class WeeklyTimerInformationContentsTimerSetting {

      // timerExecution and operation are kept as ints but read and written through boolean
      // accessors; because those accessors carry the same @JsonProperty names, Jackson uses them
      // and the JSON value is a boolean rather than 1 or 0.
      @JsonProperty("timerExecution")
      private int timerExecution;
      @JsonProperty("timerTime")
      private String timerTime;
      @JsonProperty("operation")
      private int operation;
      @JsonProperty("operationMode")
      private int operationMode;
      // tempsetting is the only floating-point value in a setting; a missing key leaves it at 0.0.
      @JsonProperty("tempsetting")
      private double tempsetting;
      @JsonProperty("airFlow")
      private int airFlow;
      @JsonProperty("windDirectionUD")
      private int windDirectionUD;
      @JsonProperty("windDirectionLR")
      private int windDirectionLR;
      // entrust is not in the @JsonPropertyOrder list, so Jackson writes it after the eight listed
      // keys.
      @JsonProperty("entrust")
      private int entrust;

      /**
       * getTimerExecution method
       *
       * @return timerExecution
       */
      @JsonProperty("timerExecution")
      public boolean getTimerExecution() {
        // True only when the stored value is exactly 1; the default 0, or any other int, reads as
        // false.
        return this.timerExecution == 1;
      }

      /**
       * setTimerExecution method
       *
       * @param timerExecution
       */
      @JsonProperty("timerExecution")
      public void setTimerExecution(boolean timerExecution) {
        // Collapses the flag to 1 or 0, the only values this class writes, so after a set to true
        // the getter's equality test with 1 always matches.
        if (timerExecution) {
          this.timerExecution = 1;
        } else {
          this.timerExecution = 0;
        }
      }

      /**
       * getTimerTime method
       *
       * @return timerTime
       */
      @JsonProperty("timerTime")
      public String getTimerTime() {
        // timerTime is kept as the raw String with no parsing or format check, and a null value
        // drops the key from the output.
        return this.timerTime;
      }

      /**
       * setTimerTime method
       *
       * @param timerTime
       */
      @JsonProperty("timerTime")
      public void setTimerTime(String timerTime) {
        this.timerTime = timerTime;
      }

      /**
       * getOperation method
       *
       * @return operation
       */
      @JsonProperty("operation")
      public boolean getOperation() {
        // Same rule as getTimerExecution: only a stored 1 reads as true, so a new setting reports
        // false until setOperation(true) is called.
        return this.operation == 1;
      }

      /**
       * setOperation method
       *
       * @param operation
       */
      @JsonProperty("operation")
      public void setOperation(boolean operation) {
        // Stores 1 for true and 0 for false; for example, setOperation(true) followed by
        // getOperation() gives true, while setOperation(false) stores 0, which reads back as
        // false.
        if (operation) {
          this.operation = 1;
        } else {
          this.operation = 0;
        }
      }

      /**
       * getOperationMode method
       *
       * @return operationMode
       */
      @JsonProperty("operationMode")
      public int getOperationMode() {
        // Returned as stored; neither this getter nor its setter checks a range, so any int passes
        // through to the JSON.
        return this.operationMode;
      }

      /**
       * setOperationMode method
       *
       * @param operationMode
       */
      @JsonProperty("operationMode")
      public void setOperationMode(int operationMode) {
        this.operationMode = operationMode;
      }

      /**
       * getTempsetting method
       *
       * @return tempsetting
       */
      @JsonProperty("tempsetting")
      public double getTempsetting() {
        return this.tempsetting;
      }

      /**
       * setTempsetting method
       *
       * @param tempsetting
       */
      @JsonProperty("tempsetting")
      public void setTempsetting(double tempsetting) {
        this.tempsetting = tempsetting;
      }

      /**
       * getAirFlow method
       *
       * @return airFlow
       */
      @JsonProperty("airFlow")
      public int getAirFlow() {
        // airFlow and the two wind direction values are plain ints passed through without checks;
        // absent keys leave them at 0.
        return this.airFlow;
      }

      /**
       * setAirFlow method
       *
       * @param airFlow
       */
      @JsonProperty("airFlow")
      public void setAirFlow(int airFlow) {
        this.airFlow = airFlow;
      }

      /**
       * getWindDirectionUD method
       *
       * @return windDirectionUD
       */
      @JsonProperty("windDirectionUD")
      public int getWindDirectionUD() {
        return this.windDirectionUD;
      }

      /**
       * setWindDirectionUD method
       *
       * @param windDirectionUD
       */
      @JsonProperty("windDirectionUD")
      public void setWindDirectionUD(int windDirectionUD) {
        this.windDirectionUD = windDirectionUD;
      }

      /**
       * getWindDirectionLR method
       *
       * @return windDirectionLR
       */
      @JsonProperty("windDirectionLR")
      public int getWindDirectionLR() {
        return this.windDirectionLR;
      }

      /**
       * setWindDirectionLR method
       *
       * @param windDirectionLR
       */
      @JsonProperty("windDirectionLR")
      public void setWindDirectionLR(int windDirectionLR) {
        this.windDirectionLR = windDirectionLR;
      }

      @JsonProperty("entrust")
      public int getEntrust() {
        // Returned as the raw int, unlike the boolean-style flags above, so a caller sees whatever
        // value was set or parsed.
        return entrust;
      }

      @JsonProperty("entrust")
      public void setEntrust(int entrust) {
        this.entrust = entrust;
      }
    }
  }
}
